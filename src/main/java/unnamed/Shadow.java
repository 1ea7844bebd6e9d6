package unnamed;

/**
 * The MENU_BAR background: shaded from the top to the bottom colour over the whole area like a
 * Highlight; the start, end and percent values are not used.
 */
public class Shadow extends Highlight {

	/**
	 * Draws exactly like a Highlight built from the same top, bottom and stroke.
	 */
	public Shadow(int top, int bottom, int stroke, int start, int end, boolean percent) {
		super(top, bottom, stroke);
	}

}
