package unnamed;

/**
 * Told when the user edits an item of the screen it is registered with.
 */
public interface ItemStateListener {

    /**
     * Called with the item whose value the user has just changed.
     */
    void onItemChanged(Item item);
}
