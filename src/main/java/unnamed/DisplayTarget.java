package unnamed;

/**
 * The native display the DisplayManager canvas is put on.
 */
public interface DisplayTarget {

    /**
     * show() calls this only when the canvas is not yet shown.
     */
    void showScreen(DisplayManager displayManager);

    void showDisplayable(Showable event);

    boolean flashBacklight(int duration);
}
