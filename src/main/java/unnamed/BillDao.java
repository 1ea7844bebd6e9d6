/*
 * Loads and stores bills in the bill record store through one shared instance. getBills reads
 * every record, deserializes it and inserts it into a Vector ordered newest timestamp first.
 * saveBill serializes a bill, adds it through RecordStores.addRecord and returns it wrapped with
 * the id that call gives back; deleteBill removes a record by that id. The currentBill field
 * carries state between calls: once it is set, saveBill keeps writing that same object and only
 * copies the id and timestamp across from its argument.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Date;
import java.util.Vector;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

public class BillDao {

    static BillDao instance;
    private static final Logger log = LoggerFactory.getLogger("BillDaoImpl");

    private Bill currentBill;

    private BillDao() {

    }

    public Vector getBills() {
        log.debug("........ getBills from record-store");
        Vector cvt = new Vector();
        try {
            RecordStore rs = RecordStores.getBillDb();
            // Any exception stops the loop, and the bills gathered up to that point are still
            // returned.
            RecordEnumeration re = rs.enumerateRecords(null, null, false);
            while (re.hasNextElement()) {
                int id = re.nextRecordId();
                byte[] bytes = rs.getRecord(id);
                insertSorted(cvt, new BillRecord(id, readBill(bytes)));
            }
        } catch (Exception e) {
            e.printStackTrace();  
        }

        return cvt;
    }

    /**
     * Keeps the Vector in descending timestamp order by placing the record before the first
     * element with an earlier time, so equal times land after the existing ones. Example: with
     * times [30, 10], inserting 20 stops at index 1 and gives [30, 20, 10]; inserting another 30
     * passes index 0, because 30 > 30 is false, and lands at index 1.
     */
    private void insertSorted(Vector cvt, BillRecord record) {
        long time = record.getBill().getTimestamp().getTime();
        int index = 0;
        for (; index < cvt.size(); index++) {
            BillRecord elem = (BillRecord) cvt.elementAt(index);
            long othertime = elem.getBill().getTimestamp().getTime();
            if(time > othertime) {
                break;
            }
        }
        cvt.insertElementAt(record, index);
    }

    public BillRecord saveBill(Bill bill) {
        // When currentBill is already set, every field of the argument except id and timestamp is
        // ignored.
        if (currentBill != null) {
            currentBill.setId(bill.getId());
        } else {
            currentBill = bill;
        }

        // A timestamp is needed because getBills sorts on it; a bill without one gets the current
        // time.
        currentBill.setTimestamp(bill.getTimestamp() != null ? bill.getTimestamp() : new Date());

        RecordStore rs = RecordStores.getBillDb();
        byte[] out = serializeBill(currentBill);

        int id = RecordStores.addRecord(rs, out);
        log.debug("add ....  rs id: " + id);
        return new BillRecord(id, currentBill);
    }

    public void deleteBill(BillRecord r) {
        RecordStore rs = RecordStores.getBillDb();
        RecordStores.deleteRecord(rs, r.getId());
    }

    /**
     * Returns null when deserialization throws, after logging a warning.
     */
    private Bill readBill(byte[] data) {
        Bill bill = null;
        try {
            bill = (Bill) Serializer.deserialize(new DataInputStream(
                    new ByteArrayInputStream(data)), Bill.class.getName());
        } catch (Exception e) {
            log.warn("Exception in read billDto object from bytes");
        }
        log.debug("get billDto = " + bill);
        return bill;
    }

    private byte[] serializeBill(Bill bill) {
        byte[] buf = Serializer.serialize(bill, (byte)0);
        log.debug("getBytesBill.length = " + buf.length);
        return buf;
    }

    public void setCurrentBill(Bill bill) {
        currentBill = bill;
    }

    /**
     * Creates the shared instance on the first call and returns that same one afterwards.
     */
    public static BillDao getInstance() {
        if (instance == null) {
            instance = new BillDao();
        }
        return instance;
    }
}
