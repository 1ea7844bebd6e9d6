package unnamed;

/**
 * The bill-payment report of a card: the card and, to narrow it to one bill, the bill id and the
 * payment id. A report already stored is shown at once, otherwise it is fetched from the bank.
 */
public class BillPaymentCardsScreen extends ActionScreen {

    private DepositSelector card;
    private TextInput billField;
    private TextInput paymentField;
    private ActionButton okButton;

    private BillPaymentCardsScreen(UiController controller, String[] cardPans) {
        super(controller, "forms.BillReport", "help.BillPaymentReportUI");
        billField = field("labels.BillId", 20, TextInput.NUMERIC);
        paymentField = field("labels.PaymentId", 20, TextInput.NUMERIC);
        card = pick("labels.Card", null, cardPans);
        okButton = button("labels.Ok", Icons.okIcon());
        dock(new ActionButton[] { helpButton, backButton, okButton });
        // The focus starts on the bill id, although only the card is checked before the request.
        setFocus(billField, true);
    }

    public static BillPaymentCardsScreen create(UiController controller, String[] cardPans) {
        return new BillPaymentCardsScreen(controller, cardPans);
    }

    protected void back() {
        controller.showMainMenu();
    }

    protected void action(Item item) {
        String message = Messages.get("validation.EmptyField");
        // Only the card must be filled; the bill and payment ids may stay empty and then reach the
        // request as null.
        if (item == okButton && !Validator.isEmpty(card.getText(), message)) {
            controller.findBillReport(card.getText(), given(billField), given(paymentField));
        }
    }

    /**
     * The field's text, or null when it is empty (the request then sends the default value).
     */
    private static String given(TextInput field) {
        // Only zero-length text counts as empty here, and nothing is trimmed.
        return field.getText().length() == 0 ? null : field.getText();
    }
}
