/*
 * Carries an array of Pan records in the stream format used by Serializer, under type id 9. write
 * sends the superclass data, then a count, then each card; read consumes them in the same order.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

public class CardsDto extends CardBase {

    private Pan[] cards;

    public Pan[] getCards() {
        return this.cards;
    }

    public void write(DataOutputStream out) throws IOException {

        super.write(out);

        // A null array is written as count 0, so it reads back as an empty array rather than null.
        out.writeInt(cards != null ? cards.length : 0);
        if (cards != null) {
            for (int i = 0; i < cards.length; i++) {
                // Each card is stamped with this object's version before it is written, so all
                // cards go out under one version.
                cards[i].setVersion(getVersion());
                Serializer.writeObject(out, cards[i], getVersion());
            }
        }
    }

    public void read(DataInputStream in) throws IOException {
        super.read(in);
        int length = in.readInt();
        // A negative count is rejected before any card is read; zero gives an empty array.
        if (length < 0) {
            throw new IOException("Invalid array length: " + length);
        }
        Vector items = new Vector();
        for (int i = 0; i < length; i++) {
            Pan card = new Pan();
            Serializer.readInto(in, card);
            items.addElement(card);
        }
        cards = new Pan[items.size()];
        items.copyInto(cards);
    }

    public short getTypeId() {
        return 9;
    }

    public String toString() {
        StringBuffer result = new StringBuffer();
        result.append("CardsDto{");
        result.append("cards=");
        result.append(cards == null ? null : CardBase.arrayToString(cards));
        result.append('}');
        return result.toString();
    }
}
