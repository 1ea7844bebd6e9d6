/*
 * Holds five fields shared by DTOs and streams them through Serializer. read takes the values back
 * in exactly the order write emits them, so any change to one method must be mirrored in the
 * other, or every later field lands in the wrong variable.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * DTO base with the common title, code, currency, description and rate fields, written in that
 * order before the subclass fields.
 */
public abstract class DtoBase extends SerializableObject {

    protected String title;
    protected String code;
    protected String currency;
    protected String description;
    protected Double rate;

    public String getTitle() {
        return title;
    }

    public String getCode() {
        return code;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDescription() {
        return description;
    }

    public Double getRate() {
        return rate;
    }

    public void write(DataOutputStream out) throws IOException {
        Serializer.write(title, out);
        Serializer.write(code, out);
        Serializer.write(currency, out);
        Serializer.write(description, out);
        Serializer.write(rate, out);
    }

    public void read(DataInputStream in) throws IOException {
        // Each cast assumes that the value at this position was written from the matching field. A
        // stream written in another order fails here with ClassCastException.
        title = (String) Serializer.read(in);
        code = (String) Serializer.read(in);
        currency = (String) Serializer.read(in);
        description = (String) Serializer.read(in);
        rate = (Double) Serializer.read(in);
    }
}
