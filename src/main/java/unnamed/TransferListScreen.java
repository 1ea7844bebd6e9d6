package unnamed;

/**
 * The transfers menu: a new transfer or bill payment, and the history of saved transfers. Every
 * transfer request returns here when it fails.
 */
public class TransferListScreen extends ActionScreen {

    private ActionButton newEntry;
    private ActionButton historyEntry;

    private TransferListScreen(UiController controller) {
        super(controller, "forms.Transfers", "help.TransferListUI");
        ButtonBar menu = new ButtonBar(false, Layouts.tableStyle);
        // action matches items by identity against these two fields.
        newEntry = entry(menu, "forms.NewTransfer");
        historyEntry = entry(menu, "forms.TransferHistory");
        append(menu);
        dock(new ActionButton[] { helpButton, backButton });
        // Focus starts on the new transfer entry.
        setFocus(newEntry, true);
    }

    public static TransferListScreen create(UiController controller) {
        return new TransferListScreen(controller);
    }

    protected void back() {
        // Back always returns to the main menu.
        controller.showMainMenu();
    }

    protected void action(Item item) {
        if (item == newEntry) {
            controller.showTransferForm();
        } else if (item == historyEntry) {
            controller.showTransferHistory();
        }
    }
}
