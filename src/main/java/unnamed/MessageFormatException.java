package unnamed;

/**
 * Thrown when a request template lacks the placeholder being filled.
 */
public class MessageFormatException extends Exception {

    /**
     * A checked exception, so each caller that fills a template must handle or declare it.
     */
    public MessageFormatException(String message) {
        super(message);
    }
}
