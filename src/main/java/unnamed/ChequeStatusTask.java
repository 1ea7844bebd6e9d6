/*
 * Requests the status of one cheque by its number, deposit and type. The returned cheques go to
 * the controller together with the deposit and the back screen, and a failure shows the error
 * screen leading back.
 */
package unnamed;

/**
 * Fetches one cheque's status (CHEQUESTATUS) and merges it through UiController.saveCheques.
 */
class ChequeStatusTask extends RequestTask {
    private final String chequeNo;
    private final String deposit;
    private final String type;
    private final Showable back;

    ChequeStatusTask(UiController controller, String chequeNo, String deposit, String type, Showable back) {
        super(controller);
        this.chequeNo = chequeNo;
        this.deposit = deposit;
        this.type = type;
        this.back = back;
    }

    String request() {
        return MessageFactory.createChequeStatus(chequeNo, deposit, type);
    }

    void done(Object result) {
        controller.saveCheques((ChequesDto) result, deposit, back, false);
    }

    void failed(String message) {
        controller.showErrorScreen(message, back);
    }
}
