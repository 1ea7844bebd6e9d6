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

    /** The item in the screen's field of that name (its class or a superclass). */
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

    /** Presses the button (or row) held in the screen's field of that name. */
    static void press(Object screen, String name) throws Exception {
        ((ActionListener) screen).handleCommand(ui.getSelectCommand(), (Item) get(screen, name));
    }

    /** Focuses row i of the table in the screen's field of that name and presses it. */
    static void pressRow(Object screen, String name, int i) throws Exception {
        ButtonBar table = (ButtonBar) get(screen, name);
        table.showAt(i);
        ((ActionListener) screen).handleCommand(ui.getSelectCommand(), table.getItemAt(i));
    }

    static void type(Object screen, String name, String text) throws Exception {
        ((Item) get(screen, name)).getClass().getMethod("setText", new Class[] { String.class })
                .invoke(get(screen, name), new Object[] { text });
    }

    static void shows(Event screen, String text) {
        assertTrue(App.text(screen), App.text(screen).indexOf(text) >= 0);
    }

    static void showsError(String key) {
        shows(App.waitFor(AlertScreen.class), Messages.get(key));
    }

    /** Gives PIN2 and expiry on the card screen that a card not sent yet asks for first. */
    static void pin(String pin2) throws Exception {
        Event pin = App.waitFor(CardTransactionScreen.class);
        type(pin, "pinField", pin2);
        type(pin, "yearField", "1407");
        type(pin, "monthField", "06");
        press(pin, "okButton");
    }

    @Test
    public void paysBillByCard() throws Exception {
        Card card = CardDao.getInstance().findCardByPan("6037991122334455");
        ui.payCardFor(card, "1234567890123", "12300045");
        pin("1111");
        Event confirm = App.waitFor(BillPaymentConfirmForm.class);
        shows(confirm, "1234567890123");
        shows(confirm, "1,250,000");
        press(confirm, "okCommand");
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
        press(confirm, "okButton");
        showsError("ERR_COMMON.invalidSecondPassword");
        type(confirm, "secondPasswordField", "5678");
        press(confirm, "okButton");
        shows(App.waitFor(BillFormScreen.class), "45600078");
        ui.transferFromDeposit("0101-810-1234567-1", "9876543210987", "45600078");
        showsError("ERR_COMMON.billAlreadyPaid");
    }

    @Test
    public void showsBillReportOfCard() throws Exception {
        ui.findBillReport("6037991122334455", null, null);
        Event report = App.waitFor(BillReportScreen.class);
        shows(report, Messages.get("BillType.MOBILE_PHONE"));
        shows(report, Messages.get("BillType.GAS"));
        pressRow(report, "billList", 1);
        Event detail = App.waitFor(BillDetailScreen.class);
        shows(detail, "6037991122334455");
        // a single bill opens at once; asked again it comes from BankService, with no request
        ui.findBillReport("6037991122334455", "5555555555555", "77700012");
        shows(App.waitFor(BillDetailScreen.class), "77700012");
        ui.showMainMenu();
        ui.findBillReport("6037991122334455", "5555555555555", "77700012");
        shows(App.current(), "77700012");
    }

    @Test
    public void listsShowsAndDeletesReceipts() throws Exception {
        Vector old = BillDao.getInstance().getBills();
        for (int i = 0; i < old.size(); i++) {
            BillDao.getInstance().deleteBill((BillRecord) old.elementAt(i));
        }
        String[] ids = { "111", "222", "333" };
        long[] times = { 2000, 3000, 1000 };
        for (int i = 0; i < ids.length; i++) {
            Bill bill = new Bill();
            bill.setBillId(ids[i]);
            bill.setPaymentId("9" + ids[i]);
            bill.setType("GAS");
            bill.setAmount(new Double(5000));
            bill.setTimestamp(new Date(times[i] * 1000000L));
            BillDao.getInstance().setCurrentBill(null);
            BillDao.getInstance().saveBill(bill);
        }
        ui.showChequeBook();
        Event list = App.waitFor(ChequeBookScreen.class);
        String text = App.text(list);
        assertTrue(text, text.indexOf("222") < text.indexOf("111")
                && text.indexOf("111") < text.indexOf("333"));
        pressRow(list, "table", 0);
        Event receipt = App.waitFor(BillFormScreen.class);
        shows(receipt, "9222");
        press(receipt, "deleteButton");
        press(App.waitFor(ConfirmDialog.class), "yesButton");
        text = App.text(App.waitFor(ChequeBookScreen.class));
        assertTrue(text, text.indexOf("222") < 0 && text.indexOf("111") >= 0);
    }

    @Test
    public void fetchesAddsRefreshesAndDeletesLoans() throws Exception {
        ui.loadLoans();
        Event list = App.waitFor(LoanListScreen.class);
        shows(list, "1402-300-0011");
        shows(list, "1403-310-0456");
        LoanInfo loan = UserLoanDao.getInstance().findLoanByNumber("1403-310-0456");
        ui.showLoanDetails(loan);
        shows(App.waitFor(LoanDetailForm.class), "LN02");
        ui.confirmDeleteLoan(loan);
        press(App.waitFor(ConfirmDialog.class), "yesButton");
        assertTrue(App.text(App.waitFor(LoanListScreen.class)).indexOf("1403-310-0456") < 0);
        ui.addLoan("1402-300-0011");
        showsError("messages.duplicateLoan");
        ui.addLoan("1403-310-0456");
        shows(App.waitFor(LoanDetailForm.class), "1403-310-0456");
        ui.refreshLoan(UserLoanDao.getInstance().findLoanByNumber("1403-310-0456"), true);
        shows(App.waitFor(LoanDetailForm.class), "LN02");
        assertEquals(2, UserLoanDao.getInstance().getLoans().size());
    }

    static LoanInfo loan(String number) throws Exception {
        if (UserLoanDao.getInstance().findLoanByNumber(number) == null) {
            ui.loadLoans();
            App.waitFor(LoanListScreen.class);
        }
        return UserLoanDao.getInstance().findLoanByNumber(number);
    }

    @Test
    public void paysLoanFromDeposit() throws Exception {
        ui.showLoanPayment(loan("1403-310-0456"));
        Event pay = App.waitFor(LoanPaymentScreen.class);
        type(pay, "amountField", "1000000");
        type(pay, "source", "0101-850-7654321-2");
        press(pay, "okButton");
        Event confirm = App.waitFor(ConfirmForm.class);
        shows(confirm, "1,000,000");
        type(confirm, "secondPasswordField", "5678");
        press(confirm, "okButton");
        shows(App.waitFor(AlertScreen.class), Messages.get("loan.SuccessPay", new String[] { "" }));
        // 3,200,000 is now due: paying 3,500,000 is refused
        ui.runLoanActionTask(loan("1403-310-0456"), "3500000", "0101-850-7654321-2");
        showsError("ERR_COMMON.invalidAmount");
    }

    @Test
    public void paysLoanByCard() throws Exception {
        ui.showLoanPayment(loan("1402-300-0011"));
        Event pay = App.waitFor(LoanPaymentScreen.class);
        type(pay, "amountField", "500000");
        type(pay, "source", "6037993344556677");
        press(pay, "okButton");
        pin("2222");
        Event confirm = App.waitFor(ConfirmForm.class);
        shows(confirm, "6037993344556677");
        press(confirm, "okButton");
        shows(App.waitFor(AlertScreen.class), Messages.get("loan.SuccessPay", new String[] { "" }));
    }
}
