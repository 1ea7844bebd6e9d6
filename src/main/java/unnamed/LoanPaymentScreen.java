/*
 * Takes an amount and a payment source picked from the given card numbers and deposit codes. OK
 * checks both, then takes the card path when the chosen text matches a stored card's PAN and the
 * deposit path otherwise.
 */
package unnamed;

/**
 * Pays an amount of one of the user's loans from a card or a deposit.
 */
public class LoanPaymentScreen extends ActionScreen {

    private LoanInfo loan;
    private DepositSelector source;
    private TextInput amountField;
    private ActionButton okButton;

    private LoanPaymentScreen(UiController controller, LoanInfo loan, String[] cardPans,
            String[] codes) {
        super(controller, "loan.confirmPay", "help.LoanPaymentUI");
        this.loan = loan;
        setTitle(loan.getAccount().getNumber());
        amountField = field("labels.Amount", 15, TextInput.NUMERIC);
        // pickSource gets both lists, so its text can later be a card PAN or a deposit code.
        source = pickSource(cardPans, codes);
        okButton = button("labels.Ok", Icons.okIcon());
        dock(new ActionButton[] { helpButton, backButton, okButton });
        setFocus(amountField, true);
    }

    public static LoanPaymentScreen create(UiController controller, LoanInfo loan,
            String[] cardPans, String[] codes) {
        return new LoanPaymentScreen(controller, loan, cardPans, codes);
    }

    protected void back() {
        controller.showLoanDetails(loan);
    }

    protected void action(Item item) {
        String message = Messages.get("validation.EmptyField");
        // Any item other than OK returns at once. The || short-circuits, so checking stops at the
        // first empty field.
        if (item != okButton || Validator.isEmpty(amountField.getText(), message)
                || Validator.isEmpty(source.getText(), message)) {
            return;
        }
        // The source text is tried as a PAN first; text that matches no stored card goes to
        // payLoanFromDeposit unchanged, as a deposit code. The amount is passed as typed, not
        // parsed.
        Card card = CardDao.getInstance().findCardByPan(source.getText());
        if (card != null) {
            controller.payLoanByCard(loan, amountField.getText(), card);
        } else {
            controller.payLoanFromDeposit(loan, amountField.getText(), source.getText());
        }
    }
}
