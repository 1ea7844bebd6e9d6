package unnamed;

/**
 * Reads the bank's error text, "error=&lt;code&gt;", into its code. Text of any other form is not
 * an error reply; it is thrown with its own text, which UiController.buildError then shows.
 */
public class ErrorParser {
    private String code;

    public static ErrorParser parse(String text) {
        if (!text.startsWith("error=")) {
            throw new ApplicationException(text);
        }
        ErrorParser error = new ErrorParser();
        // 6 is the length of "error="; "error=" alone gives an empty code, which isEmpty reports.
        error.code = text.substring(6);
        return error;
    }

    public boolean isEmpty() {
        return code.length() == 0;
    }

    public String getCode() {
        return code;
    }
}
