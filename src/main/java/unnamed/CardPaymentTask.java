package unnamed;

/**
 * Confirms a card bill payment (ar with the bill id); the receipt goes to
 * UiController.confirmBillPayment.
 */
class CardPaymentTask extends RequestTask {
    private final String billId;

    /**
     * The card is accepted but not kept; the request carries only the bill id.
     */
    CardPaymentTask(UiController controller, String billId, Card card) {
        super(controller);
        this.billId = billId;
    }

    String request() {
        return MessageFactory.createConfirm(billId);
    }

    void done(Object result) {
        controller.confirmBillPayment((Bill) result);
    }
}
