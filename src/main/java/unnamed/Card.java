/*
 * Card details kept on the device: the card number held in a Pan object, holder name, expiry year
 * and month, an auth code, optional limit and option objects, a timestamp and a sent flag. write
 * and read form a binary format in a fixed order, with a boolean presence flag before each nested
 * object. Only the expiry, the timestamp and the three nested objects go through that format.
 * Equality and hashing look at the Pan alone.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Date;

public class Card extends CardBase {
    private int id;
    private Pan pan;
    private CardBalanceDto limits;
    private CardStatementsDto options;
    private String holderName;
    private String expYear;
    private String expMonth;
    private String authCode;
    private Date timestamp;
    private boolean sent = false;

    public Card() {
        // The timestamp starts at epoch zero rather than null, so it stays non-null unless
        // setTimestamp passes null.
        timestamp = new Date(0);
    }

    public Card(String pan, String holderName, String expYear, String expMonth) {
    	// A field is always null at this point in a constructor, so a new Pan is always made here.
    	if(this.pan == null){this.pan = new Pan();}
        this.pan.setValue(pan);
        this.holderName = holderName;
        this.expYear = expYear;
        this.expMonth = expMonth;
        this.timestamp = new Date(0);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPanNumber() {
        return pan == null ? null : pan.getValue();
    }

    public void setPanNumber(String panNumber) {
    	if(pan == null){pan = new Pan();}
    	pan.setValue(panNumber);
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    /**
     * Both this and getFallbackCode return the same constant rather than any stored value.
     */
    public String getFixedCode() {
        return "0000";
    }

    public void setHolderName(String holderName) {
        this.holderName = holderName;
    }

    public String getFallbackCode() {
        return "0000";
    }
    public String getExpYear() {
        return expYear;
    }

    public void setExpYear(String expYear) {
        this.expYear = expYear;
    }

    public String getExpMonth() {
        return expMonth;
    }

    public void setExpMonth(String expMonth) {
        this.expMonth = expMonth;
    }

	public Pan getPan() {
		return pan;
	}

	public CardBalanceDto getLimits() {
		return limits;
	}

	public void setLimits(CardBalanceDto limits) {
		this.limits = limits;
	}

	public CardStatementsDto getOptions() {
		return options;
	}

	public void setOptions(CardStatementsDto options) {
		this.options = options;
	}

	public boolean isSent() {
        return sent;
    }

    public void setSent(boolean sent) {
        this.sent = sent;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * holderName and authCode are left out of the text.
     */
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("id:").append(id);
        buf.append(", pan:").append((pan == null ? null : pan.getValue()));
        buf.append(", expYear:").append(expYear);
        buf.append(", expMonth:").append(expMonth);
        return buf.toString();
    }

    /**
     * The order must match read. Null strings are written as "". Each nested object is written
     * after a presence flag. id, holderName, authCode and sent are not written.
     */
    public void write(DataOutputStream out) throws IOException {
    	Serializer.write(expYear != null ? expYear : "", out);
		Serializer.write(expMonth != null ? expMonth : "", out);
		Serializer.write(timestamp, out);
		if(pan != null){
			out.writeBoolean(true);
			// Each nested object is marked with setNested(true) before it writes itself, and the
			// mark stays set on that object afterwards.
			pan.setNested(true);
			pan.write(out);
		}else{
			out.writeBoolean(false);
		}
		if(limits != null){
			out.writeBoolean(true);
			limits.setNested(true);
			limits.write(out);
		}else{
			out.writeBoolean(false);
		}
		if(options != null){
			out.writeBoolean(true);
			options.setNested(true);
			options.write(out);
		}else{
			out.writeBoolean(false);
		}
	}
    /**
     * Reads fields in the same order as write. Nested objects are created only when their flag
     * is true, so a missing one keeps its current value.
     */
    public void read(DataInputStream in) throws IOException {
		expYear = (String) Serializer.read(in);
		expMonth = (String) Serializer.read(in);
		timestamp = (Date) Serializer.read(in);
		if(in.readBoolean()){
			pan = new Pan();
			pan.read(in);
		}
		if(in.readBoolean()){
			limits = new CardBalanceDto();
			limits.read(in);
		}
		if(in.readBoolean()){
			options = new CardStatementsDto();
			options.read(in);
		}
	}
    
    /**
     * Two cards are equal when neither has a Pan, or when both have one and the Pan values are
     * equal. The values are compared with equals on this card's value, so a Pan that is present
     * here must hold a value.
     */
    public boolean equals(Object otherObject) {
        if (this == otherObject) {
            return true;
        }
        if (!(otherObject instanceof Card)) {
            return false;
        }

        final Card other = (Card) otherObject;
        return pan != null ? other.getPan() != null && pan.getValue().equals(other.getPan().getValue()) : other.getPan() == null;
    }
    public int hashCode() {
        // Cards without a Pan all hash to 0.
        return pan != null ? pan.hashCode() : 0;
    }

}
