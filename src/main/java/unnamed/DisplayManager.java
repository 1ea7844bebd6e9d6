package unnamed;

import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

/**
 * The one lcdui Canvas that every AbstractScreen paints into. show() makes a screen current: the
 * next screen pushes its commands and title first, then becomes currentScreen, and only then is
 * the old one hidden, so commands both screens own stay on the canvas. Keys, pointer events,
 * paint and soft-key commands go to the current screen. Equal commands (UiCommand.equals) are
 * one on the canvas: it holds one of each equal set, and a press reaches the current screen as
 * that screen's own equal command.
 */
public class DisplayManager extends Canvas implements CommandListener {

    private static DisplayManager instance;
    private static int displayWidth;
    private static int displayHeight;

    /** Canvas height with the command bar shown. */
    public int height;
    public AbstractScreen currentScreen;
    private Showable current;
    private ChangeListener listener;
    private DisplayTarget target;
    private CommandList held = new CommandList();

    /**
     * The last DisplayManager built becomes the shared instance that the static methods use.
     */
    public DisplayManager(DisplayTarget target) {
        instance = this;
        this.target = target;
        super.setCommandListener(this);
        // The whole display is measured in full-screen mode, then normal mode is restored so
        // height is the area above the command bar.
        setFullScreenMode(true);
        displayWidth = getWidth();
        displayHeight = getHeight();
        setFullScreenMode(false);
        height = getHeight();
    }

    public static DisplayManager getInstance() {
        return instance;
    }

    public static int getDisplayWidth() {
        return displayWidth;
    }

    public static int getDisplayHeight() {
        return displayHeight;
    }

    public static void setFullScreen(boolean fullScreen) {
        // Throws NullPointerException if no DisplayManager has been built yet.
        instance.setFullScreenMode(fullScreen);
    }

    public void setListener(ChangeListener listener) {
        this.listener = listener;
    }

    public Showable getCurrent() {
        return current;
    }

    public void show(Showable next) {
        current = next;
        AbstractScreen old = currentScreen;
        if (next instanceof AbstractScreen) {
            AbstractScreen screen = (AbstractScreen) next;
            // The previous screen's listener is dropped before the new screen's show(), so a stale
            // listener never gets the new screen's commands.
            listener = null;
            screen.show();
            currentScreen = screen;
            // Showing the screen that is already current does not hide it.
            if (old != null && old != screen) {
                old.hide();
            }
            // Once the canvas is on the display a repaint is enough; otherwise the target has to
            // put the canvas up first.
            if (isShown()) {
                repaint();
            } else {
                target.showScreen(this);
            }
        } else {
            // A non-canvas Showable takes the display, so there is no current screen and canvas
            // input is ignored until the next screen.
            currentScreen = null;
            if (old != null) {
                old.hide();
            }
            target.showDisplayable(next);
        }
    }

    /**
     * Shows an error alert that goes back to the given screen.
     */
    public void showError(String text, Showable back) {
        AlertScreen alert = AlertScreen.create();
        java.util.Vector next = new java.util.Vector(1);
        next.addElement(back);
        alert.setup(Messages.get("Error.title"), text, AlertType.ERROR, next);
        show(alert);
    }

    public void addCommand(Command c) {
        // held mirrors the canvas, so an equal command added later is not put on the canvas a
        // second time.
        if (!held.contains(c)) {
            held.add(c);
            super.addCommand(c);
        }
    }

    public void removeCommand(Command c) {
        // lcdui removes a command only by reference, so the instance held on the canvas is
        // removed, which may be an equal command other than c.
        int i = held.indexOf(c);
        if (i >= 0) {
            super.removeCommand((Command) held.remove(i));
        }
    }

    public void commandAction(Command c, Displayable d) {
        // -1 when there is no screen or it has no commands; the pressed command is then passed on
        // as it is.
        int i = currentScreen == null || currentScreen.commands == null ? -1 : currentScreen.commands.indexOf(c);
        if (i >= 0) {
            c = (Command) currentScreen.commands.get(i);
        }
        // Every command on the canvas must be a UiCommand, or these casts throw
        // ClassCastException.
        if (currentScreen instanceof ItemScreen) {
            ((ItemScreen) currentScreen).handleCommand((UiCommand) c);
        } else if (listener != null) {
            listener.handleEvent((UiCommand) c, current);
        }
    }

    protected void paint(Graphics g) {
        // Some devices report the full height until the canvas is shown with its command bar.
        if (getHeight() < displayHeight) {
            height = getHeight();
        }
        if (currentScreen != null) {
            currentScreen.paint(g);
        }
    }

    protected void keyPressed(int keyCode) {
        if (currentScreen != null) {
            currentScreen.handleKeyPressed(keyCode);
            repaint();
        }
    }

    protected void keyReleased(int keyCode) {
        // A key release does not repaint; the screen has to ask for one if it changes.
        if (currentScreen != null) {
            currentScreen.handleKeyReleased(keyCode);
        }
    }

    protected void keyRepeated(int keyCode) {
        if (currentScreen != null) {
            currentScreen.handleKeyRepeated(keyCode);
            repaint();
        }
    }

    protected void pointerPressed(int x, int y) {
        if (currentScreen != null) {
            currentScreen.handlePointerPressed(x, y);
            repaint();
        }
    }

    protected void pointerDragged(int x, int y) {
        if (currentScreen != null) {
            currentScreen.handlePointerDragged(x, y);
            repaint();
        }
    }

    protected void pointerReleased(int x, int y) {
        if (currentScreen != null) {
            currentScreen.handlePointerReleased(x, y);
            repaint();
        }
    }

    protected void sizeChanged(int w, int h) {
        if (currentScreen != null) {
            currentScreen.sizeChanged(w, h);
        }
    }

    public void repaintArea(int x, int y, int w, int h) {
        repaint(x, y, w, h);
    }

    public void refreshDisplay() {
        repaint();
    }
}
