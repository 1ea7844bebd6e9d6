/*
 * Base for drawable elements tied to an Item. initBounds attaches the item, copies its origin and
 * size limits, then calls the subclass's layout. show, hide and updateState take an Attributes
 * flags value and derive active and highlighted from it. canFocus and contains return false here,
 * and the pointer hooks do too, so render draws nothing and handlePointer never fires unless a
 * subclass overrides them.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class UiItem {
  protected int x, y, width, height;
  protected int originX, originY;
  protected int flags;
  protected boolean active, highlighted;
  protected transient Item item;

  protected boolean visible;

  /**
   * Both enter and exit forward to item, so initBounds must have attached it first.
   */
  protected void onEnter(Attributes http, int port) {
    item.notifyEnter(http, port);
  }

  protected void onExit(Attributes http, int port) {
    item.notifyExit(http, port);
  }

  /**
   * The item is set and the origin copied before layout runs, so layout can read both.
   */
  protected void initBounds(Item form, int padding, int maxWidth, int maxHeight) {
    item = form;
    width = maxWidth;
    height = maxHeight;
    this.originY = form.originY;
    this.originX = form.originX;
    layout(form, padding, maxWidth, maxHeight);
  }

  protected abstract void layout(Item form, int padding, int maxWidth, int maxHeight);

  protected abstract void paint(Item form, int clipWidth, int clipHeight, int margin, int element, Graphics g);

  /**
   * padding is not used here. A null http only marks the element visible without refreshing state.
   */
  public void show(Attributes http, int padding) {
    visible = true;
    if(http != null)
      updateState(http);
  }

  protected void hide(Attributes http) {
    visible = false;
    if(http != null)
      updateState(http);
  }


  protected void updateState(Attributes http) {
    if(item != null) {
      this.originY = item.originY;
      this.originX = item.originX;
    }
    this.flags = http.flags;

    // both low bits set: active; only bit 2: highlighted
    if((flags & 3) == 3) {
      this.active = true;
      this.highlighted = false;
    }
    else {
      this.active = false;
      if((flags & 2) == 2) {
        this.highlighted = true;
      }
      else {
        this.highlighted = false;
      }
    }
    // notify is true, so the base refreshBounds does nothing; the origin was already copied above.
    refreshBounds(http, true);
  }

  /**
   * Re-copies the item's origin only when notify is false and an item is attached.
   */
  protected void refreshBounds(Attributes http, boolean notify) {
    if(!notify && item != null) {
      this.originY = item.originY;
      this.originX = item.originX;
    }
  }

  /**
   * Only focusable elements are drawn, and the base canFocus is false.
   */
  public void render(long timestamp, GraphicsContext gc) {
    if(canFocus()) {
      renderTo(item, gc);
    }
  }

  protected void renderTo(Item field, GraphicsContext gc) {
    gc.renderArea(field.getX(), field.getY(), field.width, field.height);
  }

  public boolean canFocus() {
    return false;
  }

  public void onUpdate() {
  }

  public void onDetach() {
  }

  protected ItemScreen getScreen() {
    return item.getScreen();
  }

  public boolean onPointerPressed(int dX, int dY) {
    return false;
  }

  public boolean onPointerReleased(int dX, int dY) {
    return false;
  }

  public boolean onPointerDragged(int dX, int dY) {
    return false;
  }

  public boolean onPointerMoved(int dX, int dY) {
    return false;
  }

  /**
   * Passes the pointer to the item only when contains accepts the point. The base contains rejects
   * all points, so this returns false unless overridden.
   */
  public boolean handlePointer(int dX, int dY, GraphicsContext gc) {
    if(contains(dX, dY)) {
      item.onPointer(gc);
      return true;
    }
    return false;
  }

  public boolean contains(int dX, int dY) {
    return false;
  }

  protected boolean canEnter(Item field, Attributes http) {
    return true;
  }

  public void drawWith(Widget d, int maxWidth, int maxHeight, int padding, int element, Graphics g) {
    d.paintArea(maxWidth, maxHeight, padding, element, g);
  }

  public void drawWithPainter(Painter p, int maxWidth, int maxHeight, int padding, int element, Graphics g) {
    p.paintArea(maxWidth, maxHeight, padding, element, g);
  }

  protected void setX(int x) {
    this.x = x;
  }

  protected void setY(int y) {
    this.y = y;
  }

  protected void setSize(int maxWidth, int maxHeight) {

  }
}
