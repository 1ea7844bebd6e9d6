package unnamed;

import java.util.Vector;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

/**
 * Singleton that stores the user's loans as serialized records in the loan record store. A loan's
 * id is its record id.
 */
public class UserLoanDao {

    private static UserLoanDao instance;
    private static final Logger log = LoggerFactory.getLogger("LoanDaoImpl");

    private UserLoanDao() {
    }

    public static UserLoanDao getInstance() {
        if (instance == null) {
            instance = new UserLoanDao();
        }
        return instance;
    }

    /**
     * Loans in the enumeration order of the store (newest first). A failure ends the read and
     * returns the loans read so far.
     */
    public Vector getLoans() {
        Vector loans = new Vector();
        try {
            RecordStore rs = RecordStores.getLoanDb();
            RecordEnumeration re = rs.enumerateRecords(null, null, false);
            while (re.hasNextElement()) {
                int id = re.nextRecordId();
                LoanInfo loan = (LoanInfo) RecordStores.readRecord(rs, id,
                        LoanInfo.class.getName());
                // The record id is set on each loaded loan, so that removeLoan deletes the same
                // record.
                loan.setId(id);
                loans.addElement(loan);
            }
        } catch (Exception e) {
            log.warn("Exception in read loans: " + e.getMessage());
        }
        return loans;
    }

    /**
     * Adds the loans of the list whose numbers are not stored yet, last first, so they list in the
     * order given.
     */
    public void loadBaseLoans(LoanListView dto) {
        // An empty list stores nothing.
        LoanDto[] loans = dto.getLoans();
        for (int i = loans.length - 1; i >= 0; i--) {
            addLoan(loans[i]);
        }
    }

    /**
     * Stores the loan unless its number is stored already, and returns the stored one.
     */
    public LoanInfo addLoan(LoanDto dto) {
        // This reads every stored loan, so loadBaseLoans enumerates the whole store once for each
        // loan in the list.
        LoanInfo loan = findLoanByNumber(dto.getNumber());
        if (loan == null) {
            loan = new LoanInfo(dto);
            // The id the store hands out becomes the loan's id.
            loan.setId(RecordStores.addRecord(RecordStores.getLoanDb(),
                    Serializer.serialize(loan, (byte) 0)));
        }
        return loan;
    }

    /**
     * Returns null when no stored loan has the number.
     */
    public LoanInfo findLoanByNumber(String number) {
        Vector loans = getLoans();
        for (int i = 0; i < loans.size(); i++) {
            LoanInfo loan = (LoanInfo) loans.elementAt(i);
            // The match is exact, and a null number matches no loan.
            if (loan.getAccount().getNumber().equals(number)) {
                return loan;
            }
        }
        return null;
    }

    public void removeLoan(LoanInfo loan) {
        // Deletes by record id, so the loan must have come from this store.
        RecordStores.deleteRecord(RecordStores.getLoanDb(), loan.getId());
    }
}
