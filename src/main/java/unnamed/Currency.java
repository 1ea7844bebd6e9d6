/*
 * A currency identified by its code string, which may be null and is saved and restored through
 * Serializer.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A currency, by its code (e.g. IRR).
 */
public class Currency extends CardBase {

    private String code;

    public String getCode() {
        return code;
    }

    public void write(DataOutputStream out) throws IOException {
        Serializer.write(code, out);
    }

    public void read(DataInputStream in) throws IOException {
        code = (String) Serializer.read(in);
    }
}
