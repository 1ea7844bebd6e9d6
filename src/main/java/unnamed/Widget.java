/*
 * Base for drawable widgets. render draws only when isVisible is true, and the base isVisible
 * always returns false, so nothing is drawn unless a subclass overrides it. The visible field is
 * not consulted.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class Widget {

	public int visible = 0;

	public void render(ItemScreen choice, Item item, long time, GraphicsContext g) {
		if (isVisible()) {
			renderItem(g, choice, item, 0, 0, 0, 0);
		}
	}

	/**
	 * With no item, the clip is reset to the whole screen.
	 */
	protected void renderItem(GraphicsContext g, ItemScreen choice, Item item,
			int x, int width, int y, int height) {
		if (item != null)
			item.render(this, null, g, x, y, item.right - x + width + 1,
					item.bottom - y + height + 1);
		else
			g.setClip(0, 0, choice.getWidth(), choice.getHeight());
	}

	public boolean isVisible() {
		return false;
	}

	public abstract void paintArea(int x, int y, int w, int h, Graphics g);

	public void onDetach() {
	}

	public void onAttach() {
	}

	public void onUpdate() {
	}

}
