/*
 * Drives the bill and loan jobs end to end through UiController against the test bank server, then
 * asserts on the screens and alerts that follow. setUp starts the server and MIDlet, logs in and
 * fetches deposits and cards once for the whole class, so every test shares one login, one set of
 * stores and the server's changing data. payLoan finds or loads the loan, then fills and submits
 * the payment screen for the two loan payment tests. Refusals are checked by the message keys the
 * alerts show.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Bills and loans: paying a bill by card and from a deposit, the card's bill report, the stored
 * receipts, the user's loans and paying a loan from a deposit or a card.
 */
public class BillLoanJobsTest {

    /**
     * Taken after login, so each test calls the same controller instance.
     */
    static UiController ui;

    @BeforeClass
    public static void setUp() throws Exception {
        // Must run first: it starts the server, points the settings at its URL and resets
        // DisplayManager's instance before any screen is shown.
        App.start();
        // Wipes every store but the settings, then fetches deposits and cards, which the card and
        // deposit payments below look up.
        App.loginWithAccounts();
        ui = UiController.getInstance();
    }

    @Test
    public void paysBillByCard() {
        Card card = CardDao.getInstance().findCardByPan("6037991122334455");
        ui.payBillByCard(card, "1234567890123", "12300045");
        // pin2 waits for the PIN2 and expiry screen, fills it and presses Ok; the confirm form
        // follows.
        App.pin2("1111");
        Showable confirm = App.waitFor(BillPaymentConfirmForm.class);
        App.shows(confirm, "1,250,000");
        // exitAsks leaves this same form current after Back, so Ok can still be pressed on it.
        App.exitAsks(confirm);
        App.press(confirm, "labels.Ok");
        App.shows(BillFormScreen.class, "12300045");
        // the stand-in marked it paid: a second payment is refused
        ui.payBillByCard(card, "1234567890123", "12300045");
        App.pin2("1111");
        App.shows(AlertScreen.class, "ERR_COMMON.billAlreadyPaid");
    }

    @Test
    public void paysBillFromDeposit() {
        // A deposit bill has no PIN2 screen; its second password is typed on the confirm form
        // itself.
        ui.payBillFromDeposit("0101-810-1234567-1", "9876543210987", "45600078");
        Showable confirm = App.waitFor(ConfirmForm.class);
        // The message is filled with the water bill type, the amount with "Rials", the bill id and
        // the payment id, so each argument is checked in its place.
        App.shows(confirm, Messages.get("labels.DepositBillPayment", new String[] {
                Messages.get("BillType.WATER"), "380,000 Rials", "9876543210987", "45600078" }));
        App.type(confirm, "labels.secondPassword", "1234");
        App.press(confirm, "labels.Ok");
        App.shows(AlertScreen.class, "ERR_COMMON.invalidSecondPassword");
        // App.type shows the form again if the alert is still current, so the same form takes the
        // second try with 5678.
        App.type(confirm, "labels.secondPassword", "5678");
        App.press(confirm, "labels.Ok");
        App.shows(BillFormScreen.class, "45600078");
        ui.payBillFromDeposit("0101-810-1234567-1", "9876543210987", "45600078");
        App.shows(AlertScreen.class, "ERR_COMMON.billAlreadyPaid");
    }

    @Test
    public void showsBillReportOfCard() {
        // With null bill and payment ids, the card's report lists its bills by type.
        ui.findBillReport("6037991122334455", null, null);
        Showable report = App.waitFor(BillReportScreen.class);
        App.shows(report, Messages.get("BillType.MOBILE_PHONE"));
        App.press(report, "BillType.MOBILE_PHONE");
        App.shows(BillDetailScreen.class, "6037991122334455");
        // one bill opens at once; asked again it is shown from BankService, with no request
        for (int i = 0; i < 2; i++) {
            ui.showMainMenu();
            ui.findBillReport("6037991122334455", "4444444444444", "66600034");
            App.shows(BillDetailScreen.class, "BillType.GAS");
        }
        ui.showMainMenu();
        ui.findBillReport("6037991122334455", "4444444444444", "66600034");
        // No wait here: the detail screen is current as soon as the call returns, which holds only
        // when it is served without a request.
        assertTrue(App.current() instanceof BillDetailScreen);
        // Ids "1" and "1" match no bill, so the server answers entityNotFound.
        ui.findBillReport("6037991122334455", "1", "1");
        App.shows(AlertScreen.class, "ERR_COMMON.entityNotFound");
    }

    @Test
    public void listsShowsAndDeletesReceipts() {
        // Deleting the stored receipts first leaves only the three saved below in the list.
        Vector old = BillDao.getInstance().getBills();
        for (int i = 0; i < old.size(); i++) {
            BillDao.getInstance().deleteBill((BillRecord) old.elementAt(i));
        }
        String[] ids = { "111", "222", "333" };
        // Timestamps are days*86400000 ms after the epoch: "111" on day 2, "222" on day 3, "333"
        // on day 1.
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
        ui.showBillReceipts();
        Showable list = App.waitFor(BillReceiptsScreen.class);
        String text = App.text(list);
        // Expected order 222, 111, 333 is newest first: day 3, then 2, then 1.
        assertTrue(text, text.indexOf("222") < text.indexOf("111")
                && text.indexOf("111") < text.indexOf("333"));
        // "111" names no message, so find matches the item showing that literal text.
        Showable receipt = App.press(list, "111", BillFormScreen.class);
        App.shows(receipt, "9111");
        App.press(receipt, "labels.Delete");
        App.press(App.waitFor(ConfirmDialog.class), "labels.Ok");
        text = App.text(App.waitFor(BillReceiptsScreen.class));
        assertTrue(text, text.indexOf("111") < 0 && text.indexOf("333") > 0);
    }

    @Test
    public void fetchesAddsRefreshesAndDeletesLoans() {
        ui.loadLoans();
        App.shows(LoanListScreen.class, "1402-300-0011");
        LoanInfo loan = UserLoanDao.getInstance().findLoanByNumber("1403-310-0456");
        ui.showLoanDetails(loan);
        App.shows(LoanDetailForm.class, "LN02");
        ui.confirmDeleteLoan(loan);
        App.press(App.waitFor(ConfirmDialog.class), "labels.Ok");
        assertTrue(App.text(App.waitFor(LoanListScreen.class)).indexOf("1403-310-0456") < 0);
        // Adding a number already stored is refused as a duplicate; an unknown number gets the
        // server's entityNotFound.
        ui.addLoan("1402-300-0011");
        App.shows(AlertScreen.class, "messages.duplicateLoan");
        ui.addLoan("1403-310-9999");
        App.shows(AlertScreen.class, "ERR_COMMON.entityNotFound");
        ui.addLoan("1403-310-0456");
        App.shows(LoanDetailForm.class, "1403-310-0456");
        ui.refreshLoan(UserLoanDao.getInstance().findLoanByNumber("1403-310-0456"), true);
        App.shows(LoanDetailForm.class, "LN02");
        // Two loans remain: 1402-300-0011 and the re-added 1403-310-0456.
        assertEquals(2, UserLoanDao.getInstance().getLoans().size());
    }

    /**
     * Loads the loans only when the number is not stored yet, so it works whether or not the loan
     * test ran first; the source is a deposit number or a card PAN.
     */
    static Showable payLoan(String number, String amount, String source) {
        if (UserLoanDao.getInstance().findLoanByNumber(number) == null) {
            ui.loadLoans();
            App.waitFor(LoanListScreen.class);
        }
        ui.showLoanPayment(UserLoanDao.getInstance().findLoanByNumber(number));
        Showable pay = App.waitFor(LoanPaymentScreen.class);
        App.type(pay, "labels.Amount", amount);
        App.type(pay, "labels.Source", source);
        App.press(pay, "labels.Ok");
        return pay;
    }

    @Test
    public void paysLoanFromDeposit() {
        payLoan("1403-310-0456", "1000000", "0101-850-7654321-2");
        Showable confirm = App.waitFor(ConfirmForm.class);
        App.shows(confirm, "1,000,000");
        App.type(confirm, "labels.secondPassword", "5678");
        App.press(confirm, "labels.Ok");
        // The empty argument makes the message be formatted in full instead of being cut at its
        // first '{'.
        App.shows(AlertScreen.class, "loan.SuccessPay", "");
        // 3,200,000 is due now
        payLoan("1403-310-0456", "3500000", "0101-850-7654321-2");
        // 3,500,000 is more than is due, so the server refuses it.
        App.shows(AlertScreen.class, "ERR_COMMON.invalidAmount");
    }

    @Test
    public void paysLoanByCard() {
        // A card source asks PIN2 first; its confirm form then shows the PAN and takes no second
        // password.
        payLoan("1402-300-0011", "500000", "6037993344556677");
        App.pin2("2222");
        Showable confirm = App.waitFor(ConfirmForm.class);
        App.shows(confirm, "6037993344556677");
        App.press(confirm, "labels.Ok");
        App.shows(AlertScreen.class, "loan.SuccessPay", "");
    }
}
