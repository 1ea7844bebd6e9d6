/*
 * A currency code with its buy and sell prices. It serializes only these three fields, in code,
 * buy, sell order, with no base-class fields. getTypeId returns 14 for this type.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class CurrencyRateDto extends DtoBase{

    private String code;
    private double buyPrice;
    private double sellPrice;

    public String getCode() {
        return code;
    }

    public double getBuyPrice() {
        return buyPrice;
    }

    public double getSellPrice() {
        return sellPrice;
    }

    public String toString() {
        return "CurrencyRateDto{" +
                "code='" + code + '\'' +
                "buyPrice='" + buyPrice + '\'' +
                "sellPrice='" + sellPrice + '\'' +
                '}';
    }

    /**
     * The field order must match read. A null code is written as "".
     */
    public void write(DataOutputStream dataOutputStream) throws IOException {
        Serializer.write(code != null ? code : "", dataOutputStream);
        dataOutputStream.writeDouble(buyPrice);
        dataOutputStream.writeDouble(sellPrice);
    }

    /**
     * Consumes exactly what write produced, in the same order, so the two doubles must follow the
     * code.
     */
    public void read(DataInputStream dataInputStream) throws IOException {
        code = (String) Serializer.read(dataInputStream);
        buyPrice = dataInputStream.readDouble();
        sellPrice = dataInputStream.readDouble();
    }

    public short getTypeId() {
        return 14;
    }

}
