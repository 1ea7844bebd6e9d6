package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A table of text cells: setCell(column, row, ...) with the columns side by side (column 0 at the
 * left) and one line per row. setSpacing gives the gap around each cell.
 */
public class GridLayout extends Item {

    private String[][] cells;
    private Attributes[][] cellStyles;
    private int spacing;

    public GridLayout(int columns, int rows, Attributes style) {
        super(null, 0, 0, style);
        cells = new String[columns][rows];
        cellStyles = new Attributes[columns][rows];
    }

    public void setCell(int column, int row, String text, Attributes style) {
        cells[column][row] = text;
        cellStyles[column][row] = style;
        Choice s = getScreen();
        if (s != null) {
            s.refresh();
        }
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    /**
     * Kept for the callers; the columns always share the width equally.
     */
    public void setColumnLayout(int columns, int mode) {
    }

    Font cellFont(int c, int r) {
        Font f = cellStyles[c][r] != null ? cellStyles[c][r].getFont() : null;
        return f != null ? f : getItemFont();
    }

    protected void updateSize(int width, int availWidth, int availHeight) {
        contentWidth = availWidth;
        contentHeight = 0;
        for (int r = 0; r < cells[0].length; r++) {
            contentHeight += rowHeight(r);
        }
    }

    /**
     * The height of the row's tallest cell and the spacing; a row without cells takes no space.
     */
    int rowHeight(int r) {
        int h = 0;
        for (int c = 0; c < cells.length; c++) {
            if (cells[c][r] != null) {
                h = Math.max(h, cellFont(c, r).getHeight() + 2 * spacing);
            }
        }
        return h;
    }

    public void paint(int x, int y, int leftBorder, int rightBorder, Graphics g) {
        int w = (rightBorder - leftBorder) / cells.length;
        for (int r = 0; r < cells[0].length; r++) {
            for (int c = 0; c < cells.length; c++) {
                if (cells[c][r] != null) {
                    g.setFont(cellFont(c, r));
                    g.setColor(cellStyles[c][r] != null ? cellStyles[c][r].getFontColor() : getItemColor());
                    g.drawString(cells[c][r], leftBorder + c * w + spacing, y + spacing, Graphics.TOP | Graphics.LEFT);
                }
            }
            y += rowHeight(r);
        }
    }

    protected String getKind() {
        return "table";
    }
}
