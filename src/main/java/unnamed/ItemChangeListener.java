package unnamed;

/**
 * Listens to items being added and removed
 */
public interface ItemChangeListener {

    /**
     * Fires event on a new Item is added
     *
     * @param item added item
     */
    void onItemAdded(ItemScreen item);

    /**
     * Fires event on an existing item is removed
     *
     * @param item removed item
     */
    void onItemRemoved(ItemScreen item);
}
