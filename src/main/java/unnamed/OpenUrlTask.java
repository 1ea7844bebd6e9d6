package unnamed;

/**
 * Despite its name, fetches a deposit's IBAN (gi) for UiController.showHelpContent.
 */
class OpenUrlTask extends Thread {
    private final UiController controller;
    private final String deposit;

    OpenUrlTask(UiController controller, String deposit) {
        this.controller = controller;
        this.deposit = deposit;
    }

    public void run() {
        Response response = UiController.send(controller, "ERR_COMMON",
                MessageFactory.createGetIban(deposit));
        if (response.getMessage() != null) {
            controller.showError(response.getMessage());
        } else {
            controller.showHelpContent((HelpDto) response.getResult(), deposit);
        }
    }
}
