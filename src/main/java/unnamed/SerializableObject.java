package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Root of everything Serializer writes: carries the version the object was written with and
 * whether it is written inside another object. Subclasses write and read their own fields.
 */
public abstract class SerializableObject {

    private byte version;
    private boolean nested;

    public byte getVersion() {
        return version;
    }

    public void setVersion(byte version) {
        this.version = version;
    }

    public void setNested(boolean nested) {
        this.nested = nested;
    }

    /**
     * 0 for local records; wire types return their SerialClassRegistry code.
     */
    public short getTypeId() {
        return 0;
    }

    /**
     * Does nothing by default, so a type that overrides neither write nor read takes up only its
     * version byte when written.
     */
    public void write(DataOutputStream out) throws IOException {
    }

    public void read(DataInputStream in) throws IOException {
    }

    /**
     * An empty array gives "[]", and a null element is appended as "null".
     */
    public static String arrayToString(Object[] items) {
        StringBuffer buf = new StringBuffer("[");
        for (int i = 0; i < items.length; i++) {
            buf.append(i == 0 ? "" : ", ").append(items[i]);
        }
        return buf.append(']').toString();
    }
}
