package unnamed;

/**
 * Fetches a deposit's last cheques (LASTCHEQUESSTATUS); UiController.saveCheques replaces the
 * stored ones.
 */
class ConfirmTask extends Thread {
    private final UiController controller;
    private final String deposit;
    private final String type;
    private final Event back;

    ConfirmTask(UiController controller, String deposit, String type, Event back) {
        this.controller = controller;
        this.deposit = deposit;
        this.type = type;
        this.back = back;
    }

    public void run() {
        Response response = UiController.send(controller, "ERR_COMMON",
                MessageFactory.createLastChequesStatus(deposit, type));
        if (response.getMessage() != null) {
            controller.showErrorScreen(response.getMessage(), back);
        } else {
            controller.saveCheques((ChequesDto) response.getResult(), deposit, back, true);
        }
    }
}
