/*
 * Wraps a long status code, created only through of.
 */
package unnamed;

/**
 * A numeric status code.
 */
public class Code {

    private final long value;

    private Code(long value) {
        this.value = value;
    }

    public static Code of(long value) {
        return new Code(value);
    }
}
