/*
 * Builds the transfer request from the Transfer's pan, amount and destination. On completion, it
 * casts the result to DepositTransferDto and passes it to the controller with the transfer and its
 * type.
 */
package unnamed;

/**
 * Starts a deposit-to-deposit transfer (at); UiController.showDepositTransferConfirm asks for its
 * confirmation.
 */
class DepositTransferTask extends RequestTask {
    private final Transfer transfer;

    DepositTransferTask(UiController controller, Transfer transfer) {
        super(controller);
        this.transfer = transfer;
    }

    String request() {
        return MessageFactory.createDepositTransfer(transfer.getPan(), transfer.getAmount(),
                transfer.getDestination());
    }

    void done(Object result) {
        // The byte cast keeps only the low eight bits of the type value.
        controller.showDepositTransferConfirm((DepositTransferDto) result, (byte) transfer.getType(),
                transfer);
    }
}
