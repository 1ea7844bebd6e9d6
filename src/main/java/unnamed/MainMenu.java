/*
 * Builds a nine-entry menu list plus Help and Exit buttons, and sends each chosen entry to the
 * UiController call that opens its screen. Exit and the back key both go through back, which asks
 * the controller to confirm leaving. The position of each entry in the list is its index for
 * create and select.
 */
package unnamed;

/**
 * The root menu, shown after login and as the return target of errors: deposits, cards, loans,
 * cheques, transfers, bill receipts, bill reports, services and settings.
 */
public class MainMenu extends ActionScreen {

    /**
     * Filled in the order of keys in the constructor; action compares items by identity against
     * these slots.
     */
    private ActionButton[] entries = new ActionButton[9];
    private ActionButton exitButton;

    private MainMenu(UiController controller) {
        super(controller, "forms.MainMenu", "help.MainMenuUI");
        ButtonBar menu = new ButtonBar(false, Layouts.MAIN_MENU_LIST);
        // This order fixes the entry indexes used by create(focused) and select; for example,
        // index 3 is the cheque entry and 8 is settings.
        String[] keys = { "forms.Deposits", "forms.Cards", "forms.Loans", "forms.SelectCheque",
                "forms.Transfers", "forms.BillPayments", "forms.BillReport", "forms.Services",
                "forms.Settings" };
        for (int i = 0; i < keys.length; i++) {
            entries[i] = entry(menu, keys[i]);
        }
        append(menu);
        exitButton = button("labels.Exit", Icons.backIcon());
        dock(new ActionButton[] { helpButton, exitButton });
    }

    /**
     * The menu is built once by UiController.initialize, with the given entry focused.
     */
    public static MainMenu create(int focused) {
        MainMenu menu = new MainMenu(UiController.getInstance());
        menu.select(focused, true);
        return menu;
    }

    /**
     * The index must be 0 to 8; any other value throws ArrayIndexOutOfBoundsException.
     */
    public void select(int index, boolean force) {
        setFocus(entries[index], force);
    }

    protected void back() {
        controller.showExitConfirm(this);
    }

    /**
     * Matches by reference against the buttons built in the constructor, so any other item does
     * nothing.
     */
    protected void action(Item item) {
        if (item == exitButton) {
            back();
        } else if (item == entries[0]) {
            controller.showPrimaryMenu();
        } else if (item == entries[1]) {
            controller.showCardMenu();
        } else if (item == entries[2]) {
            controller.showLoanList();
        } else if (item == entries[3]) {
            controller.showChequeList();
        } else if (item == entries[4]) {
            controller.showTransferList();
        } else if (item == entries[5]) {
            controller.showBillReceipts();
        } else if (item == entries[6]) {
            controller.showBillPaymentCards();
        } else if (item == entries[7]) {
            controller.showServiceList();
        } else if (item == entries[8]) {
            controller.showMenuScreen();
        }
    }
}
