/*
 * Holds a loan's number and code. read must take values back in the same order write puts them
 * out, so a new field has to be added to both at the same position.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A loan of the user: its number and code.
 */
public class LoanDto extends CardBase {

    private String number;
    private String code;

    public String getNumber() {
        return number;
    }

    public String getCode() {
        return code;
    }

    public void write(DataOutputStream out) throws IOException {
        Serializer.write(number, out);
        Serializer.write(code, out);
    }

    public void read(DataInputStream in) throws IOException {
        number = (String) Serializer.read(in);
        code = (String) Serializer.read(in);
    }
}
