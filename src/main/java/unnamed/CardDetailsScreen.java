/*
 * Shows one card, with its pan as the title and a table of its expiry and, when present, its
 * stored balance figures. Each button calls a controller method that receives this card. The table
 * is built once in the constructor, so it shows the limits the card held at that moment.
 */
package unnamed;

/**
 * One card: its pan and expiry, and the last balance fetched. Update fetches the balance, and
 * the other buttons open the stored statement, the card options (change PIN2), block the card
 * (hot card) or delete it.
 */
public class CardDetailsScreen extends ActionScreen {

    private Card card;
    private ActionButton updateButton;
    private ActionButton statementButton;
    private ActionButton optionsButton;
    private ActionButton hotButton;
    private ActionButton deleteButton;

    private CardDetailsScreen(UiController controller, Card card) {
        super(controller, "forms.CardDetails", "help.CardDetailsUI");
        this.card = card;
        setTitle(card.getPanNumber());
        CardBalanceDto limits = card.getLimits();
        // Without stored limits only the expiry row is shown. With them, real balance, available
        // amount and date follow, each empty when its value is null.
        if (limits == null) {
            table(new String[] { Messages.get("labels.ExpireDate") },
                    new String[] { expiry(card) });
        } else {
            table(new String[] { Messages.get("labels.ExpireDate"),
                    Messages.get("labels.RealBalance"), Messages.get("labels.AvailableAmount"),
                    Messages.get("labels.Date") }, new String[] {
                    expiry(card),
                    limits.getBalance() == null ? "" : MoneyFormat.format(limits.getBalance()),
                    limits.getAvailableBalance() == null ? "" : MoneyFormat.format(limits
                            .getAvailableBalance()),
                    limits.getDate() == null ? "" : DateFormatter.format(limits.getDate()) });
        }
        updateButton = button("labels.Update1", Icons.updateIcon());
        statementButton = button("forms.Statement", Icons.statementIcon());
        optionsButton = button("forms.ChangePin2", Icons.okIcon());
        hotButton = button("forms.HotCard", Icons.deleteIcon());
        deleteButton = button("labels.Delete", Icons.deleteIcon());
        // The buttons are docked in three separate calls: delete with hot card, options with
        // statement, and help, back and update together.
        dock(new ActionButton[] { deleteButton, hotButton });
        dock(new ActionButton[] { optionsButton, statementButton });
        dock(new ActionButton[] { helpButton, backButton, updateButton });
        focusDefault();
    }

    /**
     * The expiry as year/month, empty while the card has none.
     */
    static String expiry(Card card) {
        // Example: year "05" and month "12" give "05/12". A null or empty year gives an empty
        // string whatever the month holds.
        return card.getExpYear() == null || card.getExpYear().length() == 0 ? "" : card
                .getExpYear() + "/" + card.getExpMonth();
    }

    public static CardDetailsScreen create(UiController controller, Card card) {
        return new CardDetailsScreen(controller, card);
    }

    protected void back() {
        controller.showCardList();
    }

    /**
     * Every button passes this screen's card to the controller, and the options action also passes
     * this screen itself.
     */
    protected void action(Item item) {
        if (item == updateButton) {
            controller.refreshCardBalance(card);
        } else if (item == statementButton) {
            controller.showCardStatement(card);
        } else if (item == optionsButton) {
            controller.showChangePin2(card, this);
        } else if (item == hotButton) {
            controller.confirmHotCard(card);
        } else if (item == deleteButton) {
            controller.confirmDeleteCard(card);
        }
    }
}
