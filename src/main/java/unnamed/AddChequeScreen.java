/*
 * Collects a numeric cheque number, a deposit code and a cheque type, then docks help, back and OK
 * buttons. OK sends the three values to the controller; Back returns to the cheque list.
 */
package unnamed;

/**
 * Asks the bank for the status of one cheque: its number, deposit and type (own or another's).
 */
public class AddChequeScreen extends ActionScreen {

    private TextInput numberField;
    private DepositSelector deposit;
    private DepositSelector type;
    private ActionButton okButton;

    private AddChequeScreen(UiController controller, String[] codes) {
        super(controller, "forms.SelectCheque", "help.AddChequeUI");
        numberField = field("labels.chequeNo", 20, TextInput.NUMERIC);
        // The deposit selector starts on the first code, or on "" when there are no codes.
        deposit = pick("labels.DepositNum", null, codes);
        // The type list shows the two localized labels; action turns the chosen text back into a
        // code.
        type = pick("labels.ChequeType", null, new String[] { Messages.get("labels.MyCheque"),
                Messages.get("labels.OtherCheque") });
        okButton = button("labels.Ok", Icons.okIcon());
        dock(new ActionButton[] { helpButton, backButton, okButton });
        setFocus(numberField, true);
    }

    public static AddChequeScreen create(UiController controller, String[] codes) {
        return new AddChequeScreen(controller, codes);
    }

    protected void back() {
        controller.showChequeList();
    }

    protected void action(Item item) {
        // Only a number that Validator.isEmpty does not reject reaches the controller.
        if (item == okButton && !Validator.isEmpty(numberField.getText(),
                Messages.get("validation.EmptyField"))) {
            // A selected MyCheque label sends "M"; any other text, such as the OtherCheque label,
            // sends "T".
            controller.loadChequeStatus(numberField.getText(), deposit.getText(), type.getText()
                    .equals(Messages.get("labels.MyCheque")) ? "M" : "T", this);
        }
    }
}
