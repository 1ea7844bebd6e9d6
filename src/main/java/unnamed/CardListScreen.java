/*
 * Shows each stored card as a row of expiry and pan number. Picking a row asks the controller to
 * open that card's details, Update asks it to reload the cards, and Back returns to the card menu.
 */
package unnamed;

import java.util.Vector;

/**
 * The stored cards, one row each (pan and expiry); a row opens the card's details and Update
 * fetches the cards from the bank again.
 */
public class CardListScreen extends ActionScreen {

    private Vector cards;
    private ButtonBar table;
    private ActionButton updateButton;

    private CardListScreen(UiController controller) {
        super(controller, "forms.CardList", "help.CardListUI");
        updateButton = button("labels.Update1", Icons.updateIcon());
        dock(new ActionButton[] { helpButton, backButton, updateButton });
    }

    public static CardListScreen create(UiController controller) {
        return new CardListScreen(controller);
    }

    /**
     * Keeps the vector so that a row index maps back to its Card. When the vector is empty, only
     * the no-data message shows and no table is built.
     */
    public void setItems(Vector cards) {
        this.cards = cards;
        if (cards.isEmpty()) {
            message(Messages.get("messages.NoData"));
            return;
        }
        String[] pans = new String[cards.size()];
        String[] expiries = new String[pans.length];
        for (int i = 0; i < pans.length; i++) {
            Card card = (Card) cards.elementAt(i);
            pans[i] = card.getPanNumber();
            expiries[i] = CardDetailsScreen.expiry(card);
        }
        table = table(expiries, pans);
    }

    protected void back() {
        controller.showCardMenu();
    }

    protected void action(Item item) {
        if (item == updateButton) {
            controller.loadCards();
        } else if (table != null) {
            // The table rows were built in vector order, so the selected row index picks the
            // matching Card.
            controller.showCardDetails((Card) cards.elementAt(table.getSelectedIndex()));
        }
    }
}
