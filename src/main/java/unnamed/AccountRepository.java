package unnamed;

import java.util.Vector;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

/**
 * Singleton that stores the user's deposits as serialized records in the deposit record store. A
 * deposit's id is its record id.
 */
public class AccountRepository {

    /**
     * Created on first getInstance. The repository keeps no deposits of its own, so every query
     * reads the record store again.
     */
    private static AccountRepository instance;
    private static final Logger log = LoggerFactory.getLogger("DepositDaoImpl");

    private AccountRepository() {
    }

    public static AccountRepository getInstance() {
        if (instance == null) {
            instance = new AccountRepository();
        }
        return instance;
    }

    /**
     * Deposits in the enumeration order of the store (newest first). A failure ends the read and
     * returns the deposits read so far.
     */
    public Vector getDeposits() {
        Vector deposits = new Vector();
        try {
            RecordStore rs = RecordStores.getDepositDb();
            // With no filter or comparator and no live update, the enumeration is a snapshot taken
            // now. Records added during the loop are not seen.
            RecordEnumeration re = rs.enumerateRecords(null, null, false);
            while (re.hasNextElement()) {
                int id = re.nextRecordId();
                Deposit deposit = (Deposit) RecordStores.readRecord(rs, id,
                        Deposit.class.getName());
                // The id comes from the record id. updateDeposit and removeDeposit depend on it
                // being set here.
                deposit.setId(id);
                deposits.addElement(deposit);
            }
        } catch (Exception e) {
            log.warn("Exception in read deposits: " + e.getMessage());
        }
        return deposits;
    }

    /**
     * The codes come in the same order as getDeposits. An empty store gives an empty array.
     */
    public String[] getDepositCodes() {
        Vector deposits = getDeposits();
        String[] codes = new String[deposits.size()];
        for (int i = 0; i < codes.length; i++) {
            codes[i] = ((Deposit) deposits.elementAt(i)).getCode();
        }
        return codes;
    }

    /**
     * Returns null when no stored deposit has the code.
     */
    public Deposit findDeposit(String code) {
        // Every call reads the whole store. If two deposits share a code, the first in enumeration
        // order wins.
        Vector deposits = getDeposits();
        for (int i = 0; i < deposits.size(); i++) {
            Deposit deposit = (Deposit) deposits.elementAt(i);
            // equals is called on the stored code, so a null argument never matches.
            if (deposit.getCode().equals(code)) {
                return deposit;
            }
        }
        return null;
    }

    /**
     * Adds the deposits of the list whose codes are not stored yet, last first, so they list in the
     * order given.
     */
    public void saveDeposits(DepositsDto dto) {
        DepositInfo[] infos = dto.getDeposits();
        // Because findDeposit runs before each add, a code repeated within the list is added only
        // once.
        for (int i = infos.length - 1; i >= 0; i--) {
            if (findDeposit(infos[i].getCode()) == null) {
                addDeposit(new Deposit(infos[i], (byte) 5));
            }
        }
    }

    public void addDeposit(Deposit deposit) {
        // The record id is set on the caller's object, so that object can later be updated or
        // removed.
        deposit.setId(RecordStores.addRecord(RecordStores.getDepositDb(),
                Serializer.serialize(deposit, (byte) 0)));
    }

    public void updateDeposit(Deposit deposit) {
        // Overwrites the record at the deposit's id, which must come from getDeposits or
        // addDeposit.
        RecordStores.updateRecord(RecordStores.getDepositDb(), deposit.getId(),
                Serializer.serialize(deposit, (byte) 0));
    }

    public void removeDeposit(Deposit deposit) {
        RecordStores.deleteRecord(RecordStores.getDepositDb(), deposit.getId());
    }
}
