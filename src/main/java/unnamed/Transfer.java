/*
 * Holds one transfer's details for display and storage, and converts them to and from a data
 * stream. The full constructor fills the request fields and stamps the current time; name, IBAN
 * and status are set later through setters. write and read handle the persisted fields in one
 * fixed order, so a record can be read back only by that same sequence.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Date;

/**
 * A transfer the user made, kept on the phone. Type 1 is to a deposit, 4 an inter-bank (ACH)
 * transfer; source type 0 means the source pan is a card, anything else a deposit. The record id
 * and the pending first-step reply are not written.
 */
public class Transfer extends CardBase {

    private int id;
    private int type;
    private int sourceType;
    private String pan;
    private String currencyCode;
    private String amount;
    private String destination;
    private String destinationName;
    private String destinationIban;
    private String status;
    private Date date;
    private CardTransferDto confirmed;

    /**
     * Leaves every field at its default; read then fills the persisted ones.
     */
    public Transfer() {
    }

    public Transfer(int type, int sourceType, String pan, String currencyCode, String amount,
            String destination) {
        this.type = type;
        this.sourceType = sourceType;
        this.pan = pan;
        this.currencyCode = currencyCode;
        this.amount = amount;
        this.destination = destination;
        // The date records when this object was built.
        this.date = new Date();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public int getSourceType() {
        return sourceType;
    }

    public String getPan() {
        return pan;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getAmount() {
        return amount;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getDestinationName() {
        return destinationName;
    }

    public void setDestinationName(String destinationName) {
        this.destinationName = destinationName;
    }

    public String getDestinationIban() {
        return destinationIban;
    }

    public void setDestinationIban(String destinationIban) {
        this.destinationIban = destinationIban;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Date getDate() {
        return date;
    }

    public CardTransferDto getConfirmed() {
        return confirmed;
    }

    public void setConfirmed(CardTransferDto confirmed) {
        this.confirmed = confirmed;
    }

    /**
     * Writes two ints first, type then source type. Then eight values go through Serializer in the
     * order pan, currency, amount, destination, name, IBAN, status, date, and read must consume
     * exactly this order.
     */
    public void write(DataOutputStream out) throws IOException {
        out.writeInt(type);
        out.writeInt(sourceType);
        Serializer.write(pan, out);
        Serializer.write(currencyCode, out);
        Serializer.write(amount, out);
        Serializer.write(destination, out);
        Serializer.write(destinationName, out);
        Serializer.write(destinationIban, out);
        Serializer.write(status, out);
        Serializer.write(date, out);
    }

    /**
     * Mirrors write field for field; changing one order without the other misreads every field
     * after the change. The id is not restored here; the store sets it from the record id.
     */
    public void read(DataInputStream in) throws IOException {
        type = in.readInt();
        sourceType = in.readInt();
        pan = (String) Serializer.read(in);
        currencyCode = (String) Serializer.read(in);
        amount = (String) Serializer.read(in);
        destination = (String) Serializer.read(in);
        destinationName = (String) Serializer.read(in);
        destinationIban = (String) Serializer.read(in);
        status = (String) Serializer.read(in);
        date = (Date) Serializer.read(in);
    }
}
