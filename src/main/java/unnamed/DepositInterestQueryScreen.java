/*
 * Holds one text field for a deposit group code and sends it to the controller on OK. load clears
 * the field and focuses it, so the same screen can be reused. Back returns to the list of all
 * interests.
 */
package unnamed;

/**
 * The deposit-interest query form: a deposit group code is fetched from the
 * bank and its interests are stored.
 */
public class DepositInterestQueryScreen extends ActionScreen {

    private TextInput codeField;
    private ActionButton okButton;

    private DepositInterestQueryScreen(UiController controller) {
        super(controller, "forms.DepositInterest", "help.DepositInterestQueryUI");
        codeField = field("labels.DepositTypes", 8, 0);
        okButton = button("labels.Ok", Icons.okIcon());
        dock(new ActionButton[] { helpButton, backButton, okButton });
    }

    public static DepositInterestQueryScreen create(UiController controller) {
        return new DepositInterestQueryScreen(controller);
    }

    public void load() {
        codeField.setText("");
        setFocus(codeField, true);
    }

    protected void back() {
        controller.showAllDepositInterests();
    }

    protected void action(Item item) {
        // The text is trimmed before the check and before loading, and the controller is called
        // only when Validator.isEmpty returns false for it. This path passes true to
        // loadDepositInterests, where the Update buttons pass false.
        if (item == okButton && !Validator.isEmpty(codeField.getText().trim(),
                Messages.get("validation.EmptyField"))) {
            controller.loadDepositInterests(codeField.getText().trim(), true);
        }
    }
}
