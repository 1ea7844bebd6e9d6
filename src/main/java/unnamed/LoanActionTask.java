/*
 * Starts paying a loan amount from one of two sources. Each public constructor sets either the
 * deposit code or the card and leaves the other null, and request picks the message by which one
 * is set.
 */
package unnamed;

/**
 * Starts a loan payment from a deposit (LP) or from a card (LPC);
 * UiController.showLoanPaymentResult asks for its confirmation.
 */
class LoanActionTask extends RequestTask {
    private final LoanInfo loan;
    private final String amount;
    private final String deposit;
    private final Card card;

    LoanActionTask(UiController controller, LoanInfo loan, String amount, String deposit) {
        this(controller, loan, amount, deposit, null);
    }

    LoanActionTask(UiController controller, LoanInfo loan, String amount, Card card) {
        this(controller, loan, amount, null, card);
    }

    private LoanActionTask(UiController controller, LoanInfo loan, String amount,
            String deposit, Card card) {
        super(controller);
        this.loan = loan;
        this.amount = amount;
        this.deposit = deposit;
        this.card = card;
    }

    String request() {
        // A non-null card selects the card message; in every other case the deposit message is
        // built. A null card passed to the card constructor therefore sends the deposit message
        // with a null deposit.
        return card != null ? MessageFactory.createLoanPaymentByCard(loan, amount, card)
                : MessageFactory.createLoanPayment(loan, amount, deposit);
    }

    void done(Object result) {
        // The card, or null for a deposit payment, goes to showLoanPaymentResult with the loan, so
        // the next step gets the same source.
        controller.showLoanPaymentResult((PayLoanDto) result, loan, card);
    }
}
