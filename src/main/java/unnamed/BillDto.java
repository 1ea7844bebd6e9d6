/*
 * Holds one paid bill of a card's bill-payment report and moves it to and from a data stream
 * through Serializer. read takes the fields back in exactly the order write emits them, so the two
 * methods must change together.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Date;

/**
 * One entry of a bill-payment report.
 */
public class BillDto extends CardBase {

    private String cardName;
    private String billType;
    private String billId;
    private String paymentId;
    private Double amount;
    private Date date;

    public String getCardName() {
        return cardName;
    }

    public String getBillType() {
        return billType;
    }

    public String getBillId() {
        return billId;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public Double getAmount() {
        return amount;
    }

    public Date getDate() {
        return date;
    }

    public void write(DataOutputStream out) throws IOException {
        Serializer.write(cardName, out);
        Serializer.write(billType, out);
        Serializer.write(billId, out);
        Serializer.write(paymentId, out);
        Serializer.write(amount, out);
        Serializer.write(date, out);
    }

    /**
     * Each value read is cast to its field's type, so a stream written in a different field order
     * may fail on a cast or fill the wrong fields.
     */
    public void read(DataInputStream in) throws IOException {
        cardName = (String) Serializer.read(in);
        billType = (String) Serializer.read(in);
        billId = (String) Serializer.read(in);
        paymentId = (String) Serializer.read(in);
        amount = (Double) Serializer.read(in);
        date = (Date) Serializer.read(in);
    }
}
