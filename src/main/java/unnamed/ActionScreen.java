package unnamed;

import java.util.Hashtable;

import javax.microedition.lcdui.Image;

/**
 * Base of the small screens UiController opens: help and back buttons, a docked button bar, text
 * fields, caption/value tables and pick lists. Help opens the screen's help popup, the Back button
 * and the Back command run back(), Exit asks for confirmation; every other item goes to action().
 */
abstract class ActionScreen extends BaseScreen implements ActionListener, ChangeListener {

    protected UiController controller;
    private String helpKey;
    protected ActionButton helpButton;
    protected ActionButton backButton;

    /**
     * Pick-list row to the selector that shows the chosen value.
     */
    private Hashtable picks = new Hashtable();

    protected ActionScreen(UiController controller, String titleKey, String helpKey) {
        // The title is looked up through Messages, not shown as given.
        super(Messages.get(titleKey));
        this.controller = controller;
        this.helpKey = helpKey;
        helpButton = button("labels.Help", Icons.helpIcon());
        backButton = button("labels.Back", Icons.backIcon());
        // Every screen carries Exit, which handleEvent turns into a confirmation.
        addCommand(controller.getExitCommand());
        setListener(this);
        // Building a screen counts as user activity and restarts the auto-exit timer.
        Application.resetTimer();
    }

    protected ActionButton button(String key, Image icon) {
        ActionButton button = new ActionButton(Messages.get(key), icon, 0, "", Layouts.buttonStyle);
        button.setDefaultCommand(controller.getSelectCommand());
        button.setItemCommandListener(this);
        return button;
    }

    /**
     * A menu entry: a labelled button in the given menu list.
     */
    protected ActionButton entry(ButtonBar menu, String key) {
        ActionButton button = new ActionButton(Messages.get(key), null, 0, null, Layouts.MAIN_MENU_ITEM_LIST);
        button.setDefaultCommand(controller.getSelectCommand());
        button.setItemCommandListener(this);
        menu.add(button);
        return button;
    }

    /**
     * Docks the buttons at the bottom, at most four to a bar.
     */
    protected void dock(ActionButton[] buttons) {
        ButtonBar bar = null;
        for (int i = 0; i < buttons.length; i++) {
            // A new bar starts at every fourth button, styled by how many buttons remain. For
            // example, six buttons give a bar of four (commandBarStyle) and then a bar of two
            // (confirmButtonBarStyle).
            if (i % 4 == 0) {
                int n = buttons.length - i;
                bar = new ButtonBar(false, n == 1 ? Layouts.BUTTON_CONTAINER_ONE : n == 2
                        ? Layouts.confirmButtonBarStyle : n == 3 ? Layouts.buttonBarStyle
                        : Layouts.commandBarStyle);
                addItem(BOTTOM, bar);
            }
            // bar is never null here, because i = 0 always opens one. An empty array adds no bar.
            bar.add(buttons[i]);
        }
    }

    protected TextInput field(String key, int size, int constraints) {
        TextInput field = new TextInput(Messages.get(key), "", size, constraints, Layouts.fieldLayout);
        append(field);
        return field;
    }

    /**
     * Caption/value rows; a chosen row reaches action(), and getSelectedIndex of the returned
     * table tells which. A null value shows as empty.
     */
    protected ButtonBar table(String[] captions, String[] values) {
        for (int i = 0; i < values.length; i++) {
            // Nulls are replaced in the caller's own array, which is changed in place.
            if (values[i] == null) {
                values[i] = "";
            }
        }
        ButtonBar table = TableFactory.buildArrayTable(captions, values, this);
        append(table);
        return table;
    }

    protected void message(String text) {
        append(new DepositSelector("", text, Layouts.MESSAGE));
    }

    /**
     * A list of values to choose from, shown below a selector that holds the chosen one (at first
     * the first value). labels may be null.
     */
    protected DepositSelector pick(String key, String[] labels, String[] values) {
        DepositSelector chosen = new DepositSelector(Messages.get(key),
                values.length == 0 ? "" : values[0], Layouts.dataLayout);
        append(chosen);
        ButtonBar list = new ButtonBar(false, Layouts.tableStyle);
        for (int i = 0; i < values.length; i++) {
            // When labels is given, it must be at least as long as values.
            DepositSelector row = new DepositSelector(labels == null ? null : labels[i], values[i],
                    Layouts.LIST_ITEM);
            row.setDefaultCommand(controller.getSelectCommand());
            row.setItemCommandListener(this);
            // Each row maps to its selector, so handleCommand can copy the row's value into it.
            picks.put(row, chosen);
            list.add(row);
        }
        append(list);
        return chosen;
    }

    /**
     * A pick list of the cards, then the deposits; CardDao.findCardByPan tells which was chosen.
     */
    protected DepositSelector pickSource(String[] cardPans, String[] codes) {
        String[] labels = new String[cardPans.length + codes.length];
        String[] values = new String[labels.length];
        for (int i = 0; i < labels.length; i++) {
            // Cards come first, then deposits. For example, 2 pans and 3 codes give 5 rows, and
            // row 3 holds codes[1].
            boolean isCard = i < cardPans.length;
            labels[i] = Messages.get(isCard ? "labels.Card" : "labels.DepositNum");
            values[i] = isCard ? cardPans[i] : codes[i - cardPans.length];
        }
        return pick("labels.Source", labels, values);
    }

    public void focusDefault() {
        setFocus(backButton, true);
    }

    public void handleCommand(UiCommand command, Item item) {
        DepositSelector chosen = (DepositSelector) picks.get(item);
        if (item == helpButton) {
            controller.showPopup(this, helpKey);
        } else if (item == backButton) {
            back();
        } else if (chosen != null) {
            // A pick row only copies its text into the selector; action() is not called.
            chosen.setText(((DepositSelector) item).getText());
        } else {
            action(item);
        }
    }

    public void handleEvent(UiCommand command, Showable event) {
        // The Back command and the Back button both lead to back().
        if (command == controller.getBackCommand()) {
            back();
        } else if (command == controller.getExitCommand()) {
            controller.showExitConfirm(this);
        }
    }

    protected abstract void back();

    protected abstract void action(Item item);
}
