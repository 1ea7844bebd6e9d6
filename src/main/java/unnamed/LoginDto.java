/*
 * Login response that extends CardBase with a session id, a version and download link, the last
 * login time, two first-login flags and the number of days until the password expires. write and
 * read add these fields to the parent's stream format in one fixed order, which both methods must
 * keep. Null strings are written as empty strings and a null time as 0.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Date;

public class LoginDto extends CardBase {

    private String sessionId;
    private Date lastLoginTime;
    private String versionNumber;
    private String downloadLink;
    private boolean forceChangeUserNameInFirstLogin;
    private boolean forceChangePasswordInFirstLogin;
    private int remainingDaysToExpirePassword;

    public String getVersionNumber() {
        return versionNumber;
    }

    public String getDownloadLink() {
        return downloadLink;
    }

    public String getSessionId() {
        return sessionId;
    }

    public boolean isForceChangePasswordInFirstLogin() {
        return forceChangePasswordInFirstLogin;
    }

    public boolean isForceChangeUserNameInFirstLogin() {
        return forceChangeUserNameInFirstLogin;
    }

    public int getRemainingDaysToExpirePassword() {
        return remainingDaysToExpirePassword;
    }

    public void write(DataOutputStream out) throws IOException {
        super.write(out);
        Serializer.write(sessionId != null ? sessionId : "", out);
        Serializer.write(versionNumber != null ? versionNumber : "", out);
        Serializer.write(downloadLink != null ? downloadLink : "", out);
        // A null date is stored as 0. read treats 0 as "no date", so a time of exactly 0 also
        // comes back without a date.
        out.writeLong(lastLoginTime != null ? lastLoginTime.getTime() : 0);
        out.writeBoolean(forceChangeUserNameInFirstLogin);
        out.writeBoolean(forceChangePasswordInFirstLogin);
        out.writeInt(remainingDaysToExpirePassword);
    }

    /**
     * Reads the fields in exactly the order write emits them: three strings, a long, two booleans
     * and an int. Any mismatch shifts every later field.
     */
    public void read(DataInputStream in) throws IOException {
        super.read(in);
        sessionId = (String) Serializer.read(in);
        versionNumber = (String) Serializer.read(in);
        downloadLink = (String) Serializer.read(in);
        long time = in.readLong();
        // On 0 the field is left untouched, so a freshly created object keeps null.
        if (time != 0) lastLoginTime = new Date(time);
        forceChangeUserNameInFirstLogin = in.readBoolean();
        forceChangePasswordInFirstLogin = in.readBoolean();
        remainingDaysToExpirePassword = in.readInt();
    }

    public short getTypeId() {
        return 29;
    }

    public String toString() {
        return "LoginDto{" +
                "sessionId='" + sessionId + '\'' +
                ", lastLoginTime=" + lastLoginTime +
                ", versionNumber='" + versionNumber + '\'' +
                ", downloadLink='" + downloadLink + '\'' +
                ", forceChangeUserNameInFirstLogin='" + forceChangeUserNameInFirstLogin + '\'' +
                ", forceChangePasswordInFirstLogin='" + forceChangePasswordInFirstLogin + '\'' +
                ", remainingDaysToExpirePassword='" + remainingDaysToExpirePassword + '\'' +
                '}';
    }
}
