/*
 * Draws an item that shows an image or, when there is none, a single line of text, and lets an
 * image wider than its space scroll sideways. updateSize sets the image, the content size and
 * overflowWidth, which is the number of pixels that do not fit. paint then clips to contentWidth
 * and shifts the image by scrollOffset. Key presses and pointer drags move scrollOffset within its
 * range, and applyStyle supplies the text color and font used by the text path.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ActionButton extends Item {

    /**
     * Name passed to Layouts.loadImage when no image is set; updateSize stores a loaded image, so
     * the load is tried again only while it keeps failing.
     */
    protected String labelText;
    protected Image image;
    protected String text;
    protected int textColor;
    protected Font textFont;
    /**
     * Horizontal shift of the image in pixels, kept between -overflowWidth and 0; 0 shows the left
     * edge and -overflowWidth shows the right edge.
     */
    protected int scrollOffset;
    /**
     * Pixels of the image beyond the available width; 0 means the image fits, and then every
     * clipping and scrolling step is skipped.
     */
    protected int overflowWidth;
    protected int imageWidth;
    protected int imageHeight;

    public ActionButton(String label, Image image, int appearanceMode, String text) {
        this(label, image, appearanceMode, text, 0, null);
    }

    public ActionButton(String label, Image image, int appearanceMode, String text, Attributes listener) {
        this(label, image, appearanceMode, text, 0, listener);
    }

    public ActionButton(String label, Image image, int appearanceMode, String text, int layout, Attributes listener) {
        super(label, appearanceMode, layout, listener);
        this.image = image;
        this.text = text;
    }

    public void paint(int x, int y, int leftBorder, int rightBorder, Graphics g) {
        int paintX;
        if (this.image != null) {
            int originalClipX = 0;
            int originalClipY = 0;
            int originalClipWidth = 0;
            int originalClipHeight = 0;
            // Only an overflowing image is clipped: the clip narrows to contentWidth so the
            // shifted image cannot spill past the item, and the old clip is saved so it can be
            // restored below.
            if (overflowWidth != 0) {
                originalClipX = g.getClipX();
                originalClipY = g.getClipY();
                originalClipWidth = g.getClipWidth();
                originalClipHeight = g.getClipHeight();
                g.clipRect(x, originalClipY, this.contentWidth, originalClipHeight);
            }
            paintX = x + this.scrollOffset;
            if (this.isLayoutAligned) {
                if (this.isLayoutLeft) {
                    paintImage(this.image, paintX, y, Graphics.TOP | Graphics.LEFT, g);
                } else if (this.isLayoutRight) {
                    // Right alignment anchors the image at rightBorder and ignores scrollOffset.
                    paintImage(this.image, rightBorder, y, Graphics.TOP | Graphics.RIGHT, g);
                } else {
                    paintImage(this.image, paintX, y, Graphics.TOP | Graphics.LEFT, g);
                }
            } else {
                paintImage(this.image, paintX, y, Graphics.TOP | Graphics.LEFT, g);
            }
            // Without this restore, the narrowed clip would cut off whatever is painted after this
            // item.
            if (overflowWidth != 0) {
                g.setClip(originalClipX, originalClipY, originalClipWidth, originalClipHeight);
            }
        } else if (this.text != null) {
            // Text is drawn without shift or clip; textColor and textFont come from applyStyle, or
            // the font comes from the default set in updateSize.
            g.setColor(this.textColor);
            g.setFont(this.textFont);
            g.drawString(this.text, x, y, Graphics.TOP | Graphics.LEFT);
        }
    }

    public void paintImage(Image image, int imageX, int imageY, int anchor, Graphics graphics) {
        graphics.drawImage(this.image, imageX, imageY, anchor);
    }

    protected void updateSize(int width, int availableWidth, int availableHeight) {
        int intWidth;
        int intHeight;
        this.overflowWidth = 0;
        Image image = this.image;
        // With no image, a load by labelText is tried; an IOException is swallowed and leaves
        // image null, so the text branch or the zero size follows.
        if (image == null && this.labelText != null) {
            try {
                image = Layouts.loadImage(this.labelText, this, false);
                this.image = image;
            } catch (IOException e) {
            }
        }
        if (image != null) {
            intWidth = image.getWidth();
            intHeight = image.getHeight();
            this.imageWidth = intWidth;
            this.imageHeight = intHeight;
            this.contentHeight = image.getHeight();
            this.contentWidth = image.getWidth();
            // Example: a 300-pixel image with 240 pixels available gives overflowWidth 60 and
            // contentWidth 240, so scrollOffset can range from -60 to 0.
            if (this.contentWidth > availableWidth) {
                this.overflowWidth = this.contentWidth - availableWidth;
                this.contentWidth = availableWidth;
                this.appearanceMode = 3;
            }
        } else if (this.text != null) {
            // Falls back to the default font when applyStyle has not set one.
            if (this.textFont == null) {
                this.textFont = Font.getDefaultFont();
            }
            this.contentHeight = this.textFont.getHeight();
            this.contentWidth = this.textFont.stringWidth(this.text);
        } else {
            // No image and no text gives an empty item of 0 by 0.
            this.contentHeight = 0;
            this.contentWidth = 0;
        }
    }

    protected String getKind() {
        return "img";
    }

    public void applyStyle(Attributes style, boolean allowCaching) {
        super.applyStyle(style, allowCaching);
        // Text color and font are taken only when allowCaching is true; otherwise the earlier
        // values stay.
        if (allowCaching) {
            this.textColor = style.getFontColor();
            this.textFont = style.getFont();
        }
    }

    protected boolean handleKeyPress(int keyCode, int action) {
        if (this.overflowWidth != 0) {
            // Scrolls 10 pixels per RIGHT press while part of the image is hidden on the right; a
            // RIGHT action coming from the numeric 6 key goes to the superclass. Example: with
            // overflowWidth 25 the offset goes 0, -10, -20, then clamps at -25, after which the
            // key falls through.
            if (action == Canvas.RIGHT && keyCode != Canvas.KEY_NUM6 && this.scrollOffset + this.overflowWidth > 0) {
                this.scrollOffset -= 10;
                if (this.scrollOffset + this.overflowWidth < 0) {
                    this.scrollOffset = -this.overflowWidth;
                }
                return true;
            } else if (action == Canvas.LEFT && keyCode != Canvas.KEY_NUM4 && this.scrollOffset < 0) {
                this.scrollOffset += 10;
                if (this.scrollOffset > 0) {
                    this.scrollOffset = 0;
                }
                return true;
            }
        }
        // Keys that do not scroll go to the superclass, including presses at either end of the
        // range.
        return super.handleKeyPress(keyCode, action);
    }

    protected boolean handlePointerDrag(int itemX, int itemY) {
        if (this.overflowWidth != 0) {
            if (isInItemArea(itemX, itemY)) {
                // Moves the image by the drag point's distance from the item's horizontal center.
                // Example: contentWidth 100, scrollOffset 0 and itemX 70 give 0 + 50 - 70 = -20,
                // which is then clamped to the range -overflowWidth to 0.
                int newOffset = this.scrollOffset + (this.contentWidth >> 1) - itemX;
                if (newOffset + this.overflowWidth < 0) {
                    newOffset = -this.overflowWidth;
                } else if (newOffset > 0) {
                    newOffset = 0;
                }
                // Returns true only when the offset actually changed; otherwise the superclass
                // handles the drag.
                if (newOffset != this.scrollOffset) {
                    this.scrollOffset = newOffset;
                    return true;
                }
            }
        }
        return super.handlePointerDrag(itemX, itemY);
    }
}
