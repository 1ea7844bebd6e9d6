/*
 * Wraps the platform Command with its own copies of label, long label, type and priority, plus an
 * optional style, and routes a triggered command to a listener. dispatch tries the item route
 * first, descending through button bars to the item that owns the command, and then falls back to
 * the screen's change listener. Equality and hashing rest on label, type and priority, so two
 * separately built commands with the same values count as the same command.
 */
package unnamed;

import javax.microedition.lcdui.Command;

public class UiCommand extends Command {

    private String label;
    private String longLabel;
    private int commandType;
    private int priority;
    private CommandList subItems;
    private Attributes style;
    private ActionListener defaultListener;
    private ChangeListener defaultEventHandler;

    public UiCommand(String label, int commandType, int priority) {
        this(label, label, commandType, priority, null);
    }

    public UiCommand(String label, String longLabel, int commandType, int priority) {
        this(label, longLabel, commandType, priority, null);
    }

    public UiCommand(String label, String labelTooltip, int commandType, int priority, Attributes style) {
        // The platform receives an empty string for a null label and type 1 in place of 100, while
        // the fields keep the values as given, so getLabel can return null and getCommandType
        // still returns 100.
        super(nullToEmpty(label), labelTooltip, mapCommandType(commandType), priority);
        this.label = label;
        this.longLabel = labelTooltip;
        this.commandType = commandType;
        this.priority = priority;
        this.style = style;
    }

    private static int mapCommandType(int commandType) {
        if (commandType == 100) {
            commandType = 1;
        }
        return commandType;
    }

    private static String nullToEmpty(String string) {
        if (string == null) {
            string = "";
        }
        return string;
    }

    public String getLabel() {
        return this.label;
    }

    public String getLongLabel() {
        return this.longLabel;
    }

    public int getCommandType() {
        return this.commandType;
    }

    public int getPriority() {
        return this.priority;
    }

    /**
     * Equality uses label, type and priority only; longLabel and style are ignored. hashCode
     * uses the same fields.
     */
    public boolean equals(Object o) {
        if (!(o instanceof UiCommand)) {
            return false;
        }
        UiCommand command = (UiCommand) o;
        boolean equals = command.priority == this.priority && command.commandType == this.commandType;
        if (command.label != null) {
            equals &= command.label.equals(this.label);
        } else {
            equals &= (this.label == null);
        }
        return equals;
    }

    /**
     * Combines the label hash, the priority and the type shifted by 3 bits with OR. Example: no
     * label, priority 2 and type 4 give 2 | 32 = 34. Commands that are equal under equals always
     * get the same code.
     */
    public int hashCode() {
        int code = 0;
        if (this.label != null) {
            code = this.label.hashCode();
        }
        code |= this.priority;
        code |= this.commandType << 3;
        return code;
    }

    /**
     * The item route comes first. The command is handled only if the resolved item lists it or
     * uses it as its default. Otherwise an ItemScreen event falls back to that ItemScreen's command
     * listener. Returns false when nobody handled it.
     */
    public boolean dispatch(Item item, Showable event) {
        if (item != null) {
            // A listener set on the command wins over the item's own; the item's listener is read
            // from the item passed in, before any descent into a button bar.
            ActionListener listener = this.defaultListener;
            if (listener == null) {
                listener = item.getItemCommandListener();
            }

            if (listener != null) {
                // walk down into button bars until the item that owns this command is found
                while (item instanceof ButtonBar && (item.commands == null || !item.commands.contains(this))) {
                    item = ((ButtonBar) item).getFocusedItem();
                }
                if (item != null) {
                    // Even after the descent, the item must list this command or use it as its
                    // default; otherwise the item route gives up and the event route is tried.
                    if ((item.commands != null && item.commands.contains(this)) || item.getDefaultCommand() == this) {
                        listener.handleCommand(this, item);
                        return true;
                    }
                }
            }
        }
        if (event != null) {
            ChangeListener handler = this.defaultEventHandler;
            if (handler == null) {
                if (event instanceof ItemScreen) {
                    handler = ((ItemScreen) event).getListener();
                }
            }
            if (handler != null) {
                handler.handleEvent(this, event);
                return true;
            }
        }
        return false;
    }

    public Attributes getStyle() {
        return this.style;
    }

    public boolean hasSubItems() {
        return this.subItems != null && this.subItems.size() > 0;
    }

    public Object[] getSubItems() {
        // Returns null rather than an empty array when no sub-item list exists; hasSubItems also
        // treats an empty list as having none.
        if (this.subItems == null) {
            return null;
        }
        return this.subItems.toArray();
    }
}
