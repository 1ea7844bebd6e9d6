/*
 * Displays one stored bill-payment receipt. setBill keeps the record and appends one row per
 * display line, and Delete passes that same record to the controller for confirmation. Back
 * returns to the receipts list.
 */
package unnamed;

/**
 * One stored bill-payment receipt, shown line by line; Delete removes it after confirmation.
 */
public class BillFormScreen extends ActionScreen {

    private BillRecord bill;
    private ActionButton deleteButton;

    private BillFormScreen(UiController controller) {
        super(controller, "forms.BillPayments", "help.BillPaymentsUI");
        deleteButton = button("labels.Delete", Icons.deleteIcon());
        dock(new ActionButton[] { helpButton, backButton, deleteButton });
    }

    public static BillFormScreen create(UiController controller) {
        return new BillFormScreen(controller);
    }

    /**
     * Must run before Delete is pressed so the controller gets a record, and calling it again
     * appends the lines a second time.
     */
    public void setBill(BillRecord bill) {
        this.bill = bill;
        String[] lines = bill.getLines();
        for (int i = 0; i < lines.length; i++) {
            append(new DepositSelector(null, lines[i]));
        }
    }

    protected void back() {
        controller.showBillReceipts();
    }

    protected void action(Item item) {
        if (item == deleteButton) {
            controller.confirmDeleteBill(bill);
        }
    }
}
