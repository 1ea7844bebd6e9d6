/*
 * Base for screens that hand key mapping, repainting, title and command handling to the
 * DisplayManager singleton, while subclasses supply paint and optional input hooks. Each handle*
 * method calls its matching hook and reports the event as handled. show pushes the screen's title,
 * commands and listener to the display and sets shown. hide pulls the commands back and clears
 * shown, and deactivate runs onDeactivate after hide. While the screen is shown, addCommand,
 * removeCommand and setTitle update the display at once; otherwise the change waits for the next
 * show.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class AbstractScreen implements Showable {

    /**
     * Given to the display manager in show, and only when the screen has a command list.
     */
    private ChangeListener listener;
    /**
     * True between show and hide; it decides whether command and title changes reach the display
     * immediately.
     */
    boolean shown;
    /**
     * Null until the first addCommand. A null list together with a null title makes show request
     * full-screen mode.
     */
    public CommandList commands;
    String title;

    protected AbstractScreen() {
    }


    public int getKeyCode(int gameAction) {
        return DisplayManager.getInstance().getKeyCode(gameAction);
    }

    public String getKeyName(int keyCode) {
        return DisplayManager.getInstance().getKeyName(keyCode);
    }

    /**
     * Any exception from the display manager becomes 0, so callers get 0 rather than a failure for
     * a key that cannot be mapped.
     */
    public int getGameAction(int keyCode) {
        try {
            return DisplayManager.getInstance().getGameAction(keyCode);
        } catch (Exception e) {
            return 0;
        }
    }

    public void setFullScreenMode(boolean fullMode) {
        try {
            DisplayManager.setFullScreen(fullMode);
        } catch (Exception e) {
        }
    }


    protected void keyPressed(int keyCode) {
    }

    protected void keyReleased(int keyCode) {
    }

    protected void keyRepeated(int keyCode) {
    }

    protected void pointerPressed(int x, int y) {
    }

    protected void pointerDragged(int x, int y) {
    }

    protected void pointerReleased(int x, int y) {
    }


    /**
     * The handle* methods always return true after calling the hook, so every event counts as
     * consumed whatever the subclass does.
     */
    protected boolean handleKeyPressed(int keyCode) {
        keyPressed(keyCode);
        return true;
    }

    protected boolean handleKeyReleased(int keyCode) {
        keyReleased(keyCode);
        return true;
    }

    protected boolean handleKeyRepeated(int keyCode) {
        keyRepeated(keyCode);
        return true;
    }

    protected boolean handlePointerPressed(int pX, int pY) {
        pointerPressed(pX, pY);
        return true;
    }

    protected boolean handlePointerDragged(int pX, int pY) {
        pointerDragged(pX, pY);
        return true;
    }

    protected boolean handlePointerReleased(int pX, int pY) {
        pointerReleased(pX, pY);
        return true;
    }

    /**
     * Asks the display manager to repaint exactly the area covered by the graphics context;
     * nothing happens when there is no display manager instance.
     */
    public void render(GraphicsContext g) {
    	DisplayManager dm = DisplayManager.getInstance();
    	if (dm != null) {
    		dm.repaintArea(g.getX(), g.getY(), g.getWidth(), g.getHeight());
        }
    }

    public final void refresh() {
    	DisplayManager dm = DisplayManager.getInstance();
    	if (dm != null) {
    		dm.refreshDisplay();
    	}
    }

    public final void flushRepaints() {
        DisplayManager.getInstance().serviceRepaints();
    }

    protected void show() {
    	DisplayManager display = DisplayManager.getInstance();
        // Full screen is used only when there is neither a command list nor a title; either one
        // keeps the standard chrome.
        display.setFullScreenMode(commands == null && title == null);
        if (commands != null) {
            Object[] comms = commands.toArray();
            for (int i = 0; i < comms.length; i++) {
                UiCommand c = (UiCommand) comms[i];
                // The array may hold null slots; copying stops at the first null, so commands
                // after it are not added.
                if (c == null) break;
                display.addCommand(c);
            }
            display.setListener(listener);
        }
        display.setTitle(title);
        // shown is set before onShow, so any command or title change the hook makes goes straight
        // to the display.
        shown = true;
        onShow();
    }

    protected void hide() {
        if (commands != null) {
            Object[] comms = commands.toArray();
            DisplayManager display = DisplayManager.getInstance();
            AbstractScreen current = display.currentScreen;
            for (int i = 0; i < comms.length; i++) {
                UiCommand c = (UiCommand) comms[i];
                if (c == null) break;
                // Skips commands also held by the screen the display manager records as current,
                // so a command shared with that screen stays on the display.
                if (current != null && current.commands != null && current.commands.contains(c)) continue;
                display.removeCommand(c);
            }
        }
        shown = false;
        onHide();
    }

    protected void deactivate() {
        hide();
        onDeactivate();
    }

    protected void onShow() {
    }

    protected void onHide() {
    }

    protected void onDeactivate() {
    }

    protected abstract void paint(Graphics g);

    public void sizeChanged(int w, int h) {
    }

    public boolean isShown() {
        return shown;
    }

    public int getWidth() {
        return DisplayManager.getDisplayWidth();
    }

    public int getHeight() {
        // With a command list, the height comes from the display manager's instance field instead
        // of the full display height.
        if (commands != null) {
            return DisplayManager.getInstance().height;
        }
        return DisplayManager.getDisplayHeight();
    }

    public void setListener(ChangeListener listener) {
        this.listener = listener;
    }

    public ChangeListener getListener() {
        return listener;
    }

    public void addCommand(UiCommand command) {
        if (commands == null) {
            commands = new CommandList();
        }
        // Checked before adding, so the display receives a command only the first time it enters
        // the list.
        boolean added = !commands.contains(command);
        commands.add(command);
        if (added && shown) {
            DisplayManager.getInstance().addCommand(command);
        }
    }

    public void removeCommand(UiCommand command) {
        if (commands == null) return;
        commands.remove(command);
        // The display drops the command only once the list no longer contains it, which mirrors
        // addCommand.
        if (shown && !commands.contains(command)) {
            DisplayManager.getInstance().removeCommand(command);
        }
    }

    public Object[] getCommands() {
        if (commands == null) return null;
        return commands.toArray();
    }

    public void setTitle(String newTitle) {
        this.title = newTitle;
        if (shown) {
            DisplayManager.getInstance().setTitle(newTitle);
        }
    }

    public String getTitle() {
        return title;
    }
}
