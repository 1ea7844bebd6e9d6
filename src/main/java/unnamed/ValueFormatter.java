package unnamed;

import java.util.Date;

/**
 * Formats the values MessageFactory puts into the space-separated request strings.
 */
public class ValueFormatter {

    /**
     * A missing value is sent as the default value, so every slot keeps one token.
     */
    public static String formatValue(String value) {
        return value == null ? getDefaultValue() : value;
    }

    public static String getDefaultValue() {
        // This is the four-character text "null", not a null reference, so the request keeps its
        // token.
        return "null";
    }

    /**
     * Today in the Persian calendar, for example "1402/03/07".
     */
    public static String getCurrentDate() {
        return DateFormatter.formatShort(new Date());
    }

    public static String getDefaultAmount() {
        // Read from the settings on every call.
        return SettingStore.getZeroValue();
    }
}
