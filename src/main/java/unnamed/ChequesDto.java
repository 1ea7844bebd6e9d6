/*
 * Holds a deposit's cheques as an array, written with Serializer.writeArray and rebuilt on read
 * from the vector that Serializer.readArray returns.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * Cheques of a deposit.
 */
public class ChequesDto extends CardBase {

    private ChequeLeaf[] cheques;

    public ChequeLeaf[] getCheques() {
        return cheques;
    }

    public void write(DataOutputStream out) throws IOException {
        Serializer.writeArray(out, cheques, getVersion());
    }

    public void read(DataInputStream in) throws IOException {
        Vector chequesRead = Serializer.readArray(in, ChequeLeaf.class);
        // Sizing the array from the vector and copying into it keeps the element order the stream
        // gave.
        cheques = new ChequeLeaf[chequesRead.size()];
        chequesRead.copyInto(cheques);
    }
}
