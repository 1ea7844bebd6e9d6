/*
 * Static wrappers that each forward one call to an item, text input or item screen; asCommand
 * returns its argument unchanged.
 */
package unnamed;

public final class ScreenHelper {
    private ScreenHelper() {
    }

    public static void addCommand(ItemScreen choice, Item item) {
        choice.append(item);
    }

    public static void setValue(TextInput input, int value) {
        input.setValue(value);
    }

    public static Item asCommand(Item item) {
        return item;
    }

    public static void setPosition(Item item, int x, int y, int offset) {
        item.setPosition(x, y, offset);
    }
}
