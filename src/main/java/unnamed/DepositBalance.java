/*
 * Holds one deposit's balance figures, keyed by deposit code. The five fields are written one
 * after another through Serializer.write and read back in the identical order with a cast per
 * field. Adding, removing or reordering a field must therefore change both methods together.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Date;

/**
 * Balance of one deposit; any amount may be missing.
 */
public class DepositBalance extends CardBase {

    private String code;
    private Double realBalance;
    private Double availableAmount;
    private Double blockedAmount;
    private Date date;

    public String getCode() {
        return code;
    }

    public Double getRealBalance() {
        return realBalance;
    }

    public Double getAvailableAmount() {
        return availableAmount;
    }

    public Double getBlockedAmount() {
        return blockedAmount;
    }

    public Date getDate() {
        return date;
    }

    public void write(DataOutputStream out) throws IOException {
        Serializer.write(code, out);
        Serializer.write(realBalance, out);
        Serializer.write(availableAmount, out);
        Serializer.write(blockedAmount, out);
        Serializer.write(date, out);
    }

    /**
     * Each cast must match the type written at the same position. A mismatch fails here with
     * ClassCastException.
     */
    public void read(DataInputStream in) throws IOException {
        code = (String) Serializer.read(in);
        realBalance = (Double) Serializer.read(in);
        availableAmount = (Double) Serializer.read(in);
        blockedAmount = (Double) Serializer.read(in);
        date = (Date) Serializer.read(in);
    }
}
