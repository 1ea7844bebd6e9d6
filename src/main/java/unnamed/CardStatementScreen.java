/*
 * Shows one card's stored statement. setCard must run before load, which reads the entries from
 * the card's options and builds the table, or shows a no-data message when there are none. Back
 * returns to the card's details, and Update asks the controller to fetch the statement again.
 */
package unnamed;

/**
 * The stored statement of one card, one row per entry (date and description,
 * amount); Update fetches the statement again.
 */
public class CardStatementScreen extends ActionScreen {

    private Card card;
    private ActionButton updateButton;

    private CardStatementScreen(UiController controller) {
        super(controller, "forms.Statement", "help.CardStatementUI");
        updateButton = button("labels.Update1", Icons.updateIcon());
        dock(new ActionButton[] { helpButton, backButton, updateButton });
    }

    public static CardStatementScreen create(UiController controller) {
        return new CardStatementScreen(controller);
    }

    public void setCard(Card card) {
        this.card = card;
        setTitle(card.getPanNumber());
    }

    public void load() {
        // A card without options is treated the same as one with no statements.
        CardStatement[] statements = card.getOptions() == null ? null : card.getOptions()
                .getCardStatements();
        if (statements == null || statements.length == 0) {
            message(Messages.get("messages.NoData"));
        } else {
            String[] captions = new String[statements.length];
            String[] amounts = new String[statements.length];
            for (int i = 0; i < statements.length; i++) {
                // A null date or description drops out of the caption. A date with description Fee
                // gives the short date, a space, then Fee, while no date gives just Fee.
                captions[i] = (statements[i].getDate() == null ? "" : DateFormatter
                        .formatShort(statements[i].getDate()) + " ")
                        + (statements[i].getDescription() == null ? "" : statements[i]
                                .getDescription());
                amounts[i] = statements[i].getAmount() == null ? "" : MoneyFormat
                        .format(statements[i].getAmount());
            }
            table(captions, amounts);
        }
        // Runs in both branches, so focus is set whether a table or the message was shown.
        focusDefault();
    }

    protected void back() {
        controller.showCardDetails(card);
    }

    protected void action(Item item) {
        if (item == updateButton) {
            controller.loadCardStatement(card);
        }
    }
}
