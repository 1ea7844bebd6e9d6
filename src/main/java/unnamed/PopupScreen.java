package unnamed;

/**
 * Shows the help text of a message key; Back returns to the screen it was opened from.
 */
public class PopupScreen extends BaseScreen implements ChangeListener {

    private final UiCommand backCommand = new UiCommand(Messages.get("labels.Back"), UiCommand.BACK, 1);
    private Showable returnTo;

    private PopupScreen() {
        super(Messages.get("labels.Help"));
        addCommand(backCommand);
        setListener(this);
    }

    public static PopupScreen create() {
        return new PopupScreen();
    }

    /**
     * One screen is reused: clearForm removes the previous help text before the new one is added.
     */
    public void setup(Showable returnTo, String helpKey) {
        this.returnTo = returnTo;
        clearForm();
        append(new DepositSelector(null, Messages.get(helpKey), Layouts.POPUP));
    }

    public void handleEvent(UiCommand command, Showable event) {
        if (command == backCommand) {
            // returnTo comes from the last setup call.
            DisplayManager.getInstance().show(returnTo);
        }
    }
}
