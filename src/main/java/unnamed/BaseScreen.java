package unnamed;

/**
 * A form with a top frame (16) and a bottom frame (32) that stay in place while the body (-1)
 * between them scrolls. The focus passes top frame, body, bottom frame.
 */
public class BaseScreen extends BaseForm {

    public static final int BODY = -1;
    public static final int TOP = 16;
    public static final int BOTTOM = 32;

    protected ButtonBar top;
    protected ButtonBar bottom;
    boolean titleVisible;
    int layoutDirection;

    public BaseScreen(String title) {
        super(title);
        top = new ButtonBar(false, null);
        top.screen = this;
        bottom = new ButtonBar(false, null);
        bottom.screen = this;
    }

    ButtonBar[] getParts() {
        // This order, top frame, body, bottom frame, is the focus order.
        return new ButtonBar[] {top, group, bottom};
    }

    public void addItem(int frame, Item item) {
        if (frame == TOP) {
            top.add(item);
        } else if (frame == BOTTOM) {
            bottom.add(item);
        } else {
            // Any frame other than TOP or BOTTOM, BODY included, goes to the body.
            append(item);
        }
    }

    /**
     * Empties the body and both frames.
     */
    public void clearForm() {
        top.clearItems();
        group.clearItems();
        bottom.clearItems();
        // Focus goes back to the first part and the scroll returns to the top.
        activePart = 0;
        scrollY = 0;
    }

    /**
     * Shows a message line in the top frame.
     */
    public void setMessage(String message) {
        // Each call adds another line; earlier messages stay until clearForm.
        addItem(TOP, new DepositSelector(null, message));
    }

    public void setLayoutDirection(int direction) {
        this.layoutDirection = direction;
    }
}
