package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A label and a text; the text is wrapped at spaces and line breaks to the available width.
 */
public class DepositSelector extends Item {

    private String text;
    private Vector lines = new Vector();

    public DepositSelector(String label, String text) {
        this(label, text, 0);
    }

    public DepositSelector(String label, String text, int appearanceMode) {
        super(label, appearanceMode, 0, null);
        this.text = text;
    }

    public DepositSelector(String label, String text, Attributes style) {
        super(label, 0, 0, style);
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        refresh();
    }

    /**
     * The screen is refreshed only while the item is on one.
     */
    void refresh() {
        ItemScreen s = getScreen();
        if (s != null) {
            s.refresh();
        }
    }

    protected void updateSize(int width, int availWidth, int availHeight) {
        Font f = getItemFont();
        // Like a label, the text may use the padding, so a word as wide as the item stays whole.
        contentWidth = wrap(text, f, width, lines);
        contentHeight = lines.size() * f.getHeight();
    }

    /**
     * Splits the text into the lines that fit the width, at spaces and line breaks where it can;
     * returns the widest line's width.
     */
    static int wrap(String text, Font f, int availWidth, Vector lines) {
        lines.removeAllElements();
        int widest = 0;
        // A null or empty text gives no lines and a width of 0.
        String t = text == null ? "" : text;
        int start = 0;
        int n = t.length();
        while (start < n) {
            // A line never runs past the next line break.
            int newline = t.indexOf('\n', start);
            int end = newline < 0 ? n : newline;
            // The longest part that fits, broken at a space where there is one.
            while (end > start + 1 && f.substringWidth(t, start, end - start) > availWidth) {
                int space = t.lastIndexOf(' ', end - 1);
                // A space at or before start is not used. Without a later space, the line shrinks
                // one character at a time.
                end = space > start ? space : end - 1;
            }
            lines.addElement(t.substring(start, end));
            widest = Math.max(widest, f.substringWidth(t, start, end - start));
            // One space or line break at the break is dropped, so the next line does not start
            // with it. Example: "ab cd" where only "ab" fits gives "ab" and "cd". A break in
            // mid-word keeps every character.
            start = end < n && (t.charAt(end) == ' ' || t.charAt(end) == '\n') ? end + 1 : end;
        }
        return widest;
    }

    public void paint(int x, int y, int leftBorder, int rightBorder, Graphics g) {
        Font f = getItemFont();
        g.setFont(f);
        g.setColor(getItemColor());
        for (int i = 0; i < lines.size(); i++) {
            String line = (String) lines.elementAt(i);
            // Each line is aligned on its own width within the borders.
            g.drawString(line, alignX(leftBorder, rightBorder, f.stringWidth(line)), y + i * f.getHeight(), Graphics.TOP | Graphics.LEFT);
        }
    }

    protected String getKind() {
        return "text";
    }
}
