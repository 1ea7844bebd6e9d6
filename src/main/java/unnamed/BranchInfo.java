package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Branch data stored with type id 4.
 */
public class BranchInfo extends SerializableObject {

    /**
     * Branch address
     */
    private String address;

    public String getName() {
        return name;
    }

    /**
     * Branch code
     */
    private Short code;

    /**
     * Branch fax
     */
    private String faxNumber;

    /**
     * Branch phone
     */
    private String phoneNumber;

    private String name;

    public String getAddress() {
        return address;
    }

    public Short getCode() {
        return code;
    }

    public String getFaxNumber() {
        return faxNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String toString() {
        return "BranchDto{" +
                "address='" + address + '\'' +
                ", code=" + code +
                ", faxNumber='" + faxNumber + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", name='" + name + '\'' +
                '}';
    }

    /**
     * Writes serialized content to output stream
     *
     * @param out Destination output stream
     * @throws java.io.IOException Thrown if failed to write to the output stream
     * @see java.io.DataOutput
     */
    public void write(DataOutputStream out) throws IOException {
        // Field order is address, code, fax, phone, name. A null string is written as "", and a
        // null code is written as 0.
        Serializer.write((address != null)
                ? address : "", out);
        out.writeShort((code != null) ? code.shortValue() : 0);
        Serializer.write((faxNumber != null)
                ? faxNumber : "", out);
        Serializer.write((phoneNumber != null)
                ? phoneNumber : "", out);
        Serializer.write((name != null) ? name : "", out);
    }

    /**
     * Reads serialized content from a data input stream
     *
     * @param in Input stream that provides serialized data
     * @throws java.io.IOException Thrown if an I/O error occurs
     * @see java.io.DataInput
     */
    public void read(DataInputStream in) throws IOException {
        address = (String) Serializer.read(in);
        // The code is always a non-null Short after reading, so a null written earlier comes back
        // as 0.
        code = new Short(in.readShort());
        faxNumber = (String) Serializer.read(in);
        phoneNumber = (String) Serializer.read(in);
        name = (String) Serializer.read(in);
    }

    /**
     * Gets type ID of serializable object
     *
     * @return Class type
     */
    public short getTypeId() {
        return 4;
    }
}
