package unnamed;

/**
 * Changes a card's PIN2 (cc); UiController.showCardSuccess reports it.
 */
class UpdateCardTask extends Thread {
    private final UiController controller;
    private final Card card;
    private final String newPin2;

    UpdateCardTask(UiController controller, Card card, String newPin2) {
        this.controller = controller;
        this.card = card;
        this.newPin2 = newPin2;
    }

    public void run() {
        Response response = UiController.send(controller, "ERR_COMMON",
                MessageFactory.createChangePin2(card, newPin2));
        if (response.getMessage() != null) {
            controller.showError(response.getMessage());
        } else {
            controller.showCardSuccess(card);
        }
    }
}
