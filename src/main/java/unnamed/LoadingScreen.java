package unnamed;

/**
 * Shown while a task runs: a wait text and a Back command that returns to the screen it was
 * prepared with.
 */
public class LoadingScreen extends BaseScreen implements ChangeListener {

    private final Displayable2 backCommand = new Displayable2(Messages.get("labels.Back"), 2, 1);
    private DepositSelector message;
    private Event returnTo;

    private LoadingScreen() {
        super(null);
        message = new DepositSelector(null, "", Layouts.INFO);
        append(message);
        addCommand2(backCommand);
        setListener(this);
    }

    public static LoadingScreen create(UiController controller) {
        return new LoadingScreen();
    }

    /**
     * Sets the text (the common wait text when it is empty) and the screen to return to.
     */
    public void show(String text, Event returnTo) {
        this.returnTo = returnTo;
        message.setText(text.length() > 0 ? text : Messages.get("labels.PleaseWait"));
    }

    public void handleEvent(Displayable2 command, Event event) {
        if (command == backCommand) {
            DisplayManager.getInstance().show(returnTo);
        }
    }
}
