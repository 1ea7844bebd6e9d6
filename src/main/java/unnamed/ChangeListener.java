package unnamed;

/**
 * Receives a command fired on a screen (UiCommand.dispatch calls it).
 */
public interface ChangeListener {

    /**
     * command is the fired command; event is the screen it fired on.
     */
    void handleEvent(UiCommand command, Showable event);
}
