/*
 * Paints a rectangle by setting its colour's rgb on the graphics, then filling it.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A background filled with one colour.
 */
public class Background extends Widget {

	private Colour colour;

	public Background(Colour colour) {
		this.colour = colour;
	}

	public void paintArea(int x, int y, int w, int h, Graphics g) {
		g.setColor(colour.rgb);
		g.fillRect(x, y, w, h);
	}

}
