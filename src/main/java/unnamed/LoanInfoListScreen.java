package unnamed;

import java.util.Vector;

/**
 * The stored bank-loan products, one row each (the title in the wide column, the code as its
 * caption); a row opens the product and Add opens the query form that fetches a loan code.
 */
public class LoanInfoListScreen extends ActionScreen {

    private Vector loanInfos;
    private ButtonBar table;
    private ActionButton addButton;

    private LoanInfoListScreen(UiController controller) {
        super(controller, "forms.BankLoan", "help.LoanInfoListUI");
        addButton = button("labels.Add", Icons.addIcon());
        dock(new ActionButton[] { helpButton, backButton, addButton });
    }

    public static LoanInfoListScreen create(UiController controller) {
        return new LoanInfoListScreen(controller);
    }

    public void setLoanInfos(Vector loanInfos) {
        this.loanInfos = loanInfos;
        // An empty list shows a message and leaves table null, so action then reacts only to Add.
        if (loanInfos.isEmpty()) {
            message(Messages.get("messages.NoData"));
            return;
        }
        String[] titles = new String[loanInfos.size()];
        String[] codes = new String[titles.length];
        for (int i = 0; i < titles.length; i++) {
            BankLoanDto loan = ((BankLoanInfo) loanInfos.elementAt(i)).getDetails();
            titles[i] = loan.getTitle();
            codes[i] = loan.getCode();
        }
        // Row i matches element i of loanInfos, which action relies on.
        table = table(codes, titles);
    }

    protected void back() {
        controller.showServiceList();
    }

    protected void action(Item item) {
        if (item == addButton) {
            controller.showBankLoanQuery();
        } else if (table != null) {
            // The selected row index is used directly as an index into loanInfos.
            controller.showLoanInfo((BankLoanInfo) loanInfos.elementAt(table.getSelectedIndex()));
        }
    }
}
