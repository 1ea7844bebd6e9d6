package unnamed;

/**
 * Form that takes a deposit number and opens its IBAN, and that later shows the result.
 */
public class GetIbanForm extends BaseScreen
                             implements ActionListener, ItemStateListener, ChangeListener {
    private UiController navigator;

    private FilteredList accountChoice;
    private InputField depositField;

    private ButtonBar commands;
    private ActionButton okButton;
    private ActionButton backButton;
    private ActionButton helpButton;

    /**
     * The buttons are built once and reused when buildForm and showDetails rebuild the form.
     */
    private GetIbanForm(UiController navigator) {
        super(MessageBundle.get("labels.GetIBAN"));
        this.navigator = navigator;
        titleVisible = true;
        final Displayable2 selectCommand = navigator.getSelectCommand();

        okButton = new ActionButton(MessageBundle.get("labels.Ok"), Icons.getOkIcon(), 0, "", Layouts.buttonLayout);
        okButton.setCommand(selectCommand);
        okButton.setActionListener(this);

        backButton = new ActionButton(MessageBundle.get("labels.Back"), Icons.getBackIcon(), 0, "", Layouts.buttonLayout);
        backButton.setCommand(selectCommand);
        backButton.setActionListener(this);

        helpButton = new ActionButton(MessageBundle.get("labels.Help"), Icons.getHelpIcon(), 0, "", Layouts.buttonLayout);
        helpButton.setCommand(selectCommand);
        helpButton.setActionListener(this);

        commands = new ButtonBar(false, Layouts.commandLayout);
        commands.add(helpButton);
        commands.add(backButton);
        commands.add(okButton);

        setItemStateListener(this);
        addCommand(navigator.getExitCommand());
        setChangeListener( this);
    }

    public static GetIbanForm create(UiController navigator) {
        return new GetIbanForm(navigator);
    }

    /**
     * Rebuilds the form from the stored account numbers. clearForm runs first so items added
     * earlier are removed.
     */
    public void buildForm() {
        String[] accid = AccountStore.getInstance().getAccountNumbers();
        accountChoice = new FilteredList(accid, this);

        // The field is linked to the filtered list so typing narrows the choices.
        depositField = new InputField(MessageBundle.get("labels.DepositNum"), InputField.numericMode, Layouts.depositLayout);
        depositField.setChoice(accountChoice);

        clearForm();
        addItemAt(16, depositField);
        addItemAt(-1, accountChoice);

        addItemAt(32, commands);
        setFocus(depositField, true);
        Application.resetTimer();
    }

    /**
     * Replaces the input with read-only deposit and IBAN rows, and keeps only the Back button.
     */
    public void showDetails(String iban, String deposit) {
        clearForm();
        DepositSelector selIban = new DepositSelector(MessageBundle.get("labels.IBAN"), iban, Layouts.dataLayout);

        addItemAt(-1, new DepositSelector(MessageBundle.get("labels.DepositNum"), deposit, Layouts.dataLayout));

        addItemAt(-1, selIban);
        addItemAt(32, backButton);
        setFocus(backButton, true);
        Application.resetTimer();
    }

    /**
     * Editing the deposit field clears any error still shown on it.
     */
    public void onItemChanged(Item item) {
        if (item == depositField) {
            depositField.clearError();
        }
    }

    public void onCommand(Displayable2 displayable, Item item) {
        System.out.println("GetIbanUI.commandAction");
        if (item == okButton) {
            if (isDepositValid()) {
                // The URL is opened only when the field passes validation.
                navigator.openUrl(depositField.getText());
            }
        } else if(item == helpButton){
            navigator.showPopup(this, "help.GetIbanUI");
        } else if (item == backButton) {
            navigator.showServiceList();
        } else if (item instanceof DepositSelector) {
            depositField.setText(((DepositSelector) item).getValue());
            accountChoice.setFilterText(((DepositSelector) item).getValue());
            setCurrentItem(depositField);
            accountChoice.setFilterEnabled(false);
        }
    }

    public void onEvent(Displayable2 displayable, Event event) {
        if (displayable == navigator.getBackCommand()) {
            navigator.showServiceList();
        } else if (displayable == navigator.getExitCommand()) {
            navigator.confirmExit(this);
        }
    }

    private boolean isDepositValid() {
        return depositField.isValid();
    }

}
