/*
 * Holds a card number string that is written and read as one Serializer tagged value. equals and
 * hashCode both depend only on that string, so two Pan objects with the same number act as the
 * same key.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A card number. Two pans are equal when their values are.
 */
public class Pan extends CardBase {

    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void write(DataOutputStream out) throws IOException {
        Serializer.write(value, out);
    }

    public void read(DataInputStream in) throws IOException {
        value = (String) Serializer.read(in);
    }

    public boolean equals(Object other) {
        // A null value equals only another Pan whose value is also null.
        return other instanceof Pan && (value == null ? ((Pan) other).value == null
                : value.equals(((Pan) other).value));
    }

    public int hashCode() {
        return value == null ? 0 : value.hashCode();
    }

    /**
     * Returns null when no value has been set.
     */
    public String toString() {
        return value;
    }
}
