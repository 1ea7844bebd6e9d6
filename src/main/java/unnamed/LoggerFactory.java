package unnamed;

/**
 * Hands out named loggers. Every entry is printed to the console and kept in LogStore for the log
 * viewer.
 */
public class LoggerFactory {

    public static Logger getLogger(String name) {
        // A new logger on every call; a logger holds only its name, so two loggers with one name
        // log alike.
        return new NamedLogger(name);
    }

    /**
     * True when the log viewer has entries to show.
     */
    public static boolean isConnected() {
        // True once any entry has been logged since the last clear.
        return LogStore.splitEntries(null, null).size() > 0;
    }

    private static class NamedLogger implements Logger {

        private final String name;

        NamedLogger(String name) {
            this.name = name;
        }

        private void log(String level, String message) {
            // For example, level INFO, name "RecordStores" and message "x" give "INFO
            // RecordStores: x".
            String entry = level + " " + name + ": " + message;
            System.out.println(entry);
            LogStore.add(entry);
        }

        public void debug(String message) {
            log("DEBUG", message);
        }

        public void info(String message) {
            log("INFO", message);
        }

        public void warn(String message) {
            log("WARN", message);
        }

        public void error(String message) {
            log("ERROR", message);
        }
    }
}
