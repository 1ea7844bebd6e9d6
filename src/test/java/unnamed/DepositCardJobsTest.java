/*
 * Runs each deposit and card job end to end through UiController and its screens. Before every
 * test a new server is started, the user logs in and every store but the settings is wiped.
 * Helpers fetch deposits or cards from the main menu, open a detail screen and wait for a newly
 * shown screen of the expected type, and add a deposit by number from the primary menu. Tests
 * press buttons by message key, check shown amounts and alert keys, and then check the stores
 * through AccountRepository and CardDao.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/**
 * Deposits and cards end to end: each job as the menus reach it, against a fresh stand-in server
 * (logged in, stores wiped) per test.
 */
public class DepositCardJobsTest {

    /**
     * Deposit numbers and card PANs found in the server's data; fetchDepositList and fetchCardList
     * check that all five are listed.
     */
    private static final String CURRENT = "0101-810-1234567-1";
    private static final String SAVINGS = "0101-850-7654321-2";
    private static final String DOLLAR = "0101-870-5555555-3";
    private static final String PAN1 = "6037991122334455";
    private static final String PAN2 = "6037993344556677";

    /**
     * Button labels, given as message keys that press resolves to the shown text.
     */
    private static final String UPDATE = "labels.Update1";
    private static final String DELETE = "labels.Delete";
    private UiController ctl;

    @Before
    public void freshServerAndStores() throws Exception {
        App.start();
        App.login();
        // Wiped after login, so each test starts with no deposits or cards stored and must fetch
        // them first.
        RecordStores.deleteAllStoresExceptSettings();
        ctl = UiController.getInstance();
    }

    @Test
    public void fetchDepositList() {
        App.shows(fetchDeposits(), CURRENT, SAVINGS, DOLLAR);
    }

    @Test
    public void addDepositByNumber() {
        fetchDeposits();
        // Removing it locally first lets the add by number succeed instead of being refused as a
        // duplicate.
        AccountRepository.getInstance().removeDeposit(deposit(SAVINGS));
        addFromMenu(SAVINGS);
        App.shows(DepositListScreen.class, SAVINGS);
        assertNotNull(deposit(SAVINGS));
    }

    @Test
    public void depositBalanceAndUpdateAfterTransfer() {
        fetchDeposits();
        Showable s = show(DepositDetailForm.class, deposit(CURRENT));
        s = App.press(s, UPDATE, DepositDetailForm.class);
        App.shows(s, "52,000,000", "50,000,000", "2,000,000", Messages.get("currencyType.IRR"),
                Messages.get("depositGroup.JR"));
        // The transfer is made straight through send; its result holds the id that the confirm
        // call needs.
        DepositTransferDto at = (DepositTransferDto) UiController.send(ctl, "ERR_COMMON",
                MessageFactory.createDepositTransfer(CURRENT, "1000000", SAVINGS)).getResult();
        // A null message means the confirmation, with second password 5678, went through.
        assertNull(UiController.send(ctl, "ERR_COMMON", MessageFactory
                .createDepositToOthersDepositConfirm(String.valueOf(at.getId()), "5678", "-", "-"))
                .getMessage());
        // After the 1,000,000 transfer, Update shows 51,000,000 instead of the 52,000,000 shown
        // before.
        App.shows(App.press(s, UPDATE, DepositDetailForm.class), "51,000,000");
    }

    @Test
    public void depositStatementAndUpdate() {
        fetchDeposits();
        Showable s = show(DepositDetailForm.class, deposit(CURRENT));
        s = App.press(s, "forms.Statement", DepositForm.class);
        // The statement lines appear only after Update fetches them.
        App.shows(App.press(s, UPDATE, DepositForm.class), "Salary", "Electricity bill");
    }

    @Test
    public void deleteDepositAfterConfirm() {
        fetchDeposits();
        Showable s = show(DepositDetailForm.class, deposit(DOLLAR));
        // Back on the question returns to the detail form and keeps the deposit; only Ok deletes
        // it.
        s = App.press(App.press(s, DELETE, ConfirmDialog.class), "labels.Back",
                DepositDetailForm.class);
        assertNotNull(deposit(DOLLAR));
        App.press(App.press(s, DELETE, ConfirmDialog.class), "labels.Ok");
        App.shows(AlertScreen.class, "messages.successful");
        assertNull(deposit(DOLLAR));
    }

    /** No data, a duplicate, an empty and an unknown number, a deposit without statements. */
    @Test
    public void depositRefusals() {
        // Saving a null list shows NoDataReceived instead of a list.
        ctl.saveDeposits(null);
        App.shows(AlertScreen.class, "messages.NoDataReceived");
        fetchDeposits();
        addFromMenu(SAVINGS);
        App.shows(AlertScreen.class, "messages.duplicateDepositInfo");
        // An empty number fails validation before any request is sent.
        addFromMenu("");
        App.shows(AlertScreen.class, "validation.EmptyField");
        addFromMenu("0101-999-0000000-9");
        App.shows(AlertScreen.class, "ERR_COMMON.entityNotFound");
        assertNull(deposit("0101-999-0000000-9"));
        // Taking the current screen first makes next wait for a new alert, not the one still shown
        // from the refusal before.
        Showable before = App.current();
        ctl.loadDepositStatement(deposit(DOLLAR));
        App.next(before, AlertScreen.class);
        App.shows(AlertScreen.class, "messages.NoDataReceived");
    }

    @Test
    public void fetchCardList() {
        App.shows(fetchCards(), PAN1, PAN2);
    }

    /** An unsent card asks PIN2 first; once sent, Update asks no more. */
    @Test
    public void cardBalanceAfterPin2() {
        fetchCards();
        Showable s = show(CardDetailsScreen.class, card(PAN1));
        // The card is not sent yet, so Update opens the PIN2 screen, which pin2 returns.
        App.press(s, UPDATE);
        // next waits for a details screen other than the PIN2 screen.
        s = App.next(App.pin2("1111"), CardDetailsScreen.class);
        App.shows(s, "8,000,000", "7,500,000");
        assertTrue(card(PAN1).isSent());
        // Once the card is sent, Update goes straight to a new details screen, with no PIN2 screen
        // between.
        App.press(s, UPDATE, CardDetailsScreen.class);
    }

    @Test
    public void cardStatement() {
        fetchCards();
        Showable s = show(CardDetailsScreen.class, card(PAN1));
        // The statement's Update also asks PIN2 while the card is unsent.
        App.press(App.press(s, "forms.Statement", CardStatementScreen.class), UPDATE);
        App.shows(App.next(App.pin2("1111"), CardStatementScreen.class), "Shop purchase", "Card charge");
    }

    @Test
    public void hotCardIsRefusedAfterwards() {
        fetchCards();
        Showable s = show(CardDetailsScreen.class, card(PAN2));
        // Hot-carding asks for confirmation, then PIN2; the success alert carries the PAN as its
        // argument.
        App.press(App.press(s, "forms.HotCard", ConfirmDialog.class), "labels.Ok");
        App.next(App.pin2("2222"), AlertScreen.class);
        App.shows(AlertScreen.class, "messages.SuccessfulHotCard", PAN2);
        Showable before = App.current();
        // A blocked card's balance refresh is refused with cardBlocked.
        ctl.refreshCardBalance(card(PAN2));
        App.next(before, AlertScreen.class);
        App.shows(AlertScreen.class, "ERR_COMMON.cardBlocked");
    }

    @Test
    public void changePin2() {
        fetchCards();
        App.press(show(CardDetailsScreen.class, card(PAN2)), "forms.ChangePin2");
        // Old PIN2 2222, new 4444 twice; the next Update must then take 4444.
        newPin2("2222", "4444", "4444");
        App.shows(AlertScreen.class, "messages.successful");
        App.press(show(CardDetailsScreen.class, card(PAN2)), UPDATE);
        App.shows(App.next(App.pin2("4444"), CardDetailsScreen.class), "3,000,000");
    }

    @Test
    public void deleteCardAfterConfirm() {
        fetchCards();
        Showable s = show(CardDetailsScreen.class, card(PAN1));
        s = App.press(App.press(s, DELETE, ConfirmDialog.class), "labels.Back",
                CardDetailsScreen.class);
        App.press(App.press(s, DELETE, ConfirmDialog.class), "labels.Ok");
        App.shows(AlertScreen.class, "messages.successful");
        assertNull(card(PAN1));
        assertNotNull(card(PAN2));
    }

    /** A wrong PIN2 shows the server's error and leaves the card unsent; unequal new PIN2s. */
    @Test
    public void cardRefusals() {
        fetchCards();
        App.press(show(CardDetailsScreen.class, card(PAN1)), UPDATE);
        // A wrong PIN2, 9999, is refused by the server.
        App.next(App.pin2("9999"), AlertScreen.class);
        App.shows(AlertScreen.class, "ERR_COMMON.invalidPin2");
        assertTrue(!card(PAN1).isSent());
        App.press(show(CardDetailsScreen.class, card(PAN1)), "forms.ChangePin2");
        // Unequal new PIN2s, 4444 and 4445, are refused with passwordsNotSame.
        newPin2("1111", "4444", "4445");
        App.shows(AlertScreen.class, "validation.passwordsNotSame");
    }

    // ------------------------------------------------------------------ helpers

    private Showable fetchDeposits() {
        // Going to the main menu first means waitFor cannot match a list screen left over from
        // before.
        ctl.showMainMenu();
        ctl.refreshAll();
        return App.waitFor(DepositListScreen.class);
    }

    private Showable fetchCards() {
        ctl.showMainMenu();
        ctl.loadCards();
        return App.waitFor(CardListScreen.class);
    }

    /**
     * The result is left for the caller to check: a list, a validation alert or a server alert.
     */
    private void addFromMenu(String code) {
        ctl.showPrimaryMenu();
        Showable s = App.current();
        App.type(s, "labels.DepositNum", code);
        App.press(s, "labels.Add");
    }

    /**
     * Remembering the current screen makes next return only a newly shown screen; anything not a
     * Deposit is taken as a Card.
     */
    private Showable show(Class type, Object item) {
        Showable before = App.current();
        if (item instanceof Deposit) {
            ctl.showDepositDetails((Deposit) item);
        } else {
            ctl.showCardDetails((Card) item);
        }
        return App.next(before, type);
    }

    /** Gives PIN2, then the new PIN2 twice on the card options screen, and chooses Ok. */
    private static void newPin2(String pin2, String pin, String again) {
        // pin2 returns the PIN2 screen, and next waits for the change screen that follows it.
        Showable s = App.next(App.pin2(pin2), ChangePin2Screen.class);
        App.type(s, "labels.newSecondPassword", pin);
        App.type(s, "labels.newSecondPasswordConfirm", again);
        App.press(s, "labels.Ok");
    }

    /**
     * Null when the deposit is not stored, which the delete and refusal tests assert.
     */
    private static Deposit deposit(String code) {
        return AccountRepository.getInstance().findDeposit(code);
    }

    private static Card card(String pan) {
        return CardDao.getInstance().findCardByPan(pan);
    }
}
