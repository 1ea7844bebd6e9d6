/*
 * Lists the stored bill-payment receipts as a table of bill id and short date, and opens the
 * selected one in the receipt form through the controller. loadBills fills the table and keeps the
 * Vector of records, so a row index maps back to its BillRecord.
 */
package unnamed;

import java.util.Vector;

/**
 * The stored bill-payment receipts (BillDao), one row each (bill id and date);
 * a row opens the receipt.
 */
public class BillReceiptsScreen extends ActionScreen {

    private Vector bills;
    private ButtonBar table;

    private BillReceiptsScreen(UiController controller) {
        super(controller, "forms.BillPayments", "help.BillPaymentsUI");
        dock(new ActionButton[] { helpButton, backButton });
    }

    public static BillReceiptsScreen create(UiController controller) {
        return new BillReceiptsScreen(controller);
    }

    public void loadBills() {
        bills = BillDao.getInstance().getBills();
        // When there are no stored receipts the table stays null, so action then does nothing.
        if (bills == null || bills.isEmpty()) {
            message(Messages.get("messages.NoData"));
            return;
        }
        String[] ids = new String[bills.size()];
        String[] dates = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            Bill bill = ((BillRecord) bills.elementAt(i)).getBill();
            ids[i] = String.valueOf(bill.getBillId());
            // A receipt without a timestamp gets an empty date cell.
            dates[i] = bill.getTimestamp() == null ? "" : DateFormatter.formatShort(bill.getTimestamp());
        }
        table = table(ids, dates);
    }

    protected void back() {
        controller.showMainMenu();
    }

    protected void action(Item item) {
        if (table != null) {
            // The selected row index is used directly as the index into bills, which holds because
            // the rows were built from bills in the same order.
            controller.showBillForm((BillRecord) bills.elementAt(table.getSelectedIndex()));
        }
    }
}
