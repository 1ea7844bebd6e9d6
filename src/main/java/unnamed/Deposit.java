package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A deposit kept on the phone: what the bank listed, its last balance and its last statement.
 * Balance and statement are written after a presence flag; the record id is not written.
 */
public class Deposit extends CardBase {

    private int id;
    private DepositInfo info;
    private DepositBalance balance;
    private DepositStatementsDto statements;

    /**
     * For read, which fills every field.
     */
    public Deposit() {
    }

    /**
     * @param version the record version the deposit is stored with
     */
    public Deposit(DepositInfo info, byte version) {
        this.info = info;
        setVersion(version);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * This and the next three getters go through info, so they throw if info was never set.
     */
    public String getCode() {
        return info.getCode();
    }

    public String getTitle() {
        return info.getTitle();
    }

    public Currency getCurrency() {
        return info.getCurrency();
    }

    public Integer getGroup() {
        return info.getGroup();
    }

    public DepositBalance getBalance() {
        return balance;
    }

    public void updateBalance(DepositBalance balance) {
        this.balance = balance;
    }

    /**
     * The last statement, or null when none was received.
     */
    public DepositStatement[] getStatements() {
        return statements == null ? null : statements.getStatements();
    }

    public void applyStatements(DepositStatementsDto statements) {
        this.statements = statements;
    }

    /**
     * The order is info, then a flag and the balance, then a flag and the statement. The flags let
     * a missing part stay absent, and read must follow the same order.
     */
    public void write(DataOutputStream out) throws IOException {
        Serializer.writeObject(out, info, getVersion());
        out.writeBoolean(balance != null);
        if (balance != null) {
            Serializer.writeObject(out, balance, getVersion());
        }
        out.writeBoolean(statements != null);
        if (statements != null) {
            Serializer.writeObject(out, statements, getVersion());
        }
    }

    /**
     * When a flag is false that part keeps its current value, which is null on a new Deposit.
     */
    public void read(DataInputStream in) throws IOException {
        info = new DepositInfo();
        Serializer.readInto(in, info);
        if (in.readBoolean()) {
            balance = new DepositBalance();
            Serializer.readInto(in, balance);
        }
        if (in.readBoolean()) {
            statements = new DepositStatementsDto();
            Serializer.readInto(in, statements);
        }
    }

    /**
     * Deposits match by code alone; balance and statement are ignored. This deposit's code must
     * not be null.
     */
    public boolean equals(Object other) {
        return other instanceof Deposit && getCode().equals(((Deposit) other).getCode());
    }

    /**
     * Same code gives the same hash, which keeps it consistent with equals.
     */
    public int hashCode() {
        return getCode().hashCode();
    }
}
