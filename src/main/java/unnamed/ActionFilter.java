package unnamed;

/**
 * Filters item action events.
 */
public interface ActionFilter {

    /**
     * Dispatches an incoming action event.
     *
     * @param container the item the command is for
     * @param event     command code
     * @return true if event is accepted
     */
    boolean accept(Item container, int event);
}
