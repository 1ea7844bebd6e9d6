package unnamed;

/**
 * Fetches the interest rates of a deposit type or group (R) for
 * UiController.saveDepositInterest.
 */
class RefreshAccountsTask extends Thread {
    private final UiController controller;
    private final String code;
    private final boolean refresh;

    RefreshAccountsTask(UiController controller, String code, boolean refresh) {
        this.controller = controller;
        this.code = code;
        this.refresh = refresh;
    }

    public void run() {
        Response response = UiController.send(controller, "ERR_COMMON",
                MessageFactory.createDepositInterest(code));
        if (response.getMessage() != null) {
            controller.showError(response.getMessage());
        } else {
            controller.saveDepositInterest((DepositWithGroupInterestsDto) response.getResult(),
                    code, refresh);
        }
    }
}
