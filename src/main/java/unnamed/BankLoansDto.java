/*
 * Carries the bank's loan products and their listing date, written as a product array followed by
 * the date.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.Vector;

/**
 * The bank's loan products and the date they were listed.
 */
public class BankLoansDto extends CardBase {

    private BankLoanDto[] loans;
    private Date date;

    public BankLoanDto[] getLoans() {
        return loans;
    }

    public Date getDate() {
        return date;
    }

    public void write(DataOutputStream out) throws IOException {
        Serializer.writeArray(out, loans, getVersion());
        Serializer.write(date, out);
    }

    public void read(DataInputStream in) throws IOException {
        // readArray yields a Vector of products, copied into an array of exactly its size; an
        // empty list gives a zero-length array.
        Vector loansRead = Serializer.readArray(in, BankLoanDto.class);
        loans = new BankLoanDto[loansRead.size()];
        loansRead.copyInto(loans);
        date = (Date) Serializer.read(in);
    }
}
