package unnamed;

/**
 * The bill-payment report of a card: the card, the bill id and the payment id. A report already
 * stored is shown at once, otherwise it is fetched from the bank.
 */
public class BillPaymentCardsScreen extends ActionScreen {

    private DepositSelector card;
    private TextInput billField;
    private TextInput paymentField;
    private ActionButton okButton;

    private BillPaymentCardsScreen(UiController controller, String[] cardPans) {
        super(controller, "forms.BillReport", "help.BillPaymentReportUI");
        billField = field("labels.BillId", 20, 2);
        paymentField = field("labels.PaymentId", 20, 2);
        card = pick("labels.Card", null, cardPans);
        okButton = button("labels.Ok", Icons.okIcon());
        dock(new ActionButton[] { helpButton, backButton, okButton });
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
        if (item == okButton && !Validator.isEmpty(card.getText(), message)
                && !Validator.isEmpty(billField.getText(), message)
                && !Validator.isEmpty(paymentField.getText(), message)) {
            controller.findBillReport(card.getText(), billField.getText(), paymentField.getText());
        }
    }
}
