package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Before;
import org.junit.Test;

/**
 * Deposits and cards end to end: each job as the menus reach it, against a fresh stand-in server
 * (logged in, stores wiped) per test.
 */
public class DepositCardJobsTest {

    private static final String CURRENT = "0101-810-1234567-1";
    private static final String SAVINGS = "0101-850-7654321-2";
    private static final String DOLLAR = "0101-870-5555555-3";
    private static final String PAN1 = "6037991122334455";
    private static final String PAN2 = "6037993344556677";

    private static final String UPDATE = "labels.Update1";
    private static final String DELETE = "labels.Delete";
    private UiController ctl;

    @Before
    public void freshServerAndStores() throws Exception {
        App.start();
        App.login();
        RecordStores.deleteAllStoresExceptSettings();
        ctl = UiController.getInstance();
    }

    @Test
    public void fetchDepositList() {
        shows(fetchDeposits(), CURRENT, SAVINGS, DOLLAR);
    }

    @Test
    public void addDepositByNumber() {
        fetchDeposits();
        AccountRepository.getInstance().removeDeposit(deposit(SAVINGS));
        addFromMenu(SAVINGS);
        shows(next(DepositListScreen.class), SAVINGS);
        assertNotNull(deposit(SAVINGS));
    }

    @Test
    public void depositBalanceAndUpdateAfterTransfer() {
        fetchDeposits();
        show(DepositDetailForm.class, deposit(CURRENT));
        press(UPDATE);
        shows(next(DepositDetailForm.class), "52,000,000", "50,000,000",
                "2,000,000", Messages.get("currencyType.IRR"), Messages.get("depositGroup.JR"));
        DepositTransferDto at = (DepositTransferDto) UiController.send(ctl, "ERR_COMMON",
                MessageFactory.createDepositTransfer(CURRENT, "1000000", SAVINGS)).getResult();
        assertNull(UiController.send(ctl, "ERR_COMMON", MessageFactory
                .createDepositToOthersDepositConfirm(String.valueOf(at.getId()), "5678", "-", "-"))
                .getMessage());
        press(UPDATE);
        shows(next(DepositDetailForm.class), "51,000,000");
    }

    @Test
    public void depositStatementAndUpdate() {
        fetchDeposits();
        show(DepositDetailForm.class, deposit(CURRENT));
        press("forms.Statement");
        next(DepositForm.class);
        press(UPDATE);
        shows(next(DepositForm.class), "Salary", "Electricity bill");
    }

    @Test
    public void deleteDepositAfterConfirm() {
        fetchDeposits();
        show(DepositDetailForm.class, deposit(DOLLAR));
        press(DELETE);
        next(ConfirmDialog.class);
        press("labels.Back");
        next(DepositDetailForm.class);
        assertNotNull(deposit(DOLLAR));
        press(DELETE);
        next(ConfirmDialog.class);
        press("labels.Ok");
        assertText(Messages.get("messages.successful"));
        assertNull(deposit(DOLLAR));
    }

    /** No data, a duplicate, an empty and an unknown number, a deposit without statements. */
    @Test
    public void depositRefusals() {
        ctl.saveDeposits(null);
        assertText(Messages.get("messages.NoDataReceived"));
        fetchDeposits();
        addFromMenu(SAVINGS);
        assertText(Messages.get("messages.duplicateDepositInfo"));
        addFromMenu("");
        assertText(Messages.get("validation.EmptyField"));
        addFromMenu("0101-999-0000000-9");
        assertText(Messages.get("ERR_COMMON.entityNotFound"));
        assertNull(deposit("0101-999-0000000-9"));
        Event before = App.current();
        ctl.loadDepositStatement(deposit(DOLLAR));
        next(before, AlertScreen.class);
        assertText(Messages.get("messages.NoDataReceived"));
    }

    @Test
    public void fetchCardList() {
        shows(fetchCards(), PAN1, PAN2);
    }

    /** An unsent card asks PIN2 first; once sent, Update asks no more. */
    @Test
    public void cardBalanceAfterPin2() {
        fetchCards();
        show(CardDetailsScreen.class, card(PAN1));
        press(UPDATE);
        pin2("1111");
        shows(next(CardDetailsScreen.class), "8,000,000", "7,500,000");
        assertTrue(card(PAN1).isSent());
        press(UPDATE);
        next(CardDetailsScreen.class);
    }

    @Test
    public void cardStatement() {
        fetchCards();
        show(CardDetailsScreen.class, card(PAN1));
        press("forms.Statement");
        next(CardEditForm.class);
        press(UPDATE);
        pin2("1111");
        shows(next(CardEditForm.class), "Shop purchase", "Card charge");
    }

    @Test
    public void hotCardIsRefusedAfterwards() {
        fetchCards();
        show(CardDetailsScreen.class, card(PAN2));
        press("forms.HotCard");
        next(ConfirmDialog.class);
        press("labels.Ok");
        pin2("2222");
        assertText(Messages.get("messages.SuccessfulHotCard", new String[] { PAN2 }));
        Event before = App.current();
        ctl.refreshCardBalance(card(PAN2));
        next(before, AlertScreen.class);
        assertText(Messages.get("ERR_COMMON.cardBlocked"));
    }

    @Test
    public void changePin2() {
        fetchCards();
        show(CardDetailsScreen.class, card(PAN2));
        press("forms.ChangePin2");
        pin2("2222");
        next(CardOptionsScreen.class);
        type("labels.newSecondPassword", "4444");
        type("labels.newSecondPasswordConfirm", "4444");
        press("labels.Ok");
        assertText(Messages.get("messages.successful"));
        show(CardDetailsScreen.class, card(PAN2));
        press(UPDATE);
        pin2("4444");
        shows(next(CardDetailsScreen.class), "3,000,000");
    }

    @Test
    public void deleteCardAfterConfirm() {
        fetchCards();
        show(CardDetailsScreen.class, card(PAN1));
        press(DELETE);
        next(ConfirmDialog.class);
        press("labels.Back");
        next(CardDetailsScreen.class);
        press(DELETE);
        next(ConfirmDialog.class);
        press("labels.Ok");
        assertText(Messages.get("messages.successful"));
        assertNull(card(PAN1));
        assertNotNull(card(PAN2));
    }

    /** A wrong PIN2 shows the server's error and leaves the card unsent; unequal new PIN2s. */
    @Test
    public void cardRefusals() {
        fetchCards();
        show(CardDetailsScreen.class, card(PAN1));
        press(UPDATE);
        pin2("9999");
        assertText(Messages.get("ERR_COMMON.invalidPin2"));
        assertTrue(!card(PAN1).isSent());
        show(CardDetailsScreen.class, card(PAN1));
        press("forms.ChangePin2");
        pin2("1111");
        next(CardOptionsScreen.class);
        type("labels.newSecondPassword", "4444");
        type("labels.newSecondPasswordConfirm", "4445");
        press("labels.Ok");
        assertText(Messages.get("validation.passwordsNotSame"));
    }

    // ------------------------------------------------------------------ helpers

    private Event fetchDeposits() {
        ctl.showMainMenu();
        ctl.refreshAll();
        return next(DepositListScreen.class);
    }

    private Event fetchCards() {
        ctl.showMainMenu();
        ctl.loadDeposits();
        return next(CardListScreen.class);
    }

    private static void shows(Event screen, String... texts) {
        for (int i = 0; i < texts.length; i++) {
            assertTrue(App.text(screen), App.text(screen).indexOf(texts[i]) >= 0);
        }
    }

    private void addFromMenu(String code) {
        ctl.showPrimaryMenu();
        type("labels.DepositNum", code);
        press("labels.Add");
    }

    private void show(Class type, Object item) {
        Event before = App.current();
        if (item instanceof Deposit) {
            ctl.showDepositDetails((Deposit) item);
        } else {
            ctl.showCardDetails((Card) item);
        }
        next(before, type);
    }

    /** Fills the PIN2 screen an unsent card asks for and chooses Ok. */
    private void pin2(String pin2) {
        next(CardTransactionScreen.class);
        type("labels.secondPassword", pin2);
        type("labels.ExpireYear", "1405");
        type("labels.ExpireMonth", "12");
        press("labels.Ok");
    }

    private static Deposit deposit(String code) {
        return AccountRepository.getInstance().findDeposit(code);
    }

    private static Card card(String pan) {
        return CardDao.getInstance().findCardByPan(pan);
    }

    private static void assertText(String text) {
        shows(next(null, AlertScreen.class), text);
    }

    /** Chooses the current screen's item labelled with the message key, as FIRE on it does. */
    private static void press(String key) {
        Event s = App.current();
        Item item = find(s, Messages.get(key));
        assertNotNull(key, item);
        last = s;
        ((ActionListener) s).handleCommand(UiController.getInstance().getSelectCommand(), item);
    }

    private static void type(String key, String text) {
        ((TextInput) find(App.current(), Messages.get(key))).setText(text);
    }

    private static Event last;

    /** The next screen of the type shown after the last press. */
    private static Event next(Class type) {
        return next(last, type);
    }

    private static Event next(Event before, Class type) {
        for (int i = 0; i < 200; i++) {
            Event e = App.current();
            if (e != before && type.isInstance(e)) {
                last = e;
                return e;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException ex) {
                break;
            }
        }
        fail("expected " + type.getName() + " but " + App.current() + " shows: "
                + App.text(App.current()));
        return null;
    }

    private static Item find(Object at, String label) {
        Object[] items = at instanceof Choice ? (Object[]) ((Choice) at).getParts() : null;
        if (at instanceof Item && label.equals(((Item) at).label)) {
            return (Item) at;
        } else if (at instanceof ButtonBar) {
            items = new Object[((ButtonBar) at).size()];
            for (int i = 0; i < items.length; i++) {
                items[i] = ((ButtonBar) at).getItemAt(i);
            }
        }
        for (int i = 0; items != null && i < items.length; i++) {
            Item found = find(items[i], label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
