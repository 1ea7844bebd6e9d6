package unnamed;

/**
 * Adds a loan of the user by its number: the user's loans are fetched (li), the one with that
 * number is stored and opened; a number the bank does not list leads back to the add-loan form.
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
            LoanDto[] loans = ((LoanListView) response.getResult()).getLoans();
            for (int i = 0; i < loans.length; i++) {
                if (loans[i].getNumber().equals(number)) {
                    controller.openLoan(UserLoanDao.getInstance().addLoan(loans[i]));
                    return;
                }
            }
            controller.showErrorScreen(Messages.get("ERR_COMMON.entityNotFound"),
                    LoanApplicationForm.create(controller));
        }
    }
}
