package unnamed;

/**
 * Cancels a registered IBAN transfer (cancelAchTransfer); its new status goes to
 * UiController.completeTransferFinal.
 */
class CancelIbanTransferTask extends RequestTask {
    private final Transfer transfer;

    CancelIbanTransferTask(UiController controller, Transfer transfer) {
        super(controller);
        this.transfer = transfer;
    }

    String request() {
        return MessageFactory.createCancelAchTransfer(transfer.getDestinationName());
    }

    void done(Object result) {
        // The reply is cast to TransferStatusDto and passed on with the transfer this task was
        // created for.
        controller.completeTransferFinal((TransferStatusDto) result, transfer);
    }
}
