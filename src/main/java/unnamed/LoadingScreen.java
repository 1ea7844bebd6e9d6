package unnamed;

/**
 * Shown while a task runs: a wait text and a Back command that returns to the screen it was
 * prepared with.
 */
public class LoadingScreen extends BaseScreen implements ChangeListener {

    private final UiCommand backCommand = new UiCommand(Messages.get("labels.Back"), UiCommand.BACK, 1);
    private DepositSelector message;
    private Showable returnTo;

    private LoadingScreen() {
        super(null);
        message = new DepositSelector(null, "", Layouts.INFO);
        append(message);
        addCommand(backCommand);
        setListener(this);
    }

    public static LoadingScreen create(UiController controller) {
        return new LoadingScreen();
    }

    /**
     * Sets the text (the common wait text when it is empty) and the screen to return to.
     */
    public void show(String text, Showable returnTo) {
        // Only prepares the screen; it does not make it visible. text must not be null.
        this.returnTo = returnTo;
        // An empty text falls back to the common wait text.
        message.setText(text.length() > 0 ? text : Messages.get("labels.PleaseWait"));
    }

    public void handleEvent(UiCommand command, Showable event) {
        if (command == backCommand) {
            // Returns to the target of the last show call.
            DisplayManager.getInstance().show(returnTo);
        }
    }
}
