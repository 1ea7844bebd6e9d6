package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A line of the given colour and width along the bottom of the area (CONTAINER_BOTTOM_BORDER,
 * TITLE and the table rows use it).
 */
public class Outline extends Border {

	public Outline(int color, int width) {
		super(color, width);
	}

	public void paintArea(int x, int y, int w, int h, Graphics g) {
		g.setColor(color);
		// Only the bottom width rows are filled: with h 20 and width 2, rows y+18 and y+19.
		g.fillRect(x, y + h - width, w, width);
	}

}
