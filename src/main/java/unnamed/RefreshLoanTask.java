package unnamed;

/**
 * Fetches the user's loans again (li) and stores them through UiController.saveLoans; with
 * refresh set, the given loan is opened again with its new values.
 */
class RefreshLoanTask extends Thread {
    private final UiController controller;
    private final LoanInfo loan;
    private final boolean refresh;

    RefreshLoanTask(UiController controller, LoanInfo loan, boolean refresh) {
        this.controller = controller;
        this.loan = loan;
        this.refresh = refresh;
    }

    public void run() {
        Response response = UiController.send(controller, "ERR_COMMON",
                MessageFactory.createUserLoan());
        if (response.getMessage() != null) {
            controller.showError(response.getMessage());
        } else {
            controller.saveLoans((LoanListView) response.getResult());
            LoanInfo fresh = UserLoanDao.getInstance().findLoanByNumber(
                    loan.getAccount().getNumber());
            if (refresh && fresh != null) {
                controller.openLoan(fresh);
            }
        }
    }
}
