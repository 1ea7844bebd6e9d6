package unnamed;

/**
 * Fetches a deposit's balance (bo) for UiController.saveBalances.
 */
class RefreshDepositTask extends Thread {
    private final UiController controller;
    private final Deposit deposit;

    RefreshDepositTask(UiController controller, Deposit deposit) {
        this.controller = controller;
        this.deposit = deposit;
    }

    public void run() {
        Response response = UiController.send(controller, "ERR_COMMON",
                MessageFactory.createBalance(deposit.getCode()));
        if (response.getMessage() != null) {
            controller.showError(response.getMessage());
        } else {
            controller.saveBalances((DepositBalancesDto) response.getResult());
        }
    }
}
