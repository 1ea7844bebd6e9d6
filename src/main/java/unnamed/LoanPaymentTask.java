package unnamed;

/**
 * Confirms a loan payment: ar for a card payment, tar for a deposit payment;
 * UiController.showLoanPaymentSuccess reports it.
 */
class LoanPaymentTask extends Thread {
    private final UiController controller;
    private final Card card;
    private final String requestId;
    private final String paymentId;
    private final String password;
    private final String otp;
    private final String ticket;

    LoanPaymentTask(UiController controller, Card card, String requestId, String paymentId,
            String password, String otp, String ticket, LoanInfo loan) {
        this.controller = controller;
        this.card = card;
        this.requestId = requestId;
        this.paymentId = paymentId;
        this.password = password;
        this.otp = otp;
        this.ticket = ticket;
    }

    public void run() {
        Response response = UiController.send(controller, "ERR_COMMON", card != null
                ? MessageFactory.createCardConfirm(requestId, paymentId)
                : MessageFactory.createDepositToOthersDepositConfirm(requestId, password, otp,
                        ticket));
        if (response.getMessage() != null) {
            controller.showError(response.getMessage());
        } else {
            controller.showLoanPaymentSuccess((PayLoanDto) response.getResult());
        }
    }
}
