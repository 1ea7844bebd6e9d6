/*
 * Reads and writes application settings kept as "key=value" text records in the setting record
 * store, one record per key. Every lookup goes through findSetting, which reads and parses all
 * records and returns the first whose key matches. Setters build a new "key=value" string and
 * overwrite the matching record by id. initDefaults seeds the records on first run; the setters
 * that write the store, and several getters, need their record to exist, otherwise findSetting's
 * null makes them throw. AutoExit, reverseString and Language are cached in static fields after
 * first read, while sessionId, publicKey, lastMessage, smsEnabled and cachedUserName live only in
 * memory.
 */
package unnamed;

import java.io.InputStream;
import java.util.Vector;

import javax.microedition.rms.RecordEnumeration;

public class SettingStore {

    private static byte[] publicKey;
    private static boolean smsEnabled = true;
    private static String lastMessage = "";
    private static String sessionId;

    /**
     * Default used until loadSmsPort finds the SMS-Port application property. It is kept as text
     * and parsed by getSmsPort.
     */
    private static String smsPort = "101";
    private static String cachedUserName = null;

    // The AutoExit value counts minutes (Application.resetTimer): the timer restarts only when a
    // screen is built, so seconds would end a session while the user types.
    private static Integer autoExitSeconds = null;

    /**
     * Null means not read yet; the first isReverseString call fills it.
     */
    private static Boolean reverseStringEnabled = null;

    private static Integer cachedInt = null;
    private static String languageCache = null;
    /**
     * Store keys for the three settings that may be absent and that have add methods as well as
     * setters.
     */
    private static String dbVersionKey = "dbVersion";
    private static String emailKey = "email";
    private static String phoneNumberKey = "PhoneNumber";

    private static final Logger log = LoggerFactory.getLogger("SettingDaoImpl");

    /**
     * Returns true only when it seeded the defaults; when openSettingDb reports true, nothing is
     * written and false is returned. loadSmsPort runs first so that the PortNo record gets the
     * port from the application property when one is present.
     */
    public static boolean initDefaults() {
        loadSmsPort();
        if (RecordStores.openSettingDb()) {
            return false;
        }

        log.info("Create Setting RecordStore in first execution of app");
        RecordStores.getSettingDb();

        String destNo;
        // Each fallback is used both when the property is null and when reading it throws.
        try {
            destNo = Application.getInstance().getAppProperty("SMSNumber");
            if (destNo != null) {
                RecordStores.addRecord(RecordStores.getSettingDb(), "DestNo=" + destNo);
            } else {
                RecordStores.addRecord(RecordStores.getSettingDb(), "DestNo=11");
            }
        } catch (Exception e) {
            RecordStores.addRecord(RecordStores.getSettingDb(), "DestNo=11");
        }

        String httpUrl;
        try {
            httpUrl = Application.getInstance().getAppProperty("URL");
            if (httpUrl != null) {
                RecordStores.addRecord(RecordStores.getSettingDb(), "HttpUrl=" + httpUrl.trim());
            } else {
                RecordStores.addRecord(RecordStores.getSettingDb(), "HttpUrl=http://203.0.113.91:4545/");
            }
        } catch (Exception e) {
            RecordStores.addRecord(RecordStores.getSettingDb(), "HttpUrl=http://203.0.113.91:4545/");
        }

        RecordStores.addRecord(RecordStores.getSettingDb(), "SenderType=SMS");

        RecordStores.addRecord(RecordStores.getSettingDb(), "PortNo=" + smsPort);
        RecordStores.addRecord(RecordStores.getSettingDb(), "LoginType=static");
        RecordStores.addRecord(RecordStores.getSettingDb(), "UserName=ChangeIt");
        RecordStores.addRecord(RecordStores.getSettingDb(), "Language=Persian");
        RecordStores.addRecord(RecordStores.getSettingDb(), "UsernameState=UsernameNull");
        RecordStores.addRecord(RecordStores.getSettingDb(), "Debug=false");
        RecordStores.addRecord(RecordStores.getSettingDb(), "AutoExit=10");
        RecordStores.addRecord(RecordStores.getSettingDb(), "reverseString=false");
        RecordStores.addRecord(RecordStores.getSettingDb(), "transferCnt=0");
        // A missing Version property stores the text "dbVersion=null", because string
        // concatenation turns null into "null".
        RecordStores.addRecord(RecordStores.getSettingDb(), dbVersionKey + '=' + Application.getInstance().getAppProperty("Version"));

        return true;
    }

    /**
     * @return autoExit
     */
    public static int getAutoExit() {
        // The first call reads the record and caches it, and later calls use the cache. A missing
        // record makes findSetting return null; the resulting exception is caught and 10 is used.
        // A non-numeric value throws from valueOf and leaves the cache empty.
        if (autoExitSeconds == null) {
            String autoExit;
            try {
                autoExit = findSetting("AutoExit").getValue();
            } catch (Exception e) {
                autoExit = "10";
            }
            autoExitSeconds = Integer.valueOf(autoExit);
        }

        return autoExitSeconds.intValue();
    }

    /**
     * @param autoExit autoExit to set
     */
    public static void setAutoExit(int autoExit) {
        String setting = "AutoExit=" + Integer.toString(autoExit);
        RecordStores.updateRecord(RecordStores.getSettingDb(), findSetting("AutoExit").getRecordId(), setting);
        // Updating the cache keeps getAutoExit in step with the record without rereading the
        // store.
        SettingStore.autoExitSeconds = new Integer(autoExit);
    }

    public static String getSenderType() {
        return findSetting("SenderType").getValue();
    }

    public static void setSenderType(String senderType) {
        String setting = "SenderType=" + senderType;
        RecordStores.updateRecord(RecordStores.getSettingDb(), findSetting("SenderType").getRecordId(), setting);
    }

    public static boolean isSmsEnabled() {
        return smsEnabled;
    }

    public static void setSmsEnabled(boolean smsEnabled) {
        SettingStore.smsEnabled = smsEnabled;
        // Turning SMS off also saves SenderType=GPRS; turning it on changes only the flag and
        // leaves SenderType as it was.
        if (!smsEnabled) {
            setSenderType("GPRS");
        }
    }

    public static String getHttpUrl() {
        return findSetting("HttpUrl").getValue();
    }

    public static void setHttpUrl(String HttpUrl) {
        // The URL is trimmed before saving, as initDefaults does with the URL property.
        String setting = "HttpUrl=" + HttpUrl.trim();
        RecordStores.updateRecord(RecordStores.getSettingDb(), findSetting("HttpUrl").getRecordId(), setting);
    }

    public static String getDestNo() {
        return findSetting("DestNo").getValue();
    }

    public static void setDestNo(String gateway) {
        String setting = "DestNo=" + gateway;
        RecordStores.updateRecord(RecordStores.getSettingDb(), findSetting("DestNo").getRecordId(), setting);
    }

    public static String getPortNo() {
        return findSetting("PortNo").getValue();
    }

    public static void setPortNo(String portNo) {
        String setting = "PortNo=" + portNo;
        RecordStores.updateRecord(RecordStores.getSettingDb(), findSetting("PortNo").getRecordId(), setting);
    }

    public static int getSmsPort() {
        // Throws NumberFormatException if the SMS-Port property was not numeric.
        return Integer.parseInt(smsPort);
    }

    public static void loadSmsPort() {
        try {
            String port = Application.getInstance().getAppProperty("SMS-Port");
            // keep the default port when the property is missing
            if (port != null) {
                smsPort = port;
            }
        } catch (Exception e) {
            log.error("can not read sms-port from meta-inf");
        }
    }

    public static String getLoginType() {
        return findSetting("LoginType").getValue();
    }

    public static void setLoginType(String loginType) {
        String setting = "LoginType=" + loginType;
        RecordStores.updateRecord(RecordStores.getSettingDb(), findSetting("LoginType").getRecordId(), setting);
    }

    public static byte[] readPublicKey() {
        String path = "/public.key";
        try {
            InputStream in = SettingStore.class.getResourceAsStream(path);
            // Reads available() bytes one at a time from the classpath resource. A missing
            // resource or any read error is logged and then reported as a RuntimeException, so
            // callers get either bytes or an exception, never null.
            int size = in.available();
            byte[] data = new byte[size];
            for (int i = 0; i < size; i++) {
                data[i] = (byte) in.read();
            }

            return data;
        } catch (Exception e) {
            log.warn("There was a problem reading public key");
        }
        throw new RuntimeException("can not read public key from file");

    }

    public static String getZeroValue() {
        return "0";
    }

    public static String getLanguage() {
        // Read once and cached. No setter here updates the cache, so the value stays as first
        // read.
        if (languageCache == null) {
            languageCache = findSetting("Language").getValue();
        }
        return languageCache;
    }

    public static String getLastMessage() {
        return lastMessage;
    }

    public static void setLastMessage(String msg) {
        SettingStore.lastMessage = msg;
    }

    /**
     * The session id of the last login reply, held in memory only.
     */
    public static String getSessionId() {
        return sessionId;
    }

    public static void setSessionId(String sessionId) {
        SettingStore.sessionId = sessionId;
    }

    public static byte[] getPublicKey() {
        return publicKey;
    }


    public static void setPublicKey(byte[] pubkey) {
        SettingStore.publicKey = pubkey;
    }

    public static String getUsernameState() {
        return findSetting("UsernameState").getValue();
    }

    public static void setUsernameState(String usernameState) {
        String setting = "UsernameState=" + usernameState;
        RecordStores.updateRecord(RecordStores.getSettingDb(), findSetting("UsernameState").getRecordId(), setting);
    }

    public static String getUserName() {
        return findSetting("UserName").getValue();
    }

    public static void setUserName(String userName) {
        String setting = "UserName=" + userName;
        RecordStores.updateRecord(RecordStores.getSettingDb(), findSetting("UserName").getRecordId(), setting);
    }

    public static String getCachedUserName() {
        return cachedUserName;
    }

    public static void setCachedUserName(String cachedUserName) {
        SettingStore.cachedUserName = cachedUserName;
    }

    public static boolean isUsernameEditable() {
        String usernameState = getUsernameState();
        // Editable only in the states UsernameNull and UsernameMayChange; a missing record throws.
        return usernameState.equals("UsernameNull") || usernameState.equals("UsernameMayChange");
    }

    public static boolean isReverseString() {
        if (reverseStringEnabled == null) {
            String reverse;
            try {
                reverse = findSetting("reverseString").getValue();
            } catch (Exception e) {
                reverse = "false";
            }

            // Only the exact text "true" enables it; any other value, or a missing record, gives
            // false.
            reverseStringEnabled = new Boolean(reverse.equals("true"));
        }
        return reverseStringEnabled.booleanValue();
    }

    private static Vector readAllSettings() {
        Vector settings = new Vector();

        try {
            // Records arrive in enumeration order, which the store does not define when no
            // comparator is given. Any exception stops the read and returns what was collected so
            // far.
            RecordEnumeration re = RecordStores.getSettingDb().enumerateRecords(null, null, false);
            while (re.hasNextElement()) {
                int i = re.nextRecordId();
                byte[] data = RecordStores.getSettingDb().getRecord(i);
                SettingEntry setting = parseSetting(new String(data, "UTF-8"));
                setting.setRecordId(i);
                settings.addElement(setting);
            }
        } catch (Exception e) {
            log.warn("There was a problem while getSettings");
        }
        return settings;
    }

    private static SettingEntry parseSetting(String setting) {
        SettingEntry result = new SettingEntry();

        // Only the first '=' splits the record, so values may contain
        // '='. A record without '=' makes substring throw.
        int delimiter = setting.indexOf('=');
        // For "PortNo=5000" the delimiter is at index 6, giving key "PortNo" and value "5000".
        result.setKey(setting.substring(0, delimiter));

        result.setValue(setting.substring(delimiter + 1));

        return result;
    }

    /**
     * Returns the first record in enumeration order whose key matches, or null. result is reset on
     * each miss so that a failed search never returns the last record read. Each call rereads the
     * whole store.
     */
    private static SettingEntry findSetting(String key) {
        Vector settings = readAllSettings();
        SettingEntry result = null;
        for (int i = 0; i < settings.size(); i++) {
            result = (SettingEntry) settings.elementAt(i);
            if (result.getKey().equals(key)) {
                break;
            }
            result = null;
        }
        return result;
    }

    public static String getDebug() {
        // Unlike most getters, this one returns null instead of throwing when the record is
        // missing.
        SettingEntry setting = findSetting("Debug");
        if (setting == null) {
            return null;
        } else {
            return setting.getValue();
        }
    }

    public static void setDebug(String debug) {
        String setting = "Debug=" + debug;
        RecordStores.updateRecord(RecordStores.getSettingDb(), findSetting("Debug").getRecordId(), setting);
    }

    public static String getDbVersion() {
        // Returns null when no record exists; otherwise the store is read a second time to get the
        // value.
        if (findSetting(dbVersionKey) == null) {
            return null;
        } else {
            return findSetting(dbVersionKey).getValue();
        }
    }


    public static void addDbVersion(String value) {
        // Appends without checking for an existing record. Call it only when getDbVersion returns
        // null, since a duplicate key leaves findSetting to pick whichever record enumerates
        // first.
        RecordStores.addRecord(RecordStores.getSettingDb(), dbVersionKey + '=' + value);
    }

    public static void setDbVersion(String dbVersion) {
        String setting = dbVersionKey + '=' + dbVersion;
        RecordStores.updateRecord(RecordStores.getSettingDb(), findSetting(dbVersionKey).getRecordId(), setting);
    }

    public static String getEmail() {
        if (findSetting(emailKey) == null) {
            return null;
        } else {
            return findSetting(emailKey).getValue();
        }
    }

    /**
     * Same rule as addDbVersion: use only when getEmail returns null.
     */
    public static void addEmail(String email) {
        String setting = emailKey + '=' + email;
        RecordStores.addRecord(RecordStores.getSettingDb(), setting);
    }

    public static void setEmail(String email) {
        String setting = emailKey + '=' + email;
        RecordStores.updateRecord(RecordStores.getSettingDb(), findSetting(emailKey).getRecordId(), setting);
    }

    public static String getPhoneNumber() {
        if (findSetting(phoneNumberKey) == null) {
            return null;
        } else {
            return findSetting(phoneNumberKey).getValue();
        }
    }

    /**
     * Same rule: use only when getPhoneNumber returns null.
     */
    public static void addPhoneNumber(String phoneNumber) {
        String setting = phoneNumberKey + '=' + phoneNumber;
        RecordStores.addRecord(RecordStores.getSettingDb(), setting);
    }

    public static void setPhoneNumber(String phoneNumber) {
        String setting = phoneNumberKey + '=' + phoneNumber;
        RecordStores.updateRecord(RecordStores.getSettingDb(), findSetting(phoneNumberKey).getRecordId(), setting);
    }
}
