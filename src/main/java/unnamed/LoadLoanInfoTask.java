package unnamed;

/**
 * Fetches the bank's loan products (lo) for UiController.saveLoanInfo.
 */
class LoadLoanInfoTask extends Thread {
    private final UiController controller;
    private final String code;
    private final BankLoanInfo loanInfo;

    LoadLoanInfoTask(UiController controller, String code, BankLoanInfo loanInfo) {
        this.controller = controller;
        this.code = code;
        this.loanInfo = loanInfo;
    }

    public void run() {
        Response response = UiController.send(controller, "ERR_COMMON",
                MessageFactory.createBankLoans(code));
        if (response.getMessage() != null) {
            controller.showError(response.getMessage());
        } else {
            controller.saveLoanInfo((BankLoansDto) response.getResult(), loanInfo);
        }
    }
}
