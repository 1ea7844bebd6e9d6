package unnamed;

/**
 * Marker type for a view that ViewFactory builds and binds.
 */
public interface Screen {
}
