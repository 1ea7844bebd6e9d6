package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * An empty screen, used to measure the screen size.
 */
public class BasicScreen extends AbstractScreen {

    /**
     * Paints nothing, because only the screen's size is used.
     */
    protected void paint(Graphics g) {
    }
}
