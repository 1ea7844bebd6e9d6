package unnamed;

import java.util.Vector;

public class LogForm extends BaseForm implements ChangeListener {

    private Displayable2 backCommand;
    private Displayable2 clearCommand;
    private String logText;
    private Event listener;

    /**
     * The first argument is only split into entries here and is not assigned to the logText field.
     */
    public LogForm(String logText, Event listener) {
        super(Messages.get("log.formAppender"));
        this.listener = listener;

        this.backCommand = new Displayable2(Messages.get("log.back"), 2, 1);
        this.clearCommand = new Displayable2(Messages.get("log.clear"), 3, 1);
        // Each log entry is shown followed by a dashed separator line.
        Vector strings = LogStore.splitEntries(logText, null);
        for (int i = 0; i < strings.size(); i++) {
            appendText((String) strings.elementAt(i), Layouts.logTextStyle);
            appendLine("------------------");
        }
        addCommand2(backCommand);
        addCommand2(clearCommand);
        setListener(this);
    }

    public void handleEvent(Displayable2 command, Event event) {
        // With a null listener, back does nothing.
        if (command == backCommand && listener != null) {
            Application.getDisplay().show(listener);
        } else if (command == clearCommand) {
            LogStore.clear();
            // After the store is cleared, a new LogForm with the same return target replaces this
            // one on the display.
            Application.getDisplay().show((Event) new LogForm(logText, listener));
        }
    }


}
