/*
 * Carries a card's bill-payment report as an array of BillDto entries, written and read through
 * Serializer's array helpers.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * Bill-payment report of a card: one entry per bill paid.
 */
public class BillReport extends CardBase {

    private BillDto[] entries;

    public BillDto[] getEntries() {
        return entries;
    }

    public void write(DataOutputStream out) throws IOException {
        Serializer.writeArray(out, entries, getVersion());
    }

    public void read(DataInputStream in) throws IOException {
        // readArray gives a Vector of BillDto, which is copied into a new array of the same size,
        // so an empty report yields a zero-length array.
        Vector entriesRead = Serializer.readArray(in, BillDto.class);
        entries = new BillDto[entriesRead.size()];
        entriesRead.copyInto(entries);
    }
}
