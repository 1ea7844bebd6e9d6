package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * A screen of items on the shared canvas: a body container (group) that scrolls to keep the
 * focused item in view. The focused item gets each key first; then the arrow keys move the focus
 * and FIRE sends the default command of the focused item (or of its nearest container that has
 * one) through UiCommand.dispatch. Soft-key commands arrive through handleCommand. A title
 * is painted in a bar above the frames. UP and DOWN scroll the body where it hides more than the
 * focus can reach, before the focus leaves it.
 */
public class ItemScreen extends AbstractScreen {

    /**
     * Null unless the constructor is asked to create it, yet append, selectByText, scrollBody and
     * paint all dereference it.
     */
    protected ButtonBar group;
    protected Attributes style;
    ItemStateListener itemStateListener;
    /** Index in getParts() of the container that holds the focus. */
    int activePart;
    /**
     * Pixels of the body hidden above the view; paint clamps it to 0..group.height - viewHeight,
     * and to 0 when the body fits.
     */
    int scrollY;
    /** Height of the body's view at the last paint. */
    int viewHeight;
    private DepositSelector titleBar;

    public ItemScreen(String title, Attributes style, boolean createDefaultContainer) {
        this.title = title;
        this.style = style;
        if (createDefaultContainer) {
            group = new ButtonBar(false, null);
            group.screen = this;
        }
    }

    /**
     * The containers of the screen, top to bottom, as the focus passes through them.
     */
    ButtonBar[] getParts() {
        return new ButtonBar[] {group};
    }

    public void append(Item item) {
        group.add(item);
    }

    public void applyAttributes(Attributes style) {
        this.style = style;
    }

    public void setItemStateListener(ItemStateListener listener) {
        this.itemStateListener = listener;
    }

    /**
     * Shows this screen with the focus on the given item.
     */
    public void show(Item item) {
        setFocus(item, true);
        DisplayManager.getInstance().show(this);
    }

    /**
     * Moves the focus to the item: each container on its path focuses the child leading to it.
     */
    public void setFocus(Item item, boolean force) {
        // A container target first focuses its own first focusable child, the same edge DOWN
        // enters from.
        if (item instanceof ButtonBar) {
            ((ButtonBar) item).focusEdge(false);
        }
        Item i = item;
        // Walks up to the root so that every ancestor's focusIndex points along the path to the
        // item.
        while (i.parent != null) {
            ButtonBar p = (ButtonBar) i.parent;
            p.focusIndex = p.items.indexOf(i);
            i = p;
        }
        ButtonBar[] parts = getParts();
        for (int k = 0; k < parts.length; k++) {
            // i is now the root; when it is none of the parts, activePart keeps its old value.
            if (parts[k] == i) {
                activePart = k;
            }
        }
        refresh();
    }

    public void bindCommand(UiCommand command, Item item) {
        if (command != null) {
            addCommand(command);
        }
    }

    public void selectByText(String text) {
        for (int i = 0; i < group.size(); i++) {
            Item item = group.getItemAt(i);
            if (item instanceof ListItem) {
                ((ListItem) item).setSelected(((ListItem) item).getText().equals(text));
            }
        }
    }

    /**
     * The focused leaf: followed down through the focused children of the active container.
     */
    Item getFocusedLeaf() {
        // Null when activePart is past the parts; the result can be a container that has no
        // focused child.
        ButtonBar[] parts = getParts();
        if (activePart >= parts.length) {
            return null;
        }
        Item item = parts[activePart];
        while (item instanceof ButtonBar && ((ButtonBar) item).getFocusedItem() != null) {
            item = ((ButtonBar) item).getFocusedItem();
        }
        return item;
    }

    static boolean canHoldFocus(Item leaf) {
        // A container can hold the focus only when it has a default command; any other focusable
        // item can.
        return leaf != null && leaf.isFocusable() && (leaf.getDefaultCommand() != null || !(leaf instanceof ButtonBar));
    }

    /**
     * Puts the focus on the first focusable item when nothing can hold it yet.
     */
    void ensureFocus() {
        if (canHoldFocus(getFocusedLeaf())) {
            return;
        }
        // When no part has anything focusable, activePart stays as it was.
        ButtonBar[] parts = getParts();
        for (int k = 0; k < parts.length; k++) {
            if (parts[k].focusEdge(false)) {
                activePart = k;
                return;
            }
        }
    }

    /**
     * The item that owns the default command for the focused leaf: the leaf or its nearest
     * container with a default command.
     */
    Item getCommandOwner() {
        Item item = getFocusedLeaf();
        // Null when neither the leaf nor any ancestor has a default command.
        while (item != null && item.getDefaultCommand() == null) {
            item = item.parent;
        }
        return item;
    }

    /**
     * Runs a soft-key command: the item route first, then the screen's listener.
     */
    public boolean handleCommand(UiCommand command) {
        return command.dispatch(getCommandOwner(), this);
    }

    protected boolean handleSelection(int keyCode, int gameAction) {
        return false;
    }

    protected boolean handleKeyPressed(int keyCode) {
        int action = getGameAction(keyCode);
        // Runs before the key is routed, so the first key after showing reaches a focused item.
        ensureFocus();
        ButtonBar[] parts = getParts();
        boolean done = activePart < parts.length && parts[activePart].handleKeyPress(keyCode, action);
        if (!done && action == Canvas.FIRE) {
            done = handleSelection(keyCode, action);
            Item owner = getCommandOwner();
            if (!done && owner != null) {
                // getCommandOwner only returns an item that has a default command, so this is
                // never null.
                done = owner.getDefaultCommand().dispatch(owner, this);
            }
        } else if (!done && (action == Canvas.UP || action == Canvas.DOWN)) {
            int step = action == Canvas.UP ? -1 : 1;
            // The body scrolls before the focus leaves it, so hidden text in the body is reached
            // first.
            done = parts[activePart] == group && scrollBody(step);
            // Tries each further part in the key's direction; the first one that takes the focus
            // becomes active.
            for (int k = activePart + step; k >= 0 && k < parts.length && !done; k += step) {
                if (parts[k].focusEdge(step < 0)) {
                    activePart = k;
                    done = true;
                }
            }
            // When no part takes the focus, the key falls back to scrolling the body.
            if (!done) {
                done = scrollBody(step);
            }
        }
        if (!done) {
            keyPressed(keyCode);
        }
        refresh();
        return done;
    }

    /**
     * Scrolls the body half a view up (step -1) or down (1) where it has more to show; with the
     * focus in the body, only as far as the focused item stays in view. False when it cannot move.
     */
    boolean scrollBody(int step) {
        // Before the first paint the view size is unknown, so nothing scrolls.
        if (viewHeight <= 0) {
            return false;
        }
        int low = 0;
        int high = group.height - viewHeight;
        Item f = getFocusedLeaf();
        if (getParts()[activePart] == group && canHoldFocus(f)) {
            low = Math.max(low, bodyY(f) + f.height - viewHeight);
            high = Math.min(high, bodyY(f));
        }
        // E.g. view 100, body 300, scrollY 0, DOWN: target 50; with the focus on an item at 30
        // that is 20 high, high becomes 30 and the target 30.
        int target = Math.max(low, Math.min(high, scrollY + step * viewHeight / 2));
        // A target that does not move past scrollY in the step direction counts as no move.
        if ((target - scrollY) * step <= 0) {
            return false;
        }
        scrollY = target;
        return true;
    }

    /**
     * The item's top inside the body.
     */
    int bodyY(Item item) {
        int y = 0;
        // Stops at group; for an item outside it, sums the offsets up to the root.
        for (Item i = item; i != group && i != null; i = i.parent) {
            y += i.relY;
        }
        return y;
    }

    protected boolean handleKeyRepeated(int keyCode) {
        // A held key acts as repeated presses, moving the focus or scrolling each time.
        return handleKeyPressed(keyCode);
    }

    protected String getKind() {
        return "screen";
    }

    /**
     * Paints the top frame at the top, the bottom frame at the bottom and the body scrolled
     * between them so that the focused item is in view.
     */
    protected void paint(Graphics g) {
        int w = getWidth();
        int h = getHeight();
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, w, h);
        if (style != null && style.background != null) {
            style.background.paintArea(0, 0, w, h, g);
        }
        ensureFocus();
        // ensureFocus runs first, so the highlight goes to a leaf that can hold the focus, or to
        // none.
        Item.focusedItem = canHoldFocus(getFocusedLeaf()) ? getFocusedLeaf() : null;
        ButtonBar[] parts = getParts();
        int top = 0;
        int bottom = h;
        if (title != null && title.length() > 0) {
            // Rebuilt only when the title text changes.
            if (titleBar == null || !title.equals(titleBar.getText())) {
                titleBar = new DepositSelector(null, title, Layouts.TITLE);
            }
            top = titleBar.layoutItem(w);
            titleBar.paintItem(0, 0, g);
        }
        for (int k = 0; k < parts.length; k++) {
            ButtonBar part = parts[k];
            if (part == group) {
                continue;
            }
            int ph = part.layoutItem(w);
            // The first part other than the body frames the top; later ones stack upward from the
            // bottom.
            if (k == 0) {
                part.paintItem(0, top, g);
                top += ph;
            } else {
                bottom -= ph;
                part.paintItem(0, bottom, g);
            }
        }
        // Laid out after the frames, so viewHeight is the space left between them.
        group.layoutItem(w);
        viewHeight = bottom - top;
        // Math.max comes last, so a body shorter than the view stays at 0.
        scrollY = Math.max(0, Math.min(scrollY, group.height - viewHeight));
        Item f = Item.focusedItem;
        if (f != null && parts[activePart] == group) {
            int fy = bodyY(f);
            // The bottom check runs before the top check, so an item taller than the view shows
            // its top. E.g. view 100, item at 250, 30 high: scrollY becomes 180.
            if (fy - scrollY + f.height > bottom - top) {
                scrollY = fy + f.height - (bottom - top);
            }
            if (fy < scrollY) {
                scrollY = fy;
            }
        }
        // The clip keeps the scrolled body off the frames; it is reset afterwards for later
        // drawing.
        g.setClip(0, top, w, bottom - top);
        group.paintItem(0, top - scrollY, g);
        g.setClip(0, 0, w, h);
    }
}
