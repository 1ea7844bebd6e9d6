/*
 * Holds what comes back for a deposit transfer before confirmation: amount, destination, its owner
 * and a description. The BaseDto part is written and read first, then the four fields in one fixed
 * order. DepositTransferTask casts its result to this type.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * First step of a deposit transfer: what the user confirms.
 */
public class DepositTransferDto extends BaseDto {

    private Double amount;
    private String destination;
    private String destinationOwner;
    private String description;

    public Double getAmount() {
        return amount;
    }

    public String getDestination() {
        return destination;
    }

    public String getDestinationOwner() {
        return destinationOwner;
    }

    public String getDescription() {
        return description;
    }

    public void write(DataOutputStream out) throws IOException {
        // super.write must come first because read calls super.read before the fields. Moving
        // either call would misalign every field that follows.
        super.write(out);
        Serializer.write(amount, out);
        Serializer.write(destination, out);
        Serializer.write(destinationOwner, out);
        Serializer.write(description, out);
    }

    public void read(DataInputStream in) throws IOException {
        super.read(in);
        amount = (Double) Serializer.read(in);
        destination = (String) Serializer.read(in);
        destinationOwner = (String) Serializer.read(in);
        description = (String) Serializer.read(in);
    }
}
