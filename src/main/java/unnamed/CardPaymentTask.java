package unnamed;

/**
 * Confirms a card bill payment (ar with the bill id); the receipt goes to
 * UiController.confirmBillPayment.
 */
class CardPaymentTask extends Thread {
    private final UiController controller;
    private final String billId;

    CardPaymentTask(UiController controller, String billId, Card card) {
        this.controller = controller;
        this.billId = billId;
    }

    public void run() {
        Response response = UiController.send(controller, "ERR_COMMON",
                MessageFactory.createConfirm(billId));
        if (response.getMessage() != null) {
            controller.showError(response.getMessage());
        } else {
            controller.confirmBillPayment((Bill) response.getResult());
        }
    }
}
