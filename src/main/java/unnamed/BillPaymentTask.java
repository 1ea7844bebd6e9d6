/*
 * Confirms a deposit bill payment. request builds the confirmation message from the requestId,
 * password, otp and ticket given at construction, and done casts the reply to a Bill and hands it
 * to the controller.
 */
package unnamed;

/**
 * Confirms a deposit bill payment (tar); the receipt goes to UiController.confirmBillPayment.
 */
class BillPaymentTask extends RequestTask {
    private final String requestId;
    private final String password;
    private final String otp;
    private final String ticket;

    BillPaymentTask(UiController controller, String requestId, String password, String otp,
            String ticket) {
        super(controller);
        this.requestId = requestId;
        this.password = password;
        this.otp = otp;
        this.ticket = ticket;
    }

    String request() {
        return MessageFactory.createDepositToOthersDepositConfirm(requestId, password, otp, ticket);
    }

    void done(Object result) {
        controller.confirmBillPayment((Bill) result);
    }
}
