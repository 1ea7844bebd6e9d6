/*
 * Sends requests through UiController.send to the BankServer that App starts, and checks the typed
 * replies for login, deposit balance, a card transfer with its confirmation, a bill payment with
 * its receipt, currency rates and error replies. The class setup logs in once and stores the
 * session id in SettingStore, because every request line begins with it. send fails on any reply
 * message and returns the result, while request returns the whole Response so that error cases can
 * be checked.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The client's request path (MessageFactory, UiController.send, the HTTP transport, Serializer)
 * against the stand-in bank server started in this JVM.
 */
public class ProtocolTest {

    @BeforeClass
    public static void start() throws Exception {
        App.start();
        // The login result's session id must be stored before any test runs, since later requests
        // take it from SettingStore.
        SettingStore.setSessionId(((LoginDto) send(MessageFactory.createLoginData("demo",
                "demo1234", "static"))).getSessionId());
    }

    private static Response request(String request) {
        return UiController.send(UiController.getInstance(), "ERR_COMMON", request);
    }

    private static Object send(String request) {
        Response response = request(request);
        // A non-null message means the reply was an error, and passing it as the assertion text
        // puts it in the failure report.
        assertNull(response.getMessage(), response.getMessage());
        return response.getResult();
    }

    private static Card card(String pan, String pin2) {
        Card card = new Card(pan, "Demo User", "05", "10");
        card.setAuthCode(pin2);
        return card;
    }

    @Test
    public void login() {
        LoginDto dto = (LoginDto) send(MessageFactory.createLoginData("demo", "demo1234", "static"));
        assertEquals(8, dto.getSessionId().length());
        assertEquals("1.0", dto.getVersionNumber());
        assertEquals(-1, dto.getRemainingDaysToExpirePassword());
    }

    @Test
    public void depositBalance() {
        DepositBalance balance = ((DepositBalancesDto) send(MessageFactory
                .createBalance("0101-850-7654321-2"))).getBalances()[0];
        assertEquals("0101-850-7654321-2", balance.getCode());
        assertEquals(120000000d, balance.getRealBalance().doubleValue(), 0);
        assertEquals(0d, balance.getBlockedAmount().doubleValue(), 0);
    }

    @Test
    public void cardTransferAndItsConfirmation() {
        CardTransferDto started = (CardTransferDto) send(MessageFactory.createTransferCardToCard(
                card("6037993344556677", "2222"), "100000", "6219861012345678"));
        assertEquals("Reza Karimi", started.getDestinationOwner());
        assertEquals(100000d, started.getAmount().doubleValue(), 0);
        // The transfer is not finished yet: it has no status until createCardConfirm is sent with
        // the returned id.
        assertNull(started.getStatus());
        CardTransferDto done = (CardTransferDto) send(MessageFactory.createCardConfirm(started
                .getId().toString(), "null"));
        assertEquals("6219861012345678", done.getDestination());
        assertEquals("Reza Karimi", done.getDestinationOwner());
    }

    @Test
    public void cardBillPayment() {
        Bill bill = (Bill) send(MessageFactory.createBillPayment(card("6037991122334455", "1111"),
                "1234567890123", "12300045"));
        assertEquals(1250000d, bill.getAmount().doubleValue(), 0);
        // The bill has no reference until the confirm request is sent; the receipt then carries
        // one.
        assertNull(bill.getReference());
        Bill receipt = (Bill) send(MessageFactory.createConfirm(bill.getBillId()));
        assertEquals("1234567890123", receipt.getBillId());
        assertNotNull(receipt.getReference());
    }

    @Test
    public void ratesQuery() {
        CurrencyRatesDto dto = (CurrencyRatesDto) send(MessageFactory.createCurrencyRate(
                new String[] { "EUR", "USD" }));
        assertEquals(2, dto.getRates().length);
        // The rates were asked for as EUR then USD, yet USD comes first in the reply.
        assertEquals("USD", dto.getRates()[0].getCode());
        assertEquals(580000d, dto.getRates()[0].getBuyPrice(), 0);
        assertEquals(636000d, dto.getRates()[1].getSellPrice(), 0);
        assertNotNull(dto.getDate());
    }

    @Test
    public void errorRepliesBecomeTheirMessages() {
        Response response = request(MessageFactory.createCurrencyRate(new String[] { "XYZ" }));
        assertNull(response.getResult());
        assertEquals("entityNotFound", response.getError().getCode());
        assertEquals(Messages.get("ERR_COMMON.entityNotFound"), response.getMessage());

        response = request(MessageFactory.createLoginData("demo", "wrong", "static"));
        assertEquals("invalidUsernameOrPassword", response.getError().getCode());
        assertNotNull(response.getMessage());

        // Nothing listens on port 1 of localhost, so the send fails in the transport and the
        // message is the HttpSend text; the finally block points back at the server's port so that
        // later tests reach it.
        SettingStore.setHttpUrl("http://127.0.0.1:1/");
        try {
            assertEquals(Messages.get("ERR_COMMON.HttpSend"), request(MessageFactory
                    .createListCards()).getMessage());
        } finally {
            SettingStore.setHttpUrl("http://127.0.0.1:" + App.server.getPort() + "/");
        }
    }
}
