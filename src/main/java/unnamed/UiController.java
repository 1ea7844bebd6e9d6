/*
 * Coordinates the application's screen changes and the background work behind them, through a
 * single lazily created controller. Show methods build a screen, fill it from one of the store
 * singletons and hand it to the display. Load and run methods put up the shared loading screen,
 * give it the screen to return to, and then start a task thread. Methods that take reply DTOs
 * store the data and choose the next screen: most often a detail screen for exactly one item, a
 * list otherwise, or a message dialog when nothing arrived. Card operations on a card not marked
 * as sent go through a card transaction screen first. initialize must run before anything touches
 * the main menu, the confirm dialog or the loading screen.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Date;
import java.util.Vector;

import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Image;

public class UiController implements ChangeListener
{
    private static final Logger logger = LoggerFactory.getLogger("UIController");

    /**
     * Captured once, when the singleton is constructed, and used by almost every method; the
     * confirm helpers, createSimpleDialog and showLog ask Application.getDisplay() again instead.
     */
    private DisplayManager display = Application.getDisplay();
    /**
     * The three commands are built by initCommands from the constructor. handleEvent compares by
     * identity, so a screen must attach the exact object returned by getExitCommand for exit to be
     * recognised.
     */
    private UiCommand exitCommand;
    private UiCommand selectCommand;
    private UiCommand backCommand;
    /**
     * mainMenu, confirmDialog and loadingScreen stay null until initialize runs. The dialog and
     * loading screen are shared objects that each caller reconfigures through show before
     * displaying them.
     */
    private MainMenu mainMenu;
    private ConfirmDialog confirmDialog;
    private LoadingScreen loadingScreen;
    private static UiController instance;

    /**
     * Must be called once before any show, confirm or load method that uses these shared screens.
     * Otherwise the calls on mainMenu, confirmDialog or loadingScreen fail with a
     * NullPointerException.
     */
    public void initialize()
    {
        logger.debug("init method");
        // showMainMenu passes the same 4 to select, so the menu is built and reselected with
        // matching arguments.
        mainMenu = MainMenu.create(4);
        // The dialog and the loading screen both receive this controller when they are created.
        confirmDialog = ConfirmDialog.create(this);
        loadingScreen = LoadingScreen.create(this);
    }

    public void showMainMenu()
    {
        // Reselects on every visit, so the menu reopens in the same state even after the user
        // moved within it.
        mainMenu.select(4, true);
        display.show(mainMenu);
    }

    /**
     * Builds a new list from the current repository contents each time, so deposits added or
     * removed since the last visit are reflected.
     */
    public void showDepositList()
    {
        DepositListScreen depositList = createDepositList();
        depositList.focusDefault();
        display.show(depositList);
    }

    /**
     * Unlike showDepositList, this does not focus the default item; deleteDeposit relies on it,
     * through createDepositList, and passes the list on unfocused.
     */
    public DepositListScreen buildDepositList(Vector deposits)
    {
        DepositListScreen depositList = DepositListScreen.create(this);
        depositList.setItems(deposits);
        return depositList;
    }

    private DepositListScreen createDepositList()
    {
        return buildDepositList(AccountRepository.getInstance().getDeposits());
    }

    public void showPrimaryMenu()
    {
        display.show(PrimaryMenu.create(this));
    }

    public void showDepositDetails(Deposit deposit)
    {
        DepositDetailForm form = DepositDetailForm.create(this);
        form.showDeposit(deposit);
        form.focusDefault();
        display.show(form);
    }

    public void showDepositForm(Deposit deposit)
    {
        DepositForm form = DepositForm.create(this);
        form.setDeposit(deposit);
        form.focusDefault();
        display.show(form);
    }

    /**
     * The action key, the screen currently shown and the deposit all go to the shared dialog. The
     * other delete confirmations below follow the same pattern, each with its own key.
     */
    public void confirmDeleteDeposit(Deposit deposit)
    {
        confirmDialog.show("DeleteDeposit", "", Messages.get("labels.AreYouSure"),
                Application.getDisplay().getCurrent(), deposit);
        display.show(confirmDialog);
    }

    public void showCardList()
    {
        CardListScreen cardList = createCardList();
        cardList.focusDefault();
        display.show(cardList);
    }

    /**
     * Always reads the cards again from CardDao, so the list reflects any add or delete made just
     * before the call.
     */
    private CardListScreen createCardList()
    {
        Vector cards = CardDao.getInstance().getCards();
        CardListScreen cardList = CardListScreen.create(this);
        cardList.setItems(cards);
        return cardList;
    }

    public void showCardMenu()
    {
        display.show(CardMenuScreen.create(this));
    }

    /**
     * Two constructors of the transaction flow exist: this one passes a Task together with the
     * screen to come back to. showCardTransactionWithBack instead passes a follow-up screen and a
     * back screen.
     */
    public void showCardTransaction(Card card, Task task, Showable event)
    {
        CardTransactionScreen screen = CardTransactionScreen.create(this);
        screen.init(card, task, event);
        display.show(screen);
    }

    public void showCardTransactionWithBack(Card card, Showable event, Showable back)
    {
        CardTransactionScreen screen = CardTransactionScreen.create(this);
        screen.init(card, event, back);
        display.show(screen);
    }

    public void showCardDetails(Card card)
    {
        CardDetailsScreen detailsScreen = CardDetailsScreen.create(this, card);
        display.show(detailsScreen);
    }

    public void showCardStatement(Card card)
    {
        CardStatementScreen form = CardStatementScreen.create(this);
        form.setCard(card);
        form.load();
        display.show(form);
    }

    /**
     * A card not yet marked as sent goes through the card transaction screen, with the PIN screen
     * as the next step and the details screen as the way back. A sent card opens the PIN screen
     * directly.
     */
    public void showChangePin2(Card card, CardDetailsScreen back)
    {
        ChangePin2Screen options = ChangePin2Screen.create(this);
        options.setCard(card);
        if (!card.isSent()) {
            showCardTransactionWithBack(card, options, back);
        } else {
            display.show(options);
        }
    }

    public void confirmDeleteCard(Card card)
    {
        confirmDialog.show("DeleteCard", "", Messages.get("labels.AreYouSure"),
                Application.getDisplay().getCurrent(), card);
        display.show(confirmDialog);
    }

    /**
     * Unlike the other confirmations, this one has a title, and its return target is a newly built
     * details screen for the card rather than the screen currently shown.
     */
    public void confirmHotCard(Card card)
    {
        confirmDialog
                .show("HotCard", Messages.get("forms.HotCard"), Messages.get("labels.AreYouSure"),
                        CardDetailsScreen.create(this, card), card);
        display.show(confirmDialog);
    }

    public void showLoanList()
    {
        display.show(createLoanList());
    }

    /**
     * The loans are read from UserLoanDao on every call. removeLoan and showLoanPaymentSuccess
     * depend on that to show the list after storage has changed.
     */
    private LoanListScreen createLoanList()
    {
        LoanListScreen loanList = LoanListScreen.create(this);
        loanList.setLoans(UserLoanDao.getInstance().getLoans());
        loanList.focusDefault();
        return loanList;
    }

    public void showLoanApplication()
    {
        LoanApplicationForm form = LoanApplicationForm.create(this);
        form.load();
        display.show(form);
    }

    public void showLoanDetails(LoanInfo loan)
    {
        LoanDetailForm form = LoanDetailForm.create(this, loan);
        display.show(form);
    }

    public void confirmDeleteLoan(LoanInfo loan)
    {
        confirmDialog.show("DeleteLoan", "", Messages.get("labels.AreYouSure"),
                Application.getDisplay().getCurrent(), loan);
        display.show(confirmDialog);
    }

    /**
     * The error appears only when all three sources are missing. A loan with a non-empty account
     * number opens the payment screen even with zero cards and zero deposits, and so does a loan
     * with an empty account number but one card.
     */
    public void showLoanPayment(LoanInfo loan)
    {
        String[] codes = AccountRepository.getInstance().getDepositCodes();
        String[] cardPans = CardDao.getInstance().getCardPans();
        // The comparison uses equals, so a null number would throw here rather than count as
        // empty.
        if (loan.getAccount().getNumber().equals("") && cardPans.length <= 0
                && codes.length <= 0) {
            showError(Messages.get("message.noCardsOrDeposit"));
        } else {
            LoanPaymentScreen screen = LoanPaymentScreen.create(this, loan, cardPans, codes);

            display.show(screen);
        }
    }

    public void showChequeList()
    {
        SelectChequeScreen screen = SelectChequeScreen.create(this);
        screen.focusDefault();
        display.show(screen);
    }

    /**
     * With no stored deposits the error alert returns to whatever screen was current, because
     * createSimpleDialog uses the display's current screen as its target.
     */
    public void showDepositSelector()
    {
        String[] codes = AccountRepository.getInstance().getDepositCodes();
        if (codes.length == 0) {
            display.show(createSimpleDialog("", Messages.get("messages.NoDeposits"), null,
                    AlertType.ERROR));
        } else {
            AddChequeScreen screen = AddChequeScreen.create(this, codes);
            display.show(screen);
        }
    }

    /**
     * Has the same empty check as showDepositSelector, but opens the picker screen instead of the
     * add-cheque screen.
     */
    public void showDepositPicker()
    {
        String[] codes = AccountRepository.getInstance().getDepositCodes();
        if (codes.length == 0) {
            display.show(createSimpleDialog("", Messages.get("messages.NoDeposits"), null,
                    AlertType.ERROR));
        } else {
            display.show(DepositPickerScreen.create(this, codes));
        }
    }

    public void showChequeDetails(TransferRecord cheque)
    {
        ChequeDetailScreen screen = ChequeDetailScreen.create(this);
        screen.showCheque(cheque);
        screen.returnToPrevious();
        display.show(screen);
    }

    public void confirmDeleteCheque(TransferRecord cheque)
    {
        confirmDialog.show("DeleteCheque", "", Messages.get("labels.AreYouSure"),
                Application.getDisplay().getCurrent(), cheque);
        display.show(confirmDialog);
    }

    /**
     * Focus is set before loading, so the default focus is applied to the screen as it was
     * created, before the bills are loaded into it.
     */
    public void showBillReceipts()
    {
        BillReceiptsScreen screen = BillReceiptsScreen.create(this);
        screen.focusDefault();
        screen.loadBills();
        display.show(screen);
    }

    /**
     * The transfer form needs at least one source. For example, 0 cards and 2 deposits opens it; 0
     * cards and 0 deposits shows the error.
     */
    public void showTransferForm()
    {
        String[] cardPans = CardDao.getInstance().getCardPans();
        String[] codes = AccountRepository.getInstance().getDepositCodes();
        if (codes.length == 0 && cardPans.length == 0) {
            showError(Messages.get("message.noCardsOrDeposit"));
        } else {
            TransferFormScreen screen = TransferFormScreen.create(this, cardPans, codes);
            display.show(screen);
        }
    }

    public void showBillForm(BillRecord bill)
    {
        BillFormScreen screen = BillFormScreen.create(this);
        screen.setBill(bill);
        screen.focusDefault();
        display.show(screen);
    }

    public void confirmDeleteBill(BillRecord bill)
    {
        confirmDialog.show("DeleteBill", "", Messages.get("labels.AreYouSure"),
                Application.getDisplay().getCurrent(), bill);
        display.show(confirmDialog);
    }

    /**
     * No emptiness check is made here; the screen receives whatever card PANs CardDao returns,
     * possibly none.
     */
    public void showBillPaymentCards()
    {
        BillPaymentCardsScreen screen = BillPaymentCardsScreen.create(this, CardDao.getInstance()
                .getCardPans());
        display.show(screen);
    }

    public void showTransferList()
    {
        TransferListScreen screen = TransferListScreen.create(this);
        display.show(screen);
    }

    public void showTransferHistory()
    {
        TransferHistoryScreen screen = TransferHistoryScreen.create(this);
        screen.focusDefault();
        screen.loadHistory();
        display.show(screen);
    }

    public void showTransferDetails(Transfer transfer)
    {
        TransferDetailScreen screen = TransferDetailScreen.create(this, transfer);
        display.show(screen);
    }

    /**
     * The transfer's PAN selects the card. If the card is not sent, the pending action waits
     * behind the card transaction screen, with the current screen as its return target. If it is
     * sent, the action executes at once.
     */
    public void executeTransfer(Transfer transfer)
    {
        Card card = CardDao.getInstance().findCardByPan(transfer.getPan());
        if (!card.isSent()) {
            showCardTransaction(card, new PendingAction(this, card, transfer), display
                    .getCurrent());
        } else {
            new PendingAction(this, card, transfer).execute();
        }
    }

    public void confirmDeleteTransfer(Transfer transfer)
    {
        confirmDialog.show("DeleteTransfer", "", Messages.get("labels.AreYouSure"),
                Application.getDisplay().getCurrent(), transfer);
        display.show(confirmDialog);
    }

    public void confirmCancelIbanTransfer(Transfer transfer)
    {
        String text = Messages.get("transfer.ibanCancelConfirm", new String[] {
                transfer.getDestinationIban(), transfer.getDestinationName() });
        confirmDialog.show("CancelIbanTransfer", "", text, Application.getDisplay()
                .getCurrent(), transfer);
        display.show(confirmDialog);
    }

    public void showServiceList()
    {
        ServiceListScreen screen = ServiceListScreen.create(this);
        display.show(screen);
    }

    /**
     * The same "AL" code is the fallback list used by saveDepositInterest when no data arrives.
     */
    public void showAllDepositInterests()
    {
        showScreenByCode("AL");
    }

    public void showScreenByCode(String code)
    {
        display.show(DepositInterestListScreen.create(this, code));
    }

    public void showDepositInterestQuery()
    {
        DepositInterestQueryScreen screen = DepositInterestQueryScreen.create(this);
        screen.load();
        display.show(screen);
    }

    /**
     * Each get method pairs with a show method: it displays the screen, then returns what the
     * display reports as current. Message dialogs use that value as their return target.
     */
    public Showable getDepositInterestQuery()
    {
        showDepositInterestQuery();
        return display.getCurrent();
    }

    public void showDepositInterest(DepositInterest interest)
    {
        showDepositInterestWithMessage(interest, null);
    }

    public void showDepositInterestWithMessage(DepositInterest interest, String text)
    {
        display.show(DepositInterestScreen.create(this, interest, text));
    }

    public void showCurrencyList()
    {
        Vector currencies = CurrencyRateDao.getInstance().getCurrencies();
        CurrencyRateForm form = CurrencyRateForm.create(this);
        form.showRates(currencies);
        form.focusDefault();
        display.show(form);
    }

    public Showable getCurrencyList()
    {
        showCurrencyList();
        return display.getCurrent();
    }

    public void showAddCurrencyRate()
    {
        AddCurrencyRateForm screen = AddCurrencyRateForm.create(this);
        screen.clearInput();
        display.show(screen);
    }

    public Showable getAddCurrencyRate()
    {
        showAddCurrencyRate();
        return display.getCurrent();
    }

    /**
     * onShow is called directly before the form is displayed, so the rate's values are in place
     * when it appears.
     */
    public void showCurrencyDetails(CurrencyRate rate)
    {
        CurrencyRateDetailForm screen = CurrencyRateDetailForm.create(this);
        screen.setRate(rate);
        screen.onShow();
        display.show(screen);
    }

    public Showable getCurrencyDetails(CurrencyRate rate)
    {
        showCurrencyDetails(rate);
        return display.getCurrent();
    }

    public void showLoanInfoList()
    {
        LoanInfoListScreen screen = LoanInfoListScreen.create(this);
        screen.setLoanInfos(BankLoanStore.getInstance().getLoanInfos());
        screen.focusDefault();
        display.show(screen);
    }

    public Showable getLoanInfoList()
    {
        showLoanInfoList();
        return display.getCurrent();
    }

    /**
     * buildForm prepares an empty form. showIban reuses the same type but fills it through
     * showDetails instead.
     */
    public void showIbanForm()
    {
        GetIbanForm screen = GetIbanForm.create(this);
        screen.buildForm();
        display.show(screen);
    }

    public Showable getIbanForm()
    {
        showIbanForm();
        return display.getCurrent();
    }

    public void showBankLoanQuery()
    {
        BankLoanQueryScreen screen = BankLoanQueryScreen.create(this);
        screen.load();
        display.show(screen);
    }

    public Showable getBankLoanQuery()
    {
        showBankLoanQuery();
        return display.getCurrent();
    }

    public void showLoanInfo(BankLoanInfo loanInfo)
    {
        LoanForm form = LoanForm.create(this);
        form.fillLoanDetails(loanInfo);
        form.focusDefault();
        display.show(form);
    }

    public Showable getLoanInfo(BankLoanInfo loanInfo)
    {
        showLoanInfo(loanInfo);
        return display.getCurrent();
    }

    public void showBranches()
    {
        BranchListForm form = BranchListForm.create(this);
        form.showBranches(BranchStore.getInstance().getAllBranches());
        form.focusCommands();
        display.show(form);
    }

    public void showBranchDetails(BranchSchedule schedule)
    {
        BranchInfoForm form = BranchInfoForm.create(this);
        form.showBranchInfo(schedule);
        display.show(form);
    }

    /**
     * Unlike the other get methods, this neither loads nor displays the screen; it only creates
     * one for use as a return target.
     */
    public Showable getBranchSearch()
    {
        return BranchSearchScreen.create(this);
    }

    public void showBranchSearch()
    {
        BranchSearchScreen screen = BranchSearchScreen.create(this);
        screen.load();
        display.show(screen);
    }

    /**
     * The about text fills its two placeholders with the MIDlet-Version and Screen-size
     * properties. Closing the dialog leads to a new service list screen.
     */
    public void showAbout()
    {
        String screenSize = Application.getInstance().getAppProperty("Screen-size");
        String text = Messages.get("labels.aboutSentence", new String[] {
                Application.getInstance().getAppProperty("MIDlet-Version"), screenSize });

        display.show(createDialogFor(Messages.get("labels.about"), text, null, AlertType.INFO,
                ServiceListScreen.create(this)));
    }

    public void showChangeUsername()
    {
        ChangeUsernameForm form = ChangeUsernameForm.create(this);
        display.show(form);
    }

    public void showChangePassword()
    {
        ChangeProgPassForm form = ChangeProgPassForm.create(this);
        display.show(form);
    }

    public void showChangeSecondPassword()
    {
        ChangeSecondPasswordScreen screen = ChangeSecondPasswordScreen.create(this);
        screen.focusDefault();
        display.show(screen);
    }

    /**
     * Restoring settings needs no payload, so only the key and the return screen are passed;
     * restoreSettings does the work.
     */
    public void confirmRestoreSettings()
    {
        confirmDialog.show("RestoreSetting", "", Messages.get("labels.AreYouSure"),
                Application.getDisplay().getCurrent());
        display.show(confirmDialog);
    }

    /**
     * The loading screen is told where to return, shown, and only then is the thread started. The
     * task therefore begins after the loading screen is up, and most starters below follow this
     * same order.
     */
    public void refreshAll()
    {
        Thread thread = new RefreshAllTask(this);
        loadingScreen.show("", display.getCurrent());
        display.show(loadingScreen);
        thread.start();
    }

    /**
     * A null DTO or an empty array stores nothing and shows a no-data message that returns to the
     * main menu. Otherwise the deposits are saved and the list is rebuilt from the repository.
     */
    public void saveDeposits(DepositsDto dto)
    {
        if ((dto == null) || (dto.getDeposits().length == 0)) {
            logger.debug("depositsDto is null or empty");
            showMessageScreen("", Messages.get("messages.NoDataReceived"), mainMenu);
        } else {
            AccountRepository.getInstance().saveDeposits(dto);
            logger.debug("save new deposits");
            showDepositList();
        }
    }

    public void deleteDeposit(Deposit deposit)
    {
        AccountRepository.getInstance().removeDeposit(deposit);
        DepositListScreen depositList = createDepositList();
        // The freshly built list goes through ValidationMessages.reloadDeposits, and whatever that
        // returns is displayed.
        display.show(ValidationMessages.reloadDeposits(depositList));
    }

    /**
     * The background task starts only for a code that is not yet stored. A duplicate code shows an
     * error whose return target is a new primary menu.
     */
    public void addDeposit(String code)
    {
        if (AccountRepository.getInstance().findDeposit(code) == null) {
            Thread thread = new AddDepositTask(this, code);
            loadingScreen.show("", display.getCurrent());
            display.show(loadingScreen);
            thread.start();
        } else {
            showErrorScreen(Messages.get("messages.duplicateDepositInfo"),
                    PrimaryMenu.create(this));
        }
    }

    /**
     * Adds only the deposits whose code is not stored yet; stored ones are left unchanged. For
     * example, with A stored and a reply of [A, B], only B is added. An empty or missing reply
     * shows an invalid-deposit error.
     */
    public void syncDeposits(DepositsDto dto)
    {
        if ((dto != null) && (dto.getDeposits().length != 0)) {
            DepositInfo[] infos = dto.getDeposits();
            // The array is walked from last to first, so new deposits are added in reverse reply
            // order.
            for (int i = infos.length - 1; i >= 0; --i) {
                if (AccountRepository.getInstance().findDeposit(infos[i].getCode()) == null) {
                    AccountRepository.getInstance().addDeposit(
                            new Deposit(infos[i], (byte) 5));
                }
            }
            showDepositList();
        } else {
            showErrorScreen(Messages.get("Error.invalidDeposit"), PrimaryMenu.create(this));
        }
    }

    public void refreshDeposit(Deposit deposit)
    {
        Thread thread = new RefreshDepositTask(this, deposit);
        loadingScreen.show("", display.getCurrent());
        display.show(loadingScreen);
        thread.start();
    }

    /**
     * Each balance updates and persists its deposit and then shows that deposit's details. With
     * several balances each display replaces the previous one, so the last deposit's details
     * remain on screen.
     */
    public void saveBalances(DepositBalancesDto dto)
    {
        DepositBalance[] balances = dto.getBalances();

        if ((balances == null) || (balances.length == 0)) {
            logger.debug("depBals is null or empty");
            showMessageScreen("", Messages.get("messages.NoDataReceived"), mainMenu);
        } else {
            for (int i = 0; i < balances.length; ++i) {
                Deposit deposit = AccountRepository.getInstance().findDeposit(
                        balances[i].getCode());
                deposit.updateBalance(balances[i]);
                AccountRepository.getInstance().updateDeposit(deposit);
                showDepositDetails(deposit);
            }
        }
    }

    public void loadDepositStatement(Deposit deposit)
    {
        Thread thread = new LoadDepositStatementTask(this, deposit);
        loadingScreen.show("", display.getCurrent());
        display.show(loadingScreen);
        thread.start();
    }

    public void saveDepositStatements(DepositStatementsDto dto)
    {
        if ((dto == null) || (dto.getStatements().length == 0)) {
            logger.debug("depStatementsDto is null or empty");
            showMessageScreen("", Messages.get("messages.NoDataReceived"), mainMenu);
        } else {
            // The statements name their own deposit code. When no stored deposit matches, the data
            // is dropped with a log line and no new screen is shown.
            Deposit deposit = AccountRepository.getInstance().findDeposit(dto.getDepositCode());
            if (deposit != null) {
                deposit.applyStatements(dto);
                AccountRepository.getInstance().updateDeposit(deposit);
                showDepositForm(deposit);
            } else {
                logger.debug("can not find deposit " + dto.getDepositCode()
                        + ". Don't save statement");
            }
        }
    }

    public void loadCards()
    {
        Thread thread = new LoadCardsTask(this);
        loadingScreen.show("", display.getCurrent());
        display.show(loadingScreen);
        thread.start();
    }

    /**
     * A null DTO or an empty card array shows the no-data message; otherwise CardDao imports the
     * cards and the list is rebuilt from it.
     */
    public void saveCards(CardsDto dto)
    {
        if ((dto == null) || (dto.getCards().length == 0)) {
            logger.debug("cardsDto is null or empty");
            showMessageScreen("", Messages.get("messages.NoDataReceived"), mainMenu);
        } else {
            logger.debug("receiveUpdateCards");
            CardDao.getInstance().importCards(dto);
            logger.info("save new cards");
            showCardList();
        }
    }

    /**
     * Mirrors deleteDeposit: remove, rebuild the list from storage, and display what
     * ValidationMessages.reloadCards returns.
     */
    public void deleteCard(Card card)
    {
        CardDao.getInstance().removeCard(card);
        CardListScreen cardList = createCardList();
        display.show(ValidationMessages.reloadCards(cardList));
    }

    /**
     * Adds the card only when CardDao does not already report it, so repeated calls store it at
     * most once. The screen does not change.
     */
    public void storeCard(Card card)
    {
        if (!CardDao.getInstance().cardExists(card)) {
            CardDao.getInstance().addCard(card);
        }
    }

    /**
     * If the card is sent, the balance task runs at once. If not, it waits behind the card
     * transaction screen and returns to the current screen.
     */
    public void refreshCardBalance(Card card)
    {
        if (!card.isSent()) {
            showCardTransaction(card, new CardBalanceTask(this, card), display
                    .getCurrent());
        } else {
            new CardBalanceTask(this, card).execute();
        }
    }

    /**
     * A null reply shows the no-data message. A PAN with no stored card returns silently, leaving
     * the current screen as it is.
     */
    public void saveCardBalance(CardBalanceDto dto)
    {
        if (dto == null) {
            logger.debug("cardBalance is null");
            showMessageScreen("", Messages.get("messages.NoDataReceived"), mainMenu);
            return;
        }

        Card card = CardDao.getInstance().findCardByPan(dto.getPan());
        if (card == null) {
            return;
        }

        System.out.println("balance of card id ......: " + card.getId() + " .....   pan = "
                + card.getPanNumber());

        // Marking the card as sent makes later isSent checks on it take the direct path, without
        // the card transaction screen.
        card.setSent(true);
        card.setLimits(dto);
        card.setTimestamp(new Date());

        CardDao.getInstance().updateCard(card);
        showCardDetails(card);
    }

    public void loadCardStatement(Card card)
    {
        if (!card.isSent()) {
            showCardTransaction(card, new CardStatementTask(this, card), display
                    .getCurrent());
        } else {
            new CardStatementTask(this, card).execute();
        }
    }

    /**
     * Works like saveCardBalance, but it stores the statement data through setOptions and opens
     * the statement screen, which loads it.
     */
    public void saveCardStatements(CardStatementsDto dto)
    {
        if ((dto == null) || (dto.getCardStatements().length == 0)) {
            logger.debug("cardStatementsDto is null or empty");
            showMessageScreen("", Messages.get("messages.NoDataReceived"), mainMenu);
        } else {
            Card card = CardDao.getInstance().findCardByPan(dto.getPan());
            if (card == null) {
                return;
            }
            card.setSent(true);
            card.setOptions(dto);
            card.setTimestamp(new Date());
            CardDao.getInstance().updateCard(card);
            showCardStatement(card);
        }
    }

    /**
     * The return target is a newly built details screen for the card rather than the current
     * screen, which matches confirmHotCard.
     */
    public void reportHotCard(Card card)
    {
        if (!card.isSent()) {
            showCardTransaction(card, new HotCardTask(this, card), CardDetailsScreen
                    .create(this, card));
        } else {
            new HotCardTask(this, card).execute();
        }
    }

    /**
     * The details screen is shown and then immediately replaced by the success message. The card's
     * PAN fills the message placeholder, and closing the message leads to a new details screen.
     */
    public void onCardHot(HotCardDto dto, Card card)
    {
        card.setSent(true);
        showCardDetails(card);
        showMessageScreen(Messages.get("forms.HotCard"),
                Messages.get("messages.SuccessfulHotCard", new String[] { card.getPanNumber() }),
                CardDetailsScreen.create(this, card));
    }

    public void changePin2(Card card, String code)
    {
        Thread thread = new ChangePin2Task(this, card, code);
        loadingScreen.show("", display.getCurrent());
        display.show(loadingScreen);
        thread.start();
    }

    /**
     * The sent flag is cleared after the dialog is shown, so the card's next operation goes
     * through the card transaction screen again.
     */
    public void showCardSuccess(Card card)
    {
        CardDetailsScreen detailsScreen = CardDetailsScreen.create(getInstance(), card);
        display.show(createDialogFor("", Messages.get("messages.successful"), null,
                AlertType.INFO, detailsScreen));
        card.setSent(false);
    }

    public void loadLoans()
    {
        Thread thread = new LoanListLoader(this);
        loadingScreen.show("", display.getCurrent());
        display.show(loadingScreen);
        thread.start();
    }

    /**
     * Stores the reply through loadBaseLoans and shows the loan list rebuilt from UserLoanDao. A
     * null or empty reply shows the no-data message instead.
     */
    public void saveLoans(LoanListView dto)
    {
        if ((dto == null) || (dto.getLoans().length == 0)) {
            logger.debug("loansDto is null or empty");
            showMessageScreen("", Messages.get("messages.NoDataReceived"), mainMenu);
        } else {
            UserLoanDao.getInstance().loadBaseLoans(dto);
            logger.debug("save new deposits");
            showLoanList();
        }
    }

    /**
     * Removes the loan from storage and then shows the refreshed list.
     */
    public void removeLoan(LoanInfo loan)
    {
        UserLoanDao.getInstance().removeLoan(loan);

        LoanListScreen loanList = createLoanList();
        display.show(loanList);
    }

    /**
     * A loan number already in UserLoanDao gives an error that returns to a new loan application
     * form, and no task is started.
     */
    public void addLoan(String number)
    {
        if (UserLoanDao.getInstance().findLoanByNumber(number) == null) {
            Thread thread = new AddLoanTask(this, number);
            loadingScreen.show("", display.getCurrent());
            display.show(loadingScreen);
            thread.start();
        } else {
            showErrorScreen(Messages.get("messages.duplicateLoan"),
                    LoanApplicationForm.create(this));
        }
    }

    /**
     * The refresh flag is only passed on to the task.
     */
    public void refreshLoan(LoanInfo loan, boolean refresh)
    {
        Thread thread = new RefreshLoanTask(this, loan, refresh);
        loadingScreen.show("", display.getCurrent());
        display.show(loadingScreen);
        thread.start();
    }

    public void openLoan(LoanInfo loan)
    {
        showLoanDetails(loan);
    }

    /**
     * Runs the payment action directly: no loading screen and no card check, since the source is a
     * deposit.
     */
    public void payLoanFromDeposit(LoanInfo loan, String amount, String deposit)
    {
        new LoanActionTask(this, loan, amount, deposit).execute();
    }

    /**
     * Same sent check as the other card operations; the action is built with the card instead of a
     * deposit code.
     */
    public void payLoanByCard(LoanInfo loan, String amount, Card card)
    {
        if (!card.isSent()) {
            showCardTransaction(card, new LoanActionTask(this, loan, amount, card), display
                    .getCurrent());
        } else {
            new LoanActionTask(this, loan, amount, card).execute();
        }
    }

    void showLoanPaymentResult(PayLoanDto dto, LoanInfo loan, Card card)
    {
        display.show(new ConfirmForm(dto, loan, card));
    }

    /**
     * The loading screen returns to a new details form for the loan, not the current screen. The
     * task takes card first and paymentId before password, an order that differs from this
     * method's parameters.
     */
    public void runLoanPayment(String requestId, String password, String otp, String ticket, LoanInfo loan,
            Card card, String paymentId)
    {
        Thread thread = new LoanPaymentTask(this, card, requestId, paymentId, password, otp, ticket, loan);
        loadingScreen.show("", LoanDetailForm.create(this, loan));
        display.show(loadingScreen);
        thread.start();
    }

    /**
     * The reply's document number fills the success text, and the dialog returns to a loan list
     * freshly read from storage.
     */
    void showLoanPaymentSuccess(PayLoanDto dto)
    {
        String text = Messages.get("loan.SuccessPay", new String[] {
                dto.getDocumentNumber() });
        display.show(createDialogFor(Messages.get("loan.confirmPay"), text, null,
                AlertType.INFO, createLoanList()));
    }

    public void deleteCheque(TransferRecord cheque)
    {
        ChequeDao.getInstance().deleteCheque(cheque);
        showChequeList();
    }

    public void loadChequeStatus(String chequeNo, String deposit, String type, Showable back)
    {
        Thread thread = new ChequeStatusTask(this, chequeNo, deposit, type, back);
        loadingScreen.show("", display.getCurrent());
        display.show(loadingScreen);
        thread.start();
    }

    /**
     * An empty reply shows the no-data message over the caller's event screen. Otherwise the
     * replace flag chooses which ChequeDao method stores the cheques. Exactly one cheque opens the
     * record that method returns; two or more open the list.
     */
    public void saveCheques(ChequesDto dto, String code, Showable event, boolean replace)
    {
        if ((dto == null) || (dto.getCheques() == null) || (dto.getCheques().length == 0)) {
            logger.debug("chequesDto is null or empty");
            showMessageScreen("", Messages.get("messages.NoDataReceived"), event);
        } else {
            ChequeLeaf[] cheques = dto.getCheques();
            TransferRecord cheque;
            if (replace) {
                cheque = ChequeDao.getInstance().saveCheques(cheques, code);
            } else {
                cheque = ChequeDao.getInstance().replaceCheques(cheques, code);
            }
            if (cheques.length == 1) {
                showChequeDetails(cheque);
            } else {
                showChequeList();
            }
        }
    }

    public void loadLastCheques(String deposit, String type, Showable back)
    {
        Thread thread = new LastChequesTask(this, deposit, type, back);
        loadingScreen.show("", display.getCurrent());
        display.show(loadingScreen);
        thread.start();
    }

    /**
     * Card bill payments use the usual sent check. Deposit payments in payBillFromDeposit execute
     * directly.
     */
    public void payBillByCard(Card card, String billId, String payerId)
    {
        if (!card.isSent()) {
            showCardTransaction(card, new PaymentRequest(this, card, billId, payerId),
                    display.getCurrent());
        } else {
            new PaymentRequest(this, card, billId, payerId).execute();
        }
    }

    public void payBillFromDeposit(String deposit, String billId, String payerId)
    {
        new PaymentRequest(this, deposit, billId, payerId).execute();
    }

    public void deleteBillReceipt(BillRecord bill)
    {
        BillDao.getInstance().deleteBill(bill);
        showBillReceipts();
    }

    public void payBill(Bill bill, Card card)
    {
        // The bill is stored as the current one before the confirmation form opens, so later steps
        // can find it in BillDao.
        BillDao.getInstance().setCurrentBill(bill);
        display.show(new BillPaymentConfirmForm(bill, card));
    }

    public void payBillWithReference(LoanPayment loanPayment, String deposit)
    {
        // The loan payment is converted by StringUtil.toEntity and kept as the current bill. The
        // form itself receives the original loan payment and the deposit.
        BillDao.getInstance().setCurrentBill(StringUtil.toEntity(loanPayment));
        display.show(new ConfirmForm(loanPayment, deposit));
    }

    public void payWithCard(String billId, Card card)
    {
        Thread thread = new CardPaymentTask(this, billId, card);
        loadingScreen.show("", display.getCurrent());
        display.show(loadingScreen);
        thread.start();
    }

    public void runBillPayment(String requestId, String password, String otp, String ticket)
    {
        Thread thread = new BillPaymentTask(this, requestId, password, otp, ticket);
        loadingScreen.show("", display.getCurrent());
        display.show(loadingScreen);
        thread.start();
    }

    /**
     * A null bill is only logged and the screen stays as it is. Otherwise the saved record's form
     * is opened.
     */
    public void confirmBillPayment(Bill bill)
    {
        if (bill == null) {
            logger.debug("Bill payment is null");
            return;
        }
        BillRecord record = BillDao.getInstance().saveBill(bill);
        System.out.println("bill payment id ......: " + record.getId()
                + " .....   refNum = " + bill.getReference());
        showBillForm(record);
    }

    /**
     * BankService acts as a lookup first. A hit is shown at once, and a miss, a null result,
     * starts a background load with the same three values.
     */
    public void findBillReport(String pan, String billId, String paymentId)
    {
        BillReport account = BankService.getInstance().findReport(pan, billId, paymentId);
        if (account == null) {
            loadBillReport(pan, billId, paymentId);
        } else {
            showBillReport(account);
        }
    }

    public void loadBillReport(String pan, String billId, String paymentId)
    {
        Thread thread = new LoadBillReportTask(this, pan, billId, paymentId);
        loadingScreen.show("", display.getCurrent());
        display.show(loadingScreen);
        thread.start();
    }

    /**
     * A null report is only logged. Otherwise it is saved under the given key, which lets
     * findBillReport find it next time, and then shown.
     */
    public void saveBillReport(BillReport account, String key)
    {
        if (account == null) {
            logger.debug("BillReportsDto is null");
            return;
        }
        BankService.getInstance().saveReport(account, key);
        showBillReport(account);
    }

    /**
     * Exactly one entry skips the report screen and opens that entry's details. Zero or two or
     * more entries show the report screen.
     */
    public void showBillReport(BillReport account)
    {
        if (account.getEntries().length == 1) {
            BillDto billDto = account.getEntries()[0];
            showBillDetails(billDto);
        } else {
            BillReportScreen screen = BillReportScreen.create(this, account);
            display.show(screen);
        }
    }

    public void showBillDetails(BillDto dto)
    {
        BillDetailScreen screen = BillDetailScreen.create(this, dto);
        display.show(screen);
    }

    /**
     * The loading screen returns to a new transfer list rather than to the current screen; the
     * deposit, IBAN and cancel starters below do the same.
     */
    public void runTransfer(Card card, Transfer transfer)
    {
        Thread thread = new CardTransferTask(this, card, transfer);
        TransferListScreen screen = TransferListScreen.create(this);
        loadingScreen.show("", screen);
        display.show(loadingScreen);
        thread.start();
    }

    public void completeTransfer(CardTransferDto dto, Transfer transfer)
    {
        transfer.setConfirmed(dto);
        display.show(new ConfirmForm(dto, transfer));
    }

    public void completeTransferSave(CardTransferDto dto, Transfer transfer)
    {
        transfer.setDestinationName(dto.getDestinationOwner());
        transfer.setDestination(dto.getDestination());
        TransferStore.getInstance().saveTransfer(transfer);
        // The last SuccessForm argument reports whether the source is still stored. For source
        // type 0 it looks up a card by the transfer's PAN; for any other type it looks up a
        // deposit with that same value as its code.
        display.show(new SuccessForm(this, transfer, "labels.SuccessTransfer",
                transfer.getSourceType() == 0 ? CardDao.getInstance()
                        .findCardByPan(transfer.getPan()) != null : AccountRepository
                        .getInstance().findDeposit(transfer.getPan()) != null));
    }

    public void startDepositTransfer(Transfer transfer)
    {
        Thread thread = new DepositTransferTask(this, transfer);
        TransferListScreen screen = TransferListScreen.create(this);
        loadingScreen.show("", screen);
        display.show(loadingScreen);
        thread.start();
    }

    /**
     * Only the destination is copied from the reply before the confirmation form opens; nothing is
     * stored yet.
     */
    public void showDepositTransferConfirm(DepositTransferDto depTransferDto, byte dstType,
            Transfer transfer)
    {
        logger.debug("depTransferDto.getDestinationDeposit()........: "
                + depTransferDto.getDestination());
        transfer.setDestination(depTransferDto.getDestination());
        display.show(new ConfirmForm(depTransferDto, transfer));
    }

    public void startIbanTransfer(Transfer transfer)
    {
        Thread thread = new IbanTransferTask(this, transfer);
        TransferListScreen screen = TransferListScreen.create(this);
        loadingScreen.show("", screen);
        display.show(loadingScreen);
        thread.start();
    }

    public void cancelIbanTransfer(Transfer transfer)
    {
        Thread thread = new CancelIbanTransferTask(this, transfer);
        TransferListScreen screen = TransferListScreen.create(this);
        loadingScreen.show("", screen);
        display.show(loadingScreen);
        thread.start();
    }

    void showRegisterResult(IbanTransferDto dto, Transfer transfer)
    {
        display.show(new ConfirmForm(dto, transfer));
    }

    /**
     * The destination name gets the reply's reference id, and both destination fields get the
     * destination IBAN. The transfer is saved with the reply's status, and SuccessForm always gets
     * false as its last argument.
     */
    public void registerInterBank(IbanTransferDto dto, Transfer transfer)
    {
        transfer.setDestinationName(dto.getReferenceId());
        transfer.setDestination(dto.getDestinationIban());
        transfer.setDestinationIban(dto.getDestinationIban());
        transfer.setStatus(dto.getStatus());

        TransferStore.getInstance().saveTransfer(transfer);

        display.show(new SuccessForm(this, transfer, "labels.successRegisterInterBank", false));
    }

    public void runTransfer(String requestId, String password, String otp, String ticket, Transfer transfer)
    {
        Thread thread = new ConfirmTransferTask(this, requestId, password, otp, ticket, transfer);
        loadingScreen.show("", display.getCurrent());
        display.show(loadingScreen);
        thread.start();
    }

    /**
     * Confirmation of a card transfer by request and payment id; shown behind the loading screen
     * like the other starters.
     */
    public void updateTransfer(String requestId, String paymentId, Transfer transfer)
    {
        Thread thread = new ConfirmCardTransferTask(this, requestId, paymentId, transfer);
        loadingScreen.show("", display.getCurrent());
        display.show(loadingScreen);
        thread.start();
    }

    /**
     * Unlike completeTransferSave, the success flag checks only deposits, since the lookup ignores
     * the source type.
     */
    public void completeDepositTransfer(DepositTransferDto dto, Transfer transfer)
    {
        transfer.setDestinationName(dto.getDestinationOwner());
        transfer.setDestination(dto.getDestination());

        TransferStore.getInstance().saveTransfer(transfer);

        display.show(new SuccessForm(this, transfer, "labels.SuccessTransfer",
                AccountRepository.getInstance().findDeposit(transfer.getPan()) != null));
    }

    /**
     * The current screen is read once, so the task and the loading screen both get the same return
     * target.
     */
    public void checkTransferStatus(Transfer transfer)
    {
        Showable current = display.getCurrent();
        Thread thread = new CheckTransferStatusTask(this, transfer, current);
        loadingScreen.show("", current);
        display.show(loadingScreen);
        thread.start();
    }

    /**
     * The transfer is written with update rather than saveTransfer, since it already exists in
     * storage, and then its details are shown again.
     */
    public void completeTransferFinal(TransferStatusDto dto, Transfer transfer)
    {
        transfer.setStatus(dto.getStatus());
        transfer.setDestinationIban(dto.getDestinationIban());
        transfer.setDestination(dto.getDestination());
        TransferStore.getInstance().update(transfer);
        showTransferDetails(transfer);
    }

    public void removeTransfer(Transfer transfer)
    {
        TransferStore.getInstance().remove(transfer);
        showTransferHistory();
    }

    public void loadDepositInterests(String code, boolean refresh)
    {
        Thread thread = new LoadDepositInterestsTask(this, code, refresh);
        loadingScreen.show("", display.getCurrent());
        display.show(loadingScreen);
        thread.start();
    }

    /**
     * Stored interests for the code are deleted in both branches, so an empty reply also clears
     * old data. With no data, refresh true returns to the query screen and false to the "AL" list.
     * With data, one group and a saved record open the details; anything else opens the list for
     * the code.
     */
    public void saveDepositInterest(DepositWithGroupInterestsDto dto, String code, boolean refresh)
    {
        if ((dto == null) || (dto.getDeposits() == null) || (dto.getDeposits().length == 0)) {
            DepositInterestStore.getInstance().deleteByCode(code);
            if (refresh) {
                showMessageScreen("", Messages.get("messages.NoDataReceived"),
                        getDepositInterestQuery());
            } else {
                showMessageScreen("", Messages.get("messages.NoDataReceived"), DepositInterestListScreen
                        .create(this, "AL"));
            }
        } else {
            DepositWithGroupInterestDto[] groups = dto.getDeposits();
            DepositInterestStore.getInstance().deleteByCode(code);
            DepositInterest interest = DepositInterestStore.getInstance().save(dto);
            logger.debug("save new deposit Interest");
            if (groups.length == 1 && interest != null) {
                showDepositInterest(interest);
            } else {
                showScreenByCode(code);
            }
        }
    }

    public void removeInterest(DepositInterest interest)
    {
        DepositInterestStore.getInstance().deleteRecord(interest);
        showAllDepositInterests();
    }

    /**
     * A single code is wrapped in an array and sent with no rate, so an empty reply falls back to
     * the add form or the list.
     */
    public void loadCurrencyRate(String code)
    {
        showCurrencyRatesWith(new String[] { code }, null);
    }

    public void showCurrencyRatesWith(String[] codes, CurrencyRate rate)
    {
        Thread thread = new LoadCurrencyRatesTask(this, codes, rate);
        loadingScreen.show("", display.getCurrent());
        display.show(loadingScreen);
        thread.start();
    }

    /**
     * When the rates are missing or empty, a no-data message is shown over the rate's detail, the
     * add form (no rate, an empty array) or the list (no rate, no array), and nothing is saved.
     */
    public void saveCurrencyRates(CurrencyRatesDto dto, CurrencyRate rate)
    {
        CurrencyRateDto[] rates = dto == null ? null : dto.getRates();
        logger.debug("save new currency rates");
        if ((dto == null) || (dto.getRates() == null) || (dto.getRates().length == 0)) {
            if (rate != null) {
                showMessageScreen("", Messages.get("messages.NoDataReceived"),
                        getCurrencyDetails(rate));
            } else if (rate == null) {
                if (rates != null && rates.length == 0) {
                    showMessageScreen("", Messages.get("messages.NoDataReceived"), getAddCurrencyRate());
                    return;
                }
                showMessageScreen("", Messages.get("messages.NoDataReceived"),
                        getCurrencyList());
            }
            return;
        }
        // Reaching this line means rates is non-null and not empty. One rate and a saved record
        // open its details; anything else shows the list.
        CurrencyRate saved = CurrencyRateDao.getInstance().saveAll(dto);
        if (rates.length == 1 && saved != null) {
            showCurrencyDetails(saved);
        } else {
            showCurrencyList();
        }
    }

    public void deleteCurrencyRate(CurrencyRate rate)
    {
        CurrencyRateDao.getInstance().deleteCurrencyRate(rate);
        showCurrencyList();
    }

    public void loadLoanInfo(String code)
    {
        loadLoanInfo(code, null);
    }

    public void loadLoanInfo(String code, BankLoanInfo loanInfo)
    {
        Thread thread = new LoadLoanInfoTask(this, code, loanInfo);
        loadingScreen.show("", display.getCurrent());
        display.show(loadingScreen);
        thread.start();
    }

    /**
     * Inside the empty branch, loans.length is never 1, so the contact screen is the target that
     * is actually used.
     */
    public void saveLoanInfo(BankLoansDto dto, BankLoanInfo loanInfo)
    {
        BankLoanDto[] loans = dto == null ? null : dto.getLoans();
        logger.debug("infoLoans.length = " + (loans == null ? 0 : loans.length));
        if ((dto == null) || (dto.getLoans() == null) || (dto.getLoans().length == 0)) {
            logger.debug("loansInfoDto is null or empty");
            if (loans != null && loans.length == 1) {
                if (loanInfo == null) {
                    showMessageScreen("", Messages.get("messages.NoDataReceived"),
                            getLoanInfoList());
                } else {
                    showMessageScreen("", Messages.get("messages.NoDataReceived"),
                            getLoanInfo(loanInfo));
                }
            } else {
                showMessageScreen("", Messages.get("messages.NoDataReceived"), getBankLoanQuery());
            }
        } else {
            // All stored bank loans are cleared and then replaced. Walking from last to first
            // leaves loanInfo as the record for loans[0]. For example, [L0, L1] adds L1 and then
            // L0, and with length 2 the list is shown.
            BankLoanStore.getInstance().deleteAll();
            for (int i = loans.length - 1; i >= 0; --i) {
                loanInfo = BankLoanStore.getInstance().addLoan(loans[i], dto.getDate());
            }
            logger.debug("save new bank loans");
            if (loans.length == 1 && loanInfo != null) {
                showLoanInfo(loanInfo);
            } else {
                showLoanInfoList();
            }
        }
    }

    public void removeLoanInfo(BankLoanInfo loanInfo)
    {
        BankLoanStore.getInstance().removeLoan(loanInfo);
        showLoanInfoList();
    }

    public void loadIban(String deposit)
    {
        Thread thread = new GetIbanTask(this, deposit);
        loadingScreen.show("", display.getCurrent());
        display.show(loadingScreen);
        thread.start();
    }

    public void showIban(IbanReplyDto dto, String deposit)
    {
        GetIbanForm screen = GetIbanForm.create(this);
        // Only the reply's text is shown, together with the deposit it was requested for.
        screen.showDetails(dto.getText(), deposit);
        display.show(screen);
    }

    public void loadBranches(String searchText)
    {
        Thread thread = new LoadBranchesTask(this, searchText);
        loadingScreen.show("", display.getCurrent());
        display.show(loadingScreen);
        thread.start();
    }

    /**
     * An empty reply clears all stored branches and returns to an unloaded search screen. A
     * non-empty reply clears them only when two or more arrive, so a single branch is added next
     * to those already stored. For example, one branch shows its details, and three branches
     * replace everything and show the list.
     */
    public void showBranchInfoList(BranchesDto dto)
    {
        if ((dto == null) || (dto.getBranches() == null) || (dto.getBranches().length == 0)) {
            logger.debug("branchesDto is null or empty");
            BranchStore.getInstance().deleteAllBranches();
            logger.debug("delete all branches info.");
            showMessageScreen("", Messages.get("messages.NoDataReceived"), getBranchSearch());
        } else {
            BranchSchedule schedule = null;
            BranchInfo[] branchInfos = dto.getBranches();
            logger.debug("branchDtos.length" + branchInfos.length);
            if (branchInfos.length > 1) {
                BranchStore.getInstance().deleteAllBranches();
                logger.debug("delete all branches info.");
            }
            for (int i = branchInfos.length - 1; i >= 0; --i) {
                schedule = BranchStore.getInstance().addBranch(branchInfos[i], dto.getDate());
            }

            if (branchInfos.length == 1 && schedule != null) {
                showBranchDetails(schedule);
            } else {
                showBranches();
            }
        }
    }

    public void removeBranch(BranchSchedule schedule)
    {
        BranchStore.getInstance().deleteBranch(schedule);
        showBranches();
    }

    /**
     * The old and new names and the vector of follow-up screens travel with the dialog, so the
     * confirmed action can pass them to updateUsername.
     */
    public void confirmChangeUsername(String oldName, String newName, Vector vector)
    {
        confirmDialog.show("ChangeUsername", "", Messages.get("changeUserName.confirm"),
                display.getCurrent(), vector, oldName, newName);
        display.show(confirmDialog);
    }

    public void updateUsername(String oldName, String newName, Vector vector, Showable back)
    {
        Thread thread = new UpdateUsernameTask(this, oldName, newName, back, vector);
        loadingScreen.show("", display.getCurrent());
        display.show(loadingScreen);
        thread.start();
    }

    void showUsernameResult(Vector vector)
    {
        // With no vector the dialog returns to a new menu screen; otherwise it returns to the
        // vector's first element.
        Showable event = vector == null ? MenuScreen.create(this) : (Showable) vector.elementAt(0);
        display.show(createDialogFor("", Messages.get("changeUserName.result"), null,
                AlertType.INFO, event));
    }

    public void changePassword(String password, String newPassword, Showable back)
    {
        Thread thread = new ChangePasswordTask(this, password, newPassword, back);
        loadingScreen.show("", display.getCurrent());
        display.show(loadingScreen);
        thread.start();
    }

    public void changeSecondPassword(String password, String newPassword)
    {
        Thread thread = new ChangeSecondPasswordTask(this, password, newPassword);
        loadingScreen.show("", display.getCurrent());
        display.show(loadingScreen);
        thread.start();
    }

    /**
     * The order is reset encoder, delete all data, mark logged out, then exit. An exception at any
     * step is only logged and the application keeps running.
     */
    public void restoreSettings()
    {
        try {
            resetRequestEncoder();
            RecordStores.deleteAllData();
            Application.setLoggedIn(false);
            Application.exit();
        } catch (Exception e) {
            logger.warn("can not restore settings");
        }
    }

    public void receiveSuccessful()
    {
        System.out.println("receiveSuccessful");
        display.show(createDialogFor("", Messages.get("messages.successful"), null,
                AlertType.INFO, mainMenu));
    }

    /**
     * The dialog returns to whatever screen is current when it is created.
     */
    public static Showable createSimpleDialog(
            String title,
            String text,
            Image image,
            AlertType type)
    {
        return createDialogFor(title, text, image, type, Application.getDisplay()
                .getCurrent());
    }

    /**
     * Wraps the single return screen in a one-element vector, so every dialog goes through
     * createDialogWith.
     */
    public static AlertScreen createDialogFor(String title, String text, Image image,
            AlertType type,
            Showable event)
    {
        Vector vector = new Vector(1);
        vector.addElement(event);
        return createDialogWith(title, text, image, type, vector);
    }

    public static AlertScreen createDialogWith(String title, String text, Image image,
            AlertType type,
            Vector vector)
    {
        AlertScreen alert = AlertScreen.create();
        alert.setup(title, text, type, vector);
        return alert;
    }

    /**
     * Messages must already be usable at the first getInstance call, since the command labels are
     * read here.
     */
    private UiController()
    {
        initCommands();
    }

    /**
     * Synchronized, so two threads calling it at once still get one shared controller.
     */
    public synchronized static UiController getInstance()
    {
        if (instance == null) {
            instance = new UiController();
        }
        return instance;
    }

    /**
     * Public, and each call makes new command objects. Screens still holding the old exit command
     * would then no longer match in handleEvent.
     */
    public void initCommands()
    {
        this.backCommand = new UiCommand(Messages.get("labels.Back"), UiCommand.BACK, 1);
        this.exitCommand = new UiCommand(Messages.get("labels.Exit"), UiCommand.EXIT, 1);
        this.selectCommand = new UiCommand(Messages.get("labels.Select"), UiCommand.ITEM, 1);
    }

    public UiCommand getExitCommand()
    {
        return exitCommand;
    }

    public UiCommand getBackCommand()
    {
        return backCommand;
    }

    public UiCommand getSelectCommand()
    {
        return selectCommand;
    }

    /**
     * Only the exit command is handled; any other command is ignored. The exit dialog returns to
     * the current screen rather than to the event argument.
     */
    public void handleEvent(UiCommand command, Showable event)
    {
        if (command == exitCommand) {
            showExitConfirm(display.getCurrent());
        }
    }

    public void showMenuScreen()
    {
        display.show(MenuScreen.create(this));
    }

    public void login(String username, String password, String loginType)
    {
        Thread thread = new LoginTask(this, username, password, loginType);
        // The screen shown before login is read first, so the loading screen returns to it.
        Showable current = display.getCurrent();
        display.show(confirmDialog);
        loadingScreen.show("", current);
        display.show(loadingScreen);
        loadingScreen.show("", current);
        display.show(loadingScreen);
        thread.start();
    }

    /**
     * Stores the session id and, when the username is editable, saves the cached name. If the
     * state is "UsernameMayChange" and the cached name differs from the stored one, all stores
     * except settings are deleted first. It then builds a stack of screens and shows the first
     * one.
     */
    public void handleLoginResponse(LoginDto dto)
    {
        SettingStore.setSessionId(dto.getSessionId());
        logger.debug("receive sessionId = " + dto.getSessionId());

        if (SettingStore.isUsernameEditable()) {
            if (SettingStore.getUsernameState().equals("UsernameMayChange")
                    && !SettingStore.getCachedUserName().equals(SettingStore.getUserName())) {
                RecordStores.deleteAllStoresExceptSettings();
            }
            SettingStore.setUserName(SettingStore.getCachedUserName());
            SettingStore.setUsernameState("UsernameSave");
        }
        Application.setLoggedIn();
        Vector vector = new Vector();

        // screens are pushed to the front, so the last inserted one is shown first
        vector.insertElementAt(mainMenu, 0);
        // A forced first-login change wins. Otherwise 0 remaining days forces an expiry change,
        // and a positive count only warns; a negative count adds nothing. For example, 5 days with
        // the same version gives [alert, mainMenu], and the alert returns to the main menu.
        if (dto.isForceChangePasswordInFirstLogin()) {
            vector.insertElementAt(ChangeProgPassForm.create(this, true, Messages
                    .get("changePassword.newUser")), 0);
        } else if (dto.getRemainingDaysToExpirePassword() == 0) {
            vector.insertElementAt(ChangeProgPassForm.create(this, true, Messages
                    .get("changePassword.expire")), 0);
        } else if (dto.getRemainingDaysToExpirePassword() > 0) {
            vector.insertElementAt(createDialogFor(
                    "",
                    Messages.get("changePassword.alert", new String[] { Integer.toString(dto
                            .getRemainingDaysToExpirePassword()) }), null, AlertType.INFO,
                    mainMenu), 0);
        }
        if (dto.isForceChangeUserNameInFirstLogin()) {
            // The username form receives the vector itself, which at this point holds the main
            // menu and any password screen inserted above.
            vector.insertElementAt(ChangeUsernameForm.create(this, true, vector), 0);
        }

        if (!isSameVersion(dto)) {
            // The notice gets the whole vector as its targets, so after it the user continues
            // through everything inserted before it.
            vector.insertElementAt(showNewVersionNotice(dto.getDownloadLink(), vector), 0);
        }
        display.show((Showable) vector.elementAt(0));
    }

    private Showable showNewVersionNotice(String link, Vector vector)
    {
        return createDialogWith("", Messages.get("message.getNewVersion"), null, AlertType.ERROR,
                vector);
    }

    /**
     * Compares against the "Version" property, not the "MIDlet-Version" that showAbout displays.
     */
    private boolean isSameVersion(LoginDto dto)
    {
        return dto.getVersionNumber().equals(
                Application.getInstance().getAppProperty("Version"));
    }

    /**
     * Hands the URL to the platform. Afterwards, a logged-in user with a vector sees its first
     * element. Any exception shows an error dialog that uses the vector as its targets.
     */
    public void openPlatformUrl(String s, Vector vector)
    {
        try {
            Application.getInstance().platformRequest(s);
            if (Application.isLoggedIn() && vector != null) {
                display.show((Showable) vector.elementAt(0));
            }
        } catch (Exception e) {
            display.show(createDialogWith(Messages.get("Error.title"), Messages
                    .get("message.UpdateException"), null, AlertType.ERROR, vector));
        }
    }

    public void resetRequestEncoder()
    {
        RequestEncoder.reset();
    }

    public void showExitConfirm(Showable event)
    {
        confirmDialog.show("Exit", Messages.get("labels.ExitConfirm"), Messages
                .get("labels.AreYouSure"), event);
        display.show(confirmDialog);
    }

    public void showLog(String text, Showable event)
    {
        Application.getDisplay().show(new LogForm(text, event));
    }

    public boolean isConnected()
    {
        return LoggerFactory.isConnected();
    }

    public PopupScreen buildPopup(Showable event, String text)
    {
        PopupScreen popup = PopupScreen.create();
        popup.setup(event, text);
        return popup;
    }

    public void showPopup(Showable event, String text)
    {
        display.show(buildPopup(event, text));
    }

    /**
     * The error is shown first, and then SMS is switched off in the settings, so the setting
     * changes whatever the user does with the dialog.
     */
    public void onSmsPortRegistrationFailed()
    {
        showError(Messages.get("Error.RegisterSmsPort"));
        SettingStore.setSmsEnabled(false);
    }

    /**
     * The return target depends on the session: the main menu when logged in, otherwise a new
     * login screen built with the current username setting.
     */
    public void showError(String text)
    {
        if (Application.isLoggedIn()) {
            showErrorScreen(text, mainMenu);
        } else {
            showErrorScreen(text, new LoginScreen(SettingStore.isUsernameEditable()));
        }
    }

    public void showErrorScreen(String text, Showable event)
    {
        display.show(createDialogFor(Messages.get("Error.title"), text, null, AlertType.ERROR,
                event));
    }

    public void showMessageScreen(String title, String text, Showable event)
    {
        display.show(createDialogFor(title, text, null, AlertType.INFO, event));
    }

    /**
     * Starts a task's thread behind the loading screen, as the starters above do.
     */
    void startTask(Thread thread)
    {
        loadingScreen.show("", display.getCurrent());
        display.show(loadingScreen);
        thread.start();
    }

    /**
     * Sends a request and reads the reply. A leading 0 is followed by the reply object, which
     * becomes the result; a leading 1 by an error text, which buildError turns into the message,
     * as it does the 4500x code of a failed transport. An unreadable reply counts as 45005.
     */
    static Response send(UiController controller, String title, String request)
    {
        try {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(RequestEncoder
                    .send(request)));
            // A short reply makes readByte or readUTF throw EOFException, an IOException, so a
            // truncated reply also ends in the 45005 branch.
            if (in.readByte() != 0) {
                return controller.buildError(title, in.readUTF());
            }
            Response response = new Response();
            response.setResult(Serializer.read(in));
            return response;
        } catch (ApplicationException e) {
            return controller.buildError(title, e.getMessage());
        } catch (IOException e) {
            return controller.buildError(title, "45005");
        }
    }

    /**
     * Known codes and fixed texts are translated first. Only when that yields null is the text
     * parsed. A parsed code c under title T is looked up as "T.c", then as "ERR_COMMON.c", then as
     * the generic unknown message. An empty parsed error leaves the message null, and a parse
     * exception's own message becomes the message.
     */
    Response buildError(String title, String text)
    {
        Response response = new Response();
        String message = translateErrorCode(text);
        if (message == null) {
            try {
                response.setParsed(ErrorParser.parse(text));
                if (!response.getError().isEmpty()) {
                    String code = response.getError().getCode();
                    if (Messages.has(title + "." + code)) {
                        message = Messages.get(title + "." + code);
                    } else if (Messages.has("ERR_COMMON." + code)) {
                        message = Messages.get("ERR_COMMON." + code);
                    } else {
                        message = Messages.get("ERR_COMMON.general_unknown");
                    }
                } else {
                    message = null;
                }
            } catch (Exception e) {
                message = e.getMessage();
            }
        }
        response.setMessage(message);
        return response;
    }

    /**
     * Returns a localized message for empty input, the session-expiry text and numeric codes 45001
     * to 45007. The integrity-problem text is returned unchanged. Any other number, such as "12",
     * or any non-numeric text returns null, which sends buildError on to the parser. For example,
     * "45002" gives ERR_COMMON.Connection.
     */
    private String translateErrorCode(String code)
    {
        String message = null;
        if ((code == null) || (code.length() == 0)) {
            message = Messages.get("ERR_COMMON.EmptyMessage");
        } else if (code.equals("error=sessionExpire")) {
            message = Messages.get("ERR_COMMON.general_expireSession");
        } else if (code.equals(Messages.get("Error.MessageIntegrityProblem"))) {
            // Returned as it stands, so buildError uses the already localized text directly and
            // skips parsing.
            return code;
        } else {
            try {
                int errCode = Integer.parseInt(code);
                switch (errCode) {
                case 45001:
                    message = Messages.get("ERR_COMMON.Cancel");
                    break;
                case 45002:
                    message = Messages.get("ERR_COMMON.Connection");
                    break;
                case 45003:
                    message = Messages.get("ERR_COMMON.HttpSend");
                    break;
                case 45004:
                    message = Messages.get("ERR_COMMON.HttpRead");
                    break;
                case 45005:
                    message = Messages.get("ERR_COMMON.HttpAfterRead");
                    break;
                case 45006:
                    message = Messages.get("ERR_COMMON.Https");
                    break;
                case 45007:
                    message = Messages.get("ERR_COMMON.HttpNotFound");
                    break;
                }
            } catch (NumberFormatException nfe) {
            }
        }
        return message;
    }
}
