package unnamed;

/**
 * Shows the help text of a message key; Back returns to the screen it was opened from.
 */
public class PopupScreen extends BaseScreen implements ChangeListener {

    private final Displayable2 backCommand = new Displayable2(Messages.get("labels.Back"), 2, 1);
    private Event returnTo;

    private PopupScreen() {
        super(Messages.get("labels.Help"));
        addCommand2(backCommand);
        setListener(this);
    }

    public static PopupScreen create() {
        return new PopupScreen();
    }

    public void setup(Event returnTo, String helpKey) {
        this.returnTo = returnTo;
        clearForm();
        append(new DepositSelector(null, Messages.get(helpKey), Layouts.POPUP));
    }

    public void handleEvent(Displayable2 command, Event event) {
        if (command == backCommand) {
            DisplayManager.getInstance().show(returnTo);
        }
    }
}
