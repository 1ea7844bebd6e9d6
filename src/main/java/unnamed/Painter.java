package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Base for the border of a style, drawn around an item's area.
 */
public abstract class Painter {

	/**
	 * x, y, w and h give the whole item area; each subclass chooses which part it draws.
	 */
	public abstract void paintArea(int x, int y, int w, int h, Graphics g);

}
