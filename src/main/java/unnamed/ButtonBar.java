package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Container of items laid out in rows of columns: style key 4 gives the column count and key 5
 * the column widths ("equal" or percentages such as "70%,30%"); without them it is one column.
 * The focus moves over the focusable children, with the arrow keys that go along the rows and
 * columns. A container with no focusable child takes the focus itself when it has a default
 * command (a table row) and is not empty.
 */
public class ButtonBar extends Item {

    protected Vector items = new Vector();
    protected int focusIndex = -1;
    protected boolean cyclic;
    private boolean open;

    /**
     * The style that gave the columns: as in a J2ME Polish table, a later style without several
     * columns (a header or alternate row style) keeps the columns the container had.
     */
    private Attributes columnStyle;

    public ButtonBar(boolean focusFirst, Attributes style) {
        super(null, 0, 0, style);
    }

    public void applyStyle(Attributes style, boolean allowCaching) {
        Object columns = style.getValue(4);
        // The first style is always kept, and a later one replaces it only when it has more than
        // one column. A header style without key 4 therefore leaves a 2-column table at 2.
        if (columnStyle == null || columns instanceof Integer && ((Integer) columns).intValue() > 1) {
            columnStyle = style;
        }
        super.applyStyle(style, allowCaching);
    }

    public void add(Item item) {
        insert(items.size(), item);
    }

    public void add(Item item, Attributes itemStyle) {
        if (itemStyle != null) {
            item.applyStyle(itemStyle, true);
        }
        add(item);
    }

    public void insert(int index, Item item) {
        item.parent = this;
        items.insertElementAt(item, index);
        // Inserting at or before the focused position shifts it by one, so the same child keeps
        // the focus.
        if (focusIndex >= index) {
            focusIndex++;
        }
    }

    public void removeAt(int index) {
        items.removeElementAt(index);
        // Removing a child before the focus shifts it back. Removing the focused last child moves
        // the focus to the new last one, or to -1 when none is left.
        if (focusIndex > index || focusIndex >= items.size()) {
            focusIndex--;
        }
    }

    public void clearItems() {
        items.removeAllElements();
        focusIndex = -1;
    }

    public int size() {
        return items.size();
    }

    public Item getItemAt(int index) {
        return (Item) items.elementAt(index);
    }

    public Item getFocusedItem() {
        return focusIndex < 0 ? null : getItemAt(focusIndex);
    }

    /**
     * The index of the focused child, counting the children that cannot take the focus.
     */
    public int getSelectedIndex() {
        return focusIndex;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public boolean isOpen() {
        return open;
    }

    public void setChanged(boolean open) {
        this.open = open;
    }

    /**
     * Focuses the child at the given index (or the nearest focusable one after it).
     */
    public void showAt(int index) {
        for (int i = index; i < items.size(); i++) {
            if (getItemAt(i).isFocusable()) {
                focusChild(i, false);
                return;
            }
        }
    }

    public boolean isFocusable() {
        for (int i = 0; i < items.size(); i++) {
            if (getItemAt(i).isFocusable()) {
                return true;
            }
        }
        return defaultCommand != null && !items.isEmpty();
    }

    void focusChild(int index, boolean fromEnd) {
        focusIndex = index;
        Item child = getItemAt(index);
        // A nested container focuses its own first or last child, so moving up enters it at its
        // last row.
        if (child instanceof ButtonBar) {
            ((ButtonBar) child).focusEdge(fromEnd);
        }
    }

    /**
     * Focuses the first (or, fromEnd, the last) focusable child; false when there is none.
     */
    boolean focusEdge(boolean fromEnd) {
        int n = items.size();
        for (int k = 0; k < n; k++) {
            int i = fromEnd ? n - 1 - k : k;
            if (getItemAt(i).isFocusable()) {
                focusChild(i, fromEnd);
                return true;
            }
        }
        focusIndex = -1;
        return false;
    }

    int getColumns() {
        Object c = columnStyle == null ? null : columnStyle.getValue(4);
        return c instanceof Integer && ((Integer) c).intValue() > 1 ? ((Integer) c).intValue() : 1;
    }

    /**
     * The focused child gets the key first. Otherwise the arrow keys move the focus: LEFT and
     * RIGHT along a row of several columns, UP and DOWN by a whole row. Moving past either end
     * wraps only when cyclic, else the key is left to the screen.
     */
    protected boolean handleKeyPress(int keyCode, int gameAction) {
        Item child = getFocusedItem();
        if (child != null && child.handleKeyPress(keyCode, gameAction)) {
            return true;
        }
        int columns = getColumns();
        int step = 0;
        if (gameAction == Canvas.UP) {
            step = -columns;
        } else if (gameAction == Canvas.DOWN) {
            step = columns;
        } else if (columns > 1 && gameAction == Canvas.LEFT) {
            step = -1;
        } else if (columns > 1 && gameAction == Canvas.RIGHT) {
            step = 1;
        }
        int n = items.size();
        if (step == 0 || n == 0) {
            return false;
        }
        // With no focus (-1), DOWN first tries index columns-1: the first child with one column,
        // the second with two.
        int i = focusIndex;
        for (int k = 0; k < n; k++) {
            i += step;
            if (i < 0 || i >= n) {
                if (!cyclic) {
                    return false;
                }
                // Wrapping goes to the first or last child, not the same column: with 3 columns
                // and 7 children, DOWN from 5 wraps to 0.
                i = step > 0 ? 0 : n - 1;
            }
            if (getItemAt(i).isFocusable()) {
                focusChild(i, step < 0);
                return true;
            }
        }
        return false;
    }

    int layoutItem(int availWidth) {
        int columns = getColumns();
        int[] widths = new int[columns];
        String spec = columnStyle == null ? null : columnStyle.getAttribute(5);
        int used = 0;
        for (int c = 0; c < columns; c++) {
            // By default the width is split evenly: 200 pixels in 3 columns gives 66 each, and the
            // last takes the remaining 68.
            int w = availWidth / columns;
            // Percentages apply only when a '%' comes after the first character; "equal" has none
            // and keeps the even split.
            if (spec != null && spec.indexOf('%') > 0) {
                int start = 0;
                for (int k = 0; k < c; k++) {
                    // start ends just after the c-th comma: in "70%,30%", column 1 starts at index
                    // 4 and reads 30.
                    start = spec.indexOf(',', start) + 1;
                }
                int end = spec.indexOf('%', start);
                // start is 0 here only for column 0 or when no further comma was found, and in the
                // latter case the column keeps the even width.
                if (start > 0 || c == 0) {
                    w = availWidth * Integer.parseInt(spec.substring(start, end).trim()) / 100;
                }
            }
            // The last column takes what is left, so the widths always add up to availWidth: 200
            // with "70%,30%" gives 140 and 60.
            widths[c] = c == columns - 1 ? availWidth - used : w;
            used += w;
        }
        int y = 0;
        int n = items.size();
        // Children fill rows of columns cells each. A row is as tall as its tallest cell, and a
        // short last row leaves its later columns empty.
        for (int r = 0; r < n; r += columns) {
            int rowHeight = 0;
            int x = 0;
            for (int c = 0; c < columns && r + c < n; c++) {
                Item child = getItemAt(r + c);
                child.relX = x;
                child.relY = y;
                rowHeight = Math.max(rowHeight, child.layoutItem(widths[c]));
                x += widths[c];
            }
            y += rowHeight;
        }
        width = contentWidth = availWidth;
        height = contentHeight = y;
        return height;
    }

    void paintItem(int x, int y, Graphics g) {
        paintFrame(x, y, g);
        for (int i = 0; i < items.size(); i++) {
            Item child = getItemAt(i);
            child.paintItem(x + child.relX, y + child.relY, g);
        }
    }

    protected String getKind() {
        return "container";
    }
}
