/*
 * Requests the statement of one deposit and hands the reply to the controller.
 */
package unnamed;

/**
 * Fetches a deposit's statement (no) for UiController.saveDepositStatements.
 */
class LoadDepositStatementTask extends RequestTask {
    private final Deposit deposit;

    LoadDepositStatementTask(UiController controller, Deposit deposit) {
        super(controller);
        this.deposit = deposit;
    }

    String request() {
        // Only the deposit's code identifies it in the request.
        return MessageFactory.createStatement(deposit.getCode());
    }

    void done(Object result) {
        // Only the reply reaches saveDepositStatements; the Deposit object is not passed on.
        controller.saveDepositStatements((DepositStatementsDto) result);
    }
}
