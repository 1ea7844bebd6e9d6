/*
 * Keeps currency rates in a record store, one serialized CurrencyRate per record, and writes the
 * record id back onto each object. getInstance lazily creates one shared instance. findByCode
 * loads every record and scans them. addCurrencyRate replaces the record findByCode returns for
 * the same code. saveAll stores each rate of a batch under the batch's date.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Date;
import java.util.Vector;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class CurrencyRateDao {
    private static CurrencyRateDao instance;
    private static final Logger log = LoggerFactory.getLogger("CurrencyRateDaoImpl");

    private CurrencyRateDao() {
    }

    /**
     * Loads every record in enumeration order. Any exception stops the walk, and the rates read so
     * far are returned. deserialize returns null for bytes it cannot read, so setId then throws
     * and ends the walk at that record.
     */
    public Vector getCurrencies() {
        log.debug("........ getCurrencies from record-store");
        Vector currencies = new Vector();
        byte[] result;
        try {
            RecordStore rs = RecordStores.getCurrencyDb();
            // A snapshot of the ids: nothing stays registered on the store after the walk.
            RecordEnumeration re = rs.enumerateRecords(null, null, false);
            int id;
            while (re.hasNextElement()) {
                id = re.nextRecordId();
                result = rs.getRecord(id);

                log.debug("getCurrencies........ id: " + id);
                CurrencyRate ac = deserialize(result);
                ac.setId(id);
                currencies.addElement(ac);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return currencies;
    }

    /**
     * Returns null, with a warning logged, when the bytes cannot be deserialized into a
     * CurrencyRate.
     */
    public CurrencyRate deserialize(byte[] result) {
        CurrencyRate rate = null;
        try {
            rate = (CurrencyRate) Serializer.deserialize(new DataInputStream(new ByteArrayInputStream(result)), CurrencyRate.class.getName());
        } catch (Exception e) {
            log.warn("Exception in read currencyRate object from bytes");
        }
        return rate;
    }

    /**
     * Deletes the match findByCode returns for this code, then adds a fresh record. The returned
     * object carries the new record id, not the old one.
     */
    public CurrencyRate addCurrencyRate(CurrencyRateDto rate, Date date) {
        CurrencyRate currencyRate = findByCode(rate.getCode());
        if(currencyRate != null){            
            deleteCurrencyRate(currencyRate);
        }
        currencyRate = new CurrencyRate();
        currencyRate.setRate(rate);
        currencyRate.setDate(date);
        int i = RecordStores.addRecord(RecordStores.getCurrencyDb(), serialize(currencyRate));
        currencyRate.setId(i);
        log.debug("add ....  rs id: " + i);
        return currencyRate;
    }

    public void deleteCurrencyRate(CurrencyRate rate) {
        RecordStores.deleteRecord(RecordStores.getCurrencyDb(), rate.getId());
    }

    /**
     * Each id is deleted through RecordStores. A RecordStoreException stops the loop and is
     * logged, leaving later records in place.
     */
    public void deleteAllCurrencies() {
        try {
            RecordStore rs = RecordStores.getCurrencyDb();
            // A snapshot of the ids: a kept-updated enumeration would skip records as they go.
            RecordEnumeration re = rs.enumerateRecords(null, null, false);
            int id;
            while (re.hasNextElement()) {
                id = re.nextRecordId();
                RecordStores.deleteRecord(rs, id);
            }
        } catch (RecordStoreException e) {
            log.warn("Can not delete all currencies from recordStore. " + e.getClass().getName() + ".message = '" + e.getMessage() + "'");
        }
    }

    /**
     * Walks from the end, so if several records share a code, the one latest in enumeration order
     * is returned. null means no record has the code.
     */
    public CurrencyRate findByCode(String code){      
        Vector v = getCurrencies();
        System.out.println("vectors: " + v.size());
        for (int i = v.size()-1; i >= 0; i--) {
            if(((CurrencyRate)v.elementAt(i)).getRate().getCode().equals(code))
                return (CurrencyRate)v.elementAt(i);
        }
        return null;
    }

    private byte[] serialize(CurrencyRate bean) {
        byte[] bytesCurrencyRate = Serializer.serialize(bean, (byte) 0);
        log.debug("getBytesCurrencyRate.length = " + bytesCurrencyRate.length);
        return bytesCurrencyRate;
    }

    /**
     * Returns the CurrencyRate stored for the last rate in the batch, or null when the batch is
     * empty. Every stored rate gets the batch's date.
     */
    public CurrencyRate saveAll(CurrencyRatesDto currencyRateList) {
        CurrencyRate date = null;
        CurrencyRateDto[] currencies = currencyRateList.getRates();
        log.debug("currencies.length = " + currencies.length);        
        for (int i = 0; i < currencies.length; i++) {
            date = addCurrencyRate(currencies[i], currencyRateList.getDate());
        }
        return date;
    }

    /**
     * Creates the shared instance on first call and returns the same one afterwards.
     */
    public static CurrencyRateDao getInstance() {
        if (instance == null) { instance = new CurrencyRateDao(); }
        return instance;
    }
}
