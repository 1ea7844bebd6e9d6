package unnamed;

/**
 * The user data the requests carry. The CIF is the session id of the last login reply; email,
 * phone and language come from the settings.
 */
public class UserDataHolder {

    /**
     * Each getter reads the setting on every call; nothing is cached here.
     */
    public static String getCif() {
        return SettingStore.getSessionId();
    }

    public static String getEmail() {
        return SettingStore.getEmail();
    }

    public static String getPhone() {
        return SettingStore.getPhoneNumber();
    }

    public static String getLanguage() {
        return SettingStore.getLanguage();
    }
}
