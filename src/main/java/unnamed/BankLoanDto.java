/*
 * Holds a bank loan product's title, code and profit rate, stored in that order.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A loan product the bank offers.
 */
public class BankLoanDto extends CardBase {

    private String title;
    private String code;
    private double profitRate;

    public String getTitle() {
        return title;
    }

    public String getCode() {
        return code;
    }

    public double getProfitRate() {
        return profitRate;
    }

    /**
     * read must take the fields in the order write puts them: title and code through Serializer,
     * then the rate as a raw double.
     */
    public void write(DataOutputStream out) throws IOException {
        Serializer.write(title, out);
        Serializer.write(code, out);
        out.writeDouble(profitRate);
    }

    public void read(DataInputStream in) throws IOException {
        title = (String) Serializer.read(in);
        code = (String) Serializer.read(in);
        profitRate = in.readDouble();
    }
}
