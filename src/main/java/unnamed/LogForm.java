/*
 * Shows stored log text as a list of entries, each followed by a dashed separator line. Back
 * returns to the screen given at construction, and clear empties LogStore and replaces this form
 * with a new one.
 */
package unnamed;

import java.util.Vector;

public class LogForm extends BaseForm implements ChangeListener {

    private UiCommand backCommand;
    private UiCommand clearCommand;
    private String logText;
    private Showable returnTo;

    public LogForm(String logText, Showable returnTo) {
        super(Messages.get("log.formAppender"));
        this.returnTo = returnTo;

        this.backCommand = new UiCommand(Messages.get("log.back"), UiCommand.BACK, 1);
        this.clearCommand = new UiCommand(Messages.get("log.clear"), UiCommand.CANCEL, 1);
        // LogStore.splitEntries breaks the text into entries, which are drawn in the order
        // returned.
        Vector strings = LogStore.splitEntries(logText, null);
        for (int i = 0; i < strings.size(); i++) {
            appendText((String) strings.elementAt(i), Layouts.logTextStyle);
            appendLine("------------------");
        }
        addCommand(backCommand);
        addCommand(clearCommand);
        setListener(this);
    }

    public void handleEvent(UiCommand command, Showable event) {
        // With no screen to return to, back does nothing.
        if (command == backCommand && returnTo != null) {
            Application.getDisplay().show(returnTo);
        } else if (command == clearCommand) {
            LogStore.clear();
            // The replacement form keeps the same return target, so back still leads where it did.
            Application.getDisplay().show(new LogForm(logText, returnTo));
        }
    }


}
