/*
 * Runs login, profile and settings jobs through real screens. login copies the bank data file with
 * a new user line and starts a fresh BankServer on that copy, so each login can set the flags the
 * server reports, such as a forced username or password change, days to password expiry and
 * version. ok and command send a command to a screen's listener on the UI thread, while softKey
 * presses one through the emulator's display. submit fills a form and expects an alert, and stores
 * lists the record stores left on the device.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.device.ui.CommandUI;

import stub.BankServer;

/**
 * Session, profile and settings jobs: the login variants, username, password and second password
 * changes, restore settings, exit, help, about and the log viewer.
 */
public class SessionJobsTest {

    /**
     * A pipe-separated user line for the server. In the variants below, the seventh field gives
     * the days to password expiry, the eighth and ninth force username and password changes, and
     * the tenth is the version.
     */
    static final String USER = "user|demo|demo1234|5678|-|-|-1|false|false|1.0|";
    static UiController c;
    /**
     * The server started by the last login; login stops it before starting the next, so only one
     * runs at a time.
     */
    static BankServer variant;

    @BeforeClass
    public static void up() throws Exception {
        App.start();
        c = UiController.getInstance();
    }

    @Test
    public void loginVariants() throws Exception {
        // version, forced username and forced password: notice, username form, password form, menu
        Showable s = login("user|demo|demo1234|5678|-|-|-1|true|true|2.0|", "demo", "demo1234");
        App.shows(AlertScreen.class, "message.getNewVersion");
        s = ok(s);
        App.shows(ChangeUsernameForm.class, "changeUserName.newUser");
        assertTrue(App.text(s).indexOf(Messages.get("labels.Back")) < 0);
        App.fill(s, "demo", "demo7", "demo7");
        // The first Ok submits the form, and the second confirms the dialog it opens.
        s = App.press(App.press(s, "labels.Ok"), "labels.Ok");
        App.shows(AlertScreen.class, "changeUserName.result");
        s = ok(s);
        App.shows(ChangeProgPassForm.class, "changePassword.newUser");
        assertTrue(App.text(s).indexOf(Messages.get("labels.Back")) < 0);
        App.fill(s, "demo1234", "newpass12", "newpass12");
        // The password change opens no dialog: one Ok gives the result alert, and its Ok reaches
        // the main menu.
        s = ok(App.press(s, "labels.Ok"));
        assertTrue(s instanceof MainMenu);

        // With five days to expiry a warning alert shows the number 5, and its Ok leads to the
        // menu.
        s = login("user|demo|demo1234|5678|-|-|5|false|false|1.0|", "demo", "demo1234");
        App.shows(AlertScreen.class, "changePassword.alert");
        App.shows(s, "5");
        assertTrue(ok(s) instanceof MainMenu);

        // two alerts in a row with equal Ok commands: the canvas holds one, its soft key goes on
        s = login("user|demo|demo1234|5678|-|-|3|false|false|2.0|", "demo", "demo1234");
        App.shows(AlertScreen.class, "message.getNewVersion");
        // softKey asserts that the canvas holds only this alert's commands, so a command left over
        // from the first alert would fail here.
        s = softKey(s);
        App.shows(AlertScreen.class, "changePassword.alert");
        softKey(softKey(s));
        App.shows(ConfirmDialog.class, "labels.AreYouSure");

        // With zero days left the login opens the password form with the expiry message instead of
        // the menu.
        s = login("user|demo|demo1234|5678|-|-|0|false|false|1.0|", "demo", "demo1234");
        App.shows(ChangeProgPassForm.class, "changePassword.expire");

        // a different user on a "may change" name: the old user's stores go, the settings stay
        SettingStore.setUsernameState("UsernameMayChange");
        SettingStore.setUserName("other");
        RecordStores.addRecord(RecordStores.getCardDb(), "old user's card");
        assertTrue(login(USER, "demo", "demo1234") instanceof MainMenu);
        // Only the Setting store is left: the other user's card store is gone, and the username
        // state becomes UsernameSave.
        assertEquals("[Setting]", stores());
        assertEquals("demo", SettingStore.getUserName());
        assertEquals("UsernameSave", SettingStore.getUsernameState());
    }

    @Test
    public void changeUsername() throws Exception {
        login(USER, "demo", "demo1234");
        Showable menu = MenuScreen.create(c);
        Showable s = App.press(menu, "forms.ChangeUsername");
        assertTrue(s instanceof ChangeUsernameForm);
        submit(s, "validation.EmptyField");
        // Demo2, with a capital letter, is refused by the character rule even though both copies
        // match.
        submit(s, "validation.userNameValidChars", "demo", "Demo2", "Demo2");
        submit(s, "validation.UsernameNotSame", "demo", "demo2", "demo3");
        App.fill(s, "demo", "demo2", "demo2");
        Showable dialog = App.press(s, "labels.Ok");
        App.shows(ConfirmDialog.class, "changeUserName.confirm");
        Showable result = App.press(dialog, "labels.Ok");
        App.shows(AlertScreen.class, "changeUserName.result");
        assertTrue(ok(result) instanceof MenuScreen);
        assertEquals("demo2", SettingStore.getUserName());
        // A non-editable login screen takes only the password, and the login still reaches the
        // menu after the rename.
        assertTrue(loginScreen(false, null, "demo1234") instanceof MainMenu);
    }

    @Test
    public void changePassword() throws Exception {
        login(USER, "demo", "demo1234");
        Showable s = App.press(MenuScreen.create(c), "forms.ChangeProgPass");
        submit(s, "validation.ProgPassRequiredField");
        // Each row holds the old, new and repeated passwords and the expected key: a 6-character
        // new password, a 21-character one, a mismatched repeat, and a new password equal to the
        // old.
        String[][] bad = { { "demo1234", "short1", "short1", "validation.ProgPassLength" },
                { "demo1234", "abcdefghijklmnopqrstu", "x", "validation.ProgPassLength" },
                { "demo1234", "newpass12", "newpass13", "validation.passwordsNotSame" },
                { "demo1234", "demo1234", "demo1234", "validation.newAndOldPassAreSame" } };
        for (int i = 0; i < bad.length; i++) {
            submit(s, bad[i][3], bad[i]);
        }
        App.fill(s, "wrongpass", "newpass12", "newpass12");
        Showable e = App.press(s, "labels.Ok");
        App.shows(AlertScreen.class, "ERR_COMMON.invalidUsernameOrPassword");
        // The server refuses the wrong old password, and Ok on its alert returns to the same form
        // object.
        assertTrue(ok(e) == s);
        // The old password passes with spaces around it, and a 20-character new password is
        // accepted where 21 characters were refused.
        App.fill(s, " demo1234 ", "12345678901234567890", "12345678901234567890");
        Showable done = App.press(s, "labels.Ok");
        App.shows(AlertScreen.class, "messages.successful");
        assertTrue(ok(done) instanceof MainMenu);
        assertTrue(loginScreen(false, null, "12345678901234567890") instanceof MainMenu);
    }

    @Test
    public void changeSecondPassword() throws Exception {
        login(USER, "demo", "demo1234");
        Showable s = App.press(MenuScreen.create(c), "forms.ChangeSecondPassword");
        submit(s, "validation.EmptyField");
        submit(s, "validation.passwordsNotSame", "5678", "4321", "4322");
        // The server checks the old second password, so 9999 gives invalidSecondPassword.
        submit(s, "ERR_COMMON.invalidSecondPassword", "9999", "4321", "4321");
        // The form is opened again from a new menu before the accepted change.
        s = App.press(MenuScreen.create(c), "forms.ChangeSecondPassword");
        submit(s, "messages.successful", "5678", "4321", "4321");
    }

    @Test
    public void helpAboutExitAndLog() throws Exception {
        login(USER, "demo", "demo1234");
        final Showable menu = MenuScreen.create(c);
        // Help opens a popup with the menu's help text, and its first command returns to the menu.
        Showable help = App.press(menu, "labels.Help");
        App.shows(PopupScreen.class, "help.MenuScreenUI");
        assertTrue(ok(help) == menu);

        Showable about = App.press(ServiceListScreen.create(c), "labels.about");
        // The about sentence is filled with 1.0 and 176x220.
        App.shows(about, Messages.get("labels.aboutSentence", strings("1.0", "176x220")));
        assertTrue(ok(about) instanceof ServiceListScreen);

        // The exit command asks first, and Back on its dialog returns to the same menu.
        Showable exit = command(menu, c.getExitCommand());
        App.shows(ConfirmDialog.class, "labels.AreYouSure");
        assertTrue(App.press(exit, "labels.Back") == menu);

        Showable log = App.press(menu, "log.formAppender");
        // The log form shows the login's sessionId entry, and its second command gives a new,
        // empty LogForm.
        assertTrue(App.shows(log, "receive sessionId") instanceof LogForm);
        Showable cleared = command(log, (UiCommand) ((AbstractScreen) log).getCommands()[1]);
        assertTrue(cleared instanceof LogForm && cleared != log);
        assertEquals("", App.text(cleared));
        assertTrue(softKey(cleared) == menu);
    }

    @Test
    public void restoreSettingsAndAutoExit() throws Exception {
        login(USER, "demo", "demo1234");
        Showable s = App.press(MenuScreen.create(c), "forms.RestoreSettings");
        App.shows(ConfirmDialog.class, "labels.AreYouSure");
        App.press(s, "labels.Ok");
        // Restoring settings logs out and deletes every record store, settings included.
        assertTrue(!Application.isLoggedIn());
        assertEquals("[]", stores());
        // the next start writes the first-run defaults again
        assertTrue(SettingStore.initDefaults());
        assertEquals("UsernameNull", SettingStore.getUsernameState());
        assertEquals("SMS", SettingStore.getSenderType());
        SettingStore.setSmsEnabled(false);

        // AutoExit is in minutes; at 0 the exit (with its logout) follows at once
        login(USER, "demo", "demo1234");
        // Ten minutes is the auto-exit value after the defaults are written again.
        assertEquals(10, SettingStore.getAutoExit());
        SettingStore.setAutoExit(0);
        // resetTimer restarts the countdown with the 0 setting, and the loop polls up to 100 times
        // at 50 ms, about five seconds, for the logout.
        Application.resetTimer();
        for (int i = 0; i < 100 && Application.isLoggedIn(); i++) {
            Thread.sleep(50);
        }
        // The value goes back to 10 before the assertion, so a failure does not leave 0 for later
        // tests.
        SettingStore.setAutoExit(10);
        assertTrue(!Application.isLoggedIn());
    }

    /** Logs in through the login screen against a stand-in holding the given user line. */
    static Showable login(String userLine, String user, String pass) throws Exception {
        if (variant != null) {
            variant.stop();
        }
        String data = new String(Files.readAllBytes(Paths.get("stubs/bank-data.txt")), "UTF-8");
        // With (?m), ^ and $ match at each line, so the first line starting with "user|" is
        // replaced whole by the given user line.
        Files.write(Paths.get("target/bank-session.txt"), data.replaceFirst("(?m)^user\\|.*$",
                userLine.replace("|", "\\|")).getBytes("UTF-8"));
        variant = new BankServer(0, "target/bank-session.txt");
        variant.start();
        // The new server's port, read with getPort, becomes the URL that later requests use.
        SettingStore.setHttpUrl("http://127.0.0.1:" + variant.getPort() + "/");
        // Any state other than UsernameMayChange is reset to UsernameNull, so the may-change case
        // in loginVariants survives this step.
        SettingStore.setUsernameState(SettingStore.getUsernameState().equals("UsernameMayChange")
                ? "UsernameMayChange" : "UsernameNull");
        return loginScreen(true, user, pass);
    }

    static Showable loginScreen(boolean editable, String user, String pass) {
        LoginScreen s = new LoginScreen(editable);
        // Without a username only the password is filled, matching a login screen that does not
        // edit the username.
        App.fill(s, user == null ? strings(pass) : strings(user, pass));
        return App.press(s, "labels.Ok");
    }

    /** Runs the screen's first command: an alert's OK, a popup's Back. */
    static Showable ok(Showable s) {
        return command(s, (UiCommand) ((AbstractScreen) s).getCommands()[0]);
    }

    /**
     * Asserts that the canvas holds the screen's own commands, each once, and presses the one
     * equal to its first as the device's soft key does.
     */
    static Showable softKey(Showable s) {
        // The emulator's DisplayAccess gives the commands actually placed on the current canvas.
        final DisplayAccess d = MIDletBridge.getMIDletAccess(App.midlet).getDisplayAccess();
        Vector held = d.getCurrentUI().getCommandsUI();
        List own = Arrays.asList(((AbstractScreen) s).getCommands());
        assertEquals(own.size(), held.size());
        Command first = null;
        for (int i = 0; i < held.size(); i++) {
            Command c = ((CommandUI) held.elementAt(i)).getCommand();
            assertTrue(c.getLabel() + " on " + s, own.contains(c));
            // first ends as the held command equal to the screen's first command, or null if none
            // matches.
            first = c.equals(own.get(0)) ? c : first;
        }
        final Command press = first;
        // The press runs through App.ui, and App.next returns the screen shown after it.
        App.ui(s, new Runnable() {
            public void run() {
                d.commandAction(press, DisplayManager.getInstance());
            }
        });
        return App.next(s);
    }

    static Showable command(final Showable s, final UiCommand c) {
        // The listener gets the command directly, bypassing the canvas and its soft keys, unlike
        // softKey.
        App.ui(s, new Runnable() {
            public void run() {
                ((AbstractScreen) s).getListener().handleEvent(c, s);
            }
        });
        return App.next(s);
    }

    static String[] strings(String... v) {
        return v;
    }

    /** Fills the form, presses Ok and expects an alert with the message. */
    static void submit(Showable s, String key, String... in) {
        App.fill(s, in);
        App.press(s, "labels.Ok");
        App.shows(AlertScreen.class, key);
    }

    static String stores() {
        String[] names = RecordStore.listRecordStores();
        // listRecordStores returns null when the device has no record stores, and that case is
        // reported as "[]".
        return names == null ? "[]" : java.util.Arrays.asList(names).toString();
    }
}
