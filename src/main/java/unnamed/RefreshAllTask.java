package unnamed;

/**
 * Fetches all the user's deposits (acc) for UiController.saveDeposits.
 */
class RefreshAllTask extends RequestTask {
    RefreshAllTask(UiController controller) {
        super(controller);
    }

    String request() {
        return MessageFactory.createListDeposits("");
    }

    void done(Object result) {
        // The cast needs the reply parsed as DepositsDto.
        controller.saveDeposits((DepositsDto) result);
    }
}
