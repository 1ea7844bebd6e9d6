package unnamed;

/**
 * Fetches a card's balance (cb) for UiController.saveCardBalance.
 */
class CardBalanceTask extends Thread implements Task {
    private final UiController controller;
    private final Card card;

    CardBalanceTask(UiController controller, Card card) {
        this.controller = controller;
        this.card = card;
    }

    public void execute() {
        controller.startTask(this);
    }

    public void run() {
        Response response = UiController.send(controller, "ERR_COMMON",
                MessageFactory.createCardBalance(card));
        if (response.getMessage() != null) {
            controller.showError(response.getMessage());
        } else {
            controller.saveCardBalance((CardBalanceDto) response.getResult());
        }
    }
}
