/*
 * Holds the branches returned by a search together with the reply date, serialized as an array
 * followed by the date.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.Vector;

/**
 * Branches found by a search, with the date of the reply.
 */
public class BranchesDto extends CardBase {

    private BranchInfo[] branches;
    private Date date;

    public BranchInfo[] getBranches() {
        return branches;
    }

    public Date getDate() {
        return date;
    }

    public void write(DataOutputStream out) throws IOException {
        Serializer.writeArray(out, branches, getVersion());
        Serializer.write(date, out);
    }

    public void read(DataInputStream in) throws IOException {
        // Reads in the order write uses, array first and date second. The Vector from readArray is
        // copied into an array of its size.
        Vector branchesRead = Serializer.readArray(in, BranchInfo.class);
        branches = new BranchInfo[branchesRead.size()];
        branchesRead.copyInto(branches);
        date = (Date) Serializer.read(in);
    }
}
