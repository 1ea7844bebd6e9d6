package unnamed;

/**
 * Despite its name, reports a card lost (ht, hot card) for UiController.onCardHot.
 */
class CardHistoryTask extends RequestTask {
    private final Card card;

    CardHistoryTask(UiController controller, Card card) {
        super(controller);
        this.card = card;
    }

    String request() {
        return MessageFactory.createHotCard(card);
    }

    void done(Object result) {
        controller.onCardHot((HotCardDto) result, card);
    }
}
