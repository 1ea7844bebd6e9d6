/*
 * Builds the statement request for the given card and hands the returned statements to the
 * controller to save.
 */
package unnamed;

/**
 * Fetches a card's statement (cs) for UiController.saveCardStatements.
 */
class CardStatementTask extends RequestTask {
    private final Card card;

    CardStatementTask(UiController controller, Card card) {
        super(controller);
        this.card = card;
    }

    String request() {
        return MessageFactory.createCardStatement(card);
    }

    void done(Object result) {
        controller.saveCardStatements((CardStatementsDto) result);
    }
}
