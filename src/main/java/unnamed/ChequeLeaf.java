/*
 * Holds one cheque's serial, amount, status, status date, registration date and type, each
 * possibly null, and saves or restores them through Serializer.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Date;

/**
 * One cheque: its number, amount, type ("T" or "M") and status.
 */
public class ChequeLeaf extends CardBase {

    private Long serial;
    private Double amount;
    private String status;
    private Date statusDate;
    private Date regDate;
    private String type;

    public Long getSerial() {
        return serial;
    }

    public Double getAmount() {
        return amount;
    }

    public String getStatus() {
        return status;
    }

    public Date getStatusDate() {
        return statusDate;
    }

    public Date getRegDate() {
        return regDate;
    }

    public String getType() {
        return type;
    }

    /**
     * The six fields are written in this order and read takes them back in the same order, so
     * adding or moving a field means changing both methods together.
     */
    public void write(DataOutputStream out) throws IOException {
        Serializer.write(serial, out);
        Serializer.write(amount, out);
        Serializer.write(status, out);
        Serializer.write(statusDate, out);
        Serializer.write(regDate, out);
        Serializer.write(type, out);
    }

    public void read(DataInputStream in) throws IOException {
        serial = (Long) Serializer.read(in);
        amount = (Double) Serializer.read(in);
        status = (String) Serializer.read(in);
        statusDate = (Date) Serializer.read(in);
        regDate = (Date) Serializer.read(in);
        type = (String) Serializer.read(in);
    }
}
