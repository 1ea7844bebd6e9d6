package unnamed;

import static org.junit.Assert.fail;

import java.lang.reflect.Field;

import stub.BankServer;

/**
 * Runs the MIDlet in this JVM as run.sh does (MicroEmulator's MIDP, no window) against a fresh
 * stand-in bank server, and reads what the screens show.
 */
final class App {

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
        server = new BankServer(0, "stubs/bank-data.txt");
        server.start();
        String url = "http://127.0.0.1:" + server.getPort() + "/";
        Support.PROPS.put("URL", url);
        Support.PROPS.put("Version", "1.0");
        Support.PROPS.put("MIDlet-Version", "1.0");
        Support.PROPS.put("Screen-size", "176x220");
        if (midlet == null) {
            RecordStores.deleteAllData();
            midlet = new Application();
            midlet.startApp();
        }
        SettingStore.setHttpUrl(url);
        // Another test class may have rewritten the settings or made its own DisplayManager.
        SettingStore.setSenderType("GPRS");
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
        UiController.getInstance().runProgressTask("demo", password, SettingStore.getLoginType());
    }

    static Event current() {
        return Application.getDisplay().getCurrent();
    }

    /** Waits up to ten seconds for a screen of the given type to be current. */
    static Event waitFor(Class type) {
        for (int i = 0; i < 200; i++) {
            Event e = current();
            if (type.isInstance(e)) {
                return e;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException ex) {
                break;
            }
        }
        fail("expected " + type.getName() + " but " + current() + " is shown: " + text(current()));
        return null;
    }

    /** The labels and texts of every item on a screen, one per line. */
    static String text(Event screen) {
        StringBuffer b = new StringBuffer();
        if (screen instanceof Choice) {
            ButtonBar[] parts = ((Choice) screen).getParts();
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
