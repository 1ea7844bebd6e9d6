package unnamed;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Hashtable;

/**
 * The message texts, read once from the UTF-8 resource /messages.properties (key=value lines,
 * # starts a comment). get returns null for a missing key.
 */
public class Messages {

	private static Hashtable texts = new Hashtable();

	static {
		try {
			// Read explicitly as UTF-8, so the texts do not depend on the platform's default
			// encoding.
			Reader in = new InputStreamReader(Messages.class.getResourceAsStream("/messages.properties"), "UTF-8");
			StringBuffer line = new StringBuffer();
			int c;
			do {
				c = in.read();
				// End of file also closes a line, so a last line without a newline is still kept.
				if (c == '\n' || c == -1) {
					int at = line.toString().indexOf('=');
					// An empty line never reaches charAt, since indexOf gives -1 first; at > 0
					// drops lines without a key.
					if (at > 0 && line.charAt(0) != '#')
						texts.put(line.toString().substring(0, at), line.toString().substring(at + 1));
					line.setLength(0);
				} else if (c != '\r') {
					line.append((char) c);
				}
			} while (c != -1);
			in.close();
		} catch (IOException e) {
		}
	}

	public static String get(String key) {
		return (String) texts.get(key);
	}

	/**
	 * The text with each {i} replaced by args[i].
	 */
	public static String get(String key, String[] args) {
		String text = get(key);
		for (int i = 0; text != null && i < args.length; i++) {
			String mark = "{" + i + "}";
			// A null element is written as "null".
			String value = String.valueOf(args[i]);
			int at = text.indexOf(mark);
			while (at >= 0) {
				text = text.substring(0, at) + value + text.substring(at + mark.length());
				// The search resumes after the inserted value, so a value containing the mark is
				// not replaced again: "Hi {0}, {0}" with "Al" gives "Hi Al, Al".
				at = text.indexOf(mark, at + value.length());
			}
		}
		return text;
	}

	public static boolean has(String key) {
		return texts.containsKey(key);
	}

}
