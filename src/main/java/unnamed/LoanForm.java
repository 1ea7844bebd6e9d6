/*
 * Shows one bank loan's title, code, profit rate and date as captioned cells in a grid, with back,
 * delete and update buttons beneath it. create builds the screen, and fillLoanDetails must then be
 * called to set both the loan shown and the loan the buttons act on. Button presses arrive in
 * handleCommand and menu commands in handleEvent. Each of them hands control to the UiController,
 * which does the navigation.
 */
package unnamed;

public class LoanForm extends BaseScreen implements ActionListener, ChangeListener {
    private UiController owner;
    private ActionButton updateCommand;
    private ActionButton backCommand;
    private ActionButton deleteCommand;
    private GridLayout loanTable;
    /**
     * Set by fillLoanDetails. Delete and update pass it to the owner, so they rely on a loan
     * having been filled in first.
     */
    private BankLoanInfo selectedLoan;

    private LoanForm(UiController owner) {
        super(Messages.get("forms.BankLoan"));
        this.owner = owner;

        // All three buttons share the owner's select command as their default, so activating any
        // of them reaches handleCommand with the button as the item.
        UiCommand selectCommand = owner.getSelectCommand();

        loanTable = new GridLayout(2, 4, Layouts.gridStyle);
        loanTable.setSpacing(0);

        updateCommand = new ActionButton(Messages.get("labels.Update1"), Icons.updateIcon(),
                0, "", Layouts.commandButtonStyle);
        updateCommand.setDefaultCommand(selectCommand);
        updateCommand.setItemCommandListener(this);

        backCommand = new ActionButton(Messages.get("labels.Back"),
                Icons.backIcon(), 0, "", Layouts.commandButtonStyle);
        backCommand.setDefaultCommand(selectCommand);
        backCommand.setItemCommandListener(this);

        deleteCommand = new ActionButton(Messages.get("labels.Delete"), Icons.deleteIcon(), 0, "", Layouts.commandButtonStyle);
        deleteCommand.setDefaultCommand(selectCommand);
        deleteCommand.setItemCommandListener(this);

        loanTable.setColumnLayout(2, 0);
        append(loanTable);

        // The order of adding sets the button order: back, delete, update.
        ButtonBar command = new ButtonBar(false, Layouts.loanCommandBarStyle);
        command.add(backCommand);
        command.add(deleteCommand);
        command.add(updateCommand);

        addItem(BOTTOM, command);
        addCommand(owner.getExitCommand());
        setListener(this);
    }

    public static LoanForm create(UiController owner) {
        return new LoanForm(owner);
    }

    public void fillLoanDetails(BankLoanInfo loan) {
        selectedLoan = loan;
        BankLoanDto details = loan.getDetails();

        // Captions use first index 1 and values first index 0, and the second index pairs each
        // caption with its value.
        loanTable.setCell(1, 0, Messages.get("labels.Title"), Layouts.titleStyle);
        loanTable.setCell(1, 1, Messages.get("labels.Code"), Layouts.titleStyle);
        loanTable.setCell(1, 2, Messages.get("labels.ProfitRate"), Layouts.titleStyle);
        loanTable.setCell(1, 3, Messages.get("labels.Date"), Layouts.titleStyle);

        // The U+200E left-to-right mark in front of the title and code keeps them in left-to-right
        // order under bidirectional text rendering.
        loanTable.setCell(0, 0, "\u200e" + details.getTitle(), Layouts.valueStyle);
        loanTable.setCell(0, 1, "\u200e" + details.getCode(), Layouts.valueStyle);
        loanTable.setCell(0, 2, StringUtil.formatDouble(details.getProfitRate(), true), Layouts.valueStyle);
        // A loan without a date shows "-".
        loanTable.setCell(0, 3, loan.getDate() == null ? "-" : DateFormatter.format(loan.getDate()), Layouts.valueStyle);

        Application.resetTimer();
    }

    public void focusDefault() {
        setFocus(backCommand, true);
    }

    /**
     * Buttons are identified by reference. Update sends the loan code together with the loan
     * itself.
     */
    public void handleCommand(UiCommand command, Item item) {
        if (item == backCommand) {
            owner.showLoanInfoList();
        } else if (item == deleteCommand) {
            owner.removeLoanInfo(selectedLoan);
        } else if (item == updateCommand) {
            owner.loadLoanInfo(selectedLoan.getDetails().getCode(), selectedLoan);
        }
    }

    /**
     * The menu back command behaves like the back button; exit asks for confirmation and passes
     * this form.
     */
    public void handleEvent(UiCommand command, Showable event) {
        if (command == owner.getBackCommand()) {
            owner.showLoanInfoList();
        } else if (command == owner.getExitCommand()) {
            owner.showExitConfirm(this);
        }
    }
}
