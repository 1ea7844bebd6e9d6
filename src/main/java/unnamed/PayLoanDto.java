/*
 * Loan payment data with a binary form built on BaseDto. write and read must stay in step: base
 * fields first, then document number, title, loan number, price, request id, pan and loan owner,
 * and then payIdRequired only when supportsPayId is true. getTypeId returns a fixed id for this
 * type.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class PayLoanDto extends BaseDto {
    private String documentTitle;
    private String documentNumber;
    private String loanNumber;
    private Double price;
    private Long requestId;
    private String pan;

    private String loanOwner;
    private Boolean payIdRequired;

    public String getLoanNumber() {
        return loanNumber;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public Double getPrice() {
        return price;
    }

    public Long getRequestId() {
        return requestId;
    }

    public String getPan() {
        return pan;
    }

    public String getLoanOwner() {
        return loanOwner;
    }

    public Boolean getPayIdRequired() {
        return payIdRequired;
    }

    public String toString() {
        return  "PayLoanDto{" +
                "\n  documentTitle='" + documentTitle + '\'' +
                "\n, documentNumber='" + documentNumber + '\'' +
                "\n, loanNumber='" + loanNumber + '\'' +
                "\n, price='" + price + '\'' +
                "\n, requestId='" + requestId + '\'' +
                "\n, pan='" + pan + '\'' +
                "\n, loanOwner='" + loanOwner + '\'' +
                "\n, isPayIdRequired='" + payIdRequired + '\'' +
                ',' +
                '}';
    }

    /**
     * Order must match read. Null strings become "", a null price or request id becomes 0, and
     * payIdRequired is written only when supportsPayId() is true.
     */
    public void write(DataOutputStream out) throws IOException {
        super.write(out);
        Serializer.write(documentNumber != null ? documentNumber : "", out);
		Serializer.write(documentTitle != null ? documentTitle : "", out);
		Serializer.write(loanNumber != null ? loanNumber : "", out);
		// A null price or request id is written as 0, so read always returns non-null values for
		// both.
		out.writeDouble(price != null ? price.doubleValue() : 0);
		out.writeLong(requestId != null ? requestId.longValue() : 0);
		Serializer.write(pan != null ? pan : "", out);
		Serializer.write(loanOwner != null ? loanOwner : "", out);
        if(supportsPayId()){
            out.writeBoolean(payIdRequired != null && payIdRequired);
        }
    }

    public void read(DataInputStream in) throws IOException {
        super.read(in);
        documentNumber = (String) Serializer.read(in);
        documentTitle = (String) Serializer.read(in);
        loanNumber = (String) Serializer.read(in);
        price = new Double(in.readDouble());
        requestId = new Long(in.readLong());
        pan = (String) Serializer.read(in);
        loanOwner = (String) Serializer.read(in);
        // When supportsPayId is false nothing is read and the flag becomes FALSE. supportsPayId
        // must answer the same way on the writing and reading sides, or every later byte is
        // misread.
        payIdRequired = supportsPayId() && in.readBoolean() ? Boolean.TRUE : Boolean.FALSE;
    }

    public short getTypeId() {
        return 32;
    }

}
