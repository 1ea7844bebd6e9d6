package unnamed;

import java.util.Date;
import java.util.Vector;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Singleton that stores branches, each with the date it was received, in the branch record store.
 * A schedule's record id is kept in its count field.
 */
public class BranchStore {

    private static BranchStore instance;
    private static final Logger log = LoggerFactory.getLogger("BranchDaoImpl");

    private BranchStore() {
    }

    public static BranchStore getInstance() {
        if (instance == null) {
            instance = new BranchStore();
        }
        return instance;
    }

    /**
     * Branches in the enumeration order of the store (newest first). A failure ends the read and
     * returns the ones read so far.
     */
    public Vector getAllBranches() {
        Vector branches = new Vector();
        try {
            RecordStore rs = RecordStores.getBranchDb();
            RecordEnumeration re = rs.enumerateRecords(null, null, false);
            while (re.hasNextElement()) {
                int id = re.nextRecordId();
                // A record that does not read as a BranchSchedule ends the loop in the catch
                // below.
                BranchSchedule schedule = (BranchSchedule) RecordStores.readRecord(rs, id,
                        BranchSchedule.class.getName());
                // deleteBranch needs the record id in count, so it is set on every read.
                schedule.setCount(id);
                branches.addElement(schedule);
            }
        } catch (Exception e) {
            log.warn("Exception in read branches: " + e.getMessage());
        }
        return branches;
    }

    /**
     * A stored branch with the same code is replaced, so one branch updates or extends the set.
     */
    public BranchSchedule addBranch(BranchInfo branch, Date date) {
        // Every stored schedule with the same code is deleted, not only the first, so earlier
        // duplicates are removed as well.
        Vector branches = getAllBranches();
        for (int i = 0; i < branches.size(); i++) {
            BranchSchedule old = (BranchSchedule) branches.elementAt(i);
            if (old.getBranch().getCode().equals(branch.getCode())) {
                deleteBranch(old);
            }
        }
        BranchSchedule schedule = new BranchSchedule();
        schedule.setBranch(branch);
        schedule.setDate(date);
        // count is set after serializing, so the stored record does not carry its own id;
        // getAllBranches sets it again on read.
        schedule.setCount(RecordStores.addRecord(RecordStores.getBranchDb(),
                Serializer.serialize(schedule, (byte) 0)));
        return schedule;
    }

    public void deleteBranch(BranchSchedule schedule) {
        // The schedule must come from getAllBranches or addBranch, where count holds the record
        // id.
        RecordStores.deleteRecord(RecordStores.getBranchDb(), schedule.getCount());
    }

    public void deleteAllBranches() {
        try {
            RecordStore rs = RecordStores.getBranchDb();
            RecordEnumeration re = rs.enumerateRecords(null, null, false);
            while (re.hasNextElement()) {
                // Each id is deleted only after the enumeration has returned it, so every record
                // is visited. A store error stops the loop and leaves the remaining records.
                RecordStores.deleteRecord(rs, re.nextRecordId());
            }
        } catch (RecordStoreException e) {
            log.warn("RecordStoreException in delete all branches: " + e.getMessage());
        }
    }
}
