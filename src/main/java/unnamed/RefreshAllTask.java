package unnamed;

/**
 * Fetches all the user's deposits (acc) for UiController.saveDeposits.
 */
class RefreshAllTask extends Thread {
    private final UiController controller;

    RefreshAllTask(UiController controller) {
        this.controller = controller;
    }

    public void run() {
        Response response = UiController.send(controller, "ERR_COMMON",
                MessageFactory.createListDeposits(""));
        if (response.getMessage() != null) {
            controller.showError(response.getMessage());
        } else {
            controller.saveDeposits((DepositsDto) response.getResult());
        }
    }
}
