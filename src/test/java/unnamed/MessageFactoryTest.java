/*
 * Checks the space-separated request lines that MessageFactory builds and the amount text that
 * StringUtil.formatAmount gives. Each request line starts with the session id held in SettingStore
 * and ends with the language tag. Each test calls App.start before setting the session id, so the
 * id it sets is the one the requests carry.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The request strings MessageFactory builds for the bank, and the money text StringUtil writes.
 */
public class MessageFactoryTest {

    @Test
    public void cardAndDepositRequests() throws Exception {
        App.start();
        // The session id set here is the first word of every expected request line below.
        SettingStore.setSessionId("12345678");
        Card card = new Card("6037991122334455", "Demo User", "05", "10");
        card.setAuthCode("1111");
        assertEquals("12345678 cb 1111 6037991122334455 0000 0000 L=P",
                MessageFactory.createCardBalance(card));
        assertEquals("12345678 at 2500 0101-850-7654321-2 0101-810-1234567-1 L=P",
                MessageFactory.createDepositTransfer("0101-810-1234567-1", "2500",
                        "0101-850-7654321-2"));
    }

    @Test
    public void languageOnBillAndLoanPaymentsAndRtgsStatus() throws Exception {
        App.start();
        SettingStore.setSessionId("12345678");
        assertEquals("12345678 dbp 111 222 0101-810-1234567-1 L=P",
                MessageFactory.createDepositBillPayment("0101-810-1234567-1", "111", "222"));
        // App.read builds a LoanDto from the given values, and its 310 reappears after the amount
        // in the loan payment line.
        LoanDto loan = (LoanDto) App.read(new LoanDto(), "L-9", "310");
        Card card = new Card("6037991122334455", "Demo User", "05", "10");
        card.setAuthCode("1111");
        assertEquals("12345678 LPC 1111 6037991122334455 0000 0000 5000 310 L=P",
                MessageFactory.createLoanPaymentByCard(new LoanInfo(loan), "5000", card));
        Transfer rtgs = new Transfer(1, 1, "0101-810-1234567-1", "IRR", "5000", "x");
        rtgs.setDestinationName("700001");
        assertEquals("12345678 RtgsStatus 700001 L=P",
                MessageFactory.createIbanTransferStatusWithDates(rtgs));
    }

    @Test
    public void moneyTextCarriesRoundedCents() {
        // 1.999 rounds up to 2.00 with cents, and -999.996 rounds to -1,000.00, so rounding can
        // carry into a new thousands group; the third call gives 1 for 1.999.
        assertEquals("2.00", StringUtil.formatAmount(1.999, true, true));
        assertEquals("-1,000.00", StringUtil.formatAmount(-999.996, true, true));
        assertEquals("1", StringUtil.formatAmount(1.999, false, true));
    }
}
