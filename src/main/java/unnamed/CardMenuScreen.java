package unnamed;

/**
 * The cards menu: the stored card list, fetching the cards from the bank, and adding a card by
 * entering its details.
 */
public class CardMenuScreen extends ActionScreen {

    private ActionButton listEntry;
    private ActionButton fetchEntry;
    private ActionButton addEntry;

    private CardMenuScreen(UiController controller) {
        super(controller, "forms.Cards", "help.CardMenuUI");
        ButtonBar menu = new ButtonBar(false, Layouts.tableStyle);
        listEntry = entry(menu, "forms.CardList");
        fetchEntry = entry(menu, "labels.GetAllCards");
        addEntry = entry(menu, "forms.AddCard");
        append(menu);
        dock(new ActionButton[] { helpButton, backButton });
        // Focus starts on the stored card list entry.
        setFocus(listEntry, true);
    }

    public static CardMenuScreen create(UiController controller) {
        return new CardMenuScreen(controller);
    }

    protected void back() {
        controller.showMainMenu();
    }

    /**
     * Items are matched by identity with the entries built in the constructor; any other item does
     * nothing.
     */
    protected void action(Item item) {
        if (item == listEntry) {
            controller.showCardList();
        } else if (item == fetchEntry) {
            controller.loadCards();
        } else if (item == addEntry) {
            // A new card with no next step: the transaction screen stores it and opens the list.
            controller.showCardTransactionWithBack(new Card(), null, this);
        }
    }
}
