/*
 * Adds setters for the inherited payment fields and a stored timestamp, so a bill can be filled
 * field by field before it is serialized. Writing and reading handle the parent's fields first and
 * append the timestamp last. The parent's layout stays the same, and the timestamp always comes at
 * the end.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Date;

/**
 * A paid bill: the card bill-payment reply and the receipt BillDao stores. It has the fields of
 * LoanPayment plus the time it was stored.
 */
public class Bill extends LoanPayment {

    private Date timestamp;

    public Date getTimestamp() {
        return timestamp;
    }

    /**
     * Each setter assigns an inherited LoanPayment field directly, with no checks, so a null
     * argument is stored as null.
     */
    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    public void setPaymentDate(Date paymentDate) {
        this.paymentDate = paymentDate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    public void write(DataOutputStream out) throws IOException {
        // The parent fields must come first here and in read, or read would take the wrong bytes
        // as the timestamp.
        super.write(out);
        Serializer.write(timestamp, out);
    }

    public void read(DataInputStream in) throws IOException {
        super.read(in);
        timestamp = (Date) Serializer.read(in);
    }
}
