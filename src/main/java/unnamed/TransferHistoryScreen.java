/*
 * Lists stored transfers once loadHistory is called after construction; until then the screen
 * shows only its docked buttons. action maps the selected row index back into the same Vector the
 * rows were built from.
 */
package unnamed;

import java.util.Vector;

/**
 * The saved transfers, one row each (source and destination name); a row opens the transfer.
 */
public class TransferHistoryScreen extends ActionScreen {

    private Vector transfers;
    private ButtonBar table;

    private TransferHistoryScreen(UiController controller) {
        super(controller, "forms.TransferHistory", "help.TransferHistoryUI");
        dock(new ActionButton[] { helpButton, backButton });
    }

    public static TransferHistoryScreen create(UiController controller) {
        return new TransferHistoryScreen(controller);
    }

    public void loadHistory() {
        transfers = TransferStore.getInstance().getTransfers();
        // With no transfers the table is never built, so table stays null and action does nothing.
        if (transfers.isEmpty()) {
            message(Messages.get("messages.NoData"));
            return;
        }
        String[] sources = new String[transfers.size()];
        String[] names = new String[sources.length];
        for (int i = 0; i < sources.length; i++) {
            Transfer transfer = (Transfer) transfers.elementAt(i);
            sources[i] = transfer.getPan();
            names[i] = transfer.getDestinationName();
        }
        // Row i comes from element i of transfers, which is what lets action pick the transfer by
        // the selected index.
        table = table(names, sources);
    }

    protected void back() {
        controller.showTransferList();
    }

    protected void action(Item item) {
        if (table != null) {
            controller.showTransferDetails((Transfer) transfers.elementAt(table.getSelectedIndex()));
        }
    }
}
