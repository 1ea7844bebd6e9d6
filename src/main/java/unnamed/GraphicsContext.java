/*
 * Collects the area to repaint as the union of every rectangle passed in, so several requests
 * collapse into one bounding box.
 */
package unnamed;

/**
 * A rectangle to repaint; renderArea and setClip widen it to cover the given area.
 */
public class GraphicsContext {

    private int x, y, width, height;

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void renderArea(int ax, int ay, int w, int h) {
        // An empty region is replaced rather than merged. For example, 10,10,5,5 and then 20,0,5,5
        // gives x 10, y 0, width 15 and height 15.
        if (width == 0 || height == 0) {
            x = ax;
            y = ay;
            width = w;
            height = h;
            return;
        }
        int r = Math.max(x + width, ax + w);
        int b = Math.max(y + height, ay + h);
        x = Math.min(x, ax);
        y = Math.min(y, ay);
        width = r - x;
        height = b - y;
    }

    public void setClip(int ax, int ay, int w, int h) {
        renderArea(ax, ay, w, h);
    }
}
