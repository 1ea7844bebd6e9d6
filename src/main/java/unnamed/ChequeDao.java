/*
 * Stores cheque leaves in the cheque record store, each wrapped as a TransferRecord, through one
 * shared instance. getCheques returns them ordered by insertSorted's compareByDate rule. Each
 * record's store id is kept in its status field, and deleteCheque and replaceCheques use it to
 * remove the stored copy. saveCheques empties the store before writing, while replaceCheques
 * overwrites only the stored entries equal to incoming ones and keeps the rest.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Vector;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class ChequeDao {

	private static ChequeDao instance;
	private static final Logger log = LoggerFactory.getLogger("ChequeDaoImp");


	private ChequeDao() {
	}

	public Vector getCheques() {
		log.debug("........ getCheques from record-store");

		Vector raw = new Vector();
		try {
			RecordStore rs = RecordStores.getChequeDb();
			RecordEnumeration re = rs.enumerateRecords(null, null, false);
			TransferRecord rec;
			while (re.hasNextElement()) {
				int id = re.nextRecordId();
				byte[] bytes = rs.getRecord(id);
				rec = readCheque(bytes);
				// The record id goes into status so that later deletes can find the stored record.
				rec.setStatus(id);
				insertSorted(rec, raw);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return raw;
	}
	/**
	 * Walks back from the end and puts rec right after the last element for which
	 * rec.compareByDate(elem) is zero or negative; if no element qualifies, rec goes to the front.
	 * Example with dates [30, 20, 10] and compareByDate as a plain difference: inserting 25 fails
	 * at 10 and at 20, succeeds at 30 and lands at index 1.
	 */
	private void insertSorted(TransferRecord rec, Vector raw) {
		
		for( int i = raw.size() - 1; i >= 0; i--){
			if(rec.compareByDate((TransferRecord)raw.elementAt(i)) <= 0){
				raw.insertElementAt(rec, i + 1);
				return;
			}
		}
		raw.insertElementAt(rec, 0);
	}

	public TransferRecord saveCheques(ChequeLeaf raw[], String pan) {
	    // Clearing the store first means only the given leaves remain. The method returns the last
	    // record written, or null for an empty array.
	    deleteAll();

	    TransferRecord rec = null;
		RecordStore rs = RecordStores.getChequeDb();
		int n = raw.length;
		for (int i = 0; i < n; i++) {
			rec = new TransferRecord(raw[i], pan);
			rec.setStatus(RecordStores.addRecord(rs, serializeCheque(rec)));
		}
		return rec;
	}

	/**
	 * Incoming records are matched against the stored ones with equals. A match's old record is
	 * deleted before the new one is added, so matched entries get new record ids. Returns the last
	 * record written, or null for an empty array.
	 */
	public TransferRecord replaceCheques(ChequeLeaf raw[], String pan) {
		Vector vct = getCheques();

		RecordStore rs = RecordStores.getChequeDb();
		int n = raw.length;
		TransferRecord rec = null, old;
		for (int i = 0; i < n; i++) {
			rec = new TransferRecord(raw[i], pan);
			if(null != (old = findEqual(vct, rec))) {
				RecordStores.deleteRecord(rs, old.getStatus());
			}
			rec.setStatus(RecordStores.addRecord(rs, serializeCheque(rec)));
		}
		return rec;
	}
	/**
	 * Searches from the end, so when several elements are equal to rec the last one is returned.
	 */
	public TransferRecord findEqual(Vector vct, TransferRecord rec){
		for(int i = vct.size() - 1 ; i >= 0; i--){
			if(rec.equals(vct.elementAt(i))) return (TransferRecord) vct.elementAt(i);
		}
		return null;
	}

	public void deleteCheque(TransferRecord rec) {
		RecordStore rs = RecordStores.getChequeDb();
		RecordStores.deleteRecord(rs, rec.getStatus());
	}

	/**
	 * An error stops the loop and is logged; records already deleted stay deleted.
	 */
	private void deleteAll() {
		try {
			RecordStore rs = RecordStores.getChequeDb();
			RecordEnumeration re = rs.enumerateRecords(null, null, false);
			while (re.hasNextElement()) {
				RecordStores.deleteRecord(rs, re.nextRecordId());
			}
		} catch (RecordStoreException e) {
			log.warn("RecordStoreException in delete all cheques: " + e.getMessage());
		}
	}

	private TransferRecord readCheque(byte[] data) {
		TransferRecord rec = null;
		try {
			rec = (TransferRecord) Serializer.deserialize(new DataInputStream(
                	new ByteArrayInputStream(data)), TransferRecord.class.getName());
		} catch (Exception e) {
			log.warn("Exception in read cheque object from bytes");
		}
		return rec;
	}
	private byte[] serializeCheque(TransferRecord cheque) {
		return Serializer.serialize(cheque, (byte)0);
	}

	public static ChequeDao getInstance() {
		if (instance == null) {
			instance = new ChequeDao();
		}

		return instance;
	}

}
