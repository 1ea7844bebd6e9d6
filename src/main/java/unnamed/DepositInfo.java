/*
 * Holds one deposit as listed: code, title, currency and an optional group. The four fields go out
 * through Serializer.write and come back in the same order, each cast to its field's type. Deposit
 * passes its code, title, currency and group getters through to this object.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A deposit of the user as the bank lists it; group is 0..9 or missing.
 */
public class DepositInfo extends CardBase {

    private String code;
    private String title;
    private Currency currency;
    private Integer group;

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public Currency getCurrency() {
        return currency;
    }

    public Integer getGroup() {
        return group;
    }

    public void write(DataOutputStream out) throws IOException {
        Serializer.write(code, out);
        Serializer.write(title, out);
        Serializer.write(currency, out);
        Serializer.write(group, out);
    }

    public void read(DataInputStream in) throws IOException {
        code = (String) Serializer.read(in);
        title = (String) Serializer.read(in);
        currency = (Currency) Serializer.read(in);
        group = (Integer) Serializer.read(in);
    }
}
