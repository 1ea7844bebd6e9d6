package unnamed;

import java.util.Date;
import java.util.Vector;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Singleton that stores the bank's loan products, each with the date it was listed, in the bank
 * loan record store. A loan info's id is its record id.
 */
public class BankLoanStore {

    private static BankLoanStore instance;
    /**
     * The logger name differs from the class name and is kept as it stands.
     */
    private static final Logger log = LoggerFactory.getLogger("BankLoanDaoImpl");

    private BankLoanStore() {
    }

    public static BankLoanStore getInstance() {
        if (instance == null) {
            instance = new BankLoanStore();
        }
        return instance;
    }

    /**
     * Loan infos in the enumeration order of the store (newest first). A failure ends the read and
     * returns the ones read so far.
     */
    public Vector getLoanInfos() {
        Vector infos = new Vector();
        try {
            RecordStore rs = RecordStores.getBankLoanDb();
            // The enumeration is a snapshot; records added during the loop are not seen.
            RecordEnumeration re = rs.enumerateRecords(null, null, false);
            while (re.hasNextElement()) {
                int id = re.nextRecordId();
                BankLoanInfo info = (BankLoanInfo) RecordStores.readRecord(rs, id,
                        BankLoanInfo.class.getName());
                // The id comes from the record id, which removeLoan depends on.
                info.setId(id);
                infos.addElement(info);
            }
        } catch (Exception e) {
            log.warn("Exception in read bank loans: " + e.getMessage());
        }
        return infos;
    }

    public BankLoanInfo addLoan(BankLoanDto loan, Date date) {
        BankLoanInfo info = new BankLoanInfo(loan, date);
        // The returned info already carries its record id, so removeLoan works on it directly.
        info.setId(RecordStores.addRecord(RecordStores.getBankLoanDb(),
                Serializer.serialize(info, (byte) 0)));
        return info;
    }

    public void removeLoan(BankLoanInfo info) {
        RecordStores.deleteRecord(RecordStores.getBankLoanDb(), info.getId());
    }

    public void deleteAll() {
        try {
            RecordStore rs = RecordStores.getBankLoanDb();
            // Deleting inside the loop walks a snapshot. A RecordStoreException stops the deletes
            // and leaves the remaining records, while other exceptions propagate.
            RecordEnumeration re = rs.enumerateRecords(null, null, false);
            while (re.hasNextElement()) {
                RecordStores.deleteRecord(rs, re.nextRecordId());
            }
        } catch (RecordStoreException e) {
            log.warn("RecordStoreException in delete all bank loans: " + e.getMessage());
        }
    }
}
