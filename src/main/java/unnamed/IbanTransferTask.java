/*
 * Turns a Transfer into a transfer request and passes the registered result, together with the
 * same Transfer, to the controller.
 */
package unnamed;

/**
 * Starts a transfer to an IBAN (achTransfer); UiController.showRegisterResult asks for its
 * confirmation.
 */
class IbanTransferTask extends RequestTask {
    private final Transfer transfer;

    IbanTransferTask(UiController controller, Transfer transfer) {
        super(controller);
        this.transfer = transfer;
    }

    String request() {
        // The fourth argument is always sent as an empty string.
        return MessageFactory.createPayaTransfer(transfer.getPan(), transfer.getDestinationIban(),
                transfer.getDestinationName(), "", transfer.getAmount());
    }

    void done(Object result) {
        controller.showRegisterResult((IbanTransferDto) result, transfer);
    }
}
