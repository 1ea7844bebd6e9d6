/*
 * Shows the lines of a bill as read-only rows and asks the user to confirm payment. OK passes the
 * bill id, as a string, together with the screen to show next, to the controller's card payment.
 * Any other button, which here can only be Back, returns to the transfer form, as does the
 * screen's back command.
 */
package unnamed;

public class BillPaymentConfirmForm extends BaseScreen implements ActionListener, ChangeListener {

    private BillRecord confirmation;
    /**
     * Field initializers run right after the superclass constructor returns, so this is already
     * set when the constructor body uses it.
     */
    private UiController uiController = Application.getUiController();
    private ActionButton okCommand;
    private Card nextForm;

    public BillPaymentConfirmForm(Bill bill, Card nextForm) {
        super(Messages.get("forms.BillPaymentConfirm"));
        this.nextForm = nextForm;
        confirmation = new BillRecord(-1, bill);
        UiCommand selectCommand = this.uiController.getSelectCommand();
        String[] values = this.confirmation.getLines();
        for (int i = 0; i < values.length; i++) {
            DepositSelector label = new DepositSelector(null, values[i]);
            label.setLayout(3);
            append(label);
        }
        okCommand = new ActionButton(Messages.get("labels.Ok"), Icons.okIcon(), 0, "", Layouts.buttonStyle);
        okCommand.setDefaultCommand(selectCommand);
        okCommand.setItemCommandListener((ActionListener) this);
        ActionButton backCommand = new ActionButton(Messages.get("labels.Back"), Icons.backIcon(), 0, "", Layouts.buttonStyle);
        backCommand.setDefaultCommand(selectCommand);
        backCommand.setItemCommandListener((ActionListener) this);
        ButtonBar commands = new ButtonBar(false, Layouts.confirmButtonBarStyle);
        commands.add(backCommand);
        commands.add(okCommand);
        // The buttons go in the BOTTOM region, apart from the bill lines appended above.
        addItem(BOTTOM, commands);
        Application.resetTimer();
        addCommand(this.uiController.getExitCommand());
        setListener(this);
    }

    public void handleCommand(UiCommand command, Item item) {
        if (item == okCommand) {
            this.uiController.payWithCard(this.confirmation.getBill().getBillId().toString(), nextForm);
        } else {
            this.uiController.showTransferForm();
        }
    }

    public void handleEvent(UiCommand command, Showable event) {
        if (command == this.uiController.getBackCommand()) {
            this.uiController.showTransferForm();
        } else if (command == this.uiController.getExitCommand()) {
            this.uiController.showExitConfirm(this);
        }
    }
}
