/*
 * Lays out one DepositInterest as a labelled two-column table and sends its buttons to the
 * controller. When the text argument is non-null, it is shown as a message above the table. Update
 * reloads by the deposit's group rather than its code, and Delete hands the whole record to
 * removeInterest. Back goes to the list of all interests.
 */
package unnamed;

/**
 * One stored deposit interest: title, code, currency, description, rate and group, below an
 * optional message. Update fetches its group again and Delete removes it.
 */
public class DepositInterestScreen extends ActionScreen {

    private DepositInterest interest;
    private ActionButton updateButton;
    private ActionButton deleteButton;

    private DepositInterestScreen(UiController controller, DepositInterest interest, String text) {
        super(controller, "forms.DepositInterest", "help.DepositInterestUI");
        this.interest = interest;
        if (text != null) {
            message(text);
        }
        DepositWithGroupInterestDto deposit = interest.getDeposit();
        // The six labels and six values are paired by position, so a change to one array must be
        // matched in the other. Only the rate is turned into text, with a null rate shown as
        // empty; the other values are passed as they are.
        table(new String[] { Messages.get("labels.Title"), Messages.get("labels.Code"),
                Messages.get("labels.Currency"), Messages.get("labels.Description"),
                Messages.get("labels.ProfitRate"), Messages.get("labels.DepositTypes") },
                new String[] { deposit.getTitle(), deposit.getCode(), deposit.getCurrency(),
                        deposit.getDescription(),
                        deposit.getRate() == null ? "" : deposit.getRate().toString(),
                        deposit.getGroup() });
        updateButton = button("labels.Update1", Icons.updateIcon());
        deleteButton = button("labels.Delete", Icons.deleteIcon());
        dock(new ActionButton[] { helpButton, backButton, deleteButton, updateButton });
        focusDefault();
    }

    public static DepositInterestScreen create(UiController controller, DepositInterest interest,
            String text) {
        return new DepositInterestScreen(controller, interest, text);
    }

    protected void back() {
        controller.showAllDepositInterests();
    }

    protected void action(Item item) {
        if (item == updateButton) {
            // The group is passed as the code argument, with false. This is the same call the list
            // screen's Update makes with its own code.
            controller.loadDepositInterests(interest.getDeposit().getGroup(), false);
        } else if (item == deleteButton) {
            controller.removeInterest(interest);
        }
    }
}
