package unnamed;

/**
 * Confirms a card-to-card transfer (ar); UiController.completeTransferSave stores it.
 */
class UpdateTransferTask extends Thread {
    private final UiController controller;
    private final String requestId;
    private final String paymentId;
    private final Transfer transfer;

    UpdateTransferTask(UiController controller, String requestId, String paymentId,
            Transfer transfer) {
        this.controller = controller;
        this.requestId = requestId;
        this.paymentId = paymentId;
        this.transfer = transfer;
    }

    public void run() {
        Response response = UiController.send(controller, "ERR_COMMON",
                MessageFactory.createCardConfirm(requestId, paymentId));
        if (response.getMessage() != null) {
            controller.showError(response.getMessage());
        } else {
            controller.completeTransferSave((CardTransferDto) response.getResult(), transfer);
        }
    }
}
