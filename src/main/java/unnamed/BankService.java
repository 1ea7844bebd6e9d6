package unnamed;

import java.util.Hashtable;

/**
 * Keeps the bill reports received in this session, by card pan, so a report asked for again is
 * shown without a new request.
 */
public class BankService {

    static BankService instance;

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
     * Returns null when no report for the pan was received yet. The bill and payment ids do not
     * take part in the lookup.
     */
    public Account findReport(String pan, String billId, String paymentId) {
        return (Account) reports.get(pan);
    }

    public void saveReport(Account report, String pan) {
        reports.put(pan, report);
    }
}
