package unnamed;

/**
 * The settings menu: change username, change password, change second password and restore the
 * settings (which deletes all data and exits).
 */
public class MenuScreen extends ActionScreen {

    private ActionButton usernameEntry;
    private ActionButton passwordEntry;
    private ActionButton secondPasswordEntry;
    private ActionButton restoreEntry;

    private MenuScreen(UiController controller) {
        super(controller, "forms.Settings", "help.MenuScreenUI");
        ButtonBar menu = new ButtonBar(false, Layouts.tableStyle);
        usernameEntry = entry(menu, "forms.ChangeUsername");
        passwordEntry = entry(menu, "forms.ChangeProgPass");
        secondPasswordEntry = entry(menu, "forms.ChangeSecondPassword");
        restoreEntry = entry(menu, "forms.RestoreSettings");
        append(menu);
        dock(new ActionButton[] { helpButton, backButton });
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
            controller.showFaq();
        } else if (item == passwordEntry) {
            controller.showTerms();
        } else if (item == secondPasswordEntry) {
            controller.showPrivacy();
        } else if (item == restoreEntry) {
            controller.confirmRestoreSettings();
        }
    }
}
