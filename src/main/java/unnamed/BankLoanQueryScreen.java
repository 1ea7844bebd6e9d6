/*
 * A form with an eight-character code field and help, back and OK buttons. OK with a non-empty
 * trimmed code asks the controller to load that loan, and Back returns to the loan info list.
 */
package unnamed;

/**
 * The bank-loan query form: a loan code is fetched from the bank and the loan
 * products are stored.
 */
public class BankLoanQueryScreen extends ActionScreen {

    private TextInput codeField;
    private ActionButton okButton;

    private BankLoanQueryScreen(UiController controller) {
        super(controller, "forms.BankLoan", "help.BankLoanQueryUI");
        codeField = field("labels.Code", 8, 0);
        okButton = button("labels.Ok", Icons.okIcon());
        dock(new ActionButton[] { helpButton, backButton, okButton });
    }

    public static BankLoanQueryScreen create(UiController controller) {
        return new BankLoanQueryScreen(controller);
    }

    /**
     * Each call empties the field and focuses it, so the form starts blank every time.
     */
    public void load() {
        codeField.setText("");
        setFocus(codeField, true);
    }

    protected void back() {
        controller.showLoanInfoList();
    }

    protected void action(Item item) {
        // The text is trimmed both for the check and for the request, so " 12 " is sent as "12",
        // and input of only spaces is refused.
        if (item == okButton && !Validator.isEmpty(codeField.getText().trim(),
                Messages.get("validation.EmptyField"))) {
            controller.loadLoanInfo(codeField.getText().trim());
        }
    }
}
