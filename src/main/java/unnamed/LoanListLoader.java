/*
 * Runs on its own thread to fetch the user's loan list through UiController, then hands back
 * either the error message or the loaded LoanListView.
 */
package unnamed;

class LoanListLoader extends Thread {

    private final UiController service;

    LoanListLoader(UiController service) {
        this.service = service;
    }

    public void run() {

        String cmd = MessageFactory.createUserLoan();

        Response response = UiController.send(service, "ERR_LOAN_LIST", cmd);
        // A non-null message counts as failure, and the result is then not read.
        if (response.getMessage() != null) {
            service.showError(response.getMessage());
        } else {
            service.saveLoans((LoanListView) response.getResult());
        }

    }
}//End of LoanListLoader class
