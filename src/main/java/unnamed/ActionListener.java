package unnamed;

/**
 * Receives a command fired on an item (Displayable2.dispatch calls it).
 */
public interface ActionListener {

    void handleCommand(Displayable2 command, Item item);
}
