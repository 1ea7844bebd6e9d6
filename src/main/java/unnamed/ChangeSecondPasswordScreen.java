/*
 * Collects the current second password and a new one entered twice, then asks the controller to
 * change it. Back goes to the menu screen.
 */
package unnamed;

/**
 * Changes the second password: the current one, the new one and its
 * confirmation.
 */
public class ChangeSecondPasswordScreen extends ActionScreen {

    private TextInput oldField;
    private TextInput newField;
    private TextInput confirmField;
    private ActionButton okButton;

    private ChangeSecondPasswordScreen(UiController controller) {
        super(controller, "forms.ChangeSecondPassword", "help.ChangeSecondPasswordUI");
        oldField = field("labels.secondPassword", 20, TextInput.PASSWORD);
        newField = field("labels.newSecondPassword", 20, TextInput.PASSWORD);
        confirmField = field("labels.newSecondPasswordConfirm", 20, TextInput.PASSWORD);
        okButton = button("labels.Ok", Icons.okIcon());
        dock(new ActionButton[] { helpButton, backButton, okButton });
    }

    public static ChangeSecondPasswordScreen create(UiController controller) {
        return new ChangeSecondPasswordScreen(controller);
    }

    /**
     * Puts focus on the current-password field whenever the default focus is requested.
     */
    public void focusDefault() {
        setFocus(oldField, true);
    }

    protected void back() {
        controller.showMenuScreen();
    }

    protected void action(Item item) {
        String message = Messages.get("validation.EmptyField");
        // Checks run in order and stop at the first failure: the current password is present, the
        // new password is present, then the new password and its confirmation are equal. Only then
        // is the change requested.
        if (item == okButton && !Validator.isEmpty(oldField.getText(), message)
                && !Validator.isEmpty(newField.getText(), message)
                && Validator.isSame(newField.getText(), confirmField.getText(),
                        Messages.get("validation.passwordsNotSame"))) {
            controller.changeSecondPassword(oldField.getText(), newField.getText());
        }
    }
}
