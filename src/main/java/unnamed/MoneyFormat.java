package unnamed;

/**
 * Formats money amounts for display, with thousands separators and, when asked, two decimals.
 */
public class MoneyFormat {

    public static String format(double amount) {
        // Delegates to StringUtil, so both overloads share its separator rules.
        return StringUtil.formatDouble(amount);
    }

    public static String format(double amount, boolean withFraction) {
        return StringUtil.formatDouble(amount, withFraction);
    }
}
