package unnamed;

import java.util.Vector;

/**
 * The log entries the log viewer (LogForm) shows, oldest first. Only the last MAX_ENTRIES are
 * kept, in memory.
 */
public class LogStore {

    private static final int MAX_ENTRIES = 100;
    private static final Vector entries = new Vector();

    static synchronized void add(String entry) {
        // The oldest entry is dropped before adding, so the store never holds more than
        // MAX_ENTRIES (100).
        if (entries.size() >= MAX_ENTRIES) {
            entries.removeElementAt(0);
        }
        entries.addElement(entry);
    }

    /**
     * Splits the text into entries at the separator ("\n" when null). A null text gives a copy of
     * the stored entries.
     */
    public static synchronized Vector splitEntries(String text, String separator) {
        Vector result = new Vector();
        if (text == null) {
            // The stored entries are copied, so later adds or drops do not change the caller's
            // vector.
            for (int i = 0; i < entries.size(); i++) {
                result.addElement(entries.elementAt(i));
            }
            return result;
        }
        if (separator == null) {
            separator = "\n";
        }
        int start = 0;
        int end;
        // Each separator ends one entry, and the text after the last one is the final entry even
        // when empty: "a\nb\n" gives "a", "b", "".
        while ((end = text.indexOf(separator, start)) >= 0) {
            result.addElement(text.substring(start, end));
            start = end + separator.length();
        }
        result.addElement(text.substring(start));
        return result;
    }

    public static synchronized void clear() {
        entries.removeAllElements();
    }
}
