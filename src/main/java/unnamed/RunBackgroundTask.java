package unnamed;

/**
 * Changes the login password (cp); UiController.receiveSuccessful reports it.
 */
class RunBackgroundTask extends Thread {
    private final UiController controller;
    private final String password;
    private final String newPassword;
    private final Event back;

    RunBackgroundTask(UiController controller, String password, String newPassword, Event back) {
        this.controller = controller;
        this.password = password;
        this.newPassword = newPassword;
        this.back = back;
    }

    public void run() {
        Response response = UiController.send(controller, "ERR_COMMON",
                MessageFactory.createChangePassword(password, newPassword));
        if (response.getMessage() != null) {
            controller.showErrorScreen(response.getMessage(), back);
        } else {
            controller.receiveSuccessful();
        }
    }
}
