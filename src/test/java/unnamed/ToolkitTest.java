package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

/**
 * The toolkit on the real MIDP canvas: focus, FIRE and soft keys on a framed screen, typing into a
 * TextInput, an InputField narrowing its FilteredList, and a long body under a title scrolling.
 */
public class ToolkitTest {

    private DisplayManager dm;
    /**
     * Items and commands from both listeners land here in arrival order.
     */
    private final Vector fired = new Vector();

    /** A screen that records the items and commands its listeners receive. */
    class Form extends BaseScreen implements ActionListener, ChangeListener {
        Form() {
            super("T");
        }

        public void handleCommand(UiCommand c, Item item) {
            fired.addElement(item);
        }

        public void handleEvent(UiCommand c, Showable e) {
            fired.addElement(c);
        }
    }

    @Before
    public void setUp() throws Exception {
        Support.boot();
        // The target does nothing, so the manager drives the canvas without any display.
        dm = new DisplayManager(new DisplayTarget() {
            public void showScreen(DisplayManager d) {
            }

            public void showDisplayable(Showable e) {
            }

            public boolean flashBacklight(int duration) {
                return false;
            }
        });
    }

    private void press(int gameAction) {
        dm.keyPressed(dm.getKeyCode(gameAction));
    }

    @Test
    public void buttonsTakeFocusAndFire() {
        Form form = new Form();
        ButtonBar bar = new ButtonBar(false, new Attributes("bar", 0, null, null, new short[] {4}, new Object[] {new Integer(3)}));
        ActionButton[] buttons = new ActionButton[3];
        UiCommand select = new UiCommand("select", UiCommand.ITEM, 1);
        for (int i = 0; i < 3; i++) {
            buttons[i] = new ActionButton("b" + i, null, 0, "", null);
            buttons[i].setDefaultCommand(select);
            buttons[i].setItemCommandListener(form);
            bar.add(buttons[i]);
        }
        form.addItem(BaseScreen.BOTTOM, bar);
        ButtonBar row = new ButtonBar(false, null);
        row.add(new DepositSelector(null, "value"));
        row.add(new DepositSelector(null, "caption"));
        row.setDefaultCommand(select);
        row.setItemCommandListener(form);
        form.append(row);
        UiCommand exit = new UiCommand("exit", UiCommand.EXIT, 1);
        form.addCommand(exit);
        form.setListener(form);
        dm.show(form);
        assertSame(form, dm.getCurrent());

        // DOWN moves focus into the bottom bar; three RIGHTs stop at the last button, index 2,
        // without wrapping.
        press(Canvas.DOWN);
        press(Canvas.RIGHT);
        press(Canvas.RIGHT);
        press(Canvas.RIGHT);
        assertEquals(2, bar.getSelectedIndex());
        press(Canvas.LEFT);
        Image image = Image.createImage(form.getWidth(), form.getHeight());
        form.paint(image.getGraphics());
        int[] pixel = new int[1];
        // One pixel inside each button's top-left corner: the focused button shows FOCUS_COLOR,
        // the other stays white.
        image.getRGB(pixel, 0, 1, buttons[1].getX() + 1, buttons[1].getY() + 1, 1, 1);
        assertEquals(Item.FOCUS_COLOR, pixel[0] & 0xFFFFFF);
        image.getRGB(pixel, 0, 1, buttons[0].getX() + 1, buttons[0].getY() + 1, 1, 1);
        assertEquals(0xFFFFFF, pixel[0] & 0xFFFFFF);

        // FIRE on button 1 reports that item and the exit command reaches handleEvent. UP then
        // FIRE reports the row itself, not one of its selectors.
        press(Canvas.FIRE);
        dm.commandAction(exit, dm);
        press(Canvas.UP);
        press(Canvas.FIRE);
        assertEquals(3, fired.size());
        assertSame(buttons[1], fired.elementAt(0));
        assertSame(exit, fired.elementAt(1));
        assertSame(row, fired.elementAt(2));
    }

    @Test
    public void textInputTypesAndDeletes() {
        Form form = new Form();
        // Numeric password field holding at most 4 characters.
        TextInput pin = new TextInput("pin", "", 4, TextInput.NUMERIC | TextInput.PASSWORD, null);
        form.append(pin);
        dm.show(form);
        dm.keyPressed('1');
        // 'x' is dropped in numeric mode, each repeat types its digit again, and '4' no longer
        // fits, leaving 1, 2, 2, 3.
        dm.keyPressed('x');
        dm.keyRepeated('2');
        dm.keyRepeated('2');
        dm.keyPressed('3');
        dm.keyPressed('4');
        assertEquals("1223", pin.getText());
        // Shown masked, with one * per character.
        assertEquals("****", pin.getShownText());
        // Each CLEAR removes the last character.
        dm.keyPressed(App.CLEAR);
        dm.keyPressed(App.CLEAR);
        assertEquals("12", pin.getText());
    }

    @Test
    public void inputFieldNarrowsList() {
        UiController.getInstance().initCommands();
        Form form = new Form();
        FilteredList list = new FilteredList(new String[] {"1001", "2002", "1003"}, form);
        InputField field = new InputField("deposit", InputField.numericMode, null);
        field.setChoice(list);
        form.addItem(BaseScreen.TOP, field);
        form.append(list);
        dm.show(form);
        // "1" keeps 1001 and 1003, "1003" leaves one, and CLEAR back to "100" brings two again.
        dm.keyPressed('1');
        assertEquals(2, list.size());
        dm.keyPressed('0');
        dm.keyPressed('0');
        dm.keyPressed('3');
        assertEquals(1, list.size());
        dm.keyPressed(App.CLEAR);
        assertEquals(2, list.size());
        // Two DOWNs pass from the field to the second remaining entry, 1003, whose selector FIRE
        // reports.
        press(Canvas.DOWN);
        press(Canvas.DOWN);
        press(Canvas.FIRE);
        assertEquals("1003", ((DepositSelector) fired.elementAt(0)).getText());
    }

    @Test
    public void longBodyScrollsUnderTitle() {
        Form form = new Form();
        TextInput field = new TextInput("a label too long for one line of a narrow item", "", 8, 0, null);
        form.append(field);
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < 40; i++) {
            text.append("line\n");
        }
        form.append(new DepositSelector(null, text.toString()));
        ButtonBar empty = new ButtonBar(false, null);
        empty.setDefaultCommand(new UiCommand("select", UiCommand.ITEM, 1));
        form.append(empty);
        ActionButton button = new ActionButton("b", null, 0, "", null);
        button.setDefaultCommand(new UiCommand("select", UiCommand.ITEM, 1));
        form.addItem(BaseScreen.BOTTOM, button);
        dm.show(form);
        Image image = Image.createImage(form.getWidth(), form.getHeight());
        form.paint(image.getGraphics());
        // The title sits above the body, so the first field starts below 0.
        assertTrue(field.getY() > 0);
        // At 40 pixels the long label wraps onto more lines than at 400.
        assertTrue(field.layoutItem(40) > field.layoutItem(400));
        // A bar with no items can't take focus, even with a default command.
        assertFalse(empty.isFocusable());

        // From the first field, the first DOWN lands on the bottom button.
        press(Canvas.DOWN);
        assertSame(button, form.getFocusedLeaf());
        // Further DOWNs scroll the body until it rests at its maximum, the group height minus the
        // view height.
        for (int i = 0; i < 20; i++) {
            press(Canvas.DOWN);
            form.paint(image.getGraphics());
        }
        assertEquals(form.group.height - form.viewHeight, form.scrollY);
        // One UP returns focus to the field and the scroll to the top.
        press(Canvas.UP);
        form.paint(image.getGraphics());
        assertSame(field, form.getFocusedLeaf());
        assertEquals(0, form.scrollY);
    }

    @Test
    public void rightImageAndAutoSelectedFirstItem() {
        Image black = Image.createImage(10, 10);
        black.getGraphics().fillRect(0, 0, 10, 10);
        Image canvas = Image.createImage(60, 10);
        // Painted 50 wide, the 10-pixel image lands at the right end: pixel 45 falls within 40–49
        // and is black.
        new ActionButton("b", black, 0, "", 2, null).paint(0, 0, 0, 50, canvas.getGraphics());
        int[] pixel = new int[1];
        canvas.getRGB(pixel, 0, 1, 45, 5, 1, 1);
        assertEquals(0, pixel[0] & 0xFFFFFF);

        ChoiceList list = new ChoiceList("l", 1, null);
        // With this attribute set, the first appended item comes already selected.
        list.applyAttributes(new Attributes("auto", 0, null, null, new short[] {37}, new Object[] {Boolean.TRUE}));
        list.appendItem("first", null, null);
        list.appendItem("second", null, null);
        assertEquals(0, list.getSelectedIndex());
    }
}
