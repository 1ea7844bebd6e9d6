/*
 * Confirms a loan payment started earlier; as in LoanActionTask, a non-null card selects the card
 * message.
 */
package unnamed;

/**
 * Confirms a loan payment: ar for a card payment, tar for a deposit payment;
 * UiController.showLoanPaymentSuccess reports it.
 */
class LoanPaymentTask extends RequestTask {
    private final Card card;
    private final String requestId;
    private final String paymentId;
    private final String password;
    private final String otp;
    private final String ticket;

    LoanPaymentTask(UiController controller, Card card, String requestId, String paymentId,
            String password, String otp, String ticket, LoanInfo loan) {
        super(controller);
        this.card = card;
        this.requestId = requestId;
        this.paymentId = paymentId;
        this.password = password;
        this.otp = otp;
        this.ticket = ticket;
    }

    String request() {
        // The card path sends only requestId and paymentId. The deposit path sends requestId with
        // password, otp and ticket, but not paymentId.
        return card != null ? MessageFactory.createCardConfirm(requestId, paymentId)
                : MessageFactory.createDepositToOthersDepositConfirm(requestId, password, otp,
                        ticket);
    }

    void done(Object result) {
        // Only the reply is passed on.
        controller.showLoanPaymentSuccess((PayLoanDto) result);
    }
}
