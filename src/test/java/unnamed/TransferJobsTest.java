package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Transfers: card to card, deposit to deposit, to an IBAN (Paya), and the saved transfers'
 * details, status, cancel and delete; each started on the transfer form as the user fills it in.
 */
public class TransferJobsTest {

    static UiController ui;

    @BeforeClass
    public static void setUp() throws Exception {
        App.start();
        RecordStores.deleteAllStoresExceptSettings();
        App.login();
        ui = UiController.getInstance();
        ui.refreshAll();
        App.waitFor(DepositListScreen.class);
        ui.loadDeposits();
        App.waitFor(CardListScreen.class);
    }

    static Object get(Object screen, String name) throws Exception {
        for (Class c = screen.getClass(); ; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(screen);
            } catch (NoSuchFieldException e) {
                if (c.getSuperclass() == null) {
                    throw e;
                }
            }
        }
    }

    static void press(Object screen, String name) throws Exception {
        ((ActionListener) screen).handleCommand(ui.getSelectCommand(), (Item) get(screen, name));
    }

    static void type(Object screen, String name, String text) throws Exception {
        Object item = get(screen, name);
        item.getClass().getMethod("setText", new Class[] { String.class }).invoke(item,
                new Object[] { text });
    }

    static void shows(Event screen, String text) {
        assertTrue(App.text(screen), App.text(screen).indexOf(text) >= 0);
    }

    static void showsError(String key) {
        shows(App.waitFor(AlertScreen.class), Messages.get(key));
    }

    /** Fills in the new-transfer form (kind 0 card, 1 deposit, 2 IBAN) and presses Ok. */
    static Event form(String source, int kind, String destination, String amount, String name)
            throws Exception {
        ui.showTransferList();
        press(App.waitFor(TransferListScreen.class), "newEntry");
        Event form = App.waitFor(TransferFormScreen.class);
        type(form, "source", source);
        type(form, "kind", ((String[]) get(form, "kinds"))[kind]);
        type(form, "destinationField", destination);
        type(form, "amountField", amount);
        type(form, "nameField", name);
        press(form, "okButton");
        return form;
    }

    static void pin(String pin2) throws Exception {
        Event pin = App.waitFor(CardTransactionScreen.class);
        type(pin, "pinField", pin2);
        type(pin, "yearField", "1407");
        type(pin, "monthField", "06");
        press(pin, "okButton");
    }

    /** Confirms with the second password and returns the success form. */
    static Event confirm(String pass2) throws Exception {
        Event confirm = App.waitFor(ConfirmForm.class);
        type(confirm, "secondPasswordField", pass2);
        press(confirm, "okButton");
        return App.waitFor(SuccessForm.class);
    }

    static double card(String pan, String pin2) {
        Card card = new Card(pan, null, null, null);
        card.setAuthCode(pin2);
        return ((CardBalanceDto) UiController.send(ui, "ERR_COMMON",
                MessageFactory.createCardBalance(card)).getResult()).getBalance().doubleValue();
    }

    static double deposit(String code) {
        return ((DepositBalancesDto) UiController.send(ui, "ERR_COMMON",
                MessageFactory.createBalance(code)).getResult()).getBalances()[0].getRealBalance()
                .doubleValue();
    }

    @Test
    public void cardToCard() throws Exception {
        double source = card("6037991122334455", "1111");
        double destination = card("6037993344556677", "2222");
        form("6037991122334455", 0, "6037993344556677", "100000", "");
        pin("1111");
        Event confirm = App.waitFor(ConfirmForm.class);
        shows(confirm, Messages.get("transfer.cardConfirm", new String[] { "100,000",
                Messages.get("transfer.ToCard"), "6037993344556677", "Demo User" }));
        press(confirm, "okButton");
        press(App.waitFor(SuccessForm.class), "historyButton");
        shows(App.waitFor(TransferHistoryScreen.class), "6037991122334455");
        assertEquals(source - 100000, card("6037991122334455", "1111"), 0);
        assertEquals(destination + 100000, card("6037993344556677", "2222"), 0);
        Transfer saved = (Transfer) TransferStore.getInstance().getTransfers().firstElement();
        assertEquals("6037993344556677", saved.getDestination());
        assertEquals("Demo User", saved.getDestinationName());
    }

    /** The stand-in asks for this OTP and ticket ("-": none). */
    static void otpAndTicket(String otp, String ticket) throws Exception {
        String[] names = { "otp", "ticket" };
        String[] values = { otp, ticket };
        for (int i = 0; i < 2; i++) {
            Field f = App.server.getClass().getDeclaredField(names[i]);
            f.setAccessible(true);
            f.set(App.server, values[i]);
        }
    }

    @Test
    public void depositToDepositWithOtpAndTicket() throws Exception {
        double source = deposit("0101-810-1234567-1");
        otpAndTicket("4321", "8765");
        try {
            form("0101-810-1234567-1", 1, "0101-850-7654321-2", "2500000", "");
            Event confirm = App.waitFor(ConfirmForm.class);
            shows(confirm, Messages.get("labels.Otp"));
            type(confirm, "otpField", "4321");
            type(confirm, "ticketField", "8765");
            shows(confirm("5678"), Messages.get("labels.SuccessTransfer"));
        } finally {
            otpAndTicket("-", "-");
        }
        assertEquals(source - 2500000, deposit("0101-810-1234567-1"), 0);
    }

    @Test
    public void ibanTransferStatusCancelAndDelete() throws Exception {
        form("0101-850-7654321-2", 2, "IR650190000000123456789012", "3000000", "Reza Karimi");
        Event success = confirm("5678");
        shows(success, Messages.get("labels.successRegisterInterBank"));
        Transfer saved = (Transfer) get(success, "transfer");
        shows(success, saved.getDestinationName());
        double balance = deposit("0101-850-7654321-2");

        ui.showTransferDetails(saved);
        Event detail = App.waitFor(TransferDetailScreen.class);
        press(detail, "statusButton");
        Event checked = App.waitFor(TransferDetailScreen.class);
        shows(checked, "REGISTERED");
        press(checked, "cancelButton");
        Event dialog = App.waitFor(ConfirmDialog.class);
        shows(dialog, saved.getDestinationName());
        press(dialog, "yesButton");
        shows(App.waitFor(TransferDetailScreen.class), "CANCELED");
        assertEquals(balance + 3000000, deposit("0101-850-7654321-2"), 0);
        // a cancelled transfer can't be cancelled again
        press(App.current(), "cancelButton");
        press(App.waitFor(ConfirmDialog.class), "yesButton");
        showsError("ERR_COMMON.transferNotCancelable");

        int count = TransferStore.getInstance().getTransfers().size();
        ui.showTransferDetails(saved);
        press(App.waitFor(TransferDetailScreen.class), "deleteButton");
        press(App.waitFor(ConfirmDialog.class), "yesButton");
        App.waitFor(TransferHistoryScreen.class);
        assertEquals(count - 1, TransferStore.getInstance().getTransfers().size());
    }

    @Test
    public void refusedTransfers() throws Exception {
        form("0101-810-1234567-1", 1, "0101-850-7654321-2", "", "");
        showsError("validation.EmptyField");
        form("6037993344556677", 0, "6219861012345678", "90000000", "");
        pin("2222");
        showsError("ERR_COMMON.insufficientFunds");
        // a payee that asks for a payment id: the form refuses to go on without it
        form("6037993344556677", 0, "5022291098765432", "1000", "");
        pin("2222");
        Event confirm = App.waitFor(ConfirmForm.class);
        press(confirm, "okButton");
        showsError("validation.PaymentIdIsRequired");
        // Help shows its popup, Back returns to the transfer form
        press(confirm, "helpButton");
        App.waitFor(PopupScreen.class);
        press(confirm, "backButton");
        App.waitFor(TransferFormScreen.class);

        form("0101-810-1234567-1", 1, "0202-810-9999999-1", "1000", "");
        confirm = App.waitFor(ConfirmForm.class);
        shows(confirm, "Sara Ahmadi");
        press(confirm, "okButton");
        showsError("validation.ProgPassSecRequiredField");
        type(confirm, "secondPasswordField", "1234");
        press(confirm, "okButton");
        showsError("ERR_COMMON.invalidSecondPassword");
    }
}
