/*
 * Holds the parameters of one bill payment and, when executed, passes itself to a new
 * PaymentThread that the controller starts. The public constructor chosen decides the source: the
 * card one leaves deposit null, the deposit one leaves card null.
 */
package unnamed;

/**
 * A bill payment, from a card (cbp) or from a deposit (dbp), run by PaymentThread.
 */
class PaymentRequest implements Task {
    final UiController callback;
    final Card card;
    final String deposit;
    final String billId;
    final String payerId;

    PaymentRequest(UiController callback, Card card, String billId, String payerId) {
        this(callback, card, null, billId, payerId);
    }

    PaymentRequest(UiController callback, String deposit, String billId, String payerId) {
        this(callback, null, deposit, billId, payerId);
    }

    private PaymentRequest(UiController callback, Card card, String deposit, String billId,
            String payerId) {
        this.callback = callback;
        this.card = card;
        this.deposit = deposit;
        this.billId = billId;
        this.payerId = payerId;
    }

    /**
     * Each call builds and starts another thread for the same request.
     */
    public void execute() {
        callback.startTask(new PaymentThread(this));
    }
}
