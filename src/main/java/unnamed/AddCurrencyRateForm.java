/*
 * Collects a currency code from the user and hands it to the controller. The three buttons share
 * the controller's select command as their default and report to handleCommand. OK validates the
 * code first and does nothing when it is invalid, Back returns to the currency list, and Help
 * opens a popup. Screen-level commands arrive through handleEvent, where back returns to the list
 * and exit asks for confirmation.
 */
package unnamed;

public class AddCurrencyRateForm extends BaseForm implements ActionListener, ChangeListener {

    private UiController owner;
    private TextInput currencyCodeField;
    private ActionButton okCommand;
    private ActionButton backCommand;
    private ActionButton helpCommand;

    private AddCurrencyRateForm(UiController owner) {
        super(Messages.get("forms.AddCurrencyRate"), Layouts.formStyle);
        this.owner = owner;
        currencyCodeField = new TextInput(Messages.get("labels.CurrencyCode"), "", 3, 0, Layouts.textFieldStyle);
        UiCommand selectCommand = owner.getSelectCommand();
        okCommand = new ActionButton(Messages.get("labels.Ok"), Icons.okIcon(), 0, "", Layouts.buttonStyle);
        okCommand.setDefaultCommand(selectCommand);
        okCommand.setItemCommandListener(this);
        backCommand = new ActionButton(Messages.get("labels.Back"), Icons.backIcon(), 0, "", Layouts.buttonStyle);
        backCommand.setDefaultCommand(selectCommand);
        backCommand.setItemCommandListener(this);
        helpCommand = new ActionButton(Messages.get("labels.Help"), Icons.helpIcon(), 0, "", Layouts.buttonStyle);
        helpCommand.setDefaultCommand(selectCommand);
        helpCommand.setItemCommandListener(this);
        append(currencyCodeField);
        // Buttons are added in the order Help, Back, OK.
        ButtonBar commands = new ButtonBar(false, Layouts.buttonBarStyle);
        commands.add(helpCommand);
        commands.add(backCommand);
        commands.add(okCommand);
        append(commands);
        addCommand(owner.getExitCommand());
        setListener(this);
    }

    public static AddCurrencyRateForm create(UiController owner) {
        return new AddCurrencyRateForm(owner);
    }

    /**
     * Empties the field and resets the application timer, so a reused form starts blank.
     */
    public void clearInput() {
        currencyCodeField.setText("");
        Application.resetTimer();
    }

    public void handleCommand(UiCommand command, Item item) {
        if (item == okCommand) {
            if (isInputValid()) {
                // Trims and upper-cases exactly as isInputValid does, so the code passed on is the
                // same string that was validated; for example " usd " becomes "USD".
                String code = currencyCodeField.getText().trim().toUpperCase();
                owner.loadCurrencyRate(code);
            }
        } else if (item == backCommand) {
            owner.showCurrencyList();
        } else if (item == helpCommand) {
            owner.showPopup(this, "help.AddCurrencyRateUI");
        }
    }

    public void handleEvent(UiCommand command, Showable event) {
        if (command == owner.getBackCommand()) {
            owner.showCurrencyList();
        } else if (command == owner.getExitCommand()) {
            owner.showExitConfirm(this);
        }
    }

    private boolean isInputValid() {
        String code = currencyCodeField.getText().trim().toUpperCase();
        return Validator.isValidCurrencyCode(code);
    }
}
