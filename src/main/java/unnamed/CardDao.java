package unnamed;

import java.util.Vector;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

/**
 * Singleton that stores the user's cards as serialized records in the card record store. A card's
 * id is its record id.
 */
public class CardDao {

    static CardDao instance;
    private static final Logger log = LoggerFactory.getLogger("CardDaoImpl");

    /**
     * The cards, read once: the same instances keep the PIN2 and the sent flag, which are not
     * stored, for the rest of the session.
     */
    private Vector cards;

    private CardDao() {
    }

    public static CardDao getInstance() {
        if (instance == null) {
            instance = new CardDao();
        }
        return instance;
    }

    /**
     * Cards in the enumeration order of the store (newest first). A failure ends the read and
     * returns the cards read so far.
     */
    public Vector getCards() {
        // The first read is cached, even one cut short by a failure; addCard and removeCard change
        // both the cache and the store.
        if (cards != null) {
            return cards;
        }
        cards = new Vector();
        try {
            RecordStore rs = RecordStores.getCardDb();
            RecordEnumeration re = rs.enumerateRecords(null, null, false);
            while (re.hasNextElement()) {
                int id = re.nextRecordId();
                Card card = (Card) RecordStores.readRecord(rs, id, Card.class.getName());
                // Each card gets its record id on read, and update and remove address the record
                // by it.
                card.setId(id);
                cards.addElement(card);
            }
        } catch (Exception e) {
            log.warn("Exception in read cards: " + e.getMessage());
        }
        return cards;
    }

    public String[] getCardPans() {
        Vector cards = getCards();
        String[] pans = new String[cards.size()];
        for (int i = 0; i < pans.length; i++) {
            pans[i] = ((Card) cards.elementAt(i)).getPanNumber();
        }
        return pans;
    }

    /**
     * Returns null when no stored card has the pan.
     */
    public Card findCardByPan(String pan) {
        Vector cards = getCards();
        for (int i = 0; i < cards.size(); i++) {
            Card card = (Card) cards.elementAt(i);
            if (pan != null && pan.equals(card.getPanNumber())) {
                return card;
            }
        }
        return null;
    }

    /**
     * Adds a card for every pan of the list that is not stored yet, last first, so they list in the
     * order given.
     */
    public void importCards(CardsDto dto) {
        Pan[] pans = dto.getCards();
        // addCard inserts at index 0, so going last first keeps the given order: for pans A, B, it
        // adds B, then A in front of it.
        for (int i = pans.length - 1; i >= 0; i--) {
            Card card = new Card();
            card.setPanNumber(pans[i].getValue());
            // Existence is decided by Vector.contains, that is Card.equals, against a card that
            // has only its pan set.
            if (!cardExists(card)) {
                addCard(card);
            }
        }
    }

    public boolean cardExists(Card card) {
        return getCards().contains(card);
    }

    public void addCard(Card card) {
        Vector cards = getCards();
        // The id is the new record's id, set after the card was serialized for it.
        card.setId(RecordStores.addRecord(RecordStores.getCardDb(),
                Serializer.serialize(card, (byte) 0)));
        cards.insertElementAt(card, 0);
    }

    public void updateCard(Card card) {
        RecordStores.updateRecord(RecordStores.getCardDb(), card.getId(),
                Serializer.serialize(card, (byte) 0));
    }

    public void removeCard(Card card) {
        // The record is deleted first, and removeElement then drops the card from the cache by
        // equals.
        RecordStores.deleteRecord(RecordStores.getCardDb(), card.getId());
        getCards().removeElement(card);
    }
}
