package unnamed;

/**
 * Changes the login password (cp); UiController.receiveSuccessful reports it.
 */
class RunBackgroundTask extends RequestTask {
    private final String password;
    private final String newPassword;
    private final Event back;

    RunBackgroundTask(UiController controller, String password, String newPassword, Event back) {
        super(controller);
        this.password = password;
        this.newPassword = newPassword;
        this.back = back;
    }

    String request() {
        return MessageFactory.createChangePassword(password, newPassword);
    }

    void done(Object result) {
        controller.receiveSuccessful();
    }

    void failed(String message) {
        controller.showErrorScreen(message, back);
    }
}
