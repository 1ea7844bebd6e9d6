package unnamed;

/**
 * Fetches the report of paid bills (CBPR) for UiController.saveBillReport.
 */
class LoadBillReportTask extends Thread {
    private final UiController controller;
    private final String pan;
    private final String billId;
    private final String paymentId;

    LoadBillReportTask(UiController controller, String pan, String billId, String paymentId) {
        this.controller = controller;
        this.pan = pan;
        this.billId = billId;
        this.paymentId = paymentId;
    }

    public void run() {
        Response response = UiController.send(controller, "ERR_COMMON",
                MessageFactory.createBillPaymentReportOnPan(pan, billId, paymentId));
        if (response.getMessage() != null) {
            controller.showError(response.getMessage());
        } else {
            controller.saveBillReport((Account) response.getResult(),
                    BankService.key(pan, billId, paymentId));
        }
    }
}
