package unnamed;

/**
 * Starts a deposit-to-deposit transfer (at); UiController.logTransferDestination asks for its
 * confirmation.
 */
class LoadTransferTask extends RequestTask {
    private final Transfer transfer;

    LoadTransferTask(UiController controller, Transfer transfer) {
        super(controller);
        this.transfer = transfer;
    }

    String request() {
        return MessageFactory.createDepositTransfer(transfer.getPan(), transfer.getAmount(),
                transfer.getDestination());
    }

    void done(Object result) {
        controller.logTransferDestination((DepositTransferDto) result, (byte) transfer.getType(),
                transfer);
    }
}
