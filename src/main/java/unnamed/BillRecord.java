package unnamed;

/**
 * A stored bill receipt with its record id. Not serialized itself; BillDao stores the Bill.
 */
public class BillRecord {

    private int id;
    private Bill bill;

    public BillRecord(int id, Bill bill) {
        this.id = id;
        this.bill = bill;
    }

    public int getId() {
        return id;
    }

    public Bill getBill() {
        return bill;
    }

    /**
     * Display lines: bill type, bill id, payment id and amount in rials.
     */
    public String[] getLines() {
        // The four lines always come in this order; only the bill id line has no label, and the
        // amount is the single argument of the xRial message.
        return new String[]{
                Messages.get("labels.BillType") + ": " + Messages.get("BillType." + bill.getType()),
                bill.getBillId(),
                Messages.get("labels.PaymentId") + ": " + bill.getPaymentId(),
                Messages.get("labels.xRial",
                        new String[]{StringUtil.formatDoubleObject(bill.getAmount())})};
    }
}
