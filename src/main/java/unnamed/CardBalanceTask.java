/*
 * Builds a card-balance request for the given card and hands the reply, cast to CardBalanceDto, to
 * the controller's saveCardBalance.
 */
package unnamed;

/**
 * Fetches a card's balance (cb) for UiController.saveCardBalance.
 */
class CardBalanceTask extends RequestTask {
    private final Card card;

    CardBalanceTask(UiController controller, Card card) {
        super(controller);
        this.card = card;
    }

    String request() {
        return MessageFactory.createCardBalance(card);
    }

    void done(Object result) {
        controller.saveCardBalance((CardBalanceDto) result);
    }
}
