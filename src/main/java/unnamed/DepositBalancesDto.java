/*
 * Wraps an array of DepositBalance. write emits it with this record's version, and read rebuilds
 * it from the Vector that Serializer.readArray returns.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * Balances of the requested deposits.
 */
public class DepositBalancesDto extends CardBase {

    private DepositBalance[] balances;

    public DepositBalance[] getBalances() {
        return balances;
    }

    public void write(DataOutputStream out) throws IOException {
        Serializer.writeArray(out, balances, getVersion());
    }

    public void read(DataInputStream in) throws IOException {
        Vector balancesRead = Serializer.readArray(in, DepositBalance.class);
        balances = new DepositBalance[balancesRead.size()];
        // copyInto needs an array at least as long as the Vector, which the size above ensures.
        balancesRead.copyInto(balances);
    }
}
