/*
 * Shows a Vector of Deposit objects given through setItems and routes row selection to the
 * controller. The constructor only docks Help, Back and Update, so rows appear once setItems is
 * called. The same Vector is kept, so a selected row index picks the matching Deposit.
 */
package unnamed;

import java.util.Vector;

/**
 * The stored deposits, one row each (title and code); a row opens the deposit's details and
 * Update fetches all deposits again.
 */
public class DepositListScreen extends ActionScreen {

    private Vector deposits;
    private ButtonBar table;
    private ActionButton updateButton;

    private DepositListScreen(UiController controller) {
        super(controller, "forms.DepositList", "help.DepositListUI");
        updateButton = button("labels.Update1", Icons.updateIcon());
        dock(new ActionButton[] { helpButton, backButton, updateButton });
    }

    public static DepositListScreen create(UiController controller) {
        return new DepositListScreen(controller);
    }

    public void setItems(Vector deposits) {
        this.deposits = deposits;
        // An empty Vector shows the no-data message and leaves table null. action then acts on
        // nothing but Update.
        if (deposits.isEmpty()) {
            message(Messages.get("messages.NoData"));
            return;
        }
        String[] titles = new String[deposits.size()];
        String[] codes = new String[titles.length];
        for (int i = 0; i < titles.length; i++) {
            Deposit deposit = (Deposit) deposits.elementAt(i);
            titles[i] = deposit.getTitle();
            codes[i] = deposit.getCode();
        }
        table = table(titles, codes);
    }

    protected void back() {
        controller.showPrimaryMenu();
    }

    protected void action(Item item) {
        if (item == updateButton) {
            // Update asks the controller for a full reload through refreshAll.
            controller.refreshAll();
        } else if (table != null) {
            // Row i was built from deposits.elementAt(i), so the selected index picks that
            // Deposit.
            controller.showDepositDetails((Deposit) deposits.elementAt(table.getSelectedIndex()));
        }
    }
}
