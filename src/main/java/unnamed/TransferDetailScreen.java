/*
 * Displays a stored transfer in a six-row table and docks actions that depend on its type. Only a
 * type 4 transfer gets Status and Cancel buttons; for other types those fields stay null, so
 * action can match only Delete. Each action hands the transfer to UiController, which performs the
 * confirmation or the request, and back returns to the history list.
 */
package unnamed;

/**
 * One saved transfer: source, amount, destination, its name, IBAN and status. For an inter-bank
 * (ACH) transfer, Status asks the bank for its state and Cancel cancels it; Delete removes it.
 */
public class TransferDetailScreen extends ActionScreen {

    private Transfer transfer;
    private ActionButton statusButton;
    private ActionButton cancelButton;
    private ActionButton deleteButton;

    private TransferDetailScreen(UiController controller, Transfer transfer) {
        super(controller, "forms.TransferDetails", "help.TransferDetailUI");
        this.transfer = transfer;
        // As on the success form, type 4 labels the fourth row as a reference id while still
        // showing the destination name.
        table(new String[] { Messages.get("labels.Source"), Messages.get("labels.Amount"),
                Messages.get("labels.Destination"),
                Messages.get(transfer.getType() == 4 ? "labels.ReferenceId" : "labels.Name"),
                Messages.get("labels.IBAN"), Messages.get("labels.Status") }, new String[] {
                transfer.getPan(), transfer.getAmount(), transfer.getDestination(),
                transfer.getDestinationName(), transfer.getDestinationIban(), transfer.getStatus() });
        deleteButton = button("labels.Delete", Icons.deleteIcon());
        if (transfer.getType() == 4) {
            statusButton = button("labels.Status", Icons.updateIcon());
            cancelButton = button("labels.Cancel", Icons.deleteIcon());
            dock(new ActionButton[] { cancelButton, deleteButton, helpButton, backButton,
                    statusButton });
        } else {
            dock(new ActionButton[] { helpButton, backButton, deleteButton });
        }
        // No button is focused explicitly here, so the starting focus is left to focusDefault.
        focusDefault();
    }

    public static TransferDetailScreen create(UiController controller, Transfer transfer) {
        return new TransferDetailScreen(controller, transfer);
    }

    protected void back() {
        controller.showTransferHistory();
    }

    protected void action(Item item) {
        if (item == deleteButton) {
            controller.confirmDeleteTransfer(transfer);
        } else if (item == statusButton) {
            controller.checkTransferStatus(transfer);
        } else if (item == cancelButton) {
            controller.confirmCancelIbanTransfer(transfer);
        }
    }
}
