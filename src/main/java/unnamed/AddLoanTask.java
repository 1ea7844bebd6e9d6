package unnamed;

/**
 * Adds a loan of the user by its number: the user's loans are fetched (li), the one with that
 * number is stored and opened; a number the bank does not list leads back to the add-loan form.
 */
class AddLoanTask extends RequestTask {
    private final String number;

    AddLoanTask(UiController controller, String number) {
        super(controller);
        this.number = number;
    }

    String request() {
        return MessageFactory.createUserLoan();
    }

    void done(Object result) {
        LoanDto[] loans = ((LoanListView) result).getLoans();
        for (int i = 0; i < loans.length; i++) {
            // The first loan with a matching number is stored, and the stored result is opened.
            if (loans[i].getNumber().equals(number)) {
                controller.openLoan(UserLoanDao.getInstance().addLoan(loans[i]));
                return;
            }
        }
        // With no match, the error screen leads to a new add-loan form.
        controller.showErrorScreen(Messages.get("ERR_COMMON.entityNotFound"),
                LoanApplicationForm.create(controller));
    }
}
