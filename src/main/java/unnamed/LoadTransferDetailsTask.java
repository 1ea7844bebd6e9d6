package unnamed;

/**
 * Starts a transfer to an IBAN (achTransfer); UiController.showRegisterResult asks for its
 * confirmation.
 */
class LoadTransferDetailsTask extends Thread {
    private final UiController controller;
    private final Transfer transfer;

    LoadTransferDetailsTask(UiController controller, Transfer transfer) {
        this.controller = controller;
        this.transfer = transfer;
    }

    public void run() {
        Response response = UiController.send(controller, "ERR_COMMON",
                MessageFactory.createPayaTransfer(transfer.getPan(), transfer.getDestinationIban(),
                        transfer.getDestinationName(), "", transfer.getAmount()));
        if (response.getMessage() != null) {
            controller.showError(response.getMessage());
        } else {
            controller.showRegisterResult((IbanTransferDto) response.getResult(), transfer);
        }
    }
}
