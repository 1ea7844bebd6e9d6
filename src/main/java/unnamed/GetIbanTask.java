/*
 * Builds the IBAN request for one deposit, then hands the reply and that same deposit to the
 * controller.
 */
package unnamed;

/**
 * Fetches a deposit's IBAN (gi) for UiController.showIban.
 */
class GetIbanTask extends RequestTask {
    private final String deposit;

    GetIbanTask(UiController controller, String deposit) {
        super(controller);
        this.deposit = deposit;
    }

    String request() {
        return MessageFactory.createGetIban(deposit);
    }

    void done(Object result) {
        controller.showIban((IbanReplyDto) result, deposit);
    }
}
