/*
 * Plain holder for one stored setting, keeping its key, its value and the record id it belongs to,
 * with getters and setters that apply no checks.
 */
package unnamed;

/**
 * One "key=value" setting record and its record id.
 */
public class SettingEntry {

    private String key;
    private String value;
    private int recordId;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }
}
