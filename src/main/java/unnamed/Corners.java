package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A rounded rectangle of the given colour and width around the area.
 */
public class Corners extends Border {

	private int arcWidth, arcHeight;

	public Corners(int color, int width, int arcWidth, int arcHeight) {
		super(color, width);
		this.arcWidth = arcWidth;
		this.arcHeight = arcHeight;
	}

	/**
	 * Draws width nested outlines, each inset one pixel per side. Example: w=10 and width=2 give
	 * rectangle widths 9 and 7.
	 */
	public void paintArea(int x, int y, int w, int h, Graphics g) {
		g.setColor(color);
		for (int i = 0; i < width; i++) {
			g.drawRoundRect(x + i, y + i, w - 1 - 2 * i, h - 1 - 2 * i, arcWidth, arcHeight);
		}
	}

}
