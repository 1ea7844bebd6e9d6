/*
 * Builds a six-entry menu and routes each chosen entry to the matching UiController screen. The
 * constructor creates the entries in one ButtonBar, docks help and back, and focuses the rates
 * entry. action compares the pressed item by reference with each stored entry field, so an item
 * matching none of them does nothing. back returns to the main menu.
 */
package unnamed;

/**
 * The services menu: currency rates, deposit interests, bank loans, branches, the IBAN of a
 * deposit and the about box.
 */
public class ServiceListScreen extends ActionScreen {

    /**
     * The entry fields are kept only so that action can recognise the pressed item by identity.
     */
    private ActionButton ratesEntry;
    private ActionButton interestsEntry;
    private ActionButton loansEntry;
    private ActionButton branchesEntry;
    private ActionButton ibanEntry;
    private ActionButton aboutEntry;

    private ServiceListScreen(UiController controller) {
        super(controller, "forms.Services", "help.ServiceListUI");
        ButtonBar menu = new ButtonBar(false, Layouts.tableStyle);
        ratesEntry = entry(menu, "forms.CurrencyRate");
        interestsEntry = entry(menu, "forms.DepositInterest");
        loansEntry = entry(menu, "forms.BankLoan");
        branchesEntry = entry(menu, "forms.BranchInfo");
        ibanEntry = entry(menu, "labels.GetIBAN");
        aboutEntry = entry(menu, "labels.about");
        append(menu);
        dock(new ActionButton[] { helpButton, backButton });
        setFocus(ratesEntry, true);
    }

    /**
     * The constructor is private, so this factory is the only way to build the screen.
     */
    public static ServiceListScreen create(UiController controller) {
        return new ServiceListScreen(controller);
    }

    protected void back() {
        controller.showMainMenu();
    }

    protected void action(Item item) {
        if (item == ratesEntry) {
            controller.showCurrencyList();
        } else if (item == interestsEntry) {
            controller.showAllDepositInterests();
        } else if (item == loansEntry) {
            controller.showLoanInfoList();
        } else if (item == branchesEntry) {
            controller.showBranches();
        } else if (item == ibanEntry) {
            controller.showIbanForm();
        } else if (item == aboutEntry) {
            controller.showAbout();
        }
    }
}
