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
        super("");
        this.uiController = uiController;
        Displayable2 okCommand = uiController.getSelectCommand();
        updateButton = new ActionButton(MessageBundle.get("labels.Update1"), Icons.update(), 0, "", Layouts.BUTTON);
        updateButton.setCommand(okCommand);
        updateButton.setActionListener(this);
        statementButton = new ActionButton(MessageBundle.get("forms.Statement"), Icons.statement(), 0, "", Layouts.BUTTON);
        statementButton.setCommand(okCommand);
        statementButton.setActionListener(this);
        deleteButton = new ActionButton(MessageBundle.get("labels.Delete"), Icons.delete(), 0, "", Layouts.BUTTON);
        deleteButton.setCommand(okCommand);
        deleteButton.setActionListener(this);
        backButton = new ActionButton(MessageBundle.get("labels.Back"), Icons.back(), 0, "", Layouts.BUTTON);
        backButton.setCommand(okCommand);
        backButton.setActionListener(this);
        helpButton = new ActionButton(MessageBundle.get("labels.Help"), Icons.help(), 0, "", Layouts.BUTTON);
        helpButton.setCommand(okCommand);
        helpButton.setActionListener(this);
        ButtonBar buttonBar = new ButtonBar(false, Layouts.BUTTON_BAR);
        buttonBar.add(deleteButton);
        buttonBar.add(statementButton);
        buttonBar.add(updateButton);
        ButtonBar buttonBar2 = new ButtonBar(false, Layouts.SECONDARY_BUTTON_BAR);
        buttonBar2.add(helpButton);
        buttonBar2.add(backButton);
        addBar(32, buttonBar);
        addBar(32, buttonBar2);
        addCommand(uiController.getExitCommand());
        setCommandListener(this);
    }

    /**
     * Gets an instance of UI
     *
     * @param uiController controller
     * @return new form
     */
    public static DepositDetailForm create(UiController uiController) {
        return new DepositDetailForm(uiController);
    }


    /**
     * Shows deposit balance detail
     *
     * @param depositInfo deposit
     */
    public void showDeposit(Deposit depositInfo) {
        this.depositInfo = depositInfo;
        setTitle(depositInfo.getTitle());
        // Uses the same layout direction call as other screens showing tables.
        setLayoutDirection(-1);
        // With no balance, only the no-data message is shown. This path returns before resetTimer.
        if (depositInfo.getBalance() == null) {
            append(new DepositSelector("", MessageBundle.get("messages.NoData"),
                    Layouts.MESSAGE));
            return;
        }
        // labels and values must grow in step, because the table pairs them by index.
        Vector labels = new Vector();
        Vector values = new Vector();
        if (depositInfo.getBalance().getRealBalance() != null) {
            labels.addElement(MessageBundle.get("labels.RealBalance"));
            values.addElement(MoneyFormat.format(depositInfo
                    .getBalance().getRealBalance(), !depositInfo
                    .getCurrency().getCode().equals("IRR")));
        }
        if (depositInfo.getBalance().getAvailableAmount() != null) {
            labels.addElement(MessageBundle.get("labels.AvailableAmount"));
            values.addElement(MoneyFormat.format(depositInfo
                    .getBalance().getAvailableAmount(), !depositInfo
                    .getCurrency().getCode().equals("IRR")));
        }
        if (depositInfo.getBalance().getBlockedAmount() != null) {
            labels.addElement(MessageBundle.get("labels.BlockedAmount"));
            values.addElement(MoneyFormat.format(depositInfo
                    .getBalance().getBlockedAmount(), !depositInfo
                    .getCurrency().getCode().equals("IRR")));
        }
        labels.addElement(MessageBundle.get("labels.CurrencyTypes"));
        values.addElement(MessageBundle.get("currencyType."
                + depositInfo.getCurrency().getCode()));
        if (depositInfo.getGroup() != null) {
            labels.addElement(MessageBundle.get("labels.DepositTypes"));
            String g;
            // Group 1 and any unknown group fall into the default and are shown as OT.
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
            values.addElement(MessageBundle.get(g));
        }
        labels.addElement(MessageBundle.get("labels.Date"));
        // A missing balance date shows as an empty cell, so the row still lines up.
        values.addElement((depositInfo.getBalance().getDate() == null)
                ? "" : DateFormatter
                .format(depositInfo.getBalance().getDate()));
        // Each call appends again, so calling showDeposit twice on one form adds a second table.
        append(TableFactory.buildVectorTable(labels, values, this));
        Application.resetTimer();
    }

    public void focusDefault() {
        setFocus(backButton, true);
    }

    public void onCommand(Displayable2 command, Item item) {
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

    public void onEvent(Displayable2 command, Event event) {
        if (command == uiController.getBackCommand()) {
            uiController.showDepositList();
        } else if (command == uiController.getExitCommand()) {
            uiController.confirmExit(this);
        }
    }
}
