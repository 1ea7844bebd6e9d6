package unnamed;

/**
 * Adds one of the user's loans by its number; the bank is asked for it and it is stored. It is
 * also the return target when the number is already stored.
 */
public class LoanApplicationForm extends ActionScreen {

    private TextInput numberField;
    private ActionButton okButton;

    private LoanApplicationForm(UiController controller) {
        super(controller, "forms.AddLoan", "help.AddLoanUI");
        numberField = field("labels.LoanNumber", 32, 0);
        okButton = button("labels.Ok", Icons.okIcon());
        dock(new ActionButton[] { helpButton, backButton, okButton });
    }

    public static LoanApplicationForm create(UiController controller) {
        return new LoanApplicationForm(controller);
    }

    public void load() {
        // Clears the number from the previous use, since the same form is shown again as the
        // return target.
        numberField.setText("");
        setFocus(numberField, true);
    }

    protected void back() {
        controller.showLoanList();
    }

    protected void action(Item item) {
        // Only OK acts; the number is trimmed before the check and before it is sent, so a number
        // of spaces alone counts as empty.
        if (item == okButton && !Validator.isEmpty(numberField.getText().trim(),
                Messages.get("validation.EmptyField"))) {
            controller.addLoan(numberField.getText().trim());
        }
    }
}
