/*
 * Runs a loop that hands the current interval to Layouts.keepAlive and then sleeps for 90 percent
 * of that interval, so each refresh arrives before the previous interval runs out. The first pass
 * uses 10000 and every later pass uses 20000.
 */
package unnamed;

/**
 * Background thread that periodically triggers the keep-alive.
 */
public class KeepAliveThread extends Thread {

    private static Object updateLock;
    private static Object controllerLock;
    private boolean stopRequested;
    private static boolean useFirstInterval;
    private static String[] controllerClassNames;
    private static boolean deviceFlag;

    static {
        updateLock = new Object();
        controllerLock = new Object();
        useFirstInterval = true;
        controllerClassNames = new String[]{
                "de.enough.polish.util.devicecontrol.NokiaDeviceController",
                "de.enough.polish.util.devicecontrol.SamsungDeviceController",
        };
        deviceFlag = false;
    }

    /**
     * Constructs new instance of {@link KeepAliveThread}.
     */
    private KeepAliveThread() {
        stopRequested = false;
    }

    /**
     * The entry point into the thread.
     */
    public void run() {

        int interval = 10000;
        // First pass: 10000 * 90 / 100 = 9000 ms of sleep.
        long toSleep = interval * 90 / 100;
        boolean firstPass = true;
        do {
            if (stopRequested) {
                break;
            }
            sendKeepAlive(interval);
            try {
                // An interrupt only cuts the sleep short; the loop carries on.
                Thread.sleep(toSleep);
            } catch (InterruptedException e) {
            }
            // After the first pass the interval becomes 20000 with 18000 ms of sleep, again 90
            // percent, and stays there.
            if (firstPass) {
                firstPass = false;
                interval = 20000;
                toSleep = 18000L;
            }
        } while (true);
    }

    /**
     * Passes the current interval to the keep-alive handler.
     */
    private void sendKeepAlive(int timeout) {
        // The lock is static, so refreshes from any instance run one at a time.
        synchronized (updateLock) {
            Layouts.keepAlive.refresh(timeout);
        }
    }

    public static void initController() {
    }

    public static void releaseController() {
    }
}
