package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;

/**
 * The application's record stores, one per DAO. Each store is opened on first use and kept open.
 * Record operations log a RecordStoreException instead of throwing it.
 */
public class RecordStores {

    private static final Logger log = LoggerFactory.getLogger("RecordStores");

    // index 0, the setting store, is the one deleteAllStoresExceptSettings keeps
    private static final String[] NAMES = {"Setting", "Cheque", "Bill", "Currency", "Interest",
            "Card", "Deposit", "Loan", "BankLoan", "Branch", "Transfer"};
    /**
     * One slot for each name at the same index; the index in each getter below must match the
     * order of NAMES.
     */
    private static final RecordStore[] stores = new RecordStore[NAMES.length];

    /**
     * Opens the setting store without creating it. Returns false when it does not exist yet.
     */
    public static synchronized boolean openSettingDb() {
        // Opened without creating, so a first start, with no store yet, returns false instead of
        // leaving an empty setting store.
        if (stores[0] != null) {
            return true;
        }
        try {
            stores[0] = RecordStore.openRecordStore(NAMES[0], false);
            return true;
        } catch (RecordStoreException e) {
            return false;
        }
    }

    private static synchronized RecordStore open(int index) {
        if (stores[index] == null) {
            try {
                // On failure the slot stays null and null is returned; the next call tries again.
                stores[index] = RecordStore.openRecordStore(NAMES[index], true);
            } catch (RecordStoreException e) {
                log.error("can not open record store " + NAMES[index] + ": " + e.getMessage());
            }
        }
        return stores[index];
    }

    public static RecordStore getSettingDb() {
        return open(0);
    }

    public static RecordStore getChequeDb() {
        return open(1);
    }

    public static RecordStore getBillDb() {
        return open(2);
    }

    public static RecordStore getCurrencyDb() {
        return open(3);
    }

    public static RecordStore getInterestDb() {
        return open(4);
    }

    public static RecordStore getCardDb() {
        return open(5);
    }

    public static RecordStore getDepositDb() {
        return open(6);
    }

    public static RecordStore getLoanDb() {
        return open(7);
    }

    public static RecordStore getBankLoanDb() {
        return open(8);
    }

    public static RecordStore getBranchDb() {
        return open(9);
    }

    public static RecordStore getTransferDb() {
        return open(10);
    }

    /**
     * Stores the text as UTF-8 and returns the new record id.
     */
    public static int addRecord(RecordStore rs, String text) {
        return addRecord(rs, utf8(text));
    }

    /**
     * Returns the new record id, or -1 when the store refuses the record. Null data is stored as
     * an empty record.
     */
    public static int addRecord(RecordStore rs, byte[] data) {
        try {
            // Null data becomes a zero-length record instead of a NullPointerException.
            return rs.addRecord(data, 0, data == null ? 0 : data.length);
        } catch (RecordStoreException e) {
            log.error("can not add record: " + e.getMessage());
            // RMS record ids start at 1, so -1 never names a real record.
            return -1;
        }
    }

    public static int updateRecord(RecordStore rs, int id, String text) {
        return updateRecord(rs, id, utf8(text));
    }

    /**
     * Replaces the record in place, so the returned id is the one given.
     */
    public static int updateRecord(RecordStore rs, int id, byte[] data) {
        try {
            // A failed update is only logged; the given id comes back either way.
            rs.setRecord(id, data, 0, data == null ? 0 : data.length);
        } catch (RecordStoreException e) {
            log.error("can not update record " + id + ": " + e.getMessage());
        }
        return id;
    }

    /**
     * Reads back a record written with Serializer.serialize as an object of the named class.
     */
    static Object readRecord(RecordStore rs, int id, String className)
            throws RecordStoreException, IOException {
        byte[] data = rs.getRecord(id);
        // Unlike the other record operations, this passes RecordStoreException and IOException on
        // to the caller.
        return Serializer.deserialize(new DataInputStream(new ByteArrayInputStream(data)), className);
    }

    public static void deleteRecord(RecordStore rs, int id) {
        try {
            rs.deleteRecord(id);
        } catch (RecordStoreException e) {
            log.warn("can not delete record " + id + ": " + e.getMessage());
        }
    }

    /**
     * Deletes every store, settings included; the next start writes the default settings again.
     */
    public static void deleteAllData() {
        // Starting at index 0 includes the setting store.
        deleteStores(0);
    }

    /**
     * Deletes the data of the previous user and keeps the settings.
     */
    public static void deleteAllStoresExceptSettings() {
        // Starting at index 1 skips the setting store.
        deleteStores(1);
    }

    /**
     * A store must be closed before it can be deleted. The singletons that cache store contents
     * are dropped, so their next use reads the empty stores.
     */
    private static synchronized void deleteStores(int first) {
        for (int i = first; i < NAMES.length; i++) {
            RecordStore rs = stores[i];
            // The slot is cleared first, so even a failed close or delete leaves it to be opened
            // fresh on the next use.
            stores[i] = null;
            try {
                if (rs != null) {
                    rs.closeRecordStore();
                }
                RecordStore.deleteRecordStore(NAMES[i]);
            } catch (RecordStoreNotFoundException e) {
                // never created
            } catch (RecordStoreException e) {
                log.warn("can not delete record store " + NAMES[i] + ": " + e.getMessage());
            }
        }
        // Dropped only after the loop, once every listed store has been deleted.
        DepositInterestStore.instance = null;
        BillDao.instance = null;
        CardDao.instance = null;
        BankService.instance = null;
    }

    private static byte[] utf8(String text) {
        try {
            return text.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Falls back to the platform default encoding.
            return text.getBytes();
        }
    }
}
