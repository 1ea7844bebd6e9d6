package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A rectangle of the given colour and width around the area.
 */
public class Border extends Painter {

	protected int color, width;

	public Border(int color, int width) {
		this.color = color;
		this.width = width;
	}

	public void paintArea(int x, int y, int w, int h, Graphics g) {
		g.setColor(color);
		for (int i = 0; i < width; i++) {
			// drawRect covers w+1 pixels, hence the -1, and each pass is one pixel further in.
			// Width 2 on 10x10 draws 9x9 at x,y, then 7x7 at x+1,y+1.
			g.drawRect(x + i, y + i, w - 1 - 2 * i, h - 1 - 2 * i);
		}
	}

}
