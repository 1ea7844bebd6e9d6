package unnamed;

/**
 * The deposits menu: the stored deposit list, fetching all deposits from the bank, and adding one
 * deposit by its code. It is also the return target when an added deposit is a duplicate or
 * invalid.
 */
public class PrimaryMenu extends ActionScreen {

    private ActionButton listEntry;
    private ActionButton fetchEntry;
    private ActionButton addButton;
    private TextInput codeField;

    private PrimaryMenu(UiController controller) {
        super(controller, "forms.Deposits", "help.PrimaryMenuUI");
        ButtonBar menu = new ButtonBar(false, Layouts.tableStyle);
        listEntry = entry(menu, "forms.DepositList");
        fetchEntry = entry(menu, "labels.GetAllDeposits");
        append(menu);
        // Added after the menu, so the code field and Add button come below its entries.
        codeField = field("labels.DepositNum", 32, 0);
        addButton = button("labels.Add", Icons.addIcon());
        dock(new ActionButton[] { helpButton, backButton, addButton });
    }

    public static PrimaryMenu create(UiController controller) {
        PrimaryMenu menu = new PrimaryMenu(controller);
        // Focus starts on the list entry, not on the code field.
        menu.setFocus(menu.listEntry, true);
        return menu;
    }

    protected void back() {
        controller.showMainMenu();
    }

    protected void action(Item item) {
        if (item == listEntry) {
            controller.showDepositList();
        } else if (item == fetchEntry) {
            controller.refreshAll();
        } else if (item == addButton) {
            // Trimmed, so a code of only spaces counts as empty.
            String code = codeField.getText().trim();
            if (!Validator.isEmpty(code, Messages.get("validation.EmptyField"))) {
                controller.addDeposit(code);
            }
        }
    }
}
