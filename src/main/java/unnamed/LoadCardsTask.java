package unnamed;

/**
 * Fetches the user's cards (lc) for UiController.saveCards.
 */
class LoadCardsTask extends RequestTask {
    LoadCardsTask(UiController controller) {
        super(controller);
    }

    /**
     * The request carries no parameters beyond its type.
     */
    String request() {
        return MessageFactory.createListCards();
    }

    void done(Object result) {
        controller.saveCards((CardsDto) result);
    }
}
