package unnamed;

/**
 * Starts a deposit-to-deposit transfer (at); UiController.logTransferDestination asks for its
 * confirmation.
 */
class LoadTransferTask extends Thread {
    private final UiController controller;
    private final Transfer transfer;

    LoadTransferTask(UiController controller, Transfer transfer) {
        this.controller = controller;
        this.transfer = transfer;
    }

    public void run() {
        Response response = UiController.send(controller, "ERR_COMMON",
                MessageFactory.createDepositTransfer(transfer.getPan(), transfer.getAmount(),
                        transfer.getDestination()));
        if (response.getMessage() != null) {
            controller.showError(response.getMessage());
        } else {
            controller.logTransferDestination((DepositTransferDto) response.getResult(),
                    (byte) transfer.getType(), transfer);
        }
    }
}
