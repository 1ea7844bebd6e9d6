package unnamed;

/**
 * Confirms a deposit bill payment (tar); the receipt goes to UiController.confirmBillPayment.
 */
class BillPaymentTask extends Thread {
    private final UiController controller;
    private final String requestId;
    private final String password;
    private final String otp;
    private final String ticket;

    BillPaymentTask(UiController controller, String requestId, String password, String otp,
            String ticket) {
        this.controller = controller;
        this.requestId = requestId;
        this.password = password;
        this.otp = otp;
        this.ticket = ticket;
    }

    public void run() {
        Response response = UiController.send(controller, "ERR_COMMON",
                MessageFactory.createDepositToOthersDepositConfirm(requestId, password, otp,
                        ticket));
        if (response.getMessage() != null) {
            controller.showError(response.getMessage());
        } else {
            controller.confirmBillPayment((Bill) response.getResult());
        }
    }
}
