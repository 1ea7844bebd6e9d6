package stub;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for the bank's server (not the real bank): the reply encoders. Each method writes one
 * reply body as the MIDlet's Serializer reads it, with the type ids of SerialClassRegistry and the
 * field order of each reply's read: byte 0, tag 7, short typeId, byte version 1, then the fields.
 */
final class Wire {

    /** The version every object (and every array element) is sent with. */
    static final int V = 1;

    private Wire() {
    }

    /** One reply body being written. */
    static final class Out {
        private final ByteArrayOutputStream b = new ByteArrayOutputStream();
        private final DataOutputStream d = new DataOutputStream(b);

        Out(int typeId) {
            run(() -> { d.writeByte(0); obj(typeId); });
        }

        /** Tag 7, type id and version of an object (its fields follow). */
        Out obj(int typeId) { return run(() -> { d.writeByte(7); d.writeShort(typeId); d.writeByte(V); }); }
        /** Tagged String (null: tag 0). */
        Out s(String v) { return run(() -> { if (v == null) d.writeByte(0); else { d.writeByte(1); d.writeUTF(v); } }); }
        /** Tagged Date. */
        Out dt(Date v) { return run(() -> { if (v == null) d.writeByte(0); else { d.writeByte(2); d.writeLong(v.getTime()); } }); }
        /** Tagged Integer. */
        Out i(Integer v) { return run(() -> { if (v == null) d.writeByte(0); else { d.writeByte(4); d.writeInt(v); } }); }
        /** Tagged Long. */
        Out l(Long v) { return run(() -> { if (v == null) d.writeByte(0); else { d.writeByte(5); d.writeLong(v); } }); }
        /** Tagged Double. */
        Out db(Double v) { return run(() -> { if (v == null) d.writeByte(0); else { d.writeByte(6); d.writeDouble(v); } }); }
        Out rawDouble(double v) { return run(() -> d.writeDouble(v)); }
        Out rawLong(long v) { return run(() -> d.writeLong(v)); }
        Out rawInt(int v) { return run(() -> d.writeInt(v)); }
        Out rawShort(int v) { return run(() -> d.writeShort(v)); }
        Out bool(boolean v) { return run(() -> d.writeBoolean(v)); }
        /** Array length; each element then starts with el(). */
        Out arr(int n) { return rawInt(n); }
        /** The version byte that starts a nested array element. */
        Out el() { return run(() -> d.writeByte(V)); }
        byte[] done() { return b.toByteArray(); }

        private interface W { void go() throws IOException; }

        private Out run(W w) {
            try {
                w.go();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return this;
        }
    }

    /** BaseDto part: T:Long id, bool secondPasswordRequired, bool otpRequired, bool ticketRequired. */
    private static Out base(Out o, BankServer s, BankServer.Pending p, boolean secondPassword) {
        return o.l(Long.valueOf(p.id)).bool(secondPassword)
                .bool(secondPassword && !s.otp.equals("-")).bool(secondPassword && !s.ticket.equals("-"));
    }

    static byte[] login(BankServer s, String session, Date previous) {
        return new Out(29).s(session).s(s.version).s(s.link).rawLong(previous != null ? previous.getTime() : 0)
                .bool(s.forceUser).bool(s.forcePass).rawInt(s.daysToExpiry).done();
    }

    /** SimpleMessage 31, the generic success reply. */
    static byte[] message(String text) {
        return new Out(31).s(text).done();
    }

    static byte[] cards(List<BankServer.Card> cards) {
        Out o = new Out(9).arr(cards.size());
        for (BankServer.Card c : cards) o.el().s(c.pan);
        return o.done();
    }

    static byte[] cardBalance(BankServer.Card c) {
        return new Out(6).s(c.pan).rawDouble(c.balance).rawDouble(c.avail).rawLong(System.currentTimeMillis()).done();
    }

    static byte[] cardStatements(BankServer.Card c) {
        Out o = new Out(11).s(c.pan).arr(c.stmts.size());
        for (int i = c.stmts.size() - 1; i >= 0; i--) {
            BankServer.Stmt t = c.stmts.get(i);
            o.el().dt(t.date).db(t.amount).s(t.desc);
        }
        return o.done();
    }

    static byte[] hotCard() {
        return new Out(26).done();
    }

    /** CardTransferDto 33: the tr reply (status null) and the ar reply (status DONE). */
    static byte[] cardTransfer(BankServer.Pending p, boolean done) {
        return base(new Out(33), null, p, false).db(p.amount).s(p.dest).s(p.destOwner)
                .bool(p.payId).s(done ? "DONE" : null).done();
    }

    /** DepositTransferDto 23: the at reply and, done, the tar reply. */
    static byte[] depositTransfer(BankServer s, BankServer.Pending p, boolean done) {
        return base(new Out(23), s, p, !done).db(p.amount).s(p.dest).s(p.destOwner)
                .s((done ? "Transferred from " : "Transfer from ") + p.source).done();
    }

    /** IbanTransferDto 27: the achTransfer reply (t null) and the tar reply. */
    static byte[] ibanTransfer(BankServer s, BankServer.Pending p, BankServer.Ach t) {
        return base(new Out(27), s, p, t == null).db(p.amount).s(p.dest)
                .s(t != null ? t.reference : null).s(t != null ? t.status : null).done();
    }

    static byte[] transferStatus(BankServer.Ach t) {
        return new Out(34).s(t.status).s(t.iban).s(t.name).done();
    }

    /** Bill 7 (a LoanPayment and a timestamp): the cbp reply and the final reply of a bill payment (ar / tar). */
    static byte[] bill(BankServer.Pending p, BankServer.Bill b) {
        return billFields(base(new Out(7), null, p, false), b).dt(null).done();
    }

    /** LoanPayment 18: the dbp reply. */
    static byte[] depositBillPayment(BankServer s, BankServer.Pending p, BankServer.Bill b) {
        return billFields(base(new Out(18), s, p, true), b).done();
    }

    private static Out billFields(Out o, BankServer.Bill b) {
        return o.s(b.billId).s(b.payId).db(b.amount).s("IRR").s(b.company).s(b.type).dt(null).dt(b.paidDate)
                .s(b.company + " bill").s(b.paidBy != null ? "PAID" : "UNPAID").s(b.paidBy).s(b.reference).s(b.type);
    }

    /** BillReport 3: the bill report (BillDto 44 entries). */
    static byte[] billReport(List<BankServer.Bill> bills) {
        Out o = new Out(3).arr(bills.size());
        for (BankServer.Bill b : bills) {
            o.el().s(b.paidBy).s(b.type).s(b.billId).s(b.payId).db(b.amount).dt(b.paidDate);
        }
        return o.done();
    }

    /** PayLoanDto 32: the LP / LPC reply and, once paid, the ar / tar reply. */
    static byte[] payLoan(BankServer s, BankServer.Pending p, BankServer.Loan l, BankServer.Card card, boolean done) {
        return base(new Out(32), s, p, !done && card == null).s(done ? String.valueOf(p.id) : null).s(l.title)
                .s(l.number).rawDouble(p.amount).rawLong(Long.parseLong(p.id)).s(card != null ? card.pan : null)
                .s(l.owner).bool(false).done();
    }

    static byte[] balances(BankServer.Deposit d) {
        return new Out(17).arr(1).el().s(d.code).db(d.real).db(d.avail).db(d.blocked).dt(new Date()).done();
    }

    static byte[] depositStatements(BankServer.Deposit d, int max) {
        int n = Math.min(max, d.stmts.size());
        Out o = new Out(22).s(d.code).arr(n);
        for (int i = d.stmts.size() - 1; i >= d.stmts.size() - n; i--) {
            BankServer.Stmt t = d.stmts.get(i);
            o.el().dt(t.date).db(t.amount).s(t.desc);
        }
        return o.done();
    }

    /** DepositsDto 20 of DepositInfo 19 (currency as Currency 54, group as Integer). */
    static byte[] deposits(List<BankServer.Deposit> list) {
        Out o = new Out(20).arr(list.size());
        for (BankServer.Deposit d : list) {
            o.el().s(d.code).s(d.title).obj(54).s(d.currency).i(Integer.valueOf(d.group));
        }
        return o.done();
    }

    static byte[] cheques(List<BankServer.Cheque> list) {
        Out o = new Out(43).arr(list.size());
        for (BankServer.Cheque c : list) {
            o.el().l(c.serial).db(c.amount).s(c.status).dt(c.statusDate).dt(c.regDate).s(c.type);
        }
        return o.done();
    }

    /** DepositWithGroupInterestsDto 56 of DepositWithGroupInterestDto 55 (DtoBase part, group). */
    static byte[] interests(List<BankServer.Interest> list) {
        Out o = new Out(56).arr(list.size());
        for (BankServer.Interest i : list) {
            o.el().s(i.title).s(i.code).s("IRR").s(i.months + " months").db(i.rate).s(i.group);
        }
        return o.done();
    }

    static byte[] rates(List<BankServer.Rate> list) {
        Out o = new Out(15).arr(list.size());
        for (BankServer.Rate r : list) o.el().s(r.code).rawDouble(r.buy).rawDouble(r.sell);
        return o.dt(new Date()).done();
    }

    static byte[] branches(List<BankServer.Branch> list) {
        Out o = new Out(5).arr(list.size());
        for (BankServer.Branch b : list) o.el().s(b.address).rawShort(Short.parseShort(b.code)).s(b.fax).s(b.phone).s(b.name);
        return o.dt(new Date()).done();
    }

    static byte[] loans(List<BankServer.Loan> list) {
        Out o = new Out(30).arr(list.size());
        for (BankServer.Loan l : list) o.el().s(l.number).s(l.code);
        return o.done();
    }

    static byte[] bankLoans(List<BankServer.BankLoan> list) {
        Out o = new Out(2).arr(list.size());
        for (BankServer.BankLoan l : list) o.el().s(l.title).s(l.code).rawDouble(l.rate);
        return o.dt(new Date()).done();
    }

    /** IbanReplyDto 25: the gi reply, its text is the IBAN. */
    static byte[] iban(BankServer.Deposit d) {
        return new Out(25).s(d.iban).done();
    }
}
