package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Contains detail information of transfer
 */
public class TransferRecord extends SerializableObject {

    /**
     * Status
     */
    private int status;

    /**
     * Details
     */
    private ChequeLeaf details;

    /**
     * Description
     */
    private String description = "";

    /**
     * Default constructor for deserialization
     */
    public TransferRecord() {
    }

    /**
     * Constructor
     *
     * @param cheque      -
     * @param description -
     */
    public TransferRecord(ChequeLeaf cheque, String description) {
        this.details = cheque;
        this.description = description;
    }

    /**
     * @return the details
     */
    public ChequeLeaf getDetails() {
        return details;
    }

    /**
     * @return the status
     */
    public int getStatus() {
        return status;
    }

    /**
     * @param status the status to set
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * Writes serialized content to output stream
     *
     * @param out Destination output stream
     * @throws java.io.IOException Thrown if failed to write to the output stream
     * @see java.io.DataOutput
     */
    public void write(DataOutputStream out) throws IOException {
        // Wire order is the description, then a presence flag, then the nested ChequeLeaf.
        // read must read in exactly this order.
        Serializer.write((description != null)
                ? description : "", out);
        if (details != null) {
            out.writeBoolean(true);
            // The child is marked nested before it writes itself.
            details.setNested(true);
            details.write(out);
        } else {
            out.writeBoolean(false);
        }
    }

    /**
     * Reads serialized content from a data input stream
     *
     * @param in Input stream that provides serialized data
     * @throws java.io.IOException Thrown if an I/O error occurs
     * @see java.io.DataInput
     */
    public void read(DataInputStream in) throws IOException {
        // The description written as "" comes back as whatever Serializer.read returns for an
        // empty string.
        description = (String) Serializer.read(in);
        if (in.readBoolean()) {
            details = new ChequeLeaf();
            details.read(in);
        }

    }

    /**
     * Gets type ID of serializable object
     *
     * @return Class type
     */
    public short getTypeId() {
        return 0;
    }

    /**
     * A missing date sorts after every dated record, because it counts as Long.MAX_VALUE. Throws
     * if either record has null details.
     */
    public int compareByDate(TransferRecord target) {
        long current = (details.getStatusDate() != null)
                ? details.getStatusDate().getTime() : Long.MAX_VALUE;
        long cheque = (target.getDetails().getStatusDate() != null)
                ? target.getDetails().getStatusDate().getTime() : Long.MAX_VALUE;
        if (current > cheque) {
            return 1;
        } else if (current < cheque) {
            return -1;
        } else {
            return 0;
        }
    }

    /**
     * Records are equal when their cheque serials and descriptions match. A missing serial counts
     * as Long.MIN_VALUE, so two serial-less records compare on description alone.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransferRecord)) {
            return false;
        }
        TransferRecord record = (TransferRecord) obj;
        long currentSerial = (details != null && details.getSerial()
                != null) ? details.getSerial().longValue() : Long.MIN_VALUE;
        long serial = (record.getDetails() != null && record.getDetails()
                .getSerial() != null) ? record.getDetails().getSerial().longValue() : Long.MIN_VALUE;
        if (currentSerial != serial) {
            return false;
        }
        return !((description != null) ? !description.equals(record.description)
                : record.description != null);
    }

    /**
     * Equal records (same serial and description) give the same hash.
     */
    public int hashCode() {
        long serial = (details != null && details.getSerial() != null)
                ? details.getSerial().longValue() : Long.MIN_VALUE;
        return (int) (serial ^ (serial >>> 32)) * 31
                + (description != null ? description.hashCode() : 0);
    }
}
