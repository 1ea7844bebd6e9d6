/*
 * Looks up an IBAN from a deposit number. After create, buildForm fills the screen with a numeric
 * deposit field linked to a FilteredList of deposit codes from AccountRepository. OK checks the
 * field and asks the controller to load the IBAN. showDetails then replaces the content with the
 * deposit number, the IBAN and a Back button. Button and list picks reach handleCommand, and
 * screen-level back and exit reach handleEvent.
 */
package unnamed;

public class GetIbanForm extends BaseScreen
                             implements ActionListener, ItemStateListener, ChangeListener {
    private UiController navigator;

    private FilteredList accountChoice;
    private InputField depositField;

    private ButtonBar commands;
    private ActionButton okButton;
    private ActionButton backButton;
    private ActionButton helpButton;

    private GetIbanForm(UiController navigator) {
        super(Messages.get("labels.GetIBAN"));
        this.navigator = navigator;
        titleVisible = true;
        final UiCommand selectCommand = navigator.getSelectCommand();

        okButton = new ActionButton(Messages.get("labels.Ok"), Icons.okIcon(), 0, "", Layouts.buttonLayout);
        okButton.setDefaultCommand(selectCommand);
        okButton.setItemCommandListener(this);

        backButton = new ActionButton(Messages.get("labels.Back"), Icons.backIcon(), 0, "", Layouts.buttonLayout);
        backButton.setDefaultCommand(selectCommand);
        backButton.setItemCommandListener(this);

        helpButton = new ActionButton(Messages.get("labels.Help"), Icons.helpIcon(), 0, "", Layouts.buttonLayout);
        helpButton.setDefaultCommand(selectCommand);
        helpButton.setItemCommandListener(this);

        // The button bar is built once here and reused by every buildForm call.
        commands = new ButtonBar(false, Layouts.commandLayout);
        commands.add(helpButton);
        commands.add(backButton);
        commands.add(okButton);

        setItemStateListener(this);
        addCommand(navigator.getExitCommand());
        setListener( this);
    }

    public static GetIbanForm create(UiController navigator) {
        return new GetIbanForm(navigator);
    }

    /**
     * Must run before the form is used, because depositField and accountChoice are created only
     * here. Each call makes new ones and clears whatever was shown before.
     */
    public void buildForm() {
        String[] accid = AccountRepository.getInstance().getDepositCodes();
        accountChoice = new FilteredList(accid, this);

        depositField = new InputField(Messages.get("labels.DepositNum"), InputField.numericMode, Layouts.depositLayout);
        depositField.setChoice(accountChoice);

        clearForm();
        addItem(TOP, depositField);
        addItem(BODY, accountChoice);

        addItem(BOTTOM, commands);
        setFocus(depositField, true);
        Application.resetTimer();
    }

    /**
     * Both values are shown as DepositSelector rows, and Back is the only button left on this
     * view.
     */
    public void showDetails(String iban, String deposit) {
        clearForm();
        DepositSelector selIban = new DepositSelector(Messages.get("labels.IBAN"), iban, Layouts.dataLayout);

        addItem(BODY, new DepositSelector(Messages.get("labels.DepositNum"), deposit, Layouts.dataLayout));

        addItem(BODY, selIban);
        addItem(BOTTOM, backButton);
        setFocus(backButton, true);
        Application.resetTimer();
    }

    /**
     * Any edit to the deposit field clears its error mark.
     */
    public void onItemChanged(Item item) {
        if (item == depositField) {
            depositField.clearError();
        }
    }

    public void handleCommand(UiCommand command, Item item) {
        System.out.println("GetIbanUI.commandAction");
        if (item == okButton) {
            // OK does nothing when the field fails its own validity check.
            if (isDepositValid()) {
                navigator.loadIban(depositField.getText());
            }
        } else if(item == helpButton){
            navigator.showPopup(this, "help.GetIbanUI");
        } else if (item == backButton) {
            navigator.showServiceList();
        } else if (item instanceof DepositSelector) {
            depositField.setText(((DepositSelector) item).getText());
            accountChoice.setFilterText(((DepositSelector) item).getText());
            setFocus(depositField, true);
            accountChoice.setChanged(false);
        }
    }

    public void handleEvent(UiCommand command, Showable event) {
        if (command == navigator.getBackCommand()) {
            navigator.showServiceList();
        } else if (command == navigator.getExitCommand()) {
            navigator.showExitConfirm(this);
        }
    }

    private boolean isDepositValid() {
        return depositField.isValid();
    }

}
