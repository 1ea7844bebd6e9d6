/*
 * Carries a card-to-card transfer between the transfer request and its confirmation. It holds the
 * amount, destination, destination owner, whether a payment id is needed, and the status, written
 * and read after the base fields.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Card-to-card transfer: the first step (amount, destination owner, whether a payment id is
 * asked) and the confirmed result (status).
 */
public class CardTransferDto extends BaseDto {

    private Double amount;
    private String destination;
    private String destinationOwner;
    private boolean paymentIdRequired;
    private String status;

    public Double getAmount() {
        return amount;
    }

    public String getDestination() {
        return destination;
    }

    public String getDestinationOwner() {
        return destinationOwner;
    }

    public boolean isPaymentIdRequired() {
        return paymentIdRequired;
    }

    public String getStatus() {
        return status;
    }

    /**
     * The base fields go first, then these fields in a fixed order that read mirrors. The boolean
     * is written directly with writeBoolean rather than through Serializer, so it has no null
     * form.
     */
    public void write(DataOutputStream out) throws IOException {
        super.write(out);
        Serializer.write(amount, out);
        Serializer.write(destination, out);
        Serializer.write(destinationOwner, out);
        out.writeBoolean(paymentIdRequired);
        Serializer.write(status, out);
    }

    public void read(DataInputStream in) throws IOException {
        super.read(in);
        amount = (Double) Serializer.read(in);
        destination = (String) Serializer.read(in);
        destinationOwner = (String) Serializer.read(in);
        paymentIdRequired = in.readBoolean();
        status = (String) Serializer.read(in);
    }
}
