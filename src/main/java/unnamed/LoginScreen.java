/*
 * Builds the login form with either an editable username field or a read-only row with the stored
 * name, plus a password field. OK checks both, caches the username and calls controller.login with
 * the login type from SettingStore.
 */
package unnamed;

/**
 * The login: the username (typed, or the stored one when it may no longer change) and the
 * password. OK remembers the username for the login reply and starts the login request.
 */
public class LoginScreen extends ActionScreen {

    private TextInput usernameField;
    private TextInput passwordField;
    private ActionButton okButton;
    private ActionButton exitButton;

    public LoginScreen(boolean usernameEditable) {
        super(UiController.getInstance(), "forms.Login", "help.LoginUI");
        // When the name may not change, usernameField stays null. Both the focus choice and action
        // test for that null to fall back on the stored name.
        if (usernameEditable) {
            usernameField = field("labels.Username", 32, 0);
        } else {
            append(new DepositSelector(Messages.get("labels.Username"), SettingStore.getUserName(),
                    Layouts.dataLayout));
        }
        passwordField = field("labels.ProgPass", 20, TextInput.PASSWORD);
        okButton = button("labels.Ok", Icons.okIcon());
        exitButton = button("labels.Exit", Icons.backIcon());
        dock(new ActionButton[] { helpButton, exitButton, okButton });
        setFocus(usernameField == null ? passwordField : usernameField, true);
    }

    protected void back() {
        // Exit calls this too, so both ask the controller to confirm leaving and pass this screen
        // along.
        controller.showExitConfirm(this);
    }

    protected void action(Item item) {
        String message = Messages.get("validation.EmptyField");
        // A typed name is trimmed before it is checked and cached, so " bob " is sent as "bob".
        // The password is used as typed.
        String username = usernameField == null ? SettingStore.getUserName() : usernameField
                .getText().trim();
        if (item == exitButton) {
            back();
        } else if (item == okButton && !Validator.isEmpty(username, message)
                && !Validator.isEmpty(passwordField.getText(), message)) {
            SettingStore.setCachedUserName(username);
            // The login type comes from SettingStore, not from this form.
            controller.login(username, passwordField.getText(),
                    SettingStore.getLoginType());
        }
    }
}
