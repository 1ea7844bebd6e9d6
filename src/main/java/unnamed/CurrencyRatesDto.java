/*
 * Carries a list of currency rates with one quote date. write emits the array with this record's
 * version and then the date, and read takes them back in the same order.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.Vector;

/**
 * Currency rates and the date they were quoted.
 */
public class CurrencyRatesDto extends CardBase {

    private CurrencyRateDto[] rates;
    private Date date;

    public CurrencyRateDto[] getRates() {
        return rates;
    }

    public Date getDate() {
        return date;
    }

    public void write(DataOutputStream out) throws IOException {
        Serializer.writeArray(out, rates, getVersion());
        Serializer.write(date, out);
    }

    public void read(DataInputStream in) throws IOException {
        // The Vector is copied into an array of exactly its size, so an empty list gives a
        // zero-length array rather than null.
        Vector ratesRead = Serializer.readArray(in, CurrencyRateDto.class);
        rates = new CurrencyRateDto[ratesRead.size()];
        ratesRead.copyInto(rates);
        date = (Date) Serializer.read(in);
    }
}
