/*
 * Streams the superclass fields first and then this transfer's own four values. read must keep
 * write's order exactly.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * First step of an inter-bank (IBAN) transfer, and its registered result.
 */
public class IbanTransferDto extends BaseDto {

    private Double amount;
    private String destinationIban;
    private String referenceId;
    private String status;

    public Double getAmount() {
        return amount;
    }

    public String getDestinationIban() {
        return destinationIban;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public String getStatus() {
        return status;
    }

    public void write(DataOutputStream out) throws IOException {
        // super.write must come first because read calls super.read first. Swapping either order
        // would shift every later value onto the wrong field.
        super.write(out);
        Serializer.write(amount, out);
        Serializer.write(destinationIban, out);
        Serializer.write(referenceId, out);
        Serializer.write(status, out);
    }

    public void read(DataInputStream in) throws IOException {
        super.read(in);
        // Each cast assumes the value at this position was written from the matching field.
        amount = (Double) Serializer.read(in);
        destinationIban = (String) Serializer.read(in);
        referenceId = (String) Serializer.read(in);
        status = (String) Serializer.read(in);
    }
}
