package unnamed;

/**
 * Confirms a deposit or IBAN transfer (tar): an IBAN transfer goes to
 * UiController.registerInterBank, a deposit transfer to completeCardTransfer.
 */
class RunTransferTask extends Thread {
    private final UiController controller;
    private final String requestId;
    private final String password;
    private final String otp;
    private final String ticket;
    private final Transfer transfer;

    RunTransferTask(UiController controller, String requestId, String password, String otp,
            String ticket, Transfer transfer) {
        this.controller = controller;
        this.requestId = requestId;
        this.password = password;
        this.otp = otp;
        this.ticket = ticket;
        this.transfer = transfer;
    }

    public void run() {
        Response response = UiController.send(controller, "ERR_COMMON",
                MessageFactory.createDepositToOthersDepositConfirm(requestId, password, otp,
                        ticket));
        if (response.getMessage() != null) {
            controller.showError(response.getMessage());
        } else {
            if (response.getResult() instanceof IbanTransferDto) {
                controller.registerInterBank((IbanTransferDto) response.getResult(),
                    transfer);
            } else {
                controller.completeCardTransfer((DepositTransferDto) response.getResult(),
                    transfer);
            }
        }
    }
}
