/*
 * Draws one selectable entry. A small square box is drawn first and filled when selected, then the
 * optional image, then the text painted by DepositSelector ten pixels to the right.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * One entry of a ChoiceGroup: a text, an optional image and a selected flag.
 */
public class ListItem extends DepositSelector {

    private Image image;
    private boolean selected;

    public ListItem(String text, Image image, int choiceType, Attributes style) {
        super(null, text, style);
        this.image = image;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isFocusable() {
        return true;
    }

    public void paint(int x, int y, int leftBorder, int rightBorder, Graphics g) {
        g.setColor(getItemColor());
        // The box is a 6-pixel outline starting 2 pixels below y. The dot is a 3-pixel square
        // inset by 2, so with leftBorder 0 and y 0 the box starts at (0,2) and the dot at (2,4).
        g.drawRect(leftBorder, y + 2, 6, 6);
        if (selected) {
            g.fillRect(leftBorder + 2, y + 4, 3, 3);
        }
        if (image != null) {
            g.drawImage(image, leftBorder + 10, y, Graphics.TOP | Graphics.LEFT);
        }
        // Both x and leftBorder move right by 10, the width reserved for the box.
        super.paint(x + 10, y, leftBorder + 10, rightBorder, g);
    }
}
