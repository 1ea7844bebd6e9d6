/*
 * A logging sink with four severity levels, each taking one message string.
 */
package unnamed;

public interface Logger {

    public void debug(String message);
    public void info(String message);
    public void warn(String message);
    public void error(String message);
}
