package unnamed;

/**
 * Fetches one cheque's status (CHEQUESTATUS) and merges it through UiController.saveCheques.
 */
class PromptTask extends Thread {
    private final UiController controller;
    private final String chequeNo;
    private final String deposit;
    private final String type;
    private final Event back;

    PromptTask(UiController controller, String chequeNo, String deposit, String type, Event back) {
        this.controller = controller;
        this.chequeNo = chequeNo;
        this.deposit = deposit;
        this.type = type;
        this.back = back;
    }

    public void run() {
        Response response = UiController.send(controller, "ERR_COMMON",
                MessageFactory.createChequeStatus(chequeNo, deposit, type));
        if (response.getMessage() != null) {
            controller.showErrorScreen(response.getMessage(), back);
        } else {
            controller.saveCheques((ChequesDto) response.getResult(), deposit, back, false);
        }
    }
}
