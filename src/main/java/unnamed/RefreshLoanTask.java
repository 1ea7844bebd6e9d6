package unnamed;

/**
 * Fetches the user's loans again (li) and stores them through UiController.saveLoans; with
 * refresh set, the given loan is opened again with its new values.
 */
class RefreshLoanTask extends RequestTask {
    private final LoanInfo loan;
    private final boolean refresh;

    RefreshLoanTask(UiController controller, LoanInfo loan, boolean refresh) {
        super(controller);
        this.loan = loan;
        this.refresh = refresh;
    }

    String request() {
        return MessageFactory.createUserLoan();
    }

    void done(Object result) {
        controller.saveLoans((LoanListView) result);
        // Looked up after saveLoans, so it sees the new list; a loan that is no longer in it is
        // not opened again.
        LoanInfo fresh = UserLoanDao.getInstance().findLoanByNumber(loan.getAccount().getNumber());
        if (refresh && fresh != null) {
            controller.openLoan(fresh);
        }
    }
}
