package unnamed;

/**
 * What an input form reaches the application through; it gives the display that shows its
 * errors.
 */
public class AppContext {

    private AppContext() {
    }

    /**
     * The controller is not kept, so every context behaves the same.
     */
    public static AppContext create(UiController controller) {
        return new AppContext();
    }

    public DisplayManager getDisplay() {
        // The display is read from Application on each call.
        return Application.getDisplay();
    }
}
