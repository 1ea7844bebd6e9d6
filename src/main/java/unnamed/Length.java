package unnamed;

/**
 * A style length in pixels, or in percent of the available size when percent is set.
 */
public class Length {

	/**
	 * Pixels, or a percentage when percent is true, so 50 is half the available size.
	 */
	public int value;
	public boolean percent;

	public Length(int value, boolean percent) {
		this.value = value;
		this.percent = percent;
	}

}
