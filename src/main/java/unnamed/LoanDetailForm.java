/*
 * Shows one stored loan as a two-row table and sends each dock button to a controller call. Back
 * returns to the loan list.
 */
package unnamed;

/**
 * One of the user's loans: its number and code. Pay opens the payment screen, Update fetches the
 * loan again and Delete removes it after confirmation.
 */
public class LoanDetailForm extends ActionScreen {

    private LoanInfo loan;
    private ActionButton payButton;
    private ActionButton updateButton;
    private ActionButton deleteButton;

    private LoanDetailForm(UiController controller, LoanInfo loan) {
        super(controller, "forms.LoanDetails", "help.LoanDetailUI");
        this.loan = loan;
        // Labels and values are parallel arrays: row one is the loan number and row two its code,
        // both read from the loan's LoanDto.
        table(new String[] { Messages.get("labels.LoanNumber"), Messages.get("labels.Code") },
                new String[] { loan.getAccount().getNumber(), loan.getAccount().getCode() });
        payButton = button("loan.confirmPay", Icons.okIcon());
        updateButton = button("labels.Update1", Icons.updateIcon());
        deleteButton = button("labels.Delete", Icons.deleteIcon());
        dock(new ActionButton[] { helpButton, backButton, updateButton, deleteButton, payButton });
        focusDefault();
    }

    public static LoanDetailForm create(UiController controller, LoanInfo loan) {
        return new LoanDetailForm(controller, loan);
    }

    protected void back() {
        controller.showLoanList();
    }

    protected void action(Item item) {
        // Pay, Update and Delete are told apart by identity, so any other item does nothing here.
        if (item == payButton) {
            controller.showLoanPayment(loan);
        } else if (item == updateButton) {
            // The true flag goes to refreshLoan unchanged.
            controller.refreshLoan(loan, true);
        } else if (item == deleteButton) {
            // Nothing is removed here; confirmDeleteLoan is asked first.
            controller.confirmDeleteLoan(loan);
        }
    }
}
