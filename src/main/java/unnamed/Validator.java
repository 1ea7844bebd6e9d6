package unnamed;

/**
 * Field checks for the forms. A failed check shows its message in an error alert that returns to
 * the current screen.
 */
public final class Validator {

    private Validator() {
    }

    private static void showError(String message) {
        DisplayManager display = DisplayManager.getInstance();
        display.showError(message, display.getCurrent());
    }

    /**
     * True (after showing the message) when the text is null or empty.
     */
    public static boolean isEmpty(String text, String message) {
        if (text == null || text.length() == 0) {
            showError(message);
            return true;
        }
        return false;
    }

    public static boolean isSame(String a, String b, String message) {
        // a must not be null; a null b fails the check and shows the message.
        if (a.equals(b)) {
            return true;
        }
        showError(message);
        return false;
    }

    public static boolean isDifferent(String a, String b, String message) {
        // A null b counts as different, and a null a throws.
        if (!a.equals(b)) {
            return true;
        }
        showError(message);
        return false;
    }

    /**
     * Three letters A-Z; shows nothing.
     */
    public static boolean isValidCurrencyCode(String code) {
        // A null code throws. Only a code of exactly three characters reaches the letter check.
        if (code.length() != 3) {
            return false;
        }
        for (int i = 0; i < 3; i++) {
            // Upper-case ASCII only, so "usd" fails.
            if (code.charAt(i) < 'A' || code.charAt(i) > 'Z') {
                return false;
            }
        }
        return true;
    }
}
