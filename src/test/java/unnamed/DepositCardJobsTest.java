package unnamed;

import static org.junit.Assert.assertEquals;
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
        String t = fetchDeposits();
        assertTrue(t, t.indexOf(CURRENT) >= 0 && t.indexOf(SAVINGS) >= 0 && t.indexOf(DOLLAR) >= 0);
    }

    @Test
    public void addDepositByNumber() {
        fetchDeposits();
        AccountRepository.getInstance().removeDeposit(deposit(SAVINGS));
        addFromMenu(SAVINGS);
        String t = App.text(next(DepositListScreen.class));
        assertTrue(t, t.indexOf(SAVINGS) >= 0);
        assertNotNull(deposit(SAVINGS));
    }

    @Test
    public void depositBalanceAndUpdateAfterTransfer() {
        fetchDeposits();
        show(DepositDetailForm.class, deposit(CURRENT));
        press("labels.Update1");
        String t = App.text(next(DepositDetailForm.class));
        assertTrue(t, t.indexOf("52,000,000") >= 0 && t.indexOf("50,000,000") >= 0
                && t.indexOf("2,000,000") >= 0 && t.indexOf(Messages.get("currencyType.IRR")) >= 0
                && t.indexOf(Messages.get("depositGroup.JR")) >= 0);
        DepositTransferDto at = (DepositTransferDto) UiController.send(ctl, "ERR_COMMON",
                MessageFactory.createDepositTransfer(CURRENT, "1000000", SAVINGS)).getResult();
        assertNull(UiController.send(ctl, "ERR_COMMON", MessageFactory
                .createDepositToOthersDepositConfirm(String.valueOf(at.getId()), "5678", "-", "-"))
                .getMessage());
        press("labels.Update1");
        t = App.text(next(DepositDetailForm.class));
        assertTrue(t, t.indexOf("51,000,000") >= 0);
    }

    @Test
    public void depositStatementAndUpdate() {
        fetchDeposits();
        show(DepositDetailForm.class, deposit(CURRENT));
        press("forms.Statement");
        next(DepositForm.class);
        press("labels.Update1");
        String t = App.text(next(DepositForm.class));
        assertTrue(t, t.indexOf("Salary") >= 0 && t.indexOf("Electricity bill") >= 0);
    }

    @Test
    public void deleteDepositAfterConfirm() {
        fetchDeposits();
        show(DepositDetailForm.class, deposit(DOLLAR));
        press("labels.Delete");
        next(ConfirmDialog.class);
        press("labels.Back");
        next(DepositDetailForm.class);
        assertNotNull(deposit(DOLLAR));
        press("labels.Delete");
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
        String t = fetchCards();
        assertTrue(t, t.indexOf(PAN1) >= 0 && t.indexOf(PAN2) >= 0);
    }

    /** An unsent card asks PIN2 first; once sent, Update asks no more. */
    @Test
    public void cardBalanceAfterPin2() {
        fetchCards();
        show(CardDetailsScreen.class, card(PAN1));
        press("labels.Update1");
        pin2("1111");
        String t = App.text(next(CardDetailsScreen.class));
        assertTrue(t, t.indexOf("8,000,000") >= 0 && t.indexOf("7,500,000") >= 0);
        assertTrue(card(PAN1).isSent());
        press("labels.Update1");
        next(CardDetailsScreen.class);
    }

    @Test
    public void cardStatement() {
        fetchCards();
        show(CardDetailsScreen.class, card(PAN1));
        press("forms.Statement");
        next(CardEditForm.class);
        press("labels.Update1");
        pin2("1111");
        String t = App.text(next(CardEditForm.class));
        assertTrue(t, t.indexOf("Shop purchase") >= 0 && t.indexOf("Card charge") >= 0);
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
        press("labels.Update1");
        pin2("4444");
        String t = App.text(next(CardDetailsScreen.class));
        assertTrue(t, t.indexOf("3,000,000") >= 0);
    }

    @Test
    public void deleteCardAfterConfirm() {
        fetchCards();
        show(CardDetailsScreen.class, card(PAN1));
        press("labels.Delete");
        next(ConfirmDialog.class);
        press("labels.Back");
        next(CardDetailsScreen.class);
        press("labels.Delete");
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
        press("labels.Update1");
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

    private String fetchDeposits() {
        ctl.showMainMenu();
        ctl.refreshAll();
        return App.text(next(DepositListScreen.class));
    }

    private String fetchCards() {
        ctl.showMainMenu();
        ctl.loadDeposits();
        return App.text(next(CardListScreen.class));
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
        Event e = next(null, AlertScreen.class);
        assertTrue(App.text(e), App.text(e).indexOf(text) >= 0);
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

    private static Item find(Event screen, String label) {
        ButtonBar[] parts = ((Choice) screen).getParts();
        for (int i = 0; i < parts.length; i++) {
            Item found = find(parts[i], label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Item find(Item item, String label) {
        if (label.equals(item.label)) {
            return item;
        }
        if (item instanceof ButtonBar) {
            ButtonBar bar = (ButtonBar) item;
            for (int i = 0; i < bar.size(); i++) {
                Item found = find(bar.getItemAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
