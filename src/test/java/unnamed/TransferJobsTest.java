package unnamed;

import static org.junit.Assert.assertEquals;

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
        // One login serves the class. Balances carry over between tests, so each test reads them
        // before acting.
        App.start();
        App.loginWithAccounts();
        ui = UiController.getInstance();
    }

    /** Fills in the new-transfer form (kind 0 card, 1 deposit, 2 IBAN) and presses Ok. */
    static Showable form(String source, int kind, String destination, String amount, String name) {
        ui.showTransferList();
        Showable form = App.press(App.waitFor(TransferListScreen.class), "forms.NewTransfer",
                TransferFormScreen.class);
        String[] kinds = { "transfer.ToCard", "transfer.ToDeposit", "transfer.ToIban" };
        App.type(form, "labels.Source", source);
        App.type(form, "labels.TransferType", Messages.get(kinds[kind]));
        App.type(form, "labels.Destination", destination);
        App.type(form, "labels.Amount", amount);
        App.type(form, "labels.Name", name);
        App.press(form, "labels.Ok");
        return form;
    }

    /** Confirms with the second password and returns the success form. */
    static Showable confirm(String pass2) {
        Showable confirm = App.waitFor(ConfirmForm.class);
        App.type(confirm, "labels.secondPassword", pass2);
        return App.press(confirm, "labels.Ok", SuccessForm.class);
    }

    static double card(String pan, String pin2) {
        Card card = new Card(pan, null, null, null);
        card.setAuthCode(pin2);
        // Reads the balance straight from the server, without going through the screens.
        return ((CardBalanceDto) UiController.send(ui, "ERR_COMMON",
                MessageFactory.createCardBalance(card)).getResult()).getBalance().doubleValue();
    }

    static double deposit(String code) {
        // Takes the first balance returned for the deposit.
        return ((DepositBalancesDto) UiController.send(ui, "ERR_COMMON",
                MessageFactory.createBalance(code)).getResult()).getBalances()[0].getRealBalance()
                .doubleValue();
    }

    @Test
    public void cardToCard() throws Exception {
        double source = card("6037991122334455", "1111");
        double destination = card("6037993344556677", "2222");
        form("6037991122334455", 0, "6037993344556677", "100000", "");
        // A card source asks for its second PIN before the confirm form.
        App.pin2("1111");
        Showable confirm = App.waitFor(ConfirmForm.class);
        // The amount is shown grouped as "100,000", with the holder's name from the server.
        App.shows(confirm, Messages.get("transfer.cardConfirm", new String[] { "100,000",
                Messages.get("transfer.ToCard"), "6037993344556677", "Demo User" }));
        App.press(confirm, "labels.Ok");
        App.press(App.waitFor(SuccessForm.class), "labels.History");
        App.shows(TransferHistoryScreen.class, "6037991122334455");
        // Delta 0: the balances must match exactly.
        assertEquals(source - 100000, card("6037991122334455", "1111"), 0);
        assertEquals(destination + 100000, card("6037993344556677", "2222"), 0);
        // The newest transfer is the first element.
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
        // Reset in finally so later tests aren't asked for an OTP or ticket.
        try {
            form("0101-810-1234567-1", 1, "0101-850-7654321-2", "2500000", "");
            Showable confirm = App.waitFor(ConfirmForm.class);
            App.shows(confirm, Messages.get("labels.Otp"));
            App.type(confirm, "labels.Otp", "4321");
            App.type(confirm, "labels.Ticket", "8765");
            App.shows(confirm("5678"), Messages.get("labels.SuccessTransfer"));
        } finally {
            otpAndTicket("-", "-");
        }
        assertEquals(source - 2500000, deposit("0101-810-1234567-1"), 0);
    }

    @Test
    public void ibanTransferStatusCancelAndDelete() throws Exception {
        form("0101-850-7654321-2", 2, "IR650190000000123456789012", "3000000", "Reza Karimi");
        Showable success = confirm("5678");
        App.shows(success, Messages.get("labels.successRegisterInterBank"));
        // The saved transfer is a private field of the success form.
        Field field = SuccessForm.class.getDeclaredField("transfer");
        field.setAccessible(true);
        Transfer saved = (Transfer) field.get(success);
        App.shows(success, saved.getDestinationName());
        // Balance after the transfer, so the cancel's refund can be checked.
        double balance = deposit("0101-850-7654321-2");

        ui.showTransferDetails(saved);
        Showable detail = App.waitFor(TransferDetailScreen.class);
        App.press(detail, "labels.Status");
        Showable checked = App.waitFor(TransferDetailScreen.class);
        App.shows(checked, "REGISTERED");
        Showable dialog = App.press(checked, "labels.Cancel", ConfirmDialog.class);
        App.shows(dialog, saved.getDestinationName());
        App.press(dialog, "labels.Ok");
        App.shows(TransferDetailScreen.class, "CANCELED");
        // Cancelling refunds the full amount.
        assertEquals(balance + 3000000, deposit("0101-850-7654321-2"), 0);
        // a cancelled transfer can't be cancelled again
        App.press(App.current(), "labels.Cancel");
        App.press(App.waitFor(ConfirmDialog.class), "labels.Ok");
        App.shows(AlertScreen.class, "ERR_COMMON.transferNotCancelable");

        // Counted before the delete, to expect one fewer after it.
        int count = TransferStore.getInstance().getTransfers().size();
        ui.showTransferDetails(saved);
        App.press(App.waitFor(TransferDetailScreen.class), "labels.Delete");
        App.press(App.waitFor(ConfirmDialog.class), "labels.Ok", TransferHistoryScreen.class);
        assertEquals(count - 1, TransferStore.getInstance().getTransfers().size());
    }

    @Test
    public void refusedTransfers() throws Exception {
        form("0101-810-1234567-1", 1, "0101-850-7654321-2", "", "");
        App.shows(AlertScreen.class, "validation.EmptyField");
        // The amount is more than the card holds.
        form("6037993344556677", 0, "6219861012345678", "90000000", "");
        App.pin2("2222");
        App.shows(AlertScreen.class, "ERR_COMMON.insufficientFunds");
        // a payee that asks for a payment id: the form refuses to go on without it
        form("6037993344556677", 0, "5022291098765432", "1000", "");
        App.pin2("2222");
        Showable confirm = App.waitFor(ConfirmForm.class);
        App.press(confirm, "labels.Ok");
        App.shows(AlertScreen.class, "validation.PaymentIdIsRequired");
        // Help shows its popup, Back returns to the transfer form
        App.press(confirm, "labels.Help", PopupScreen.class);
        App.press(confirm, "labels.Back", TransferFormScreen.class);

        form("0101-810-1234567-1", 1, "0202-810-9999999-1", "1000", "");
        confirm = App.waitFor(ConfirmForm.class);
        App.shows(confirm, "Sara Ahmadi");
        App.press(confirm, "labels.Ok");
        // An empty second password is refused first; a wrong one then brings the server's error.
        App.shows(AlertScreen.class, "validation.ProgPassSecRequiredField");
        // Not the user's 5678.
        App.type(confirm, "labels.secondPassword", "1234");
        App.press(confirm, "labels.Ok");
        App.shows(AlertScreen.class, "ERR_COMMON.invalidSecondPassword");
    }
}
