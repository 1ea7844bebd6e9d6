/*
 * Shows a single bill-report entry as a six-row labelled table, built once in the constructor from
 * the given BillDto. The only buttons are help and back, and back returns to the bill-payment card
 * form through the controller.
 */
package unnamed;

/**
 * One bill-report entry: card, bill type, bill id, payment id, amount and date.
 */
public class BillDetailScreen extends ActionScreen {

    private BillDetailScreen(UiController controller, BillDto bill) {
        super(controller, "forms.BillReport", "help.BillPaymentReportUI");
        // A null lookup for the bill type falls back to the BillType.UNKNOWN label, and a null
        // amount or date shows as an empty cell.
        String type = Messages.get("BillType." + bill.getBillType());
        table(new String[] { Messages.get("labels.Card"), Messages.get("labels.BillType"),
                Messages.get("labels.BillId"), Messages.get("labels.PaymentId"),
                Messages.get("labels.Amount"), Messages.get("labels.Date") }, new String[] {
                bill.getCardName(), type == null ? Messages.get("BillType.UNKNOWN") : type,
                bill.getBillId(), bill.getPaymentId(),
                bill.getAmount() == null ? "" : MoneyFormat.format(bill.getAmount()),
                bill.getDate() == null ? "" : DateFormatter.format(bill.getDate()) });
        dock(new ActionButton[] { helpButton, backButton });
        focusDefault();
    }

    public static BillDetailScreen create(UiController controller, BillDto bill) {
        return new BillDetailScreen(controller, bill);
    }

    protected void back() {
        controller.showBillPaymentCards();
    }

    protected void action(Item item) {
    }
}
