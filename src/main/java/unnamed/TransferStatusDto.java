/*
 * Carries an inter-bank transfer's status, destination IBAN and destination, filled only through
 * read. write and read use the same order (status, IBAN, destination), each value going through
 * Serializer, so what one writes the other reads back.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Current status of an inter-bank transfer.
 */
public class TransferStatusDto extends CardBase {

    private String status;
    private String destinationIban;
    private String destination;

    public String getStatus() {
        return status;
    }

    public String getDestinationIban() {
        return destinationIban;
    }

    public String getDestination() {
        return destination;
    }

    public void write(DataOutputStream out) throws IOException {
        Serializer.write(status, out);
        Serializer.write(destinationIban, out);
        Serializer.write(destination, out);
    }

    public void read(DataInputStream in) throws IOException {
        status = (String) Serializer.read(in);
        destinationIban = (String) Serializer.read(in);
        destination = (String) Serializer.read(in);
    }
}
