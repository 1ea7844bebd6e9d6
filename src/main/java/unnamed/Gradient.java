package unnamed;

/**
 * The border MENU_LABEL_FOCUSED uses: a rectangle of the given colour and width; the offset
 * is not used.
 */
public class Gradient extends Border {

	public Gradient(int color, int width, int offset) {
		// Paints exactly as a Border of this colour and width.
		super(color, width);
	}

}
