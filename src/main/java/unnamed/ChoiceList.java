/*
 * A list screen built around one ChoiceGroup of ListItem entries, which is cyclic, notifies on
 * selection and has this screen as its owner. Adding the first item binds the group's choice
 * command, while choice type 3 has its own select command handled by setSelectCommand. An
 * autoSelect mode, switched on through attribute 37, clears the items' selected flags and
 * reselects by text. This happens when the attribute is applied, when the first item is appended
 * and after a handled selection.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public class ChoiceList extends ItemScreen {

    /**
     * One shared instance serves as every list's initial select command.
     */
    public static final UiCommand defaultCommand =
        new UiCommand(
            "\ufe8f\ufe8e\ufea8\ufe98" + "\ufee7\ufe8d",
            8,
            3);

    private UiCommand command = defaultCommand;
    protected int choiceType;
    protected ChoiceGroup items;
    private boolean autoSelect;

    public ChoiceList(String label, int choiceType, Attributes attrs) {
        // Delegates with empty arrays, so the list starts with no items.
        this(label, choiceType, new String[]{}, new Image[]{}, attrs);
    }

    public ChoiceList(
        String label,
        int choiceType,
        String[] elements,
        Image[] images,
        Attributes attrs) {
        this(
            label,
            choiceType,
            ChoiceGroup.createItems(
                elements,
                images,
                choiceType,
                attrs),
            attrs);
    }

    public ChoiceList(
        String label,
        int choiceType,
        ListItem[] items,
        Attributes attrs) {

        super(label, attrs, false);

        this.choiceType = choiceType;
        this.items =
            new ChoiceGroup(
                null,
                this.choiceType,
                items,
                attrs,
                true);

        this.items.setCyclic(true);
        this.items.owner = this;
        this.items.notifyOnSelect = true;

        // The inherited group field points at the same ChoiceGroup, so inherited code such as
        // getItemCount works on it.
        group = this.items;
    }

    public int getItemCount() {
        return group.size();
    }

    public String getItemText(int i) {
        return getItem(i).getText();
    }

    public ListItem getItem(int num){
        return (ListItem)items.getItemAt(num);
    }

    public int appendItem(String text, Image image, Attributes attrs) {
        return appendItem(new ListItem(text, image, choiceType, attrs));
    }

    /**
     * With autoSelect on, the new item is first unselected. If it is the list's first item, its
     * text is then selected by text.
     */
    public int appendItem(ListItem item){
        int index = items.append(item);
        if(autoSelect){
            item.setSelected(false);
            String selText = item.getText();
            // Index 0 means the list was empty before this call.
            if(index == 0){
                selectByText(selText);
            }
        }
        if (index == 0) {
            // On the first item the group's choice command is bound, except for type 3 lists that
            // still hold a select command, which use that command instead.
            if(choiceType != 3 || command == null)
                bindCommand(items.choiceCommand, items);
        }
        return index;
    }

    public int getSelectedIndex() {
        return items.getSelectedIndex();
    }

    public void setItemSelected(int num, boolean state) {
        items.setItemSelected(num, state);
    }

    /**
     * Clearing the field stops setSelectCommand from removing this command a second time, and lets
     * appendItem bind the group's choice command for a type 3 list.
     */
    public void removeCommand(UiCommand cmd){
        if (cmd == command)
            command = null;
        super.removeCommand(cmd);
    }

    /**
     * Only type 3 lists act on this. The old command is removed first; the new one is added to the
     * screen only once the list has items, but the group always receives it, even when it is null.
     */
    public void setSelectCommand(UiCommand cmd) {
        if (choiceType == 3) {
            if (command != null)
                super.removeCommand(command);
            command = cmd;
            if (items.size() > 0 && cmd != null) {
                this.addCommand(cmd);
            }
            items.setSelectCommand(cmd);
        }
    }

    protected String getKind() {
        return "list";
    }

    public void applyAttributes(Attributes attrs) {
        super.applyAttributes(attrs);
        Boolean bo = attrs.getBoolean(37);
        if (bo != null) {
        	autoSelect = bo.booleanValue();
            if(autoSelect){
                Item[] list = items.getItems();
                for(int i = 0; i < list.length; i++){
                    ((ListItem)list[i]).setSelected(false);
                }
                // The focused item is preferred and the first item is the fallback; an empty list
                // ends with nothing selected.
                if(items.getFocusIndex() != -1){
                    selectByText( ((ListItem) list[items.getFocusIndex()]).getText());
                }else if(list.length > 0){
                    selectByText(((ListItem) list[0]).getText());
                }
            }
        }
    }

    protected boolean handleSelection(int code, int action) {
        boolean result = items.processSelection(code, action);
        // After the group handles a key, the chosen item is reselected by its text when autoSelect
        // is on.
        if(result && autoSelect){
            int selectedIndex = items.getSelectedIndex();
            if(selectedIndex != -1)
                selectByText(getItemText(selectedIndex));
        }
        return result;
    }
}
