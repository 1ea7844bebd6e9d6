/*
 * Sends a balance request for one deposit's code, then passes the reply, cast to
 * DepositBalancesDto, to the controller.
 */
package unnamed;

/**
 * Fetches a deposit's balance (bo) for UiController.saveBalances.
 */
class RefreshDepositTask extends RequestTask {
    private final Deposit deposit;

    RefreshDepositTask(UiController controller, Deposit deposit) {
        super(controller);
        this.deposit = deposit;
    }

    String request() {
        return MessageFactory.createBalance(deposit.getCode());
    }

    void done(Object result) {
        controller.saveBalances((DepositBalancesDto) result);
    }
}
