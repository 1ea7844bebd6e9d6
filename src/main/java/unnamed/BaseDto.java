package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Reply of a two-step operation: the request id and which of second password, OTP and ticket the
 * confirmation must carry. Written as id, then the three flags, before the subclass fields.
 */
public abstract class BaseDto extends CardBase {

    /**
     * Protected so subclasses can set it, as Bill.setId does.
     */
    protected Long id;
    private boolean secondPasswordRequired;
    private boolean otpRequired;
    private boolean ticketRequired;

    public Long getId() {
        return id;
    }

    public boolean isSecondPasswordRequired() {
        return secondPasswordRequired;
    }

    public boolean isOtpRequired() {
        return otpRequired;
    }

    public boolean isTicketRequired() {
        return ticketRequired;
    }

    /**
     * Version 1 and later carry the payment-id flag; the version is known before the fields are
     * read, so writer and reader agree.
     */
    public boolean supportsPayId() {
        return getVersion() >= 1;
    }

    public void write(DataOutputStream out) throws IOException {
        // The order id, then the three flags, must match read. Subclasses write their own fields
        // after calling this.
        Serializer.write(id, out);
        out.writeBoolean(secondPasswordRequired);
        out.writeBoolean(otpRequired);
        out.writeBoolean(ticketRequired);
    }

    public void read(DataInputStream in) throws IOException {
        // The flags are read in the same order write put them, after the id.
        id = (Long) Serializer.read(in);
        secondPasswordRequired = in.readBoolean();
        otpRequired = in.readBoolean();
        ticketRequired = in.readBoolean();
    }
}
