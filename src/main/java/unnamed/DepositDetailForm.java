/*
 * Shows the balance breakdown of one deposit as a label/value table, with Delete, Statement and
 * Update buttons in one bar and Help and Back in a second bar. create builds the empty form and
 * both bars, and showDeposit then sets the title and the table from a Deposit. The Deposit is
 * stored so that each button can pass it back to the UI controller. Refreshing, showing the
 * statement and deleting are all handled by the controller.
 */
package unnamed;

import java.util.Vector;

/**
 * Deposit balance details UI
 */
public class DepositDetailForm extends BaseScreen implements ActionListener, ChangeListener {

    /**
     * UI controller
     */
    private UiController uiController;

    /**
     * Deposit info
     */
    private Deposit depositInfo;

    /**
     * Update Button
     */
    private ActionButton updateButton;

    /**
     * Statement button
     */
    private ActionButton statementButton;

    /**
     * Delete button
     */
    private ActionButton deleteButton;

    /**
     * Back button
     */
    private ActionButton backButton;

    /**
     * Help button
     */
    private ActionButton helpButton;

    /**
     * Constructor
     */
    private DepositDetailForm(UiController uiController) {
        // Empty title; showDeposit replaces it with the deposit title.
        super("");
        this.uiController = uiController;
        UiCommand okCommand = uiController.getSelectCommand();
        updateButton = new ActionButton(Messages.get("labels.Update1"), Icons.updateIcon(), 0, "", Layouts.BUTTON);
        updateButton.setDefaultCommand(okCommand);
        updateButton.setItemCommandListener(this);
        statementButton = new ActionButton(Messages.get("forms.Statement"), Icons.statementIcon(), 0, "", Layouts.BUTTON);
        statementButton.setDefaultCommand(okCommand);
        statementButton.setItemCommandListener(this);
        deleteButton = new ActionButton(Messages.get("labels.Delete"), Icons.deleteIcon(), 0, "", Layouts.BUTTON);
        deleteButton.setDefaultCommand(okCommand);
        deleteButton.setItemCommandListener(this);
        backButton = new ActionButton(Messages.get("labels.Back"), Icons.backIcon(), 0, "", Layouts.BUTTON);
        backButton.setDefaultCommand(okCommand);
        backButton.setItemCommandListener(this);
        helpButton = new ActionButton(Messages.get("labels.Help"), Icons.helpIcon(), 0, "", Layouts.BUTTON);
        helpButton.setDefaultCommand(okCommand);
        helpButton.setItemCommandListener(this);
        // Two bars are added at the bottom: first Delete/Statement/Update, then Help/Back.
        ButtonBar buttonBar = new ButtonBar(false, Layouts.BUTTON_BAR);
        buttonBar.add(deleteButton);
        buttonBar.add(statementButton);
        buttonBar.add(updateButton);
        ButtonBar buttonBar2 = new ButtonBar(false, Layouts.SECONDARY_BUTTON_BAR);
        buttonBar2.add(helpButton);
        buttonBar2.add(backButton);
        addItem(BOTTOM, buttonBar);
        addItem(BOTTOM, buttonBar2);
        addCommand(uiController.getExitCommand());
        setListener(this);
    }

    /**
     * Gets an instance of UI
     *
     * @param uiController controller
     * @return new form
     */
    public static DepositDetailForm create(UiController uiController) {
        // Returns a form with no table; showDeposit must be called to fill it.
        return new DepositDetailForm(uiController);
    }


    /**
     * Shows deposit balance detail
     *
     * @param depositInfo deposit
     */
    public void showDeposit(Deposit depositInfo) {
        // The deposit is stored before the balance check, so the buttons still act on it when only
        // the no-data message is shown.
        this.depositInfo = depositInfo;
        setTitle(depositInfo.getTitle());
        setLayoutDirection(-1);
        // With no balance, only the no-data message is appended, and the method returns before the
        // timer reset.
        if (depositInfo.getBalance() == null) {
            append(new DepositSelector("", Messages.get("messages.NoData"),
                    Layouts.MESSAGE));
            return;
        }
        // Parallel vectors: each branch adds a label and its value together, so index i of labels
        // matches index i of values.
        Vector labels = new Vector();
        Vector values = new Vector();
        // Each amount row appears only when its value is not null, and non-IRR currencies are
        // formatted with the second flag true.
        if (depositInfo.getBalance().getRealBalance() != null) {
            labels.addElement(Messages.get("labels.RealBalance"));
            values.addElement(MoneyFormat.format(depositInfo
                    .getBalance().getRealBalance(), !depositInfo
                    .getCurrency().getCode().equals("IRR")));
        }
        if (depositInfo.getBalance().getAvailableAmount() != null) {
            labels.addElement(Messages.get("labels.AvailableAmount"));
            values.addElement(MoneyFormat.format(depositInfo
                    .getBalance().getAvailableAmount(), !depositInfo
                    .getCurrency().getCode().equals("IRR")));
        }
        if (depositInfo.getBalance().getBlockedAmount() != null) {
            labels.addElement(Messages.get("labels.BlockedAmount"));
            values.addElement(MoneyFormat.format(depositInfo
                    .getBalance().getBlockedAmount(), !depositInfo
                    .getCurrency().getCode().equals("IRR")));
        }
        // The currency row is always added, so getCurrency must not be null here or in the amount
        // rows above.
        labels.addElement(Messages.get("labels.CurrencyTypes"));
        values.addElement(Messages.get("currencyType."
                + depositInfo.getCurrency().getCode()));
        if (depositInfo.getGroup() != null) {
            labels.addElement(Messages.get("labels.DepositTypes"));
            String g;
            // Maps the group code to a message key. Codes 1, 3 and any unlisted value all map to
            // depositGroup.OT; for example, group 1 shows the same text as group 3.
            switch (depositInfo.getGroup()) {
                case 0:
                    g = "depositGroup.JR";
                    break;
                case 2:
                    g = "depositGroup.SL";
                    break;
                case 3:
                    g = "depositGroup.OT";
                    break;
                case 4:
                    g = "depositGroup.ED";
                    break;
                case 5:
                    g = "depositGroup.AN";
                    break;
                case 6:
                    g = "depositGroup.SS";
                    break;
                case 7:
                    g = "depositGroup.PS";
                    break;
                case 8:
                    g = "depositGroup.SH";
                    break;
                case 9:
                    g = "depositGroup.LO";
                    break;
                default:
                    g = "depositGroup.OT";
            }
            values.addElement(Messages.get(g));
        }
        labels.addElement(Messages.get("labels.Date"));
        // A missing balance date shows as an empty string rather than dropping the row, so the
        // vectors keep equal length.
        values.addElement((depositInfo.getBalance().getDate() == null)
                ? "" : DateFormatter
                .format(depositInfo.getBalance().getDate()));
        append(TableFactory.buildVectorTable(labels, values, this));
        Application.resetTimer();
    }

    /**
     * Back receives the initial focus.
     */
    public void focusDefault() {
        setFocus(backButton, true);
    }

    /**
     * Every action passes the stored depositInfo to the controller, so showDeposit must have been
     * called first.
     */
    public void handleCommand(UiCommand command, Item item) {
        if (item == backButton) {
            uiController.showDepositList();
        } else if (item == updateButton) {
            uiController.refreshDeposit(depositInfo);
        } else if (item == statementButton) {
            uiController.showDepositForm(depositInfo);
        } else if (item == deleteButton) {
            uiController.confirmDeleteDeposit(depositInfo);
        } else if (item == helpButton) {
            uiController.showPopup(this, "help.DepositDetailUI");
        }
    }

    /**
     * The soft Back command returns to the deposit list, the same as the Back button.
     */
    public void handleEvent(UiCommand command, Showable event) {
        if (command == uiController.getBackCommand()) {
            uiController.showDepositList();
        } else if (command == uiController.getExitCommand()) {
            uiController.showExitConfirm(this);
        }
    }
}
