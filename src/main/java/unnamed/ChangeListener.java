package unnamed;

/**
 * Receives a command fired on a screen (Displayable2.dispatch calls it).
 */
public interface ChangeListener {

    void handleEvent(Displayable2 command, Event event);
}
