/*
 * A row of list items in which FIRE on the focused item changes the selection. In MULTIPLE mode it
 * toggles that item; in any other mode it selects it and clears the rest. Selection is stored in
 * each ListItem, so getSelectedIndex scans the items.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

/**
 * A ButtonBar of ListItems with a selection: FIRE selects the focused item (only it, unless the
 * choice type is MULTIPLE).
 */
public class ChoiceGroup extends ButtonBar {

    public ItemScreen owner;
    public boolean notifyOnSelect;
    public UiCommand choiceCommand;
    private int choiceType;

    public ChoiceGroup(String label, int choiceType, ListItem[] items, Attributes style, boolean allowImplicit) {
        super(false, style);
        this.label = label;
        this.choiceType = choiceType;
        for (int i = 0; i < items.length; i++) {
            append(items[i]);
        }
    }

    public static ListItem[] createItems(String[] texts, Image[] images, int choiceType, Attributes style) {
        ListItem[] items = new ListItem[texts.length];
        for (int i = 0; i < texts.length; i++) {
            // images may be shorter than texts. For example, three texts with one image gives the
            // image to item 0 and no image to items 1 and 2.
            items[i] = new ListItem(texts[i], i < images.length ? images[i] : null, choiceType, style);
        }
        return items;
    }

    public int append(ListItem item) {
        add(item);
        return size() - 1;
    }

    public Item[] getItems() {
        Item[] a = new Item[size()];
        items.copyInto(a);
        return a;
    }

    public int getFocusIndex() {
        return focusIndex;
    }

    public int getSelectedIndex() {
        // Returns the first selected item, so in MULTIPLE mode this is the lowest selected index;
        // returns -1 when none is selected.
        for (int i = 0; i < size(); i++) {
            if (((ListItem) getItemAt(i)).isSelected()) {
                return i;
            }
        }
        return -1;
    }

    public void setItemSelected(int index, boolean selected) {
        // Outside MULTIPLE mode, only selecting clears the other items; deselecting touches just
        // the one item.
        if (selected && choiceType != javax.microedition.lcdui.Choice.MULTIPLE) {
            for (int i = 0; i < size(); i++) {
                ((ListItem) getItemAt(i)).setSelected(false);
            }
        }
        ((ListItem) getItemAt(index)).setSelected(selected);
    }

    public void setSelectCommand(UiCommand command) {
        this.choiceCommand = command;
    }

    public boolean processSelection(int keyCode, int gameAction) {
        // Any other key, or no focused item, leaves the selection alone and reports false.
        if (gameAction != Canvas.FIRE || focusIndex < 0) {
            return false;
        }
        ListItem item = (ListItem) getFocusedItem();
        setItemSelected(focusIndex, choiceType == javax.microedition.lcdui.Choice.MULTIPLE ? !item.isSelected() : true);
        return true;
    }
}
