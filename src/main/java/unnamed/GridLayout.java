package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A table of text cells: setCell(column, row, ...) with the columns side by side (column 0 at the
 * left); a cell's text wraps to its column's width. setSpacing gives the gap around each cell.
 */
public class GridLayout extends Item {

    private String[][] cells;
    private Attributes[][] cellStyles;
    private int spacing;
    /** Each cell's text wrapped by the last layout. */
    private Vector[][] lines;

    public GridLayout(int columns, int rows, Attributes style) {
        super(null, 0, 0, style);
        // Indexed [column][row]; every column has the same number of rows.
        cells = new String[columns][rows];
        cellStyles = new Attributes[columns][rows];
        lines = new Vector[columns][rows];
        for (int c = 0; c < columns; c++) {
            for (int r = 0; r < rows; r++) {
                lines[c][r] = new Vector();
            }
        }
    }

    public void setCell(int column, int row, String text, Attributes style) {
        cells[column][row] = text;
        cellStyles[column][row] = style;
        ItemScreen s = getScreen();
        // Only a grid already on a screen refreshes it.
        if (s != null) {
            s.refresh();
        }
    }

    public void setSpacing(int spacing) {
        // The new gap takes effect at the next layout.
        this.spacing = spacing;
    }

    /**
     * Kept for the callers; the columns always share the width equally.
     */
    public void setColumnLayout(int columns, int mode) {
    }

    Font cellFont(int c, int r) {
        // A cell without its own style or font uses the item's font and colour.
        Font f = cellStyles[c][r] != null ? cellStyles[c][r].getFont() : null;
        return f != null ? f : getItemFont();
    }

    protected void updateSize(int width, int availWidth, int availHeight) {
        contentWidth = availWidth;
        contentHeight = 0;
        for (int c = 0; c < cells.length; c++) {
            for (int r = 0; r < cells[c].length; r++) {
                // Each column gets an equal share less the spacing on both sides, e.g. 120 wide, 3
                // columns, spacing 2 gives 36 per cell.
                DepositSelector.wrap(cells[c][r], cellFont(c, r), availWidth / cells.length - 2 * spacing, lines[c][r]);
            }
        }
        // Needs at least one column, because rows are counted from column 0.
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
            h = Math.max(h, lines[c][r].size() * cellFont(c, r).getHeight());
        }
        // A row with no text in any cell takes no room.
        return h == 0 ? 0 : h + 2 * spacing;
    }

    public void paint(int x, int y, int leftBorder, int rightBorder, Graphics g) {
        // The same equal share updateSize wrapped to, so each wrapped line fits inside its cell.
        int w = (rightBorder - leftBorder) / cells.length;
        for (int r = 0; r < cells[0].length; r++) {
            for (int c = 0; c < cells.length; c++) {
                Font f = cellFont(c, r);
                g.setFont(f);
                g.setColor(cellStyles[c][r] != null ? cellStyles[c][r].getFontColor() : getItemColor());
                for (int i = 0; i < lines[c][r].size(); i++) {
                    g.drawString((String) lines[c][r].elementAt(i), leftBorder + c * w + spacing, y + spacing + i * f.getHeight(), Graphics.TOP | Graphics.LEFT);
                }
            }
            // Rows advance by rowHeight, so a row with no text adds no height.
            y += rowHeight(r);
        }
    }

    protected String getKind() {
        return "table";
    }
}
