package unnamed;

/**
 * Despite its name, fetches the user's cards (lc) for UiController.saveCards.
 */
class LoadDepositsTask extends RequestTask {
    LoadDepositsTask(UiController controller) {
        super(controller);
    }

    String request() {
        return MessageFactory.createListCards();
    }

    void done(Object result) {
        controller.saveCards((CardsDto) result);
    }
}
