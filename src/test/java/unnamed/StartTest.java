package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The start: the MIDlet comes up on the emulator, falls back from SMS to GPRS, and logs in
 * against the stand-in bank server.
 */
public class StartTest {

    @Test
    public void startsFallsBackToGprsAndLogsIn() throws Exception {
        App.start();
        // Without an SMS port, the start shows the RegisterSmsPort error and switches the sender
        // to GPRS.
        assertTrue(App.text(App.current()).indexOf(Messages.get("Error.RegisterSmsPort")) >= 0);
        assertEquals("GPRS", SettingStore.getSenderType());

        // A wrong password brings an alert instead of logging in.
        App.login("wrong");
        Showable error = App.waitFor(AlertScreen.class);
        assertTrue(App.text(error), App.text(error).indexOf(
                Messages.get("ERR_COMMON.invalidUsernameOrPassword")) >= 0);

        App.login();
        assertTrue(Application.isLoggedIn());
    }
}
