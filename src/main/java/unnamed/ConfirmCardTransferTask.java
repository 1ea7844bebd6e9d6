/*
 * Sends the confirmation for a card-to-card transfer with its request id and payment id. It then
 * hands the returned transfer data and the original transfer to the controller to save.
 */
package unnamed;

/**
 * Confirms a card-to-card transfer (ar); UiController.completeTransferSave stores it.
 */
class ConfirmCardTransferTask extends RequestTask {
    private final String requestId;
    private final String paymentId;
    private final Transfer transfer;

    ConfirmCardTransferTask(UiController controller, String requestId, String paymentId,
            Transfer transfer) {
        super(controller);
        this.requestId = requestId;
        this.paymentId = paymentId;
        this.transfer = transfer;
    }

    String request() {
        return MessageFactory.createCardConfirm(requestId, paymentId);
    }

    void done(Object result) {
        controller.completeTransferSave((CardTransferDto) result, transfer);
    }
}
