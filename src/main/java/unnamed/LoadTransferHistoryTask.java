package unnamed;

/**
 * Cancels a registered IBAN transfer (cancelAchTransfer); its new status goes to
 * UiController.completeTransferFinal.
 */
class LoadTransferHistoryTask extends Thread {
    private final UiController controller;
    private final Transfer transfer;

    LoadTransferHistoryTask(UiController controller, Transfer transfer) {
        this.controller = controller;
        this.transfer = transfer;
    }

    public void run() {
        Response response = UiController.send(controller, "ERR_COMMON",
                MessageFactory.createCancelAchTransfer(transfer.getDestinationName()));
        if (response.getMessage() != null) {
            controller.showError(response.getMessage());
        } else {
            controller.completeTransferFinal((TransferStatusDto) response.getResult(), transfer);
        }
    }
}
