package unnamed;

/**
 * A list that an input field narrows as it is typed.
 */
public interface Filterable {

    /**
     * Called with the field's whole text after each edit, not just the key typed.
     */
    void applyFilter(String filter);
}
