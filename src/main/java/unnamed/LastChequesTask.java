/*
 * Asks the bank for one deposit's last cheques. request builds the message from the deposit and
 * type, done hands the reply to the controller, and failed shows the error text.
 */
package unnamed;

/**
 * Fetches a deposit's last cheques (LASTCHEQUESSTATUS); UiController.saveCheques replaces the
 * stored ones.
 */
class LastChequesTask extends RequestTask {
    private final String deposit;
    private final String type;
    private final Showable back;

    LastChequesTask(UiController controller, String deposit, String type, Showable back) {
        super(controller);
        this.deposit = deposit;
        this.type = type;
        this.back = back;
    }

    String request() {
        return MessageFactory.createLastChequesStatus(deposit, type);
    }

    void done(Object result) {
        // The back screen and the true flag go to saveCheques unchanged; failed returns to the
        // same back screen.
        controller.saveCheques((ChequesDto) result, deposit, back, true);
    }

    void failed(String message) {
        controller.showErrorScreen(message, back);
    }
}
