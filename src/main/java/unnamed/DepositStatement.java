package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Date;

/**
 * One transaction of a deposit statement.
 */
public class DepositStatement extends CardBase {

    private Date date;
    private Double amount;
    private String description;

    public Date getDate() {
        return date;
    }

    public Double getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    public void write(DataOutputStream out) throws IOException {
        Serializer.write(date, out);
        Serializer.write(amount, out);
        Serializer.write(description, out);
    }

    public void read(DataInputStream in) throws IOException {
        date = (Date) Serializer.read(in);
        amount = (Double) Serializer.read(in);
        description = (String) Serializer.read(in);
    }
}
