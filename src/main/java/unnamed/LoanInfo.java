/*
 * Wraps a LoanDto with a record id. Only the LoanDto is serialized, so a freshly read LoanInfo has
 * id 0 until setId is called.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A stored loan of the user. The record id is not written.
 */
public class LoanInfo extends CardBase {

    private int id;
    private LoanDto account;

    public LoanInfo() {
    }

    public LoanInfo(LoanDto account) {
        this.account = account;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public LoanDto getAccount() {
        return account;
    }

    public void write(DataOutputStream out) throws IOException {
        // Written through writeObject with this object's version. read mirrors it with readInto,
        // so the two must use a matching format.
        Serializer.writeObject(out, account, getVersion());
    }

    public void read(DataInputStream in) throws IOException {
        // Each read creates a new LoanDto instead of refilling the old one.
        account = new LoanDto();
        Serializer.readInto(in, account);
    }
}
