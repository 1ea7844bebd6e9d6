/*
 * Sends the PIN2 change for the card with the new value and, on success, lets the controller show
 * the success screen for that card.
 */
package unnamed;

/**
 * Changes a card's PIN2 (cc); UiController.showCardSuccess reports it.
 */
class ChangePin2Task extends RequestTask {
    private final Card card;
    private final String newPin2;

    ChangePin2Task(UiController controller, Card card, String newPin2) {
        super(controller);
        this.card = card;
        this.newPin2 = newPin2;
    }

    String request() {
        return MessageFactory.createChangePin2(card, newPin2);
    }

    void done(Object result) {
        controller.showCardSuccess(card);
    }
}
