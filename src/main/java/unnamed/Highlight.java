package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A background shaded from the top colour to the bottom colour, one line at a time; the stroke
 * is not used.
 */
public class Highlight extends Widget {

	private int top, bottom;

	public Highlight(int top, int bottom, int stroke) {
		this.top = top;
		this.bottom = bottom;
	}

	public void paintArea(int x, int y, int w, int h, Graphics g) {
		for (int i = 0; i < h; i++) {
			int c = 0;
			// each of the three 8-bit channels is mixed on its own
			for (int s = 0; s <= 16; s += 8) {
				int a = (top >> s) & 255;
				// Each channel steps linearly, e.g. 0 to 200 over h 4 gives 0, 50, 100, 150; the
				// bottom colour itself is never drawn.
				c |= (a + (((bottom >> s) & 255) - a) * i / h) << s;
			}
			g.setColor(c);
			g.drawLine(x, y + i, x + w - 1, y + i);
		}
	}

}
