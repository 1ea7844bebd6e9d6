/*
 * Collects a transfer or bill payment and hands it to the matching UiController request. action
 * runs only for OK and first checks the source and destination. It then splits into a bill
 * payment, which needs the payment id, or a transfer, which needs an amount and, for an IBAN
 * transfer, a name. A source pan found by CardDao counts as a card; any other pan counts as a
 * deposit.
 */
package unnamed;

/**
 * A new transfer or bill payment from a card or a deposit: to a card, to a deposit, to an IBAN
 * (inter-bank, with the owner's name) or a bill payment (bill id and payment id).
 */
public class TransferFormScreen extends ActionScreen {

    private DepositSelector source;
    private DepositSelector kind;
    private TextInput destinationField;
    private TextInput amountField;
    private TextInput nameField;
    private TextInput paymentField;
    private ActionButton okButton;
    /**
     * The order of this array matters: action compares the chosen text with kinds[1], kinds[2] and
     * kinds[3] to tell the kinds apart.
     */
    private String[] kinds = { Messages.get("transfer.ToCard"), Messages.get("transfer.ToDeposit"),
            Messages.get("transfer.ToIban"), Messages.get("labels.BillPayment") };

    private TransferFormScreen(UiController controller, String[] cardPans, String[] codes) {
        super(controller, "forms.NewTransfer", "help.TransferFormUI");
        source = pickSource(cardPans, codes);
        kind = pick("labels.TransferType", null, kinds);
        destinationField = field("labels.Destination", 26, 0);
        amountField = field("labels.Amount", 15, TextInput.NUMERIC);
        nameField = field("labels.Name", 40, 0);
        paymentField = field("labels.PaymentId", 20, TextInput.NUMERIC);
        okButton = button("labels.Ok", Icons.okIcon());
        dock(new ActionButton[] { helpButton, backButton, okButton });
        setFocus(destinationField, true);
    }

    public static TransferFormScreen create(UiController controller, String[] cardPans,
            String[] codes) {
        return new TransferFormScreen(controller, cardPans, codes);
    }

    protected void back() {
        controller.showTransferList();
    }

    protected void action(Item item) {
        String message = Messages.get("validation.EmptyField");
        String pan = source.getText();
        String destination = destinationField.getText().trim();
        // Any other item, or an isEmpty check that returns true for the source or destination,
        // ends the action here.
        if (item != okButton || Validator.isEmpty(pan, message)
                || Validator.isEmpty(destination, message)) {
            return;
        }
        Card card = CardDao.getInstance().findCardByPan(pan);
        // A bill payment ignores the amount and name fields and returns after its call, whichever
        // branch runs.
        if (kind.getText().equals(kinds[3])) {
            if (!Validator.isEmpty(paymentField.getText(), message)) {
                if (card != null) {
                    controller.payBillByCard(card, destination, paymentField.getText());
                } else {
                    controller.payBillFromDeposit(pan, destination, paymentField.getText());
                }
            }
            return;
        }
        if (Validator.isEmpty(amountField.getText(), message)) {
            return;
        }
        // Choosing kinds[2] (IBAN) gives type 4, and kinds[1] (deposit) gives 1. Anything else,
        // meaning to a card, gives 0; for example, picking the IBAN entry yields 4.
        int type = kind.getText().equals(kinds[2]) ? 4 : kind.getText().equals(kinds[1]) ? 1 : 0;
        // A card source gets source type 1's counterpart 0 and currency IRR; a deposit source gets
        // 1 and the currency code of the deposit found by the pan.
        Transfer transfer = new Transfer(type, card != null ? 0 : 1, pan, card != null ? "IRR"
                : AccountRepository.getInstance().findDeposit(pan).getCurrency().getCode(),
                amountField.getText(), destination);
        // An IBAN transfer also needs a name and stores the destination as the IBAN. Other types
        // go to executeTransfer for a card source, or to startDepositTransfer for a deposit.
        if (type == 4) {
            if (!Validator.isEmpty(nameField.getText(), message)) {
                transfer.setDestinationIban(destination);
                transfer.setDestinationName(nameField.getText().trim());
                controller.startIbanTransfer(transfer);
            }
        } else if (card != null) {
            controller.executeTransfer(transfer);
        } else {
            controller.startDepositTransfer(transfer);
        }
    }
}
