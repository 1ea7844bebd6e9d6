/*
 * Shows a deposit's stored statement as a two-column table and wires its buttons to the
 * controller. The constructor only docks Help, Back and Update. setDeposit must be called before
 * back or Update is used, because both hand the kept deposit to the controller.
 */
package unnamed;

/**
 * The stored statement of one deposit, one row per entry (date and description, amount); Update
 * fetches the statement again.
 */
public class DepositForm extends ActionScreen {

    private Deposit deposit;
    private ActionButton updateButton;

    private DepositForm(UiController controller) {
        super(controller, "forms.Statement", "help.DepositStatementUI");
        updateButton = button("labels.Update1", Icons.updateIcon());
        dock(new ActionButton[] { helpButton, backButton, updateButton });
    }

    public static DepositForm create(UiController controller) {
        return new DepositForm(controller);
    }

    public void setDeposit(Deposit deposit) {
        this.deposit = deposit;
        setTitle(deposit.getTitle());
        DepositStatement[] statements = deposit.getStatements();
        // A null statement (none received) and an empty one both end with the no-data message, and
        // no table is built.
        if (statements == null || statements.length == 0) {
            message(Messages.get("messages.NoData"));
            return;
        }
        String[] captions = new String[statements.length];
        String[] amounts = new String[statements.length];
        for (int i = 0; i < statements.length; i++) {
            // Each caption is the short date plus a space, then the description. A missing part
            // becomes empty, so an entry with neither gets an empty caption.
            captions[i] = (statements[i].getDate() == null ? "" : DateFormatter
                    .formatShort(statements[i].getDate()) + " ")
                    + (statements[i].getDescription() == null ? "" : statements[i].getDescription());
            // The second argument to MoneyFormat.format is false only when the deposit's currency
            // code is IRR, and true for every other code.
            amounts[i] = statements[i].getAmount() == null ? "" : MoneyFormat.format(statements[i]
                    .getAmount(), !deposit.getCurrency().getCode().equals("IRR"));
        }
        table(captions, amounts);
    }

    protected void back() {
        controller.showDepositDetails(deposit);
    }

    protected void action(Item item) {
        if (item == updateButton) {
            controller.loadDepositStatement(deposit);
        }
    }
}
