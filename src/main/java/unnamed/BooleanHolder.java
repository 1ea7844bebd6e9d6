package unnamed;

/**
 * Holds one boolean state.
 */
public class BooleanHolder {

    protected boolean state;

    /**
     * Being protected, it can be created only by subclasses and by classes of this package.
     */
    protected BooleanHolder(boolean state) {
        this.state = state;
    }
}
