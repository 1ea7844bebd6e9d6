package unnamed;

/**
 * Fetches an IBAN transfer's status (AchStatus for type 4, RtgsStatus otherwise) for
 * UiController.completeTransferFinal.
 */
class CheckTransferStatusTask extends Thread {
    private final UiController controller;
    private final Transfer transfer;
    private final Event back;

    CheckTransferStatusTask(UiController controller, Transfer transfer, Event back) {
        this.controller = controller;
        this.transfer = transfer;
        this.back = back;
    }

    public void run() {
        Response response = UiController.send(controller, "ERR_COMMON",
                transfer.getType() == 4 ? MessageFactory.createIbanTransferStatusWithDates(transfer)
                        : MessageFactory.createIbanTransferStatus(transfer));
        if (response.getMessage() != null) {
            controller.showErrorScreen(response.getMessage(), back);
        } else {
            controller.completeTransferFinal((TransferStatusDto) response.getResult(),
                    transfer);
        }
    }
}
