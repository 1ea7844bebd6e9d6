/*
 * Sends the second-password change with the current and new values and, on success, lets the
 * controller report it. It defines no failed handler of its own.
 */
package unnamed;

/**
 * Changes the second password (CHANGESECONDPASSWORD); UiController.receiveSuccessful reports it.
 */
class ChangeSecondPasswordTask extends RequestTask {
    private final String password;
    private final String newPassword;

    ChangeSecondPasswordTask(UiController controller, String password, String newPassword) {
        super(controller);
        this.password = password;
        this.newPassword = newPassword;
    }

    String request() {
        return MessageFactory.createChangeSecondPassword(password, newPassword);
    }

    void done(Object result) {
        controller.receiveSuccessful();
    }
}
