package unnamed;

/**
 * Adds a loan of the user by its number: the user's loans are fetched (li) and stored by
 * UiController.saveLoans, and the one with that number is opened; a number the bank does not
 * list leads back to the add-loan form.
 */
class AddLoanTask extends Thread {
    private final UiController controller;
    private final String number;

    AddLoanTask(UiController controller, String number) {
        this.controller = controller;
        this.number = number;
    }

    public void run() {
        Response response = UiController.send(controller, "ERR_COMMON",
                MessageFactory.createUserLoan());
        if (response.getMessage() != null) {
            controller.showError(response.getMessage());
        } else {
            controller.saveLoans((LoanListView) response.getResult());
            LoanInfo loan = UserLoanDao.getInstance().findLoanByNumber(number);
            if (loan != null) {
                controller.openLoan(loan);
            } else {
                controller.showErrorScreen(Messages.get("ERR_COMMON.entityNotFound"),
                        LoanApplicationForm.create(controller));
            }
        }
    }
}
