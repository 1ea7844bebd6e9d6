package unnamed;

import java.io.InputStream;
import java.util.Hashtable;

import org.microemu.EmulatorContext;
import org.microemu.MIDletBridge;
import org.microemu.MIDletContext;
import org.microemu.app.Common;
import org.microemu.app.ui.noui.NoUiDisplayComponent;
import org.microemu.device.DeviceDisplay;
import org.microemu.device.FontManager;
import org.microemu.device.InputMethod;
import org.microemu.device.impl.DeviceImpl;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEFontManager;
import org.microemu.device.j2se.J2SEInputMethod;
import org.microemu.DisplayComponent;

/**
 * One-time MicroEmulator bootstrap for JUnit: the real MIDP implementation with memory record stores.
 * PROPS are the JAD properties the MIDlet reads through getAppProperty.
 */
public final class Support {

    /**
     * Keys missing here fall back to the emulator's own application properties.
     */
    public static final Hashtable PROPS = new Hashtable();
    private static boolean started;

    private Support() {
    }

    public static synchronized void boot() throws Exception {
        // The emulator is set up once per JVM; later calls only attach a MIDlet context to the
        // calling thread.
        if (!started) {
            started = true;
            EmulatorContext ctx = new EmulatorContext() {
                // NoUiDisplayComponent opens no window.
                DisplayComponent dc = new NoUiDisplayComponent();
                InputMethod im = new J2SEInputMethod();
                DeviceDisplay dd = new J2SEDeviceDisplay(this);
                FontManager fm = new J2SEFontManager();
                public DisplayComponent getDisplayComponent() { return dc; }
                public InputMethod getDeviceInputMethod() { return im; }
                public DeviceDisplay getDeviceDisplay() { return dd; }
                public FontManager getDeviceFontManager() { return fm; }
                public InputStream getResourceAsStream(String n) { return Support.class.getResourceAsStream(n); }
                // Platform requests are always refused.
                public boolean platformRequest(String u) { return false; }
            };
            Common common = new Common(ctx) {
                public String getAppProperty(String k) {
                    Object v = PROPS.get(k);
                    return v != null ? (String) v : super.getAppProperty(k);
                }
            };
            // Record stores live in memory: they vanish with the JVM but stay shared across all
            // tests in it.
            common.setRecordStoreManager(new org.microemu.util.MemoryRecordStoreManager());
            common.setDevice(DeviceImpl.create(ctx, Support.class.getClassLoader(), DeviceImpl.DEFAULT_LOCATION, J2SEDevice.class));
        }
        // Set on every call because the context is bound to the calling thread.
        MIDletBridge.setThreadMIDletContext(new MIDletContext());
    }
}
