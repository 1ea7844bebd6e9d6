package unnamed;

/**
 * A BaseScreen that asks for input under a message line and checks it with validate() when its
 * OK button is pressed. The OK button carries the value the subclass puts on it.
 */
public class InputFormBase extends BaseScreen implements ActionListener {

    /**
     * The OK button with the value and hint a subclass puts on it.
     */
    public static class OkButton extends ActionButton {

        String value;
        String hint;

        OkButton() {
            // The icon is null when its image cannot be loaded.
            super(Messages.get("labels.Ok"), Icons.okIcon(), 0, "", Layouts.BUTTON);
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }
    }

    protected OkButton okButton;
    protected AppContext navigator;
    protected Transfer transfer;

    public InputFormBase(String message, String title, AppContext navigator, Transfer transfer) {
        super(title);
        this.navigator = navigator;
        this.transfer = transfer;
        setMessage(message);
        okButton = new OkButton();
        // A default command makes the button focusable, and FIRE on it reaches handleCommand
        // through the listener.
        okButton.setDefaultCommand(UiController.getInstance().getSelectCommand());
        okButton.setItemCommandListener(this);
        addItem(BOTTOM, okButton);
    }

    public void handleCommand(UiCommand command, Item item) {
        // validate's result is not used here, so a subclass has to act on valid input inside
        // validate.
        if (item == okButton) {
            validate();
        }
    }

    protected boolean validate() {
        // Accepts everything; subclasses override it to check their fields.
        return true;
    }
}
