/*
 * Carries an array of DepositWithGroupInterestDto entries under type id 56, with the same layout
 * as CardsDto: superclass data, an int count, then each entry through Serializer.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

public class DepositWithGroupInterestsDto extends CardBase {

    private DepositWithGroupInterestDto[] depositsArray;

    public DepositWithGroupInterestDto[] getDeposits() {
        return depositsArray;
    }

    public void read(DataInputStream in) throws IOException {
        super.read(in);
        int length = in.readInt();
        // A negative count is rejected; zero gives an empty array.
        if (length < 0) {
            throw new IOException("Invalid array length: " + length);
        }
        Vector items = new Vector();
        for (int i = 0; i < length; i++) {
            DepositWithGroupInterestDto deposit = new DepositWithGroupInterestDto();
            Serializer.readInto(in, deposit);
            items.addElement(deposit);
        }
        depositsArray = new DepositWithGroupInterestDto[items.size()];
        items.copyInto(depositsArray);
    }

    public short getTypeId() {
        return 56;
    }

    public void write(DataOutputStream out) throws IOException {

        super.write(out);

        // A null array goes out as count 0 and so comes back as an empty array. Unlike CardsDto,
        // each entry is written under this object's version without that version being set on it.
        out.writeInt(depositsArray != null ? depositsArray.length : 0);
        if (depositsArray != null) {
            for (int i = 0; i < depositsArray.length; i++) {
                Serializer.writeObject(out, depositsArray[i], getVersion());
            }
        }
    }

    public String toString() {
        StringBuffer result = new StringBuffer();
        result.append("DepositWithGroupInterestsDto{");
        result.append("depositInterests=");
        result.append(depositsArray == null ? null : arrayToString(depositsArray));
        result.append('}');
        return result.toString();
    }
}
