package unnamed;

/**
 * Despite its name, reports a card lost (ht, hot card) for UiController.onCardHot.
 */
class CardHistoryTask extends Thread implements Task {
    private final UiController controller;
    private final Card card;

    CardHistoryTask(UiController controller, Card card) {
        this.controller = controller;
        this.card = card;
    }

    public void execute() {
        controller.startTask(this);
    }

    public void run() {
        Response response = UiController.send(controller, "ERR_COMMON",
                MessageFactory.createHotCard(card));
        if (response.getMessage() != null) {
            controller.showError(response.getMessage());
        } else {
            controller.onCardHot((HotCardDto) response.getResult(), card);
        }
    }
}
