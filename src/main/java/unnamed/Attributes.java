package unnamed;

import javax.microedition.lcdui.Font;

/**
 * A named style: layout bits, background, border and key/value attributes read pairwise from
 * the two arrays (see StyleRegistry). Keys -16, -14 and -15 hold the font face, style and size,
 * -17 the font Colour.
 */
public class Attributes {

	/**
	 * The two Boolean attribute values: PRIMARY is TRUE, SECONDARY is FALSE.
	 */
	public static final Boolean PRIMARY = Boolean.TRUE;
	public static final Boolean SECONDARY = Boolean.FALSE;

	public String name;
	public int layout;
	public Widget background;
	public Painter border;
	public int flags;

	private short[] keys;
	private Object[] values;

	public Attributes(String name, int layout, Widget background, Painter border, short[] keys, Object[] values) {
		this.name = name;
		this.layout = layout;
		this.background = background;
		this.border = border;
		this.keys = keys;
		this.values = values;
	}

	/**
	 * The value stored under the key, or null.
	 */
	public Object getValue(int key) {
		if (keys != null) {
			for (int i = 0; i < keys.length; i++) {
				// Linear search where the first matching key wins. values must be at least as long
				// as keys.
				if (keys[i] == key)
					return values[i];
			}
		}
		return null;
	}

	public String getAttribute(int key) {
		Object value = getValue(key);
		return value == null ? null : value.toString();
	}

	public Boolean getBoolean(int key) {
		// The stored value must be a Boolean or null, or the cast throws.
		return (Boolean) getValue(key);
	}

	/**
	 * The device font; an absent key gives 0, that is FACE_SYSTEM, STYLE_PLAIN, SIZE_MEDIUM. A style
	 * that names the bitmap font (key 38) and no size gets the small device font in its place.
	 */
	public Font getFont() {
		// A style with key 38 and no -15 gets SIZE_SMALL. One that has both keeps its -15 value.
		int size = getValue(-15) == null && getValue(38) != null ? Font.SIZE_SMALL : getInt(-15);
		return Font.getFont(getInt(-16), getInt(-14), size);
	}

	public int getFontColor() {
		Colour colour = (Colour) getValue(-17);
		// With no colour the result is 0, which is black.
		return colour == null ? 0 : colour.rgb;
	}

	private int getInt(int key) {
		// Values under integer keys must be Integer, or the cast throws.
		Integer value = (Integer) getValue(key);
		return value == null ? 0 : value.intValue();
	}

}
