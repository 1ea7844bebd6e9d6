package unnamed;

import java.util.Vector;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

/**
 * Singleton that stores the transfers made, for the transfer history, in the transfer record
 * store. A transfer's id is its record id.
 */
public class TransferStore {

    /**
     * Created on the first call and kept for the life of the class; the check is not synchronized.
     */
    private static TransferStore instance;
    private static final Logger log = LoggerFactory.getLogger("TransferDaoImpl");

    private TransferStore() {
    }

    public static TransferStore getInstance() {
        if (instance == null) {
            instance = new TransferStore();
        }
        return instance;
    }

    /**
     * Transfers in the enumeration order of the store (newest first). A failure ends the read and
     * returns the ones read so far.
     */
    public Vector getTransfers() {
        Vector transfers = new Vector();
        try {
            RecordStore rs = RecordStores.getTransferDb();
            // No filter and no comparator, and keepUpdated is false, so the enumeration does not
            // follow later changes to the store.
            RecordEnumeration re = rs.enumerateRecords(null, null, false);
            while (re.hasNextElement()) {
                int id = re.nextRecordId();
                Transfer transfer = (Transfer) RecordStores.readRecord(rs, id,
                        Transfer.class.getName());
                // The record id is set on each loaded transfer, so that update and remove address
                // the same record.
                transfer.setId(id);
                transfers.addElement(transfer);
            }
        } catch (Exception e) {
            log.warn("Exception in read transfers: " + e.getMessage());
        }
        return transfers;
    }

    /**
     * Always adds a new record.
     */
    public void saveTransfer(Transfer transfer) {
        // The id the store hands out becomes the transfer's id, which update and remove rely on.
        transfer.setId(RecordStores.addRecord(RecordStores.getTransferDb(),
                Serializer.serialize(transfer, (byte) 0)));
    }

    public void update(Transfer transfer) {
        // Overwrites the record named by the id, so the transfer must have come from getTransfers
        // or saveTransfer.
        RecordStores.updateRecord(RecordStores.getTransferDb(), transfer.getId(),
                Serializer.serialize(transfer, (byte) 0));
    }

    public void remove(Transfer transfer) {
        RecordStores.deleteRecord(RecordStores.getTransferDb(), transfer.getId());
    }
}
