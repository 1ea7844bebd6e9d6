package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextField;

/**
 * An editable text line. Key codes from 32 up (pressed or repeated) are typed as characters, up to
 * maxSize; BackSpace (-8, or 8) deletes the last one. NUMERIC and DECIMAL fields take digits only
 * (DECIMAL also '.'); a PASSWORD field shows '*' for each character. Each edit tells the screen's
 * ItemStateListener. A text wider than the box scrolls to keep its end in view.
 */
public class TextInput extends Item {

    public static final int NUMERIC = 2;
    public static final int DECIMAL = 5;
    /**
     * PASSWORD is a flag bit above the type mask, so it combines with a type; for example, NUMERIC
     * | PASSWORD gives 0x10002.
     */
    public static final int PASSWORD = 0x10000;

    protected String text;
    protected int maxSize;
    protected int constraints;
    protected int inputMode;
    protected boolean error;

    public TextInput(String label, String text, int maxSize, int constraints, Attributes style) {
        super(label, 0, 0, style);
        // A null text becomes empty, so length and substring never see null.
        this.text = text == null ? "" : text;
        this.maxSize = maxSize;
        this.constraints = constraints;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        ItemScreen s = getScreen();
        if (s != null) {
            s.refresh();
        }
    }

    /**
     * Sets the input mode; 0 is the default mode.
     */
    public void setValue(int mode) {
        this.inputMode = mode;
    }

    public boolean isFocusable() {
        return true;
    }

    boolean accepts(char c) {
        // Only the low bits select the type, so flags such as PASSWORD are masked off first.
        int type = constraints & TextField.CONSTRAINT_MASK;
        if (type == NUMERIC) {
            return c >= '0' && c <= '9';
        } else if (type == DECIMAL) {
            return c >= '0' && c <= '9' || c == '.';
        }
        return true;
    }

    protected boolean handleKeyPress(int keyCode, int gameAction) {
        // Both -8 and 8 count as BackSpace. On an empty text this returns false, so the key is
        // left unhandled.
        if (keyCode == -8 || keyCode == 8) {
            if (text.length() == 0) {
                return false;
            }
            text = text.substring(0, text.length() - 1);
        } else if (keyCode >= 32 && accepts((char) keyCode)) {
            // A character beyond maxSize is dropped, but the key still counts as handled and the
            // listener is still told.
            if (text.length() < maxSize) {
                text = text + (char) keyCode;
            }
        } else {
            return false;
        }
        notifyStateChanged();
        return true;
    }

    String getShownText() {
        if ((constraints & PASSWORD) == 0) {
            return text;
        }
        StringBuffer b = new StringBuffer();
        for (int i = 0; i < text.length(); i++) {
            b.append('*');
        }
        return b.toString();
    }

    protected void updateSize(int width, int availWidth, int availHeight) {
        contentWidth = availWidth;
        // One line of the item font plus two pixels above and two below.
        contentHeight = getItemFont().getHeight() + 4;
    }

    public void paint(int x, int y, int leftBorder, int rightBorder, Graphics g) {
        Font f = getItemFont();
        g.setColor(0xFFFFFF);
        g.fillRect(leftBorder, y, rightBorder - leftBorder, contentHeight);
        g.setColor(error ? 0xFF0000 : 0x808080);
        g.drawRect(leftBorder, y, rightBorder - leftBorder - 1, contentHeight - 1);
        String shown = getShownText();
        // A text wider than the box is shifted left so that its end and the cursor stay in view.
        int tx = leftBorder + 2 + Math.min(0, rightBorder - leftBorder - 5 - f.stringWidth(shown));
        g.clipRect(leftBorder + 1, y, rightBorder - leftBorder - 2, contentHeight);
        g.setFont(f);
        g.setColor(getItemColor());
        g.drawString(shown, tx, y + 2, Graphics.TOP | Graphics.LEFT);
        // The cursor is a vertical line just after the last shown character, drawn only while this
        // field has focus.
        if (focusedItem == this) {
            int cx = tx + f.stringWidth(shown);
            g.drawLine(cx, y + 2, cx, y + contentHeight - 3);
        }
    }

    protected String getKind() {
        return "textfield";
    }
}
