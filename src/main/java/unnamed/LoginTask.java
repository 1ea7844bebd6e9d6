/*
 * Builds the login request from the given username, password and login type, then hands the reply,
 * cast to LoginDto, to the controller.
 */
package unnamed;

/**
 * Logs in (login); the reply goes to UiController.handleLoginResponse.
 */
class LoginTask extends RequestTask {
    private final String username;
    private final String password;
    private final String loginType;

    LoginTask(UiController controller, String username, String password, String loginType) {
        super(controller);
        this.username = username;
        this.password = password;
        this.loginType = loginType;
    }

    String request() {
        return MessageFactory.createLoginData(username, password, loginType);
    }

    void done(Object result) {
        // The cast throws ClassCastException if the reply is any other type.
        controller.handleLoginResponse((LoginDto) result);
    }
}
