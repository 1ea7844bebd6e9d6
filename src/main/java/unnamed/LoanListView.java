/*
 * Holds the loans of one reply as an array. It is written as an array with this object's version
 * and read back as a Vector that is copied into a new array.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * Loans of the user.
 */
public class LoanListView extends CardBase {

    private LoanDto[] loans;

    public LoanDto[] getLoans() {
        return loans;
    }

    public void write(DataOutputStream out) throws IOException {
        Serializer.writeArray(out, loans, getVersion());
    }

    public void read(DataInputStream in) throws IOException {
        Vector loansRead = Serializer.readArray(in, LoanDto.class);
        // The array is sized from the Vector, so an empty Vector gives a zero-length array, not
        // null.
        loans = new LoanDto[loansRead.size()];
        loansRead.copyInto(loans);
    }
}
