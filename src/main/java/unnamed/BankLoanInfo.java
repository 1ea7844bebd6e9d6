/*
 * Pairs a loan product with the date it was listed, for BankLoanStore. The product is nested
 * through Serializer.writeObject under this object's version, and the date follows it.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Date;

/**
 * A stored bank loan product and the date it was listed. The record id is not written.
 */
public class BankLoanInfo extends CardBase {

    /**
     * write never stores this id, so a freshly read object holds 0 until BankLoanStore sets the
     * record id.
     */
    private int id;
    private BankLoanDto details;
    private Date date;

    public BankLoanInfo() {
    }

    public BankLoanInfo(BankLoanDto details, Date date) {
        this.details = details;
        this.date = date;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public BankLoanDto getDetails() {
        return details;
    }

    public Date getDate() {
        return date;
    }

    public void write(DataOutputStream out) throws IOException {
        Serializer.writeObject(out, details, getVersion());
        Serializer.write(date, out);
    }

    public void read(DataInputStream in) throws IOException {
        // read builds a fresh product and fills it through Serializer.readInto, matching
        // writeObject in write.
        details = new BankLoanDto();
        Serializer.readInto(in, details);
        date = (Date) Serializer.read(in);
    }
}
