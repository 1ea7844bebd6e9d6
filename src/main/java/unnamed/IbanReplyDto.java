package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A text reply; the IBAN query answers with the IBAN as its text.
 */
public class IbanReplyDto extends CardBase {

    private String text;

    public String getText() {
        return text;
    }

    public void write(DataOutputStream out) throws IOException {
        Serializer.write(text, out);
    }

    public void read(DataInputStream in) throws IOException {
        // Expects a string as the next value in the stream; anything else throws
        // ClassCastException.
        text = (String) Serializer.read(in);
    }
}
