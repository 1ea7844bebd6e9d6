/*
 * Pairs a deposit code with its statement entries. write emits the code and then the array with
 * this record's version, and read takes them back in that order. Deposit keeps one of these as its
 * last statement.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * Statement of one deposit.
 */
public class DepositStatementsDto extends CardBase {

    private String depositCode;
    private DepositStatement[] statements;

    public String getDepositCode() {
        return depositCode;
    }

    public DepositStatement[] getStatements() {
        return statements;
    }

    public void write(DataOutputStream out) throws IOException {
        Serializer.write(depositCode, out);
        Serializer.writeArray(out, statements, getVersion());
    }

    public void read(DataInputStream in) throws IOException {
        depositCode = (String) Serializer.read(in);
        Vector statementsRead = Serializer.readArray(in, DepositStatement.class);
        // The array is sized exactly to the Vector. An empty statement gives a zero-length array,
        // which DepositForm treats the same as no statement.
        statements = new DepositStatement[statementsRead.size()];
        statementsRead.copyInto(statements);
    }
}
