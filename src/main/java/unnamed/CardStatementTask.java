package unnamed;

/**
 * Fetches a card's statement (cs) for UiController.saveCardStatements.
 */
class CardStatementTask extends Thread implements Task {
    private final UiController controller;
    private final Card card;

    CardStatementTask(UiController controller, Card card) {
        this.controller = controller;
        this.card = card;
    }

    public void execute() {
        controller.startTask(this);
    }

    public void run() {
        Response response = UiController.send(controller, "ERR_COMMON",
                MessageFactory.createCardStatement(card));
        if (response.getMessage() != null) {
            controller.showError(response.getMessage());
        } else {
            controller.saveCardStatements((CardStatementsDto) response.getResult());
        }
    }
}
