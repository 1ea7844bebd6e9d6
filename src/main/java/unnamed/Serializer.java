/*
 * Writes and reads tagged values, so replies and stored records share one format. Objects are
 * looked up in SerialClassRegistry by class when written and by code when read, so both sides need
 * the same registry entries. Nested objects and arrays skip the tag and code and carry only a
 * version byte, so the reader must already know their class. serialize and deserialize wrap this
 * untagged form for record bytes, and deserialize loads the class by name.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.Vector;

/**
 * One tagged value format for replies and stored records. Each value starts with a tag byte:
 * 0 null, 1 String, 2 Date, 3 Boolean, 4 Integer, 5 Long, 6 Double, 7 an object written as its
 * SerialClassRegistry code, its version byte and its own fields.
 */
public final class Serializer {

    private Serializer() {
    }

    /**
     * SerializableObject is checked last, and its registry lookup compares getClass with ==, so a
     * subclass of a registered class is not found and causes the Unregistered class IOException.
     */
    public static void write(Object value, DataOutputStream out) throws IOException {
        if (value == null) {
            out.writeByte(0);
        } else if (value instanceof String) {
            out.writeByte(1);
            // writeUTF throws UTFDataFormatException if the encoded string is longer than 65535
            // bytes.
            out.writeUTF((String) value);
        } else if (value instanceof Date) {
            out.writeByte(2);
            out.writeLong(((Date) value).getTime());
        } else if (value instanceof Boolean) {
            out.writeByte(3);
            out.writeBoolean(((Boolean) value).booleanValue());
        } else if (value instanceof Integer) {
            out.writeByte(4);
            out.writeInt(((Integer) value).intValue());
        } else if (value instanceof Long) {
            out.writeByte(5);
            out.writeLong(((Long) value).longValue());
        } else if (value instanceof Double) {
            out.writeByte(6);
            out.writeDouble(((Double) value).doubleValue());
        } else if (value instanceof SerializableObject) {
            SerializableObject o = (SerializableObject) value;
            for (int i = 0; i < SerialClassRegistry.serialCount; i++) {
                if (SerialClassRegistry.serialClasses[i] == o.getClass()) {
                    out.writeByte(7);
                    out.writeShort(SerialClassRegistry.serialCodes[i]);
                    // The object's current version is written, so an object read with version 2 is
                    // written again as 2.
                    writeObject(out, o, o.getVersion());
                    return;
                }
            }
            throw new IOException("Unregistered class " + o.getClass().getName());
        } else {
            throw new IOException("Unsupported type " + value.getClass().getName());
        }
    }

    public static Object read(DataInputStream in) throws IOException {
        // readByte is signed, so a tag byte above 127 reads as negative and falls to the default
        // case.
        int tag = in.readByte();
        switch (tag) {
            case 0:
                return null;
            case 1:
                return in.readUTF();
            case 2:
                return new Date(in.readLong());
            case 3:
                return in.readBoolean() ? Boolean.TRUE : Boolean.FALSE;
            case 4:
                return new Integer(in.readInt());
            case 5:
                return new Long(in.readLong());
            case 6:
                return new Double(in.readDouble());
            case 7:
                short code = in.readShort();
                for (int i = 0; i < SerialClassRegistry.serialCount; i++) {
                    if (SerialClassRegistry.serialCodes[i] == code) {
                        SerializableObject o = newInstance(SerialClassRegistry.serialClasses[i]);
                        readInto(in, o);
                        return o;
                    }
                }
                throw new IOException("Unknown type id " + code);
            default:
                throw new IOException("Unknown tag " + tag);
        }
    }

    /**
     * Nested object: the version byte, then the object's fields.
     */
    public static void writeObject(DataOutputStream out, SerializableObject o, byte version)
            throws IOException {
        // The version is set before write is called, so the object's write method can see the
        // version it is being written with.
        o.setVersion(version);
        out.writeByte(version);
        o.write(out);
    }

    public static void readInto(DataInputStream in, SerializableObject o) throws IOException {
        o.setVersion(in.readByte());
        o.read(in);
    }

    /**
     * An array as its count and then each element through writeObject; null counts as empty.
     */
    public static void writeArray(DataOutputStream out, SerializableObject[] items, byte version)
            throws IOException {
        // A null array and an empty one both write a count of 0, so both read back as an empty
        // Vector.
        out.writeInt(items != null ? items.length : 0);
        for (int i = 0; items != null && i < items.length; i++) {
            writeObject(out, items[i], version);
        }
    }

    /**
     * Reads what writeArray wrote into new instances of the given class; the caller copies the
     * Vector into its typed array.
     */
    public static Vector readArray(DataInputStream in, Class type) throws IOException {
        int length = in.readInt();
        // A negative count cannot come from writeArray, so it is rejected as bad input.
        if (length < 0) {
            throw new IOException("Invalid array length: " + length);
        }
        Vector items = new Vector();
        for (int i = 0; i < length; i++) {
            // Every element is built from the same class, so an array read back cannot mix
            // subclasses.
            SerializableObject o = newInstance(type);
            readInto(in, o);
            items.addElement(o);
        }
        return items;
    }

    /**
     * A stored record: the version byte, then the fields. Writing to memory cannot fail, so no
     * exception is declared.
     */
    public static byte[] serialize(SerializableObject o, byte version) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            writeObject(new DataOutputStream(bytes), o, version);
        } catch (IOException e) {
            throw new RuntimeException(e.getMessage());
        }
        return bytes.toByteArray();
    }

    public static Object deserialize(DataInputStream in, String className) throws IOException {
        SerializableObject o;
        try {
            // Class.forName needs the fully qualified name; a missing class becomes an
            // IOException, like the errors from newInstance.
            o = newInstance(Class.forName(className));
        } catch (ClassNotFoundException e) {
            throw new IOException(e.getMessage());
        }
        readInto(in, o);
        return o;
    }

    /**
     * Both reflection failures become IOException, so callers handle one exception type; the cast
     * throws ClassCastException for a class that does not extend SerializableObject.
     */
    private static SerializableObject newInstance(Class type) throws IOException {
        try {
            return (SerializableObject) type.newInstance();
        } catch (InstantiationException e) {
            throw new IOException(e.getMessage());
        } catch (IllegalAccessException e) {
            throw new IOException(e.getMessage());
        }
    }
}
