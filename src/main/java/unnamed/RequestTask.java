package unnamed;

/**
 * A request sent on its own thread: the reply's result goes to done, an error text to failed,
 * which shows it over the main menu (or the login screen).
 */
abstract class RequestTask extends Thread implements Task {
    final UiController controller;

    RequestTask(UiController controller) {
        this.controller = controller;
    }

    public void execute() {
        controller.startTask(this);
    }

    public void run() {
        // A non-null message alone decides failure, so done never runs for a failed request, even
        // if a result was also set.
        Response response = UiController.send(controller, "ERR_COMMON", request());
        if (response.getMessage() != null) {
            failed(response.getMessage());
        } else {
            done(response.getResult());
        }
    }

    abstract String request();

    abstract void done(Object result);

    /**
     * Subclasses may override this to return somewhere other than where showError leads.
     */
    void failed(String message) {
        controller.showError(message);
    }
}
