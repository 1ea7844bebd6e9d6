package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Bills and loans: paying a bill by card and from a deposit, the card's bill report, the stored
 * receipts, the user's loans and paying a loan from a deposit or a card.
 */
public class BillLoanJobsTest {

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

    /** The item in the screen's field of that name (declared in its class or a superclass). */
    static Object get(Object screen, String name) throws Exception {
        Class c = screen.getClass();
        while (true) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(screen);
            } catch (NoSuchFieldException e) {
                c = c.getSuperclass();
            }
        }
    }

    /** Presses the item in the field of that name, or row i of the table held there. */
    static void press(Object screen, String name, int row) throws Exception {
        Item item = (Item) get(screen, name);
        if (row >= 0) {
            ((ButtonBar) item).showAt(row);
            item = ((ButtonBar) item).getItemAt(row);
        }
        ((ActionListener) screen).handleCommand(ui.getSelectCommand(), item);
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

    /** Gives PIN2 and expiry on the screen that a card not sent yet asks for first. */
    static void pin(String pin2) throws Exception {
        Event pin = App.waitFor(CardTransactionScreen.class);
        type(pin, "pinField", pin2);
        type(pin, "yearField", "1407");
        type(pin, "monthField", "06");
        press(pin, "okButton", -1);
    }

    @Test
    public void paysBillByCard() throws Exception {
        Card card = CardDao.getInstance().findCardByPan("6037991122334455");
        ui.payCardFor(card, "1234567890123", "12300045");
        pin("1111");
        Event confirm = App.waitFor(BillPaymentConfirmForm.class);
        shows(confirm, "1,250,000");
        press(confirm, "okCommand", -1);
        shows(App.waitFor(BillFormScreen.class), "12300045");
        // the stand-in marked it paid: a second payment is refused
        ui.payCardFor(card, "1234567890123", "12300045");
        pin("1111");
        showsError("ERR_COMMON.billAlreadyPaid");
    }

    @Test
    public void paysBillFromDeposit() throws Exception {
        ui.transferFromDeposit("0101-810-1234567-1", "9876543210987", "45600078");
        Event confirm = App.waitFor(ConfirmForm.class);
        shows(confirm, Messages.get("labels.DepositBillPayment", new String[] {
                Messages.get("BillType.WATER"), "380,000 Rials", "9876543210987", "45600078" }));
        type(confirm, "secondPasswordField", "1234");
        press(confirm, "okButton", -1);
        showsError("ERR_COMMON.invalidSecondPassword");
        type(confirm, "secondPasswordField", "5678");
        press(confirm, "okButton", -1);
        shows(App.waitFor(BillFormScreen.class), "45600078");
        ui.transferFromDeposit("0101-810-1234567-1", "9876543210987", "45600078");
        showsError("ERR_COMMON.billAlreadyPaid");
    }

    @Test
    public void showsBillReportOfCard() throws Exception {
        ui.findBillReport("6037991122334455", null, null);
        Event report = App.waitFor(BillReportScreen.class);
        shows(report, Messages.get("BillType.MOBILE_PHONE"));
        press(report, "billList", 1);
        shows(App.waitFor(BillDetailScreen.class), "6037991122334455");
        // one bill opens at once; asked again it is shown from BankService, with no request
        for (int i = 0; i < 2; i++) {
            ui.showMainMenu();
            ui.findBillReport("6037991122334455", "4444444444444", "66600034");
            shows(App.waitFor(BillDetailScreen.class), Messages.get("BillType.GAS"));
        }
        ui.showMainMenu();
        ui.findBillReport("6037991122334455", "4444444444444", "66600034");
        assertTrue(App.current() instanceof BillDetailScreen);
        ui.findBillReport("6037991122334455", "1", "1");
        showsError("ERR_COMMON.entityNotFound");
    }

    @Test
    public void listsShowsAndDeletesReceipts() throws Exception {
        Vector old = BillDao.getInstance().getBills();
        for (int i = 0; i < old.size(); i++) {
            BillDao.getInstance().deleteBill((BillRecord) old.elementAt(i));
        }
        String[] ids = { "111", "222", "333" };
        long[] days = { 2, 3, 1 };
        for (int i = 0; i < ids.length; i++) {
            Bill bill = new Bill();
            bill.setBillId(ids[i]);
            bill.setPaymentId("9" + ids[i]);
            bill.setType("GAS");
            bill.setAmount(new Double(5000));
            bill.setTimestamp(new Date(days[i] * 86400000L));
            BillDao.getInstance().setCurrentBill(null);
            BillDao.getInstance().saveBill(bill);
        }
        ui.showChequeBook();
        Event list = App.waitFor(ChequeBookScreen.class);
        String text = App.text(list);
        assertTrue(text, text.indexOf("222") < text.indexOf("111")
                && text.indexOf("111") < text.indexOf("333"));
        press(list, "table", 1);
        Event receipt = App.waitFor(BillFormScreen.class);
        shows(receipt, "9111");
        press(receipt, "deleteButton", -1);
        press(App.waitFor(ConfirmDialog.class), "yesButton", -1);
        text = App.text(App.waitFor(ChequeBookScreen.class));
        assertTrue(text, text.indexOf("111") < 0 && text.indexOf("333") > 0);
    }

    @Test
    public void fetchesAddsRefreshesAndDeletesLoans() throws Exception {
        ui.loadLoans();
        shows(App.waitFor(LoanListScreen.class), "1402-300-0011");
        LoanInfo loan = UserLoanDao.getInstance().findLoanByNumber("1403-310-0456");
        ui.showLoanDetails(loan);
        shows(App.waitFor(LoanDetailForm.class), "LN02");
        ui.confirmDeleteLoan(loan);
        press(App.waitFor(ConfirmDialog.class), "yesButton", -1);
        assertTrue(App.text(App.waitFor(LoanListScreen.class)).indexOf("1403-310-0456") < 0);
        ui.addLoan("1402-300-0011");
        showsError("messages.duplicateLoan");
        ui.addLoan("1403-310-9999");
        showsError("ERR_COMMON.entityNotFound");
        ui.addLoan("1403-310-0456");
        shows(App.waitFor(LoanDetailForm.class), "1403-310-0456");
        ui.refreshLoan(UserLoanDao.getInstance().findLoanByNumber("1403-310-0456"), true);
        shows(App.waitFor(LoanDetailForm.class), "LN02");
        assertEquals(2, UserLoanDao.getInstance().getLoans().size());
    }

    static Event payLoan(String number, String amount, String source) throws Exception {
        if (UserLoanDao.getInstance().findLoanByNumber(number) == null) {
            ui.loadLoans();
            App.waitFor(LoanListScreen.class);
        }
        ui.showLoanPayment(UserLoanDao.getInstance().findLoanByNumber(number));
        Event pay = App.waitFor(LoanPaymentScreen.class);
        type(pay, "amountField", amount);
        type(pay, "source", source);
        press(pay, "okButton", -1);
        return pay;
    }

    @Test
    public void paysLoanFromDeposit() throws Exception {
        payLoan("1403-310-0456", "1000000", "0101-850-7654321-2");
        Event confirm = App.waitFor(ConfirmForm.class);
        shows(confirm, "1,000,000");
        type(confirm, "secondPasswordField", "5678");
        press(confirm, "okButton", -1);
        shows(App.waitFor(AlertScreen.class), Messages.get("loan.SuccessPay", new String[] { "" }));
        // 3,200,000 is due now
        payLoan("1403-310-0456", "3500000", "0101-850-7654321-2");
        showsError("ERR_COMMON.invalidAmount");
    }

    @Test
    public void paysLoanByCard() throws Exception {
        payLoan("1402-300-0011", "500000", "6037993344556677");
        pin("2222");
        Event confirm = App.waitFor(ConfirmForm.class);
        shows(confirm, "6037993344556677");
        press(confirm, "okButton", -1);
        shows(App.waitFor(AlertScreen.class), Messages.get("loan.SuccessPay", new String[] { "" }));
    }
}
