/*
 * Builds replies byte by byte in the layout that Serializer.read expects: a byte 7, a two-byte
 * type id and a one-byte version, then the fields. Strings, boxed numbers and nested objects go
 * through Serializer.write, and arrays are an int count with a byte 1 before each element.
 * readBack parses the bytes, requires that every byte was consumed, and writes the object again to
 * compare with the input, so each case checks reading and writing together. begin resets the
 * shared bytes and out fields, so each reply must be read back before the next begin.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import org.junit.Test;

/**
 * Replies as the server writes them are read through the registry, and written
 * back to the same bytes.
 */
public class SerializerTest {

    private ByteArrayOutputStream bytes;
    private DataOutputStream out;

    private DataOutputStream begin(int typeId, int version) throws Exception {
        bytes = new ByteArrayOutputStream();
        out = new DataOutputStream(bytes);
        // After the type id comes the version byte, which can change which fields follow.
        out.writeByte(7);
        out.writeShort(typeId);
        out.writeByte(version);
        return out;
    }

    /** Reads the reply, checks every byte was used and that writing it back gives the same bytes. */
    private Object readBack() throws Exception {
        byte[] sent = bytes.toByteArray();
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(sent));
        Object reply = Serializer.read(in);
        // Zero available bytes means the reader took exactly the fields that were written.
        assertEquals(0, in.available());
        ByteArrayOutputStream again = new ByteArrayOutputStream();
        Serializer.write(reply, new DataOutputStream(again));
        // Equal bytes show that write puts the fields back in the same order and form that read
        // took them.
        assertArrayEquals(sent, again.toByteArray());
        return reply;
    }

    @Test
    public void repliesWithArraysAndFlagsRoundTrip() throws Exception {
        // Type 9 reads as a CardsDto: a count of 2, then each Pan as a byte 1 followed by its
        // string.
        begin(9, 1).writeInt(2);
        for (int i = 0; i < 2; i++) {
            out.writeByte(1);
            Serializer.write("603799000000000" + i, out);
        }
        Pan[] cards = ((CardsDto) readBack()).getCards();
        assertEquals("6037990000000001", cards[1].getValue());

        begin(20, 1).writeInt(1);
        out.writeByte(1);
        Serializer.write("100-1", out);
        Serializer.write("Savings", out);
        // A Currency written with only its version set reads back with a null code.
        Currency irr = new Currency();
        irr.setVersion((byte) 1);
        Serializer.write(irr, out);
        Serializer.write(new Integer(2), out);
        DepositInfo info = ((DepositsDto) readBack()).getDeposits()[0];
        assertEquals("100-1", info.getCode());
        assertEquals(2, info.getGroup().intValue());
        assertNull(info.getCurrency().getCode());

        begin(27, 1);
        Serializer.write(new Long(77), out);
        // The three booleans fill the second-password, OTP and ticket flags in that order, as the
        // assertion below checks.
        out.writeBoolean(true);
        out.writeBoolean(false);
        out.writeBoolean(true);
        Serializer.write(new Double(1500), out);
        Serializer.write("IR120000000000000000000001", out);
        // A null written between strings reads back as a null field and is written again as the
        // same bytes.
        Serializer.write(null, out);
        Serializer.write("REGISTERED", out);
        IbanTransferDto iban = (IbanTransferDto) readBack();
        assertEquals(77, iban.getId().longValue());
        assertTrue(iban.isSecondPasswordRequired() && !iban.isOtpRequired() && iban.isTicketRequired());
        assertEquals("IR120000000000000000000001", iban.getDestinationIban());

        begin(56, 1).writeInt(1);
        out.writeByte(1);
        Serializer.write("Short term", out);
        Serializer.write("SL", out);
        Serializer.write("IRR", out);
        Serializer.write(null, out);
        Serializer.write(new Double(10), out);
        Serializer.write("2", out);
        DepositWithGroupInterestDto rate = ((DepositWithGroupInterestsDto) readBack()).getDeposits()[0];
        assertEquals("2", rate.getGroup());
        assertEquals(10, rate.getRate().intValue());

        // Type 99 has no entry in the registry, so reading throws IOException and fail is never
        // reached.
        begin(99, 1);
        try {
            readBack();
            fail("unknown type id accepted");
        } catch (java.io.IOException expected) {
        }
    }

    @Test
    public void payIdFlagOnlyFromVersionOne() throws Exception {
        // Versions 0 and 1 of type 32 differ only in a trailing boolean.
        for (int version = 0; version <= 1; version++) {
            begin(32, version);
            Serializer.write(new Long(5), out);
            out.writeBoolean(false);
            out.writeBoolean(true);
            out.writeBoolean(false);
            Serializer.write("D1", out);
            Serializer.write("Doc", out);
            Serializer.write("L-9", out);
            // These two fields are written raw with writeDouble and writeLong rather than through
            // Serializer.write, and the round trip shows this type reads and writes them the same
            // way.
            out.writeDouble(250);
            out.writeLong(5);
            Serializer.write("", out);
            Serializer.write("Owner", out);
            // Only version 1 carries the pay-id flag; for version 0 the reply reads it as false,
            // which the loop asserts.
            if (version == 1) {
                out.writeBoolean(true);
            }
            PayLoanDto dto = (PayLoanDto) readBack();
            assertEquals(version == 1, dto.getPayIdRequired().booleanValue());
            assertEquals("L-9", dto.getLoanNumber());
        }
    }
}
