/*
 * Sends the login password change with the current and new passwords. Success is reported through
 * the controller, while a failure shows the error screen that returns to the screen given as back.
 */
package unnamed;

/**
 * Changes the login password (cp); UiController.receiveSuccessful reports it.
 */
class ChangePasswordTask extends RequestTask {
    private final String password;
    private final String newPassword;
    private final Showable back;

    ChangePasswordTask(UiController controller, String password, String newPassword, Showable back) {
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
