package unnamed;

/**
 * Starts a card-to-card transfer (tr); UiController.completeTransfer asks for its confirmation.
 */
class TransferTask extends Thread {
    private final UiController controller;
    private final Card card;
    private final Transfer transfer;

    TransferTask(UiController controller, Card card, Transfer transfer) {
        this.controller = controller;
        this.card = card;
        this.transfer = transfer;
    }

    public void run() {
        Response response = UiController.send(controller, "ERR_COMMON",
                MessageFactory.createTransferCardToCard(card, transfer.getAmount(),
                        transfer.getDestination()));
        if (response.getMessage() != null) {
            controller.showError(response.getMessage());
        } else {
            controller.completeTransfer((CardTransferDto) response.getResult(), transfer);
        }
    }
}
