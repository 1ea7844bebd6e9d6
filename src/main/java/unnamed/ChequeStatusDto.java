/*
 * Holds a cheque's number, amount, status text and status date, serialized after the CardBase
 * fields. getTypeId returns 13 for this type.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Date;

public class ChequeStatusDto extends CardBase {

  private Long number;
  private Double amount;
  private String status;
  private Date date;


 

  public String toString() {
    return "ChequeStatusDto{" +
        "number=" + number +
        ", amount=" + amount +
        ", status='" + status + '\'' +
        ", date=" + date +
        '}';
  }

  /**
   * The order must mirror read. A null number, amount or status is written as 0, 0.0 or "". read
   * turns the numbers back into non-null 0 and 0.0, so a missing number cannot be told apart from
   * 0.
   */
  public void write(DataOutputStream dataOutputStream) throws IOException {
    super.write(dataOutputStream);
    dataOutputStream.writeLong(number != null ? number.longValue() : 0);
    dataOutputStream.writeDouble(amount != null ? amount.doubleValue() : 0);
    Serializer.write(status != null ? status : "", dataOutputStream);
    dataOutputStream.writeLong(date != null ? date.getTime() : 0);
  }

  public void read(DataInputStream dataInputStream) throws IOException {
    super.read(dataInputStream);
    number = new Long(dataInputStream.readLong());
    amount = new Double(dataInputStream.readDouble());
    status = (String) Serializer.read(dataInputStream);
    // A stored 0 means no date, and date is left as it was.
    long aLong = dataInputStream.readLong();
    if(!(aLong == 0)) {
      date = new Date(aLong);
    }
  }

  public short getTypeId() {
    return 13;
  }

}
