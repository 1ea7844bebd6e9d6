/*
 * Creates a Code view for a Screen and binds a screen.
 */
package unnamed;

public interface ViewFactory {
    Code createView(Screen screen);

    void bind(Screen screen);
}
