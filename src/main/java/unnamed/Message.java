/*
 * Wraps a single text that is written and read as one Serializer tagged value, so a null text
 * reads back as null.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A reply that carries only a text.
 */
public class Message extends CardBase {

    private String text;

    public Message() {
    }

    public Message(String text) {
        this.text = text;
    }

    public void write(DataOutputStream out) throws IOException {
        Serializer.write(text, out);
    }

    public void read(DataInputStream in) throws IOException {
        text = (String) Serializer.read(in);
    }
}
