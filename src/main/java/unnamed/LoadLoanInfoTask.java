/*
 * Requests the bank's loan products for a code and passes the reply to the controller.
 */
package unnamed;

/**
 * Fetches the bank's loan products (lo) for UiController.saveLoanInfo.
 */
class LoadLoanInfoTask extends RequestTask {
    private final String code;
    private final BankLoanInfo loanInfo;

    LoadLoanInfoTask(UiController controller, String code, BankLoanInfo loanInfo) {
        super(controller);
        this.code = code;
        this.loanInfo = loanInfo;
    }

    String request() {
        return MessageFactory.createBankLoans(code);
    }

    void done(Object result) {
        // loanInfo is not sent; it only travels through so saveLoanInfo can pair the reply with
        // it.
        controller.saveLoanInfo((BankLoansDto) result, loanInfo);
    }
}
