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

    void refresh() {
        Choice s = getScreen();
        if (s != null) {
            s.refresh();
        }
    }

    protected void updateSize(int width, int availWidth, int availHeight) {
        Font f = getItemFont();
        lines = wrap(text == null ? "" : text, f, availWidth);
        contentWidth = 0;
        for (int i = 0; i < lines.size(); i++) {
            contentWidth = Math.max(contentWidth, f.stringWidth((String) lines.elementAt(i)));
        }
        contentHeight = lines.size() * f.getHeight();
    }

    public void paint(int x, int y, int leftBorder, int rightBorder, Graphics g) {
        Font f = getItemFont();
        g.setFont(f);
        g.setColor(getItemColor());
        for (int i = 0; i < lines.size(); i++) {
            String line = (String) lines.elementAt(i);
            g.drawString(line, alignX(leftBorder, rightBorder, f.stringWidth(line)), y + i * f.getHeight(), Graphics.TOP | Graphics.LEFT);
        }
    }

    protected String getKind() {
        return "text";
    }
}
