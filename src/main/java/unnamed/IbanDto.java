/*
 * Carries a deposit number and its IBAN. Neither method calls the superclass, so only these two
 * strings are streamed, read in the order written.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A deposit and its IBAN.
 */
public class IbanDto extends CardBase {

    private String deposit;
    private String iban;

    public void write(DataOutputStream out) throws IOException {
        Serializer.write(deposit, out);
        Serializer.write(iban, out);
    }

    public void read(DataInputStream in) throws IOException {
        deposit = (String) Serializer.read(in);
        iban = (String) Serializer.read(in);
    }
}
