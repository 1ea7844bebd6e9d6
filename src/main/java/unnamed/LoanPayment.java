/*
 * Carries one bill's details from the bank: ids, amount and currency, company and service, due and
 * payment dates, descriptive texts, status, account, reference and type. write and read handle the
 * BaseDto fields first, then these thirteen in one fixed order, so both methods must change
 * together.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Date;

/**
 * First step of paying a bill from a deposit: the bill as the bank found it, plus the request id
 * and the security flags the confirmation needs. Bill carries the same fields.
 */
public class LoanPayment extends BaseDto {

    /**
     * The fields are protected, so subclasses can fill and read them directly.
     */
    protected String billId;
    protected String paymentId;
    /**
     * amount is a Double object and may be null when read; check it before calling doubleValue.
     */
    protected Double amount;
    protected String currency;
    protected String companyName;
    protected String serviceName;
    protected Date dueDate;
    protected Date paymentDate;
    protected String description;
    protected String status;
    protected String accountNumber;
    protected String reference;
    protected String type;

    public String getBillId() {
        return billId;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public Double getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getServiceName() {
        return serviceName;
    }

    public Date getDueDate() {
        return dueDate;
    }

    public Date getPaymentDate() {
        return paymentDate;
    }

    public String getDescription() {
        return description;
    }

    public String getStatus() {
        return status;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getReference() {
        return reference;
    }

    /**
     * The bill type, a BillType message-key suffix.
     */
    public String getType() {
        return type;
    }

    public void write(DataOutputStream out) throws IOException {
        // super.write goes first so the BaseDto fields lead the stream, which is where super.read
        // expects them.
        super.write(out);
        Serializer.write(billId, out);
        Serializer.write(paymentId, out);
        Serializer.write(amount, out);
        Serializer.write(currency, out);
        Serializer.write(companyName, out);
        Serializer.write(serviceName, out);
        Serializer.write(dueDate, out);
        Serializer.write(paymentDate, out);
        Serializer.write(description, out);
        Serializer.write(status, out);
        Serializer.write(accountNumber, out);
        Serializer.write(reference, out);
        Serializer.write(type, out);
    }

    public void read(DataInputStream in) throws IOException {
        super.read(in);
        billId = (String) Serializer.read(in);
        paymentId = (String) Serializer.read(in);
        // Each cast assumes Serializer.read returns the type that write was given at this
        // position; any other type throws ClassCastException.
        amount = (Double) Serializer.read(in);
        currency = (String) Serializer.read(in);
        companyName = (String) Serializer.read(in);
        serviceName = (String) Serializer.read(in);
        dueDate = (Date) Serializer.read(in);
        paymentDate = (Date) Serializer.read(in);
        description = (String) Serializer.read(in);
        status = (String) Serializer.read(in);
        accountNumber = (String) Serializer.read(in);
        reference = (String) Serializer.read(in);
        type = (String) Serializer.read(in);
    }
}
