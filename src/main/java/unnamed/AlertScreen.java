package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.AlertType;

/**
 * A message with a title and an OK command. OK takes the alert out of its vector of follow-on
 * screens (it may have been put there itself) and shows the first one left.
 */
public class AlertScreen extends BaseScreen implements ChangeListener {

    private final UiCommand okCommand = new UiCommand(Messages.get("labels.Ok"), UiCommand.OK, 1);
    private Vector nextScreens;

    private AlertScreen() {
        super(null);
        addCommand(okCommand);
        setListener(this);
    }

    public static AlertScreen create() {
        return new AlertScreen();
    }

    public void setup(String title, String text, AlertType type, Vector nextScreens) {
        this.nextScreens = nextScreens;
        setTitle(title);
        // One alert object is reused, so setup clears the previous text before adding the new one.
        clearForm();
        append(new DepositSelector(null, text, type == AlertType.ERROR ? Layouts.ERROR_ALERT : Layouts.ALERT));
    }

    public void handleEvent(UiCommand command, Showable event) {
        if (command == okCommand) {
            // Removing this alert first makes element 0 the next screen. The vector must still
            // hold a screen, or elementAt throws.
            nextScreens.removeElement(this);
            DisplayManager.getInstance().show((Showable) nextScreens.elementAt(0));
        }
    }
}
