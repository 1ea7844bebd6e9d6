/*
 * Carries the user's deposits as an array of DepositInfo. write emits it with this record's
 * version, and read refills it from the Vector that Serializer.readArray returns.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * Deposits of the user.
 */
public class DepositsDto extends CardBase {

    private DepositInfo[] deposits;

    public DepositInfo[] getDeposits() {
        return deposits;
    }

    public void write(DataOutputStream out) throws IOException {
        Serializer.writeArray(out, deposits, getVersion());
    }

    public void read(DataInputStream in) throws IOException {
        Vector depositsRead = Serializer.readArray(in, DepositInfo.class);
        deposits = new DepositInfo[depositsRead.size()];
        // The array is sized to the Vector, so no deposits gives a zero-length array.
        depositsRead.copyInto(deposits);
    }
}
