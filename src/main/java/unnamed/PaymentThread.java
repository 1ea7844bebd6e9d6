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
        String message = request.card != null ? MessageFactory.createBillPayment(request.card, request.billId, request.payerId)
                : MessageFactory.createDepositBillPayment(request.deposit, request.billId, request.payerId);
        // A card marks a card bill payment; otherwise the bill is paid from a deposit.
        Response response = UiController.send(request.callback, "ERR_BILL_PAYMENT", message);
        if (response.getMessage() != null) {
            request.callback.showError(response.getMessage());
        } else if (request.card != null) {
            request.callback.payBill((Bill) response.getResult(), request.card);
        } else {
            request.callback.payBillWithReference((LoanPayment) response.getResult(), request.deposit);
        }
    }
}
