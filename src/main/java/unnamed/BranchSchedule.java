package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Date;

/**
 * Schedule of bank branch
 */
public class BranchSchedule extends SerializableObject {

    /**
     * Branch
     */
    private BranchInfo branch;

    /**
     * Date
     */
    private Date date = null;

    /**
     * Count
     */
    private int count;

    /**
     * @return the date
     */
    public Date getDate() {
        return date;
    }

    /**
     * @param date the date to set
     */
    public void setDate(Date date) {
        this.date = date;
    }

    /**
     * @return the branch
     */
    public BranchInfo getBranch() {
        return branch;
    }

    /**
     * @param branch the branch to set
     */
    public void setBranch(BranchInfo branch) {
        this.branch = branch;
    }

    /**
     * @return the count
     */
    public int getCount() {
        return count;
    }

    /**
     * @param count the count to set
     */
    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Writes serialized content to output stream
     *
     * @param out Destination output stream
     * @throws java.io.IOException Thrown if failed to write to the output stream
     * @see java.io.DataOutput
     */
    public void write(DataOutputStream out) throws IOException {
        // A flag is written before the branch so that a null branch can be rebuilt as null.
        if (branch != null) {
            out.writeBoolean(true);
            branch.setNested(true);
            branch.write(out);
        } else {
            out.writeBoolean(false);
        }
        // The date is passed through unchanged, even when it is null. Count is not serialized, so
        // it resets to 0 after a read.
        Serializer.write((date != null)
                ? date : null, out);
    }

    /**
     * Reads serialized content from a data input stream
     *
     * @param in Input stream that provides serialized data
     * @throws java.io.IOException Thrown if an I/O error occurs
     * @see java.io.DataInput
     */
    public void read(DataInputStream in) throws IOException {
        if (in.readBoolean()) {
            branch = new BranchInfo();
            branch.read(in);
        }
        date = (Date) Serializer.read(in);
    }

    /**
     * Gets type ID of serializable object
     *
     * @return Class type
     */
    public short getTypeId() {
        return 0;
    }
}
