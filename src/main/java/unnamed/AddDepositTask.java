package unnamed;

/**
 * Fetches one deposit by its code (acc) for UiController.syncDeposits, which stores it.
 */
class AddDepositTask extends RequestTask {
    private final String code;

    AddDepositTask(UiController controller, String code) {
        super(controller);
        this.code = code;
    }

    /**
     * The request names this one code; the whole reply is passed to syncDeposits.
     */
    String request() {
        return MessageFactory.createListDeposits(code);
    }

    void done(Object result) {
        controller.syncDeposits((DepositsDto) result);
    }
}
