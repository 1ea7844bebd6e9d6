package unnamed;

/**
 * Fetches the interest rates of a deposit type or group (R) for
 * UiController.saveDepositInterest.
 */
class LoadDepositInterestsTask extends RequestTask {
    private final String code;
    private final boolean refresh;

    LoadDepositInterestsTask(UiController controller, String code, boolean refresh) {
        super(controller);
        this.code = code;
        this.refresh = refresh;
    }

    String request() {
        return MessageFactory.createDepositInterest(code);
    }

    void done(Object result) {
        // Only code goes into the request; code and the refresh flag come back with the result.
        controller.saveDepositInterest((DepositWithGroupInterestsDto) result, code, refresh);
    }
}
