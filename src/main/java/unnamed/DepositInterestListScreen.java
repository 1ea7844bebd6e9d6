/*
 * Builds its rows once, in the constructor, from DepositInterestStore for the given group code. It
 * keeps that same Vector, so a selected row index maps straight back to its DepositInterest. Add,
 * Update and row selection go to the controller, and Update passes the kept code with false.
 * create calls focusDefault before returning the screen.
 */
package unnamed;

import java.util.Vector;

/**
 * The stored deposit interests of one deposit group ("AL" = all), one row each (the title in the
 * wide column, the rate as its caption); a row opens the interest, Add opens the query form and
 * Update fetches the group again.
 */
public class DepositInterestListScreen extends ActionScreen {

    private String code;
    private Vector interests;
    private ButtonBar table;
    private ActionButton addButton;
    private ActionButton updateButton;

    private DepositInterestListScreen(UiController controller, String code) {
        super(controller, "forms.DepositInterest", "help.DepositInterestListUI");
        this.code = code;
        interests = DepositInterestStore.getInstance().getDepositInterestsByCode(code);
        // A null and an empty result both show the no-data message and leave table null. action
        // checks table for null before reading a selection.
        if (interests == null || interests.isEmpty()) {
            message(Messages.get("messages.NoData"));
        } else {
            String[] titles = new String[interests.size()];
            String[] rates = new String[titles.length];
            for (int i = 0; i < titles.length; i++) {
                DepositWithGroupInterestDto deposit = ((DepositInterest) interests.elementAt(i))
                        .getDeposit();
                titles[i] = deposit.getTitle();
                rates[i] = String.valueOf(deposit.getRate());
            }
            // The same index i fills rates, titles and interests, which keeps table row i tied to
            // interests.elementAt(i).
            table = table(rates, titles);
        }
        addButton = button("labels.Add", Icons.addIcon());
        updateButton = button("labels.Update1", Icons.updateIcon());
        dock(new ActionButton[] { helpButton, backButton, addButton, updateButton });
    }

    public static DepositInterestListScreen create(UiController controller, String code) {
        DepositInterestListScreen screen = new DepositInterestListScreen(controller, code);
        screen.focusDefault();
        return screen;
    }

    protected void back() {
        controller.showServiceList();
    }

    protected void action(Item item) {
        if (item == addButton) {
            controller.showDepositInterestQuery();
        } else if (item == updateButton) {
            controller.loadDepositInterests(code, false);
        } else if (table != null) {
            controller.showDepositInterest((DepositInterest) interests.elementAt(table.getSelectedIndex()));
        }
    }
}
