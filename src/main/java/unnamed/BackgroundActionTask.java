package unnamed;

/**
 * Changes the second password (CHANGESECONDPASSWORD); UiController.receiveSuccessful reports it.
 */
class BackgroundActionTask extends Thread {
    private final UiController controller;
    private final String password;
    private final String newPassword;

    BackgroundActionTask(UiController controller, String password, String newPassword) {
        this.controller = controller;
        this.password = password;
        this.newPassword = newPassword;
    }

    public void run() {
        Response response = UiController.send(controller, "ERR_COMMON",
                MessageFactory.createChangeSecondPassword(password, newPassword));
        if (response.getMessage() != null) {
            controller.showError(response.getMessage());
        } else {
            controller.receiveSuccessful();
        }
    }
}
