package unnamed;

/**
 * Despite its name, fetches the user's cards (lc) for UiController.saveCards.
 */
class LoadDepositsTask extends Thread {
    private final UiController controller;

    LoadDepositsTask(UiController controller) {
        this.controller = controller;
    }

    public void run() {
        Response response = UiController.send(controller, "ERR_COMMON",
                MessageFactory.createListCards());
        if (response.getMessage() != null) {
            controller.showError(response.getMessage());
        } else {
            controller.saveCards((CardsDto) response.getResult());
        }
    }
}
