package unnamed;

/**
 * Cancels a registered IBAN transfer (cancelAchTransfer); its new status goes to
 * UiController.completeTransferFinal.
 */
class LoadTransferHistoryTask extends RequestTask {
    private final Transfer transfer;

    LoadTransferHistoryTask(UiController controller, Transfer transfer) {
        super(controller);
        this.transfer = transfer;
    }

    String request() {
        return MessageFactory.createCancelAchTransfer(transfer.getDestinationName());
    }

    void done(Object result) {
        controller.completeTransferFinal((TransferStatusDto) result, transfer);
    }
}
