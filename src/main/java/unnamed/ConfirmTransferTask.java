/*
 * Sends the confirmation for a deposit or IBAN transfer with the request id, password, otp and
 * ticket, then routes the reply by its runtime type.
 */
package unnamed;

/**
 * Confirms a deposit or IBAN transfer (tar): an IBAN transfer goes to
 * UiController.registerInterBank, a deposit transfer to completeDepositTransfer.
 */
class ConfirmTransferTask extends RequestTask {
    private final String requestId;
    private final String password;
    private final String otp;
    private final String ticket;
    private final Transfer transfer;

    ConfirmTransferTask(UiController controller, String requestId, String password, String otp,
            String ticket, Transfer transfer) {
        super(controller);
        this.requestId = requestId;
        this.password = password;
        this.otp = otp;
        this.ticket = ticket;
        this.transfer = transfer;
    }

    String request() {
        return MessageFactory.createDepositToOthersDepositConfirm(requestId, password, otp, ticket);
    }

    void done(Object result) {
        // An IbanTransferDto goes to interbank registration. Any other result is cast to
        // DepositTransferDto, so a result of another type would throw ClassCastException.
        if (result instanceof IbanTransferDto) {
            controller.registerInterBank((IbanTransferDto) result, transfer);
        } else {
            controller.completeDepositTransfer((DepositTransferDto) result, transfer);
        }
    }
}
