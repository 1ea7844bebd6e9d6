/*
 * Holds one stored currency rate and its date. write emits the rate with this record's version and
 * then the date, and read must take them back in that same order. The id exists only in memory,
 * through getId and setId.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Date;

/**
 * A stored currency rate and the date it was received. The record id is not written.
 */
public class CurrencyRate extends CardBase {

    private int id;
    private CurrencyRateDto rate;
    private Date date;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public CurrencyRateDto getRate() {
        return rate;
    }

    public void setRate(CurrencyRateDto rate) {
        this.rate = rate;
    }

    public Date getUpdateDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void write(DataOutputStream out) throws IOException {
        Serializer.writeObject(out, rate, getVersion());
        Serializer.write(date, out);
    }

    public void read(DataInputStream in) throws IOException {
        // Each read creates a new CurrencyRateDto, so a rate object handed out earlier by getRate
        // is not changed by a later read.
        rate = new CurrencyRateDto();
        Serializer.readInto(in, rate);
        date = (Date) Serializer.read(in);
    }
}
