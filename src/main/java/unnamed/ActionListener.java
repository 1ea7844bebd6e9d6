package unnamed;

/**
 * Receives a command fired on an item (UiCommand.dispatch calls it).
 */
public interface ActionListener {

    /**
     * item is the item the command fired on; ActionScreen matches it by identity.
     */
    void handleCommand(UiCommand command, Item item);
}
