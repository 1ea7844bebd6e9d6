package unnamed;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Vector;

import javax.microedition.lcdui.Display;

import stub.BankServer;

/**
 * Runs the MIDlet in this JVM as run.sh does (MicroEmulator's MIDP, no window) against a fresh
 * stand-in bank server, presses its keys and buttons as the user does and reads what the screens
 * show. Key presses and button presses run on the event thread as the emulator's do:
 * MicroEmulator's repaint queue races when another thread repaints while it paints.
 */
final class App {

    /**
     * Key codes that keys() passes to keyPressed.
     */
    static final int UP = -1, DOWN = -2, RIGHT = -4, FIRE = -5, CLEAR = -8;

    static BankServer server;
    static Application midlet;

    private App() {
    }

    /**
     * Starts a fresh stand-in server (so each test class sees the data file as it is) and, once
     * per JVM, the MIDlet on wiped stores. The settings then point at the new server.
     */
    static void start() throws Exception {
        Support.boot();
        if (server != null) {
            server.stop();
        }
        // Port 0 lets the system pick a free port; getPort returns the port chosen.
        server = new BankServer(0, "stubs/bank-data.txt");
        server.start();
        String url = "http://127.0.0.1:" + server.getPort() + "/";
        Support.PROPS.put("URL", url);
        Support.PROPS.put("Version", "1.0");
        Support.PROPS.put("MIDlet-Version", "1.0");
        Support.PROPS.put("Screen-size", "176x220");
        // The MIDlet starts only once per JVM. Later test classes reuse it and get only the new
        // URL.
        if (midlet == null) {
            // The stores are wiped before the first start so that data from an earlier run does
            // not show up.
            RecordStores.deleteAllData();
            midlet = new Application();
            midlet.startApp();
        }
        // Set on every start because the server's port changes each time.
        SettingStore.setHttpUrl(url);
        // Another test class may have rewritten the settings or made its own DisplayManager.
        SettingStore.setSenderType("GPRS");
        // Puts the MIDlet's display into the DisplayManager singleton, so the app shows its
        // screens where current() reads them.
        Field instance = DisplayManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, Application.getDisplay());
    }

    /** Logs in as the stand-in's user and waits for the main menu. */
    static void login() {
        login("demo1234");
        waitFor(MainMenu.class);
    }

    static void login(String password) {
        UiController.getInstance().login("demo", password, SettingStore.getLoginType());
    }

    /** Logs in on wiped stores and fetches the deposits, then the cards. */
    static void loginWithAccounts() {
        RecordStores.deleteAllStoresExceptSettings();
        login();
        UiController.getInstance().refreshAll();
        waitFor(DepositListScreen.class);
        UiController.getInstance().loadCards();
        waitFor(CardListScreen.class);
    }

    /** Gives PIN2 and expiry on the screen a card not sent yet asks for first; returns it. */
    static Showable pin2(String pin2) {
        Showable s = waitFor(CardTransactionScreen.class);
        type(s, "labels.secondPassword", pin2);
        type(s, "labels.ExpireYear", "1407");
        type(s, "labels.ExpireMonth", "06");
        press(s, "labels.Ok");
        return s;
    }

    static Showable current() {
        return Application.getDisplay().getCurrent();
    }

    /** Waits up to ten seconds for a screen of the given type to be current. */
    static Showable waitFor(Class type) {
        return next(null, type);
    }

    /**
     * Waits up to ten seconds for a screen of the given type other than before, and gives the
     * task thread that shows it the time to be done with it.
     */
    static Showable next(Showable before, Class type) {
        // 200 polls of 50 ms make up the ten seconds.
        for (int i = 0; i < 200; i++) {
            Showable e = current();
            if (e != before && type.isInstance(e)) {
                // The extra 100 ms lets the task that showed the screen finish with it.
                sleep(100);
                return e;
            }
            sleep(50);
        }
        fail("expected " + type.getName() + " but " + current() + " is shown: " + text(current()));
        return null;
    }

    /** Waits for the loading screen to end and returns what is shown then. */
    static Showable next(Showable before) {
        for (int i = 0; i < 200; i++) {
            Showable e = current();
            // An unchanged screen is accepted after five polls (about 250 ms), so an action that
            // keeps its screen does not wait the full ten seconds.
            if (!(e instanceof LoadingScreen) && (e != before || i > 4)) {
                sleep(100);
                return current();
            }
            sleep(50);
        }
        // After the timeout it returns whatever is shown, without failing.
        return current();
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException ex) {
            throw new RuntimeException(ex);
        }
    }

    /** Runs r on the event thread, with the screen s shown first (when not null), and waits. */
    static void ui(final Showable s, final Runnable r) {
        // An array, so the anonymous Runnable can set the flag.
        final boolean[] done = new boolean[1];
        Display.getDisplay(midlet).callSerially(new Runnable() {
            public void run() {
                try {
                    if (s != null && current() != s) {
                        Application.getDisplay().show(s);
                    }
                    r.run();
                } finally {
                    synchronized (done) {
                        done[0] = true;
                        done.notifyAll();
                    }
                }
            }
        });
        synchronized (done) {
            // 100 waits of 100 ms cap the wait at about ten seconds. The flag is checked on each
            // round, so a missed notify costs only one round.
            for (int i = 0; i < 100 && !done[0]; i++) {
                try {
                    done.wait(100);
                } catch (InterruptedException e) {
                    // An interrupt ends the wait early, and the assert below then fails unless the
                    // work is done.
                    break;
                }
            }
        }
        assertTrue("the event thread is stuck", done[0]);
    }

    /**
     * Presses the item on s labelled with the message of the key (or showing that literal text),
     * as FIRE on it does, and returns the screen that follows.
     */
    static Showable press(final Showable s, String key) {
        final Item item = find(s, key, true);
        ui(s, new Runnable() {
            public void run() {
                Item owner = item;
                // Walks up to the first ancestor with a default command; find with pressable true
                // made sure one exists.
                while (owner.getDefaultCommand() == null) {
                    owner = owner.parent;
                }
                ((ItemScreen) s).setFocus(item, true);
                owner.getDefaultCommand().dispatch(owner, s);
            }
        });
        return next(s);
    }

    /** Presses the button on s and waits for a new screen of the type. */
    static Showable press(Showable s, String key, Class type) {
        press(s, key);
        return next(s, type);
    }

    /** Types the characters, then presses the key codes on the current screen. */
    static Showable keys(final String typed, final int... codes) {
        // Read before the keys are sent, so next(before) can tell a new screen from the old one.
        Showable before = current();
        ui(null, new Runnable() {
            public void run() {
                for (int i = 0; i < typed.length(); i++) {
                    DisplayManager.getInstance().keyPressed(typed.charAt(i));
                }
                for (int i = 0; i < codes.length; i++) {
                    DisplayManager.getInstance().keyPressed(codes[i]);
                }
            }
        });
        return next(before);
    }

    /** Sets the text of the field on s labelled with the message of the key. */
    static void type(Showable s, String key, final String text) {
        final Item item = find(s, key, false);
        ui(s, new Runnable() {
            public void run() {
                if (item instanceof TextInput) {
                    ((TextInput) item).setText(text);
                } else {
                    ((DepositSelector) item).setText(text);
                }
            }
        });
    }

    /** Sets the texts of the screen's text fields in order. */
    static void fill(Showable s, final String... texts) {
        final Vector v = new Vector();
        items(s, v);
        ui(s, new Runnable() {
            public void run() {
                // n counts only text inputs, so other items are skipped and extra texts are
                // ignored.
                for (int i = 0, n = 0; i < v.size() && n < texts.length; i++) {
                    if (v.elementAt(i) instanceof TextInput) {
                        ((TextInput) v.elementAt(i)).setText(texts[n++]);
                    }
                }
            }
        });
    }

    /** Reads the fields, each written as the Serializer writes one value, into o. */
    static SerializableObject read(SerializableObject o, Object... fields) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (int i = 0; i < fields.length; i++) {
            // Each field gets its own stream, but all of them write into the same bytes in order.
            Serializer.write(fields[i], new DataOutputStream(bytes));
        }
        o.read(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
        return o;
    }

    /** The Exit command on s asks first; Back on the question returns to s. */
    static void exitAsks(Showable s) {
        Showable exit = SessionJobsTest.command(s, UiController.getInstance().getExitCommand());
        assertTrue(press(shows(exit, Messages.get("labels.AreYouSure")), "labels.Back") == s);
    }

    /** Asserts that the screen shows each text. */
    static Showable shows(Showable s, String... texts) {
        for (int i = 0; i < texts.length; i++) {
            assertTrue(texts[i] + " in " + text(s), text(s).indexOf(texts[i]) >= 0);
        }
        return s;
    }

    /**
     * Waits for a screen of the type and asserts that it shows the key's message (with the args,
     * or without them: the text up to the first '{'), or the key itself if it names no message.
     */
    static Showable shows(Class type, String key, String... args) {
        // A key with no message is matched as the literal text.
        String m = Messages.get(key, args) == null ? key : Messages.get(key, args);
        // Example: "Paid {0}" with no args is matched as "Paid ".
        if (args.length == 0 && m.indexOf('{') >= 0) {
            m = m.substring(0, m.indexOf('{'));
        }
        return shows(waitFor(type), m);
    }

    private static Item find(Showable s, String key, boolean pressable) {
        String label = Messages.get(key) == null ? key : Messages.get(key);
        Vector v = new Vector();
        items(s, v);
        for (int i = 0; i < v.size(); i++) {
            Item item = (Item) v.elementAt(i);
            // A DepositSelector also matches by the text it shows.
            boolean shown = label.equals(item.label) || item instanceof DepositSelector
                    && label.equals(((DepositSelector) item).getText());
            Item owner = item;
            // A pressable match needs the item or one of its ancestors to have a default command.
            while (pressable && owner != null && owner.getDefaultCommand() == null) {
                owner = owner.parent;
            }
            // For typing, only text inputs and deposit selectors qualify.
            if (shown && (pressable ? owner != null : item instanceof TextInput
                    || item instanceof DepositSelector)) {
                return item;
            }
        }
        fail("no " + key + " on " + text(s));
        return null;
    }

    /** Every item of the screen, containers before their children. */
    private static void items(Showable s, Vector v) {
        // The screen must be an ItemScreen; any other type throws here.
        ButtonBar[] parts = ((ItemScreen) s).getParts();
        for (int i = 0; i < parts.length; i++) {
            collect(parts[i], v);
        }
    }

    private static void collect(Item item, Vector v) {
        v.addElement(item);
        if (item instanceof ButtonBar) {
            for (int i = 0; i < ((ButtonBar) item).size(); i++) {
                collect(((ButtonBar) item).getItemAt(i), v);
            }
        }
    }

    /** The labels and texts of every item on a screen, one per line. */
    static String text(Showable screen) {
        StringBuffer b = new StringBuffer();
        // A screen that is not an ItemScreen yields an empty text.
        if (screen instanceof ItemScreen) {
            ButtonBar[] parts = ((ItemScreen) screen).getParts();
            for (int i = 0; i < parts.length; i++) {
                collect(parts[i], b);
            }
        }
        return b.toString();
    }

    private static void collect(Item item, StringBuffer b) {
        if (item.label != null && item.label.length() > 0) {
            b.append(item.label).append('\n');
        }
        if (item instanceof DepositSelector) {
            b.append(((DepositSelector) item).getText()).append('\n');
        } else if (item instanceof TextInput) {
            b.append(((TextInput) item).getText()).append('\n');
        } else if (item instanceof ButtonBar) {
            ButtonBar bar = (ButtonBar) item;
            for (int i = 0; i < bar.size(); i++) {
                collect(bar.getItemAt(i), b);
            }
        }
    }
}
