package unnamed;

/**
 * Logs in (login); the reply goes to UiController.handleLoginResponse.
 */
class ProgressTask extends Thread {
    private final UiController controller;
    private final String username;
    private final String password;
    private final String loginType;

    ProgressTask(UiController controller, String username, String password, String loginType) {
        this.controller = controller;
        this.username = username;
        this.password = password;
        this.loginType = loginType;
    }

    public void run() {
        Response response = UiController.send(controller, "ERR_COMMON",
                MessageFactory.createLoginData(username, password, loginType));
        if (response.getMessage() != null) {
            controller.showError(response.getMessage());
        } else {
            controller.handleLoginResponse((LoginDto) response.getResult());
        }
    }
}
