package unnamed;

/**
 * Fetches one deposit by its code (acc) for UiController.syncDeposits, which stores it.
 */
class AddDepositTask extends Thread {
    private final UiController controller;
    private final String code;

    AddDepositTask(UiController controller, String code) {
        this.controller = controller;
        this.code = code;
    }

    public void run() {
        Response response = UiController.send(controller, "ERR_COMMON",
                MessageFactory.createListDeposits(code));
        if (response.getMessage() != null) {
            controller.showError(response.getMessage());
        } else {
            controller.syncDeposits((DepositsDto) response.getResult());
        }
    }
}
