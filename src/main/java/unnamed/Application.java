package unnamed;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet. startApp sets up the display, the settings, the style sheet, the controller, the
 * public key and the SMS port, then shows the login. The application exits on request or after
 * AutoExit minutes without user activity.
 */
public class Application extends MIDlet implements Bootstrap {

    private static Application instance;
    private static DisplayManager display;
    private static boolean loggedIn;
    private static Timer timer;
    private static TimerTask exitTask;
    private boolean started;

    public Application() {
        instance = this;
    }

    /**
     * Runs once; a resume after pauseApp keeps the current screen.
     */
    protected void startApp() {
        if (started) {
            return;
        }
        started = true;
        // The display is set before anything that may call getDisplay.
        display = new DisplayManager(DisplayWrapper.create(this));
        SettingStore.initDefaults();
        // Loading the style sheet registers every style before the first screen is built.
        Layouts.get("form");
        UiController.getInstance().initialize();
        // The key is fetched on its own thread, so the login screen appears without waiting for
        // it.
        new PublicKeyThread(this).start();
        display.show(new LoginScreen(SettingStore.isUsernameEditable()));
        // A failed registration shows its error over the login screen.
        if (SettingStore.getSenderType().equals("SMS")) {
            RequestEncoder.openSmsPort();
        }
        // The inactivity period starts once the login screen is shown.
        resetTimer();
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
        // Cancelling stops a pending exit task. A later resetTimer creates a new Timer.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public static Application getInstance() {
        return instance;
    }

    public static DisplayManager getDisplay() {
        return display;
    }

    public static UiController getUiController() {
        return UiController.getInstance();
    }

    /**
     * Starts the inactivity period again; when it ends without another reset the application
     * exits.
     */
    public static synchronized void resetTimer() {
        // One Timer serves all resets; only the pending exit task is cancelled and replaced.
        if (timer == null) {
            timer = new Timer();
        }
        if (exitTask != null) {
            exitTask.cancel();
        }
        exitTask = new TimerTask() {
            public void run() {
                exit();
            }
        };
        // AutoExit is in minutes, so 5 gives 300000 ms. The long constant keeps the product from
        // overflowing an int.
        timer.schedule(exitTask, SettingStore.getAutoExit() * 60000L);
    }

    public static void setLoggedIn() {
        setLoggedIn(true);
    }

    public static void setLoggedIn(boolean value) {
        loggedIn = value;
    }

    public static boolean isLoggedIn() {
        return loggedIn;
    }

    /**
     * A logged-in session is closed at the bank first; a failed logout does not stop the exit.
     */
    public static void exit() {
        if (loggedIn) {
            try {
                RequestEncoder.send(MessageFactory.createLogout());
            } catch (Exception e) {
            }
            // Cleared even when the send fails, so a second exit sends no second logout.
            loggedIn = false;
        }
        // notifyDestroyed does not call destroyApp, so the timer is cancelled here first.
        instance.destroyApp(true);
        instance.notifyDestroyed();
    }
}
