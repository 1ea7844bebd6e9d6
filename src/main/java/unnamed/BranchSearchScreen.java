/*
 * Takes a branch code or name and asks the controller to load matching branches. load clears and
 * focuses the field each time it is called, and back returns to the stored branch list.
 */
package unnamed;

/**
 * The branch search form: a branch code or name is searched at the bank and
 * the branches found are stored.
 */
public class BranchSearchScreen extends ActionScreen {

    private TextInput searchField;
    private ActionButton okButton;

    private BranchSearchScreen(UiController controller) {
        super(controller, "forms.BranchInfo", "help.BranchSearchUI");
        searchField = field("labels.BranchCode", 32, 0);
        okButton = button("labels.Ok", Icons.okIcon());
        dock(new ActionButton[] { helpButton, backButton, okButton });
    }

    public static BranchSearchScreen create(UiController controller) {
        return new BranchSearchScreen(controller);
    }

    public void load() {
        searchField.setText("");
        setFocus(searchField, true);
    }

    protected void back() {
        controller.showBranches();
    }

    protected void action(Item item) {
        // The text is trimmed before both the empty check and the search, so input of only spaces
        // is rejected and surrounding spaces never reach the request.
        if (item == okButton && !Validator.isEmpty(searchField.getText().trim(),
                Messages.get("validation.EmptyField"))) {
            controller.loadBranches(searchField.getText().trim());
        }
    }
}
