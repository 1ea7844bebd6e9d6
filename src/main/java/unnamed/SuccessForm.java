/*
 * Shows the outcome of a finished transfer and offers the next step. The constructor writes the
 * message for the given key, a four-row table and the docked buttons. action routes OK through
 * back to the main menu and History to the saved transfers. Update triggers a balance refresh,
 * chosen by the transfer's source type.
 */
package unnamed;

/**
 * Reports a completed transfer: the success text and the transfer's source, amount and
 * destination. OK returns to the main menu, History opens the saved transfers and, when the
 * source is still stored on the phone, Update fetches its new balance.
 */
public class SuccessForm extends ActionScreen {

    private Transfer transfer;
    private ActionButton okButton;
    private ActionButton historyButton;
    private ActionButton updateButton;

    public SuccessForm(UiController controller, Transfer transfer, String key,
            boolean sourceStored) {
        super(controller, "forms.TransferConfirm", "help.TransferSuccessUI");
        this.transfer = transfer;
        message(Messages.get(key));
        // For an inter-bank transfer (type 4) the fourth row is labelled as a reference id,
        // otherwise as a name, but its value is always the destination name.
        table(new String[] { Messages.get("labels.Source"), Messages.get("labels.Amount"),
                Messages.get("labels.Destination"), Messages.get(transfer.getType() == 4
                        ? "labels.ReferenceId" : "labels.Name") }, new String[] {
                transfer.getPan(), transfer.getAmount(), transfer.getDestination(),
                transfer.getDestinationName() });
        okButton = button("labels.Ok", Icons.okIcon());
        historyButton = button("labels.History", Icons.statementIcon());
        // When the source is not stored, updateButton stays null and is not docked.
        if (sourceStored) {
            updateButton = button("labels.Update1", Icons.updateIcon());
            dock(new ActionButton[] { helpButton, historyButton, updateButton, okButton });
        } else {
            dock(new ActionButton[] { helpButton, historyButton, okButton });
        }
        setFocus(okButton, true);
    }

    protected void back() {
        controller.showMainMenu();
    }

    protected void action(Item item) {
        if (item == okButton) {
            back();
        } else if (item == historyButton) {
            controller.showTransferHistory();
        } else if (item == updateButton) {
            // Source type 0 looks the pan up as a card; any other source type looks it up as a
            // deposit, and whatever is found is passed to the refresh.
            if (transfer.getSourceType() == 0) {
                controller.refreshCardBalance(CardDao.getInstance().findCardByPan(transfer.getPan()));
            } else {
                controller.refreshDeposit(AccountRepository.getInstance().findDeposit(
                        transfer.getPan()));
            }
        }
    }
}
