package unnamed;

import java.util.Vector;

public class LogForm extends BaseForm implements ChangeListener {

    private UiCommand backCommand;
    private UiCommand clearCommand;
    private String logText;
    private Showable listener;

    /**
     * The first argument is only split into entries here and is not assigned to the logText field.
     */
    public LogForm(String logText, Showable listener) {
        super(Messages.get("log.formAppender"));
        this.listener = listener;

        this.backCommand = new UiCommand(Messages.get("log.back"), UiCommand.BACK, 1);
        this.clearCommand = new UiCommand(Messages.get("log.clear"), UiCommand.CANCEL, 1);
        // Each log entry is shown followed by a dashed separator line.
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
        // With a null listener, back does nothing.
        if (command == backCommand && listener != null) {
            Application.getDisplay().show(listener);
        } else if (command == clearCommand) {
            LogStore.clear();
            // After the store is cleared, a new LogForm with the same return target replaces this
            // one on the display.
            Application.getDisplay().show(new LogForm(logText, listener));
        }
    }


}
