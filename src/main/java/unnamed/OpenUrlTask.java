package unnamed;

/**
 * Despite its name, fetches a deposit's IBAN (gi) for UiController.showHelpContent.
 */
class OpenUrlTask extends RequestTask {
    private final String deposit;

    OpenUrlTask(UiController controller, String deposit) {
        super(controller);
        this.deposit = deposit;
    }

    String request() {
        return MessageFactory.createGetIban(deposit);
    }

    void done(Object result) {
        controller.showHelpContent((HelpDto) result, deposit);
    }
}
