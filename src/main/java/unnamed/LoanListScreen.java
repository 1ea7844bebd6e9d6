/*
 * Lists the user's stored loans and maps presses to controller calls: Add, Update, or, once a
 * table exists, the loan of the selected row.
 */
package unnamed;

import java.util.Vector;

/**
 * The user's stored loans, one row each (loan number and code); a row opens the loan, Add opens
 * the add-loan form and Update fetches the loans again.
 */
public class LoanListScreen extends ActionScreen {

    private Vector loans;
    private ButtonBar table;
    private ActionButton addButton;
    private ActionButton updateButton;

    private LoanListScreen(UiController controller) {
        super(controller, "forms.Loans", "help.LoanListUI");
        addButton = button("labels.Add", Icons.addIcon());
        updateButton = button("labels.Update1", Icons.updateIcon());
        dock(new ActionButton[] { helpButton, backButton, addButton, updateButton });
    }

    public static LoanListScreen create(UiController controller) {
        return new LoanListScreen(controller);
    }

    public void setLoans(Vector loans) {
        // The vector is kept for action. The rows are built in vector order, so row i of the table
        // is element i of loans.
        this.loans = loans;
        // With no loans only a message is shown and table stays null, so presses other than Add
        // and Update are then ignored.
        if (loans.isEmpty()) {
            message(Messages.get("messages.NoData"));
            return;
        }
        String[] numbers = new String[loans.size()];
        String[] codes = new String[numbers.length];
        for (int i = 0; i < numbers.length; i++) {
            LoanInfo loan = (LoanInfo) loans.elementAt(i);
            numbers[i] = loan.getAccount().getNumber();
            codes[i] = loan.getAccount().getCode();
        }
        // codes come first and numbers second, the same argument order LoanInfoListScreen uses
        // with codes and titles.
        table = table(codes, numbers);
    }

    protected void back() {
        controller.showMainMenu();
    }

    protected void action(Item item) {
        if (item == addButton) {
            controller.showLoanApplication();
        } else if (item == updateButton) {
            controller.loadLoans();
        } else if (table != null) {
            // Any item that is neither Add nor Update counts as a row press; getSelectedIndex
            // picks the loan from the vector.
            controller.showLoanDetails((LoanInfo) loans.elementAt(table.getSelectedIndex()));
        }
    }
}
