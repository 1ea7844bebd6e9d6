package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Base of everything placed on a screen. A layout pass (layoutItem) sizes the item for a given
 * width through updateSize, and a paint pass (paintItem) draws the style's background and border,
 * the focus highlight, the label and then the content through paint, clipped to the item. A label
 * wider than the item is wrapped. An item with a default command can take the focus; FIRE on it
 * sends that command to its item command listener.
 */
public class Item {

    /**
     * Space on every side of the label and content; the height counts it twice.
     */
    static final int PADDING = 2;
    static final int FOCUS_COLOR = 0xC8D8F0;
    /** The item the current screen shows as focused; set by ItemScreen before painting. */
    static Item focusedItem;

    public String label;
    public Attributes style;
    public int layout;
    public int appearanceMode;
    public int contentWidth, contentHeight;
    public int width, height;
    public int originX, originY;
    public int right, bottom;
    /** Position inside the parent container, set by the container's layout. */
    int relX, relY;
    int labelHeight;
    /** The label wrapped to the item's width by the last layout. */
    private Vector labelLines = new Vector();
    public boolean isLayoutAligned, isLayoutLeft, isLayoutRight;
    public CommandList commands;
    UiCommand defaultCommand;
    ActionListener itemCommandListener;
    Item parent;
    ItemScreen screen;

    public Item(String label, int appearanceMode, int layout, Attributes style) {
        this.label = label;
        this.appearanceMode = appearanceMode;
        // Set before the style is applied, so a non-zero layout given here wins over the style's.
        setLayout(layout);
        if (style != null) {
            applyStyle(style, true);
        }
    }

    public void applyStyle(Attributes style, boolean allowCaching) {
        this.style = style;
        // The style's layout only fills in when no layout was given.
        if (layout == 0) {
            setLayout(style.layout);
        }
    }

    public void setLayout(int layout) {
        this.layout = layout;
        // The low two bits: 1 left, 2 right, 3 centred (see alignX).
        this.isLayoutAligned = (layout & 3) != 0;
        this.isLayoutLeft = (layout & 3) == 1;
        this.isLayoutRight = (layout & 3) == 2;
    }

    Font getItemFont() {
        Font f = style != null ? style.getFont() : null;
        return f != null ? f : Font.getDefaultFont();
    }

    int getItemColor() {
        // Black when there is no style.
        return style != null ? style.getFontColor() : 0;
    }

    /**
     * The default command is also listed in commands, so UiCommand.dispatch stops at this item.
     */
    public void setDefaultCommand(UiCommand command) {
        if (commands == null) {
            commands = new CommandList();
        }
        // The old default is taken out first, so replacing it leaves one entry in commands.
        if (defaultCommand != null) {
            commands.remove(defaultCommand);
        }
        defaultCommand = command;
        commands.add(command);
    }

    public UiCommand getDefaultCommand() {
        return defaultCommand;
    }

    public void setItemCommandListener(ActionListener listener) {
        this.itemCommandListener = listener;
    }

    public ActionListener getItemCommandListener() {
        return itemCommandListener;
    }

    public ItemScreen getScreen() {
        // Only the top item of a container tree holds the screen; null when the item is not on
        // one.
        Item i = this;
        while (i.parent != null) {
            i = i.parent;
        }
        return i.screen;
    }

    public boolean isFocusable() {
        return defaultCommand != null;
    }

    public int getX() {
        return originX;
    }

    public int getY() {
        return originY;
    }

    public void setPosition(int x, int y, int offset) {
        this.originX = x;
        // The offset is added to y only.
        this.originY = y + offset;
    }

    /**
     * Sizes the item for the given width and returns its height: padding, label lines, content.
     */
    int layoutItem(int availWidth) {
        // The label may use the padding too, so a word as wide as the item stays whole.
        DepositSelector.wrap(label, getItemFont(), availWidth, labelLines);
        labelHeight = labelLines.size() * getItemFont().getHeight();
        // Content gets the width less padding on both sides, e.g. 100 gives 96; the height allowed
        // is the whole display.
        updateSize(availWidth, availWidth - 2 * PADDING, DisplayManager.getDisplayHeight());
        width = availWidth;
        // E.g. two 12-pixel label lines and 30 of content give 24 + 30 + 4 = 58.
        height = labelHeight + contentHeight + 2 * PADDING;
        return height;
    }

    void paintItem(int x, int y, Graphics g) {
        // The caller's clip is saved and restored at the end, because clipRect only narrows it.
        int clipX = g.getClipX();
        int clipY = g.getClipY();
        int clipWidth = g.getClipWidth();
        int clipHeight = g.getClipHeight();
        g.clipRect(x, y, width, height);
        paintFrame(x, y, g);
        int left = x + PADDING;
        int rightBorder = x + width - PADDING;
        if (labelHeight > 0) {
            Font f = getItemFont();
            g.setFont(f);
            // The label-style (key 3), where the style has one, gives the label its colour.
            Object labelStyle = style == null ? null : style.getValue(3);
            g.setColor(labelStyle instanceof Attributes ? ((Attributes) labelStyle).getFontColor() : getItemColor());
            for (int i = 0; i < labelLines.size(); i++) {
                String line = (String) labelLines.elementAt(i);
                g.drawString(line, alignX(left, rightBorder, f.stringWidth(line)), y + PADDING + i * f.getHeight(), Graphics.TOP | Graphics.LEFT);
            }
        }
        // The content is aligned as a whole by its contentWidth, below the label lines.
        paint(alignX(left, rightBorder, contentWidth), y + PADDING + labelHeight, left, rightBorder, g);
        g.setClip(clipX, clipY, clipWidth, clipHeight);
    }

    /**
     * Places the item at x, y and paints its background, the focus colour and its border.
     */
    void paintFrame(int x, int y, Graphics g) {
        originX = x;
        originY = y;
        right = x + width;
        bottom = y + height;
        if (style != null && style.background != null) {
            style.background.paintArea(x, y, width, height, g);
        }
        // The focus colour covers the whole background but stays under the border.
        if (focusedItem == this) {
            g.setColor(FOCUS_COLOR);
            g.fillRect(x, y, width, height);
        }
        if (style != null && style.border != null) {
            style.border.paintArea(x, y, width, height, g);
        }
    }

    /**
     * A line may use the padding (see layoutItem): one wider than the content area stays inside
     * the item.
     */
    int alignX(int left, int rightBorder, int w) {
        int x = left;
        if ((layout & 3) == 3) {
            x = left + (rightBorder - left - w) / 2;
        } else if ((layout & 3) == 2) {
            x = rightBorder - w;
        }
        // Clamped to the padding on each side, e.g. left 2, rightBorder 98, w 100 gives 0.
        return Math.max(left - PADDING, Math.min(x, rightBorder + PADDING - w));
    }

    public void paint(int x, int y, int leftBorder, int rightBorder, Graphics g) {
    }

    protected void updateSize(int width, int availWidth, int availHeight) {
        contentWidth = 0;
        contentHeight = 0;
    }

    protected String getKind() {
        return "item";
    }

    protected boolean handleKeyPress(int keyCode, int gameAction) {
        return false;
    }

    protected boolean handlePointerDrag(int x, int y) {
        return false;
    }

    boolean isInItemArea(int x, int y) {
        // x and y are relative to the content's top-left corner.
        return x >= 0 && y >= 0 && x < contentWidth && y < contentHeight;
    }

    public void notifyEnter(Attributes style, int state) {
    }

    public void notifyExit(Attributes style, int state) {
    }

    public void onPointer(GraphicsContext g) {
    }

    /**
     * Adds the given area, relative to this item, to the repaint region.
     */
    public void render(Widget background, Painter border, GraphicsContext g, int x, int y, int w, int h) {
        // x and y are relative to where the item was last painted.
        g.renderArea(originX + x, originY + y, w, h);
    }

    /**
     * Tells the screen's ItemStateListener that the user changed this item and repaints.
     */
    void notifyStateChanged() {
        ItemScreen s = getScreen();
        if (s != null) {
            // The listener is told first, then the screen refreshes; an item not on a screen tells
            // no one.
            if (s.itemStateListener != null) {
                s.itemStateListener.onItemChanged(this);
            }
            s.refresh();
        }
    }
}
