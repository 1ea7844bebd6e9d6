/*
 * Requests the report of one bill payment made with a card number and stores the reply under a key
 * built from the same three values.
 */
package unnamed;

/**
 * Fetches the report of paid bills (CBPR) for UiController.saveBillReport.
 */
class LoadBillReportTask extends RequestTask {
    private final String pan;
    private final String billId;
    private final String paymentId;

    LoadBillReportTask(UiController controller, String pan, String billId, String paymentId) {
        super(controller);
        this.pan = pan;
        this.billId = billId;
        this.paymentId = paymentId;
    }

    String request() {
        return MessageFactory.createBillPaymentReportOnPan(pan, billId, paymentId);
    }

    void done(Object result) {
        // BankService.key combines pan, billId and paymentId, so the same three values find the
        // stored report again.
        controller.saveBillReport((BillReport) result, BankService.key(pan, billId, paymentId));
    }
}
