package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.pki.CertificateException;
import javax.wireless.messaging.BinaryMessage;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

/**
 * Carries a request string to the bank and brings back the raw reply. The sender type "GPRS"
 * posts it to the HttpUrl setting; any other sends it as a text message to DestNo:PortNo and
 * waits for the reply on the SMS port. A failure is thrown as an ApplicationException whose text
 * is one of the 4500x codes UiController.translateErrorCode knows.
 */
public class RequestEncoder {

    private static MessageConnection smsPort;

    public static byte[] send(String request) {
        // Any sender type other than exactly "GPRS", a different letter case included, goes by
        // SMS.
        if (SettingStore.getSenderType().equals("GPRS")) {
            return post(request);
        }
        return sendSms(request);
    }

    /**
     * Opens the port the SMS replies arrive on. When it cannot be opened, the controller is told,
     * and it turns the sender type to GPRS.
     */
    public static void openSmsPort() {
        try {
            // Opened once and kept; every SMS reply is read from this one connection.
            smsPort = (MessageConnection) Connector.open("sms://:" + SettingStore.getSmsPort());
            if (smsPort == null) {
                // A device without SMS support may hand back no connection at all.
                throw new IOException();
            }
        } catch (Exception e) {
            // Any exception, not only an IOException, counts as a failed registration.
            UiController.getInstance().onSmsPortRegistrationFailed();
        }
    }

    /**
     * Closes the SMS port; a later SMS request fails until openSmsPort runs again.
     */
    public static void reset() {
        try {
            if (smsPort != null) {
                smsPort.close();
            }
        } catch (IOException e) {
        }
        // Cleared even when close throws, so a later SMS request fails until the port is opened
        // again.
        smsPort = null;
    }

    private static byte[] post(String request) {
        HttpConnection connection;
        try {
            connection = (HttpConnection) Connector.open(SettingStore.getHttpUrl());
        } catch (Exception e) {
            // 45002 means no connection could be opened; sendSms uses the same code for any
            // failure.
            throw new ApplicationException("45002");
        }
        try {
            try {
                // Content-Length is the count of UTF-8 bytes, not of characters: "é" is one
                // character but two bytes.
                byte[] body = request.getBytes("UTF-8");
                connection.setRequestMethod(HttpConnection.POST);
                connection.setRequestProperty("Content-Type", "text/plain; charset=UTF-8");
                connection.setRequestProperty("Content-Length", Integer.toString(body.length));
                OutputStream out = connection.openOutputStream();
                out.write(body);
                out.close();
            } catch (IOException e) {
                throw failure(e, "45003");
            }
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            try {
                int status = connection.getResponseCode();
                // 404 gets its own code, 45007; any other status besides 200, redirects included,
                // gives 45004.
                if (status == HttpConnection.HTTP_NOT_FOUND) {
                    // post declares no checked exception, so ApplicationException is unchecked and
                    // passes the IOException handler below untouched.
                    throw new ApplicationException("45007");
                } else if (status != HttpConnection.HTTP_OK) {
                    throw new ApplicationException("45004");
                }
                InputStream in = connection.openInputStream();
                byte[] buffer = new byte[512];
                int n;
                // Stops at -1, the end of the stream.
                while ((n = in.read(buffer)) > 0) {
                    reply.write(buffer, 0, n);
                }
                in.close();
            } catch (IOException e) {
                throw failure(e, "45004");
            }
            return reply.toByteArray();
        } finally {
            try {
                // Runs on every path, a thrown ApplicationException included, so the connection is
                // always closed.
                connection.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * An interrupted transfer counts as cancelled and a certificate fault as an HTTPS failure;
     * any other fault gets the code of the step it happened in.
     */
    private static ApplicationException failure(IOException e, String code) {
        if (e instanceof InterruptedIOException) {
            code = "45001";
        } else if (e instanceof CertificateException) {
            code = "45006";
        }
        return new ApplicationException(code);
    }

    private static byte[] sendSms(String request) {
        try {
            MessageConnection out = (MessageConnection) Connector.open("sms://"
                    + SettingStore.getDestNo() + ":" + SettingStore.getPortNo());
            TextMessage message = (TextMessage) out.newMessage(MessageConnection.TEXT_MESSAGE);
            message.setPayloadText(request);
            out.send(message);
            // The sending connection is closed before waiting, so only the reply port stays open.
            out.close();
            // Blocks until a message arrives; the next message is taken as the reply, whoever sent
            // it.
            Message reply = smsPort.receive();
            if (reply instanceof BinaryMessage) {
                return ((BinaryMessage) reply).getPayloadData();
            }
            // A text reply is turned into UTF-8 bytes, so both kinds of reply return the same
            // form.
            return ((TextMessage) reply).getPayloadText().getBytes("UTF-8");
        } catch (Exception e) {
            // Every SMS failure, a null smsPort included, is reported as 45002.
            throw new ApplicationException("45002");
        }
    }
}
