package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The request strings MessageFactory builds for the bank: one card and one deposit request.
 */
public class MessageFactoryTest {

    @Test
    public void cardAndDepositRequests() throws Exception {
        App.start();
        SettingStore.setSessionId("12345678");
        Card card = new Card("6037991122334455", "Demo User", "05", "10");
        card.setAuthCode("1111");
        assertEquals("12345678 cb 1111 6037991122334455 0000 0000 L=P",
                MessageFactory.createCardBalance(card));
        assertEquals("12345678 at 2500 0101-850-7654321-2 0101-810-1234567-1 L=P",
                MessageFactory.createDepositTransfer("0101-810-1234567-1", "2500",
                        "0101-850-7654321-2"));
    }
}
