/*
 * Stores a deposit's interest entry together with the entries of its group. write emits the
 * deposit object and then the group array, both with this record's version, and read rebuilds them
 * in that order. Rates and the record id play no part in equality or hashing.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * A stored deposit interest rate with the rates of its group. Two records are equal when their
 * deposits have the same code. The record id is not written.
 */
public class DepositInterest extends CardBase {

    private int recordId;
    private DepositWithGroupInterestDto deposit;
    private DepositWithGroupInterestDto[] groupInterests;

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public DepositWithGroupInterestDto getDeposit() {
        return deposit;
    }

    public void setDeposit(DepositWithGroupInterestDto deposit) {
        this.deposit = deposit;
    }

    public DepositWithGroupInterestDto[] getGroupInterests() {
        return groupInterests;
    }

    public void setGroupInterests(DepositWithGroupInterestDto[] groupInterests) {
        this.groupInterests = groupInterests;
    }

    public void write(DataOutputStream out) throws IOException {
        Serializer.writeObject(out, deposit, getVersion());
        Serializer.writeArray(out, groupInterests, getVersion());
    }

    public void read(DataInputStream in) throws IOException {
        deposit = new DepositWithGroupInterestDto();
        Serializer.readInto(in, deposit);
        // The group Vector is copied into an array sized to it, so an empty group gives a
        // zero-length array.
        Vector items = Serializer.readArray(in, DepositWithGroupInterestDto.class);
        groupInterests = new DepositWithGroupInterestDto[items.size()];
        items.copyInto(groupInterests);
    }

    /**
     * A null code in this record makes it unequal to every record, itself included.
     */
    public boolean equals(Object other) {
        return other instanceof DepositInterest && deposit.getCode() != null
                && deposit.getCode().equals(((DepositInterest) other).deposit.getCode());
    }

    /**
     * Records with matching codes get matching hashes, as equals requires, and a null code hashes
     * to 0.
     */
    public int hashCode() {
        return deposit.getCode() == null ? 0 : deposit.getCode().hashCode();
    }
}
