package unnamed;

/**
 * Changes the second password (CHANGESECONDPASSWORD); UiController.receiveSuccessful reports it.
 */
class BackgroundActionTask extends RequestTask {
    private final String password;
    private final String newPassword;

    BackgroundActionTask(UiController controller, String password, String newPassword) {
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
