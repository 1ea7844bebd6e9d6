package unnamed;

/**
 * Fetches a deposit's statement (no) for UiController.saveDepositStatements.
 */
class LoadDepositStatementTask extends Thread {
    private final UiController controller;
    private final Deposit deposit;

    LoadDepositStatementTask(UiController controller, Deposit deposit) {
        this.controller = controller;
        this.deposit = deposit;
    }

    public void run() {
        Response response = UiController.send(controller, "ERR_COMMON",
                MessageFactory.createStatement(deposit.getCode()));
        if (response.getMessage() != null) {
            controller.showError(response.getMessage());
        } else {
            controller.saveDepositStatements((DepositStatementsDto) response.getResult());
        }
    }
}
