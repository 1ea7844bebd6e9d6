/*
 * Holds a card balance snapshot (pan, balance, available balance, date) and serializes it after
 * the CardBase fields. getTypeId returns 6 for this type.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Date;

public class CardBalanceDto extends CardBase {


  private String pan;
  private Double balance;
  private Double availableBalance;
  private Date date;


  public String getPan() {
    return pan;
  }

  public Double getBalance() {
    return balance;
  }

  public Double getAvailableBalance() {
    return availableBalance;
  }

  public Date getDate() {
    return date;
  }

  public String toString() {
    return "CardBalanceDto{" +
        "pan='" + pan + '\'' +
        ", balance=" + balance +
        ", availableBalance=" + availableBalance +
        ", date=" + date +
        '}';
  }


  /**
   * The field order must mirror read. Nulls are written as "", 0 or 0L, so after a round
   * trip they read back as an empty string, 0.0, or no date.
   */
  public void write(DataOutputStream dataOutputStream) throws IOException {
    super.write(dataOutputStream);
    Serializer.write(pan != null ? pan : "", dataOutputStream);
    dataOutputStream.writeDouble(balance != null ? balance.doubleValue() : 0);
    dataOutputStream.writeDouble(availableBalance != null ? availableBalance.doubleValue() : 0);
    dataOutputStream.writeLong(date != null ? date.getTime() : 0);
  }

  /**
   * Reads in write's order: CardBase fields, pan, balance, available balance, date. balance and
   * availableBalance always come back non-null, so a written null becomes 0.0.
   */
  public void read(DataInputStream dataInputStream) throws IOException {
    super.read(dataInputStream);
    pan = (String) Serializer.read(dataInputStream);
    balance = new Double(dataInputStream.readDouble());
    availableBalance = new Double(dataInputStream.readDouble());
    long aLong = dataInputStream.readLong();
    // A stored 0 stands for no date and leaves date as it was. A Date at epoch millisecond 0 would
    // therefore also read back as no date.
    if(!(aLong == 0)) {
      date = new Date(aLong);
    }

  }

  public short getTypeId() {
    return 6;
  }


}
