/*
 * Drives the service screens the way a user would. UiController calls open the screens, App.keys
 * sends text and keys, and App.waitFor and App.shows wait for and check what is displayed. After
 * each step the test checks the stores: ChequeDao, CurrencyRateDao, DepositInterestStore,
 * BankLoanStore and BranchStore. The class logs in once and the tests share one UiController and
 * the stored data, so deposits() loads the deposit list on demand for the tests that pick a
 * deposit.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static unnamed.App.CLEAR;
import static unnamed.App.DOWN;
import static unnamed.App.FIRE;
import static unnamed.App.RIGHT;
import static unnamed.App.UP;

import java.util.Date;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Cheques, currency rates, deposit interests, bank loan products, branches and IBAN as the user
 * runs them against the stand-in: through UiController and the keys that reach the screens.
 */
public class ServiceJobsTest {

    /**
     * The current and savings deposit codes that the cheque and IBAN steps pick from the deposit
     * list.
     */
    static final String CURRENT = "0101-810-1234567-1", SAVINGS = "0101-850-7654321-2";
    static UiController ui;

    @BeforeClass
    public static void start() throws Exception {
        App.start();
        App.login();
        ui = UiController.getInstance();
    }

    /**
     * Refreshes only when the repository holds no deposit codes, so tests that run in any order
     * can rely on the list without loading it each time; waiting for DepositListScreen lets the
     * refresh finish first.
     */
    static void deposits() {
        if (AccountRepository.getInstance().getDepositCodes().length == 0) {
            ui.refreshAll();
            App.waitFor(DepositListScreen.class);
        }
    }

    @Test
    public void chequeStatus() throws Exception {
        // Deleting every store except settings empties the deposit list, so the selector shows
        // NoDeposits until deposits() loads them.
        RecordStores.deleteAllStoresExceptSettings();
        ui.showChequeList();
        ui.showDepositSelector();
        App.shows(AlertScreen.class, "messages.NoDeposits");
        deposits();
        ui.showDepositSelector();
        // The cheque query is made from the AddChequeScreen that the selector opens, and its reply
        // shows as a detail marked paid.
        ui.loadChequeStatus("100201", CURRENT, "M", App.waitFor(AddChequeScreen.class));
        Showable detail = App.waitFor(ChequeDetailScreen.class);
        App.shows(detail, Messages.get("ChequeStatus.PAID"));
        // After Update there is a new detail screen, yet the store still holds one cheque, so the
        // second reply does not add a copy.
        App.keys("", RIGHT, RIGHT, FIRE); // Update asks again and merges
        assertTrue(App.waitFor(ChequeDetailScreen.class) != detail);
        assertEquals(1, ChequeDao.getInstance().getCheques().size());

        // a cheque without a number: Update asks for it and shows the refusal
        ChequeLeaf leaf = (ChequeLeaf) App.read(new ChequeLeaf(), null, new Double(1000), "PAID",
                null, null, "M");
        // The cheque saved without a number opens in a detail; Update on it asks the server, which
        // replies entityNotFound, shown as an alert.
        ui.showChequeDetails(ChequeDao.getInstance().saveCheques(new ChequeLeaf[] { leaf }, CURRENT));
        App.press(App.waitFor(ChequeDetailScreen.class), "labels.Update1");
        App.shows(AlertScreen.class, "ERR_COMMON.entityNotFound");
    }

    @Test
    public void lastCheques() {
        deposits();
        // Two single-cheque queries, one on each deposit, put cheques in the store before the
        // last-cheques request.
        ui.loadChequeStatus("553311", CURRENT, "T", App.current());
        App.waitFor(ChequeDetailScreen.class);
        ui.loadChequeStatus("200101", SAVINGS, "M", App.current());
        App.waitFor(ChequeDetailScreen.class);
        ui.showDepositPicker();
        ui.loadLastCheques(CURRENT, "M", App.waitFor(DepositPickerScreen.class));
        Showable list = App.waitFor(SelectChequeScreen.class);
        Vector cheques = ChequeDao.getInstance().getCheques(); // replaced, newest first
        assertEquals(2, cheques.size());
        // Serial 100202 is at index 0 because the list is newest first.
        assertEquals(new Long(100202), ((TransferRecord) cheques.elementAt(0)).getDetails().getSerial());
        App.shows(list, Messages.get("ChequeStatus.RETURNED"));
        // UP then FIRE opens the detail of 100201; RIGHT, FIRE asks to delete it, and confirming
        // in the dialog leaves one cheque.
        App.keys("", UP, FIRE);
        App.shows(ChequeDetailScreen.class, "100201");
        App.keys("", RIGHT, FIRE);
        App.waitFor(ConfirmDialog.class);
        App.keys("", RIGHT, FIRE);
        App.waitFor(SelectChequeScreen.class);
        assertEquals(1, ChequeDao.getInstance().getCheques().size());
    }

    @Test
    public void currencyRates() {
        CurrencyRateDao dao = CurrencyRateDao.getInstance();
        // Starting with no stored currencies makes the counts below exact.
        dao.deleteAllCurrencies();
        ui.showCurrencyList();
        ui.showAddCurrencyRate();
        Showable add = App.waitFor(AddCurrencyRateForm.class);
        App.exitAsks(add);
        App.keys("u1d", DOWN, RIGHT, RIGHT, FIRE); // not a code: nothing is sent
        assertSame(add, App.current());
        // UP returns to the code field, and three CLEAR presses remove the three typed characters
        // before usd is typed.
        App.keys("", UP, CLEAR, CLEAR, CLEAR);
        App.keys("usd", DOWN, RIGHT, RIGHT, FIRE);
        App.exitAsks(App.waitFor(CurrencyRateDetailForm.class));
        assertEquals(1, dao.getCurrencies().size());
        // Asking for USD and ALL brings the store to three codes: USD stays once, and GBP and EUR,
        // which findByCode finds below, are added.
        ui.showCurrencyRatesWith(new String[] { "USD", "ALL" }, null);
        App.waitFor(CurrencyRateForm.class);
        assertEquals(3, dao.getCurrencies().size());

        // Backdating GBP by two days and EUR by four, next to USD from today, gives three rates of
        // different ages, and the list shows three different icons.
        long day = 86400000L, now = System.currentTimeMillis();
        CurrencyRate gbp = dao.findByCode("GBP");
        dao.addCurrencyRate(gbp.getRate(), new Date(now - 2 * day));
        dao.addCurrencyRate(dao.findByCode("EUR").getRate(), new Date(now - 4 * day));
        ui.showCurrencyList();
        Vector icons = new Vector();
        // The icons are the items labelled "o" inside the list's button bars, which collectIcons
        // gathers.
        ButtonBar[] parts = ((ItemScreen) App.current()).getParts();
        for (int i = 0; i < parts.length; i++) {
            collectIcons(parts[i], icons);
        }
        assertEquals(3, icons.size());
        assertTrue(icons.contains(Layouts.FRESH_ICON) && icons.contains(Layouts.RECENT_ICON)
                && icons.contains(Layouts.STALE_ICON));

        App.keys("", UP, FIRE); // a rate's detail, updated, then deleted
        App.waitFor(CurrencyRateDetailForm.class);
        // RIGHT, RIGHT, FIRE runs update on the detail, and RIGHT, FIRE then deletes it, dropping
        // one of the three currencies.
        App.keys("", RIGHT, RIGHT, FIRE);
        App.waitFor(CurrencyRateDetailForm.class);
        App.keys("", RIGHT, FIRE);
        App.waitFor(CurrencyRateForm.class);
        assertEquals(2, dao.getCurrencies().size());

        // no rates in a reply: the message stays and nothing is saved
        ui.saveCurrencyRates(new CurrencyRatesDto(), (CurrencyRate) dao.getCurrencies().firstElement());
        App.shows(AlertScreen.class, "messages.NoDataReceived");
        // A null reply with a null currency gives the same alert, and neither call changes the
        // stored count.
        ui.saveCurrencyRates(null, null);
        App.shows(AlertScreen.class, "messages.NoDataReceived");
        assertEquals(2, dao.getCurrencies().size());
    }

    /**
     * Walks the items depth first: an item labelled "o" adds its style and is not searched
     * further, a ButtonBar is searched through each of its items, and anything else is skipped.
     */
    private static void collectIcons(Item item, Vector icons) {
        if ("o".equals(item.label)) {
            icons.addElement(item.style);
        } else if (item instanceof ButtonBar) {
            for (int i = 0; i < ((ButtonBar) item).size(); i++) {
                collectIcons(((ButtonBar) item).getItemAt(i), icons);
            }
        }
    }

    @Test
    public void depositInterests() {
        ui.showAllDepositInterests();
        ui.showDepositInterestQuery();
        // "xx" matches no deposit type, so the reply holds nothing and NoDataReceived is shown.
        ui.loadDepositInterests("xx", true);
        App.shows(AlertScreen.class, "messages.NoDataReceived");
        ui.loadDepositInterests("870", true); // one deposit type: its interest at once
        App.shows(DepositInterestScreen.class, "20.5");
        // "SH" matches two deposit types, so a list opens instead of a single interest, and the
        // store keeps both under SH.
        ui.loadDepositInterests("SH", true);
        Showable list = App.waitFor(DepositInterestListScreen.class);
        App.shows(list, "Special short-term savings");
        assertTrue(App.text(list).indexOf("Long-term") < 0);
        assertEquals(2, DepositInterestStore.getInstance().getDepositInterestsByCode("SH").size());
        // UP, FIRE opens one entry (type 851); RIGHT, FIRE deletes it, leaving one stored under
        // SH.
        App.keys("", UP, FIRE);
        App.shows(DepositInterestScreen.class, "851");
        App.keys("", RIGHT, FIRE);
        App.waitFor(DepositInterestListScreen.class);
        assertEquals(1, DepositInterestStore.getInstance().getDepositInterestsByCode("SH").size());
    }

    @Test
    public void bankLoans() {
        ui.showLoanInfoList();
        ui.showBankLoanQuery();
        App.waitFor(BankLoanQueryScreen.class);
        App.keys("", DOWN, RIGHT, RIGHT, FIRE); // no code: refused
        App.shows(AlertScreen.class, "validation.EmptyField");
        // "ALL" lists every loan product; after one is deleted from its form, two remain stored.
        ui.loadLoanInfo("ALL");
        App.shows(LoanInfoListScreen.class, "Marriage");
        App.keys("", UP, FIRE);
        App.waitFor(LoanForm.class);
        App.keys("", RIGHT, FIRE); // delete
        App.waitFor(LoanInfoListScreen.class);
        assertEquals(2, BankLoanStore.getInstance().getLoanInfos().size());
        ui.loadLoanInfo("310"); // replaces the stored products
        App.waitFor(LoanForm.class);
        App.keys("", RIGHT, RIGHT, FIRE); // update
        App.waitFor(LoanForm.class);
        // One product remains after the 310 query and its update.
        assertEquals(1, BankLoanStore.getInstance().getLoanInfos().size());
        ui.saveLoanInfo(new BankLoansDto(), null); // no loans in a reply
        App.shows(AlertScreen.class, "messages.NoDataReceived");
    }

    @Test
    public void branches() {
        BranchStore store = BranchStore.getInstance();
        // Emptying the branch store first makes the counts below exact.
        store.deleteAllBranches();
        ui.showBranches();
        ui.showBranchSearch();
        // A search that matches two branches stores both and opens the list.
        ui.loadBranches("tehran");
        Showable list = App.waitFor(BranchListForm.class);
        App.shows(list, "Valiasr branch");
        assertEquals(2, store.getAllBranches().size());
        ui.loadBranches("318"); // one branch is added to the others
        App.waitFor(BranchInfoForm.class);
        assertEquals(3, store.getAllBranches().size());
        ui.showBranches();
        // The key sequence opens a branch from the list and deletes it from its form, so two
        // remain.
        App.keys("", UP, FIRE, DOWN, DOWN, DOWN, DOWN, DOWN, DOWN, RIGHT, FIRE);
        App.waitFor(BranchListForm.class);
        assertEquals(2, store.getAllBranches().size());
        // A search that finds nothing shows NoDataReceived and leaves the store empty.
        ui.loadBranches("zzz");
        App.shows(AlertScreen.class, "messages.NoDataReceived");
        assertEquals(0, store.getAllBranches().size());
    }

    @Test
    public void iban() {
        deposits();
        ui.showIbanForm();
        Showable form = App.waitFor(GetIbanForm.class);
        // With no deposit chosen, submitting leaves the same form on screen.
        App.keys("", DOWN, DOWN, DOWN, DOWN, RIGHT, RIGHT, FIRE); // empty: refused
        assertSame(form, App.current());
        App.keys("", UP, UP, UP, UP);
        App.keys("85"); // typing filters the deposit numbers
        App.shows(form, SAVINGS);
        assertTrue(App.text(form).indexOf(CURRENT) < 0);
        // DOWN, FIRE picks the one deposit left after filtering, and the submit shows its IBAN on
        // the same form.
        App.keys("", DOWN, FIRE, DOWN, DOWN, RIGHT, RIGHT, FIRE);
        App.shows(GetIbanForm.class, "IR340170000001018507654321");
    }
}
