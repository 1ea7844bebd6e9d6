/*
 * Lists the branches handed to showBranches and lets the user open one or start a new search. The
 * Vector passed in is kept so that the table's selected row can be mapped back to its
 * BranchSchedule.
 */
package unnamed;

import java.util.Vector;

/**
 * The stored branches, one row each (the name in the wide column, the code as its caption); a row
 * opens the branch and Search opens the branch search form.
 */
public class BranchListForm extends ActionScreen {

    private Vector branches;
    private ButtonBar table;
    private ActionButton searchButton;

    private BranchListForm(UiController controller) {
        super(controller, "forms.BranchInfo", "help.BranchListUI");
        searchButton = button("labels.Search", Icons.addIcon());
        dock(new ActionButton[] { helpButton, backButton, searchButton });
    }

    public static BranchListForm create(UiController controller) {
        return new BranchListForm(controller);
    }

    /**
     * An empty list shows a no-data message and leaves the table null, so action then reacts only
     * to Search.
     */
    public void showBranches(Vector branches) {
        this.branches = branches;
        if (branches.isEmpty()) {
            message(Messages.get("messages.NoData"));
            return;
        }
        String[] names = new String[branches.size()];
        String[] codes = new String[names.length];
        for (int i = 0; i < names.length; i++) {
            BranchInfo branch = ((BranchSchedule) branches.elementAt(i)).getBranch();
            names[i] = branch.getName();
            codes[i] = String.valueOf(branch.getCode());
        }
        // The codes take the label position and the names the value position, the same
        // label-then-value order the other screens pass to table.
        table = table(codes, names);
    }

    public void focusCommands() {
        setFocus(searchButton, true);
    }

    protected void back() {
        controller.showServiceList();
    }

    protected void action(Item item) {
        if (item == searchButton) {
            controller.showBranchSearch();
        } else if (table != null) {
            // getSelectedIndex counts every child of the table, so the row index lines up with the
            // index into branches.
            controller.showBranchDetails((BranchSchedule) branches.elementAt(table.getSelectedIndex()));
        }
    }
}
