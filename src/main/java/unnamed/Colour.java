package unnamed;

/**
 * A style colour value; rgb is 0xRRGGBB.
 */
public class Colour {

	public int rgb;

	/**
	 * Only rgb is kept. Example: 0x00FF00 is red 0, green 255, blue 0.
	 */
	public Colour(int rgb, boolean dynamic) {
		this.rgb = rgb;
	}

}
