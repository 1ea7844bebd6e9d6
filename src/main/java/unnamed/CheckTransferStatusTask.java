/*
 * Asks for an IBAN transfer's status and passes the result, together with the transfer, to the
 * controller. A failure shows the error screen that returns to back.
 */
package unnamed;

/**
 * Fetches an IBAN transfer's status (AchStatus for type 4, RtgsStatus otherwise) for
 * UiController.completeTransferFinal.
 */
class CheckTransferStatusTask extends RequestTask {
    private final Transfer transfer;
    private final Showable back;

    CheckTransferStatusTask(UiController controller, Transfer transfer, Showable back) {
        super(controller);
        this.transfer = transfer;
        this.back = back;
    }

    String request() {
        // Type 4 uses the request built with the transfer's dates; every other type uses the plain
        // status request.
        return transfer.getType() == 4 ? MessageFactory.createIbanTransferStatusWithDates(transfer)
                : MessageFactory.createIbanTransferStatus(transfer);
    }

    void done(Object result) {
        controller.completeTransferFinal((TransferStatusDto) result, transfer);
    }

    void failed(String message) {
        controller.showErrorScreen(message, back);
    }
}
