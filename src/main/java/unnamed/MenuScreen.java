/*
 * Builds the settings list and its dock, then sends each chosen entry to the UiController method
 * that opens the matching form or confirmation. The log entry exists only if the controller was
 * connected when the screen was built. The back key returns to the main menu.
 */
package unnamed;

/**
 * The settings menu: change username, change password, change second password and restore the
 * settings (which deletes all data and exits); the log viewer while a log is kept.
 */
public class MenuScreen extends ActionScreen {

    private ActionButton usernameEntry;
    private ActionButton passwordEntry;
    private ActionButton secondPasswordEntry;
    private ActionButton restoreEntry;
    /**
     * Stays null when the entry is not added, so no appended item can match it in action.
     */
    private ActionButton logEntry;

    private MenuScreen(UiController controller) {
        super(controller, "forms.Settings", "help.MenuScreenUI");
        ButtonBar menu = new ButtonBar(false, Layouts.tableStyle);
        usernameEntry = entry(menu, "forms.ChangeUsername");
        passwordEntry = entry(menu, "forms.ChangeProgPass");
        secondPasswordEntry = entry(menu, "forms.ChangeSecondPassword");
        restoreEntry = entry(menu, "forms.RestoreSettings");
        // Checked only once, at construction; a later change in connection state neither adds nor
        // removes the entry.
        if (controller.isConnected()) {
            logEntry = entry(menu, "log.formAppender");
        }
        append(menu);
        dock(new ActionButton[] { helpButton, backButton });
        // The first entry starts with focus each time the screen is built.
        setFocus(usernameEntry, true);
    }

    public static MenuScreen create(UiController controller) {
        return new MenuScreen(controller);
    }

    protected void back() {
        controller.showMainMenu();
    }

    protected void action(Item item) {
        if (item == usernameEntry) {
            controller.showChangeUsername();
        } else if (item == passwordEntry) {
            controller.showChangePassword();
        } else if (item == secondPasswordEntry) {
            controller.showChangeSecondPassword();
        } else if (item == restoreEntry) {
            controller.confirmRestoreSettings();
        } else if (item == logEntry) {
            controller.showLog(null, this);
        }
    }
}
