/*
 * Sends the card-to-card transfer request from the card, using the transfer's amount and
 * destination. It then passes the returned transfer data with the original transfer to the
 * controller for confirmation.
 */
package unnamed;

/**
 * Starts a card-to-card transfer (tr); UiController.completeTransfer asks for its confirmation.
 */
class CardTransferTask extends RequestTask {
    private final Card card;
    private final Transfer transfer;

    CardTransferTask(UiController controller, Card card, Transfer transfer) {
        super(controller);
        this.card = card;
        this.transfer = transfer;
    }

    String request() {
        return MessageFactory.createTransferCardToCard(card, transfer.getAmount(),
                transfer.getDestination());
    }

    void done(Object result) {
        controller.completeTransfer((CardTransferDto) result, transfer);
    }
}
