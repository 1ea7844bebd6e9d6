/*
 * Keeps an in-memory Vector of DepositInterest objects that mirrors the interest record store. The
 * Vector is loaded once, and after that every add, update and delete is written to both the store
 * and the Vector. getInstance creates the single instance, whose constructor fills the cache
 * through getDepositInterests. New entries pass through insertSorted to keep integer rate order,
 * while updates replace an entry in place. save turns one DTO into one DepositInterest per
 * deposit, then either updates an equal cached entry or adds a new record, with Serializer
 * converting objects to and from bytes.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Vector;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

/**
 * Singleton cache of DepositInterest records. The list mirrors the interest record store and is
 * kept in ascending order of deposit rate.
 */
public class DepositInterestStore {
    /**
     * Set lazily by getInstance and never cleared here.
     */
    static DepositInterestStore instance;
    private static final Logger log = LoggerFactory.getLogger("DepositInterestDaoImpl");

    /**
     * Null until the first load. After that, getDepositInterests returns this same Vector, so
     * callers share the cache and can change it.
     */
    private Vector depositInterests;

    private DepositInterestStore() {
        depositInterests = getDepositInterests();
    }

    public Vector getDepositInterests() {
        // Once loaded, the store is not read again; later changes reach the cache only through
        // this class's methods.
        if (depositInterests != null) {
            return depositInterests;
        }

        log.debug("........ getDepositInterests from record-store");

        try {
            RecordStore db = RecordStores.getInterestDb();
            RecordEnumeration re = db.enumerateRecords(null, null, false);

            this.depositInterests = new Vector(re.numRecords() * 2);
            while (re.hasNextElement()) {
                int recordId = re.nextRecordId();
                byte[] data = db.getRecord(recordId);
                log.debug("getDepositInterests........ id: " + recordId);
                // Each record is deserialized, tagged with its store id and placed by rate, so the
                // cache ends up sorted whatever order the enumeration yields.
                DepositInterest depositInterest = parseDepositInterest(data);
                depositInterest.setRecordId(recordId);
                insertSorted(depositInterest);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return depositInterests;
    }

    public Vector getDepositInterestsByCode(String code) {
        // A null code or "AL" returns the cache itself, not a copy. Any other code builds a new
        // Vector of the entries whose deposit group equals the code, kept in rate order.
        if (code == null || code.equals("AL")) {
            return depositInterests;
        }

        Vector result = new Vector();
        int i, size = depositInterests.size();
        for (i = 0; i < size; i++) {
            if (((DepositInterest) depositInterests.elementAt(i)).getDeposit().getGroup().equals(code)) {
                result.addElement(depositInterests.elementAt(i));
            }
        }

        return result;
    }

    /**
     * Scans from the end and inserts after the last entry with a smaller rate, so a new entry
     * goes before existing equal ones. For example, inserting 10 into [5,10,20] gives
     * [5,10new,10,20]. Rates are compared as int.
     */
    private void insertSorted(DepositInterest depositInterest) {
        int rate = depositInterest.getDeposit().getRate().intValue();
        int i;
        for (i = depositInterests.size() - 1; i >= 0; i--) {
            if (rate <= ((DepositInterest) depositInterests.elementAt(i)).getDeposit().getRate().intValue()) {
                continue;
            }
            break;
        }

        // If every entry has an equal or higher rate, the loop ends with i = -1 and the entry goes
        // to index 0; for example, inserting 3 into [5,10] gives [3,5,10].
        depositInterests.insertElementAt(depositInterest, i + 1);
    }

    private DepositInterest addRecord(DepositInterest depositInterest) {
        // The record id returned by the store is kept on the object so later updates and deletes
        // can address the same record.
        int recordId = RecordStores.addRecord(RecordStores.getInterestDb(), serialize(depositInterest));
        depositInterest.setRecordId(recordId);
        insertSorted(depositInterest);

        return depositInterest;
    }

    /**
     * Replaces the entry at the same index without re-sorting, so the position stays as before
     * even if the rate changed.
     */
    private DepositInterest updateRecord(DepositInterest depositInterest, int index) {
        DepositInterest item = (DepositInterest) depositInterests.elementAt(index);
        // The old entry's record id picks the record to overwrite; the id that comes back is then
        // set on the new object.
        int recordId = RecordStores.updateRecord(RecordStores.getInterestDb(), item.getRecordId(), serialize(depositInterest));
        depositInterest.setRecordId(recordId);

        depositInterests.setElementAt(depositInterest, index);
        return depositInterest;
    }

    public void deleteRecord(DepositInterest depositInterest) {
        RecordStores.deleteRecord(RecordStores.getInterestDb(), depositInterest.getRecordId());

        // removeElement drops only the first entry equal to the argument.
        depositInterests.removeElement(depositInterest);
    }

    public void deleteByCode(String code) {
        Vector deleteList = getDepositInterestsByCode(code);

        // walk backwards: deleteList may be the cached list itself
        for (int i = deleteList.size() - 1; i >= 0; i--) {
            DepositInterest item = (DepositInterest) deleteList.elementAt(i);
            // Each match is deleted from the store by its record id and then removed from the
            // cache.
            RecordStores.deleteRecord(RecordStores.getInterestDb(), item.getRecordId());
            depositInterests.removeElement(item);
        }
    }

    private DepositInterest parseDepositInterest(byte[] data) {
        DepositInterest depositInterest = null;

        // On any deserialization failure a warning is logged and null is returned.
        try {
            depositInterest = (DepositInterest)
                    Serializer.deserialize(new DataInputStream(new ByteArrayInputStream(data)),
                            DepositInterest.class.getName());
        } catch (Exception e) {
            log.warn("Exception in read depositInterest object from bytes");
        }

        return depositInterest;
    }

    private byte[] serialize(DepositInterest depositInterest) {
        byte[] data = null;
        // A serialization failure is logged and null is returned instead of bytes.
        try {
            data = Serializer.serialize(depositInterest, (byte) 0);
        } catch (Exception e) {
            log.warn("exception in getBytesDepositInterest");
        }
        return data;
    }

    /**
     * Returns the entry built from the first deposit of the array, because that one is processed
     * last; an empty array returns null. Every entry gets the full deposit array as its group
     * interests.
     */
    public DepositInterest save(DepositWithGroupInterestsDto deposit) {
        DepositInterest depositInterest = null;

        DepositWithGroupInterestDto[] depositList = deposit.getDeposits();
        if (depositList.length > 0) {
            for (int i = depositList.length - 1; i >= 0; i--) {
                depositInterest = new DepositInterest();
                depositInterest.setDeposit(depositList[i]);
                depositInterest.setGroupInterests(deposit.getDeposits());

                // The cache is searched from the end using equals. The first match is updated at
                // its index; with no match, index ends at -1 and the entry is added as a new
                // record.
                int index = depositInterests.size() - 1;
                while (index >= 0) {
                    if (depositInterest.equals(depositInterests.elementAt(index))) {
                        depositInterest = updateRecord(depositInterest, index);
                        break;
                    }
                    index--;
                }
                if (index < 0) {
                    depositInterest = addRecord(depositInterest);
                }
            }
        }

        return depositInterest;
    }

    /**
     * Lazily creates the single instance on the first call, which loads the cache from the store.
     */
    public static DepositInterestStore getInstance() {
        if (instance == null) {
            instance = new DepositInterestStore();
        }
        return instance;
    }
}
