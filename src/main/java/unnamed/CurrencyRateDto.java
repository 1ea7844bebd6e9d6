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
     * The field order must match readFields. A null code is written as "".
     */
    public void writeFields(DataOutputStream dataOutputStream) throws IOException {
        Serializer.writeString(code != null ? code : "", dataOutputStream);
        dataOutputStream.writeDouble(buyPrice);
        dataOutputStream.writeDouble(sellPrice);
    }

    public void readFields(DataInputStream dataInputStream) throws IOException {
        code = (String) Serializer.readObject(dataInputStream);
        buyPrice = dataInputStream.readDouble();
        sellPrice = dataInputStream.readDouble();
    }

    public short getTypeId() {
        return 14;
    }

}
