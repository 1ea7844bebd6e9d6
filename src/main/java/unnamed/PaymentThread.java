package unnamed;

/**
 * Sends a bill or loan payment in the background and reports the outcome to the callback.
 */
class PaymentThread extends Thread {
    private final PaymentRequest request;

    /**
     * Runs one payment request.
     */
    PaymentThread(PaymentRequest request) {
        this.request = request;
    }

    public void run() {
        String message = RequestEncoder.encode(request.billId, request.payerId, request.amount, request.loanPayment);
        // A non-null billId marks a bill payment; otherwise the request is a loan payment.
        Response response = UiController.transferFromDeposit(PaymentRequest.getCallback(request), "ERR_BILL_PAYMENT", message);
        if (response.getError() != null) {
            PaymentRequest.getCallback(request).onError(response.getError());
        } else if (request.billId != null) {
            PaymentRequest.getCallback(request).onBillPaid((Bill) response.getResult(), request.billId);
        } else {
            PaymentRequest.getCallback(request).onLoanPaid((LoanPayment) response.getResult(), request.loanPayment);
        }
    }
}
