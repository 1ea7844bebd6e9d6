package unnamed;

import java.util.Hashtable;

/**
 * Keeps the bill reports received in this session, by card pan, bill id and payment id, so a
 * report asked for again is shown without a new request.
 */
public class BankService {

    static BankService instance;

    /**
     * Held in memory only, so the reports are gone when the application ends.
     */
    private final Hashtable reports = new Hashtable();

    private BankService() {
    }

    public static BankService getInstance() {
        if (instance == null) {
            instance = new BankService();
        }
        return instance;
    }

    /**
     * The key saveReport takes for a report of these three (a missing id counts as null).
     */
    public static String key(String pan, String billId, String paymentId) {
        // Joined with spaces, and a null id becomes the text "null": key("P", "B", null) gives "P
        // B null".
        return pan + " " + billId + " " + paymentId;
    }

    /**
     * Returns null when no report for the three was received yet.
     */
    public BillReport findReport(String pan, String billId, String paymentId) {
        return (BillReport) reports.get(key(pan, billId, paymentId));
    }

    public void saveReport(BillReport report, String key) {
        // A later report under the same key replaces the earlier one.
        reports.put(key, report);
    }
}
