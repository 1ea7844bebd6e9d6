package unnamed;

/**
 * Text helpers for devices that cannot lay out right-to-left text themselves.
 */
public class Localizer {

    /**
     * Returns the characters of value in reverse order, so right-to-left text reads correctly on
     * a left-to-right display. A null value stays null.
     */
    public static String reverse(String value) {
        // Null returns at once, because the StringBuffer constructor would throw a
        // NullPointerException on it.
        if (value == null) {
            return null;
        }
        return new StringBuffer(value).reverse().toString();
    }
}
