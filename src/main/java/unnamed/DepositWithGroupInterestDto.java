/*
 * DTO that adds a group string to the DtoBase fields. write and read put it after the parent's
 * fields in the same order, and a null group is written as an empty string.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class DepositWithGroupInterestDto extends DtoBase {

    private String group;

    public String getGroup() {
        return group;
    }

    public String toString() {
        return "DepositWithGroupInterestDto{" +
                "title='" + title + '\'' +
                ", code='" + code + '\'' +
                ", currency='" + currency + '\'' +
                ", description='" + description + '\'' +
                ", rate='" + rate + '\'' +
                ", group'" + group +
                '}';
    }

    public void write(DataOutputStream out) throws IOException {
        super.write(out);
        // Written right after super.write so that read can take it right after super.read; the two
        // orders must stay the same.
        Serializer.write(group != null ? group : "", out);
    }

    public void read(DataInputStream in) throws IOException {
        super.read(in);
        group = (String) Serializer.read(in);
    }

    public short getTypeId() {
        return 55;
    }
}
