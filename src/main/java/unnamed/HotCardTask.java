package unnamed;

/**
 * Reports a card lost (ht, hot card) for UiController.onCardHot.
 */
class HotCardTask extends RequestTask {
    private final Card card;

    HotCardTask(UiController controller, Card card) {
        super(controller);
        this.card = card;
    }

    String request() {
        return MessageFactory.createHotCard(card);
    }

    void done(Object result) {
        // The card is handed back with the reply, which carries no data of its own.
        controller.onCardHot((HotCardDto) result, card);
    }
}
