package unnamed;

/**
 * Marker for anything the DisplayManager can show: a screen drawn on the shared canvas or a native
 * lcdui Displayable.
 */
public interface Showable {
}
