package unnamed;

/**
 * Despite its name, the branch search form: a branch code or name is searched at the bank and
 * the branches found are stored.
 */
public class AtmsScreen extends ActionScreen {

    private TextInput searchField;
    private ActionButton okButton;

    private AtmsScreen(UiController controller) {
        super(controller, "forms.BranchInfo", "help.BranchSearchUI");
        searchField = field("labels.BranchCode", 32, 0);
        okButton = button("labels.Ok", Icons.okIcon());
        dock(new ActionButton[] { helpButton, backButton, okButton });
    }

    public static AtmsScreen create(UiController controller) {
        return new AtmsScreen(controller);
    }

    public void load() {
        searchField.setText("");
        setFocus(searchField, true);
    }

    protected void back() {
        controller.showBranches();
    }

    protected void action(Item item) {
        if (item == okButton && !Validator.isEmpty(searchField.getText().trim(),
                Messages.get("validation.EmptyField"))) {
            controller.loadBranches(searchField.getText().trim());
        }
    }
}
