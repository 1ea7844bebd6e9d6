/*
 * Lists the stored cheques as a table and offers help, back, add and update buttons. create builds
 * the buttons first; loadCheques then reads the cheques from ChequeDao and draws either a no-data
 * message or a header row plus one row per cheque. Picking a row uses its table position as an
 * index into the cheques Vector and opens that cheque's details through the UiController. The
 * other buttons also hand control to the UiController.
 */
package unnamed;

import java.util.Vector;

public class SelectChequeScreen extends BaseScreen implements ActionListener, ChangeListener {
    private UiController owner;
    /**
     * Holds the list drawn by the last loadCheques. Counting the header as row 0, table row n
     * shows element n - 1.
     */
    private Vector cheques;
    /**
     * The owner's select command, set as the default on every button and data row so that
     * activating any of them calls handleCommand.
     */
    private UiCommand screen;
    private ButtonBar chequeTable;
    private ActionButton updateCommand, addCommand, backCommand, helpCommand;
    /**
     * Built once in the constructor and re-added at the bottom on each loadCheques.
     */
    private ButtonBar commandGroup;

    private SelectChequeScreen(UiController owner) {
        super(Messages.get("forms.SelectCheque"));
        this.owner = owner;
        screen = owner.getSelectCommand();

        updateCommand = new ActionButton(Messages.get("labels.Update1"),
                Icons.updateIcon(), 0, "", Layouts.commandButtonStyle);
        updateCommand.setDefaultCommand(screen);
        updateCommand.setItemCommandListener(this);

        addCommand = new ActionButton(Messages.get("labels.Add"), Icons.addIcon(), 0, "", Layouts.commandButtonStyle);
        addCommand.setDefaultCommand(screen);
        addCommand.setItemCommandListener(this);

        backCommand = new ActionButton(Messages.get("labels.Back"),
                Icons.backIcon(), 0, "", Layouts.commandButtonStyle);
        backCommand.setDefaultCommand(screen);
        backCommand.setItemCommandListener(this);

        helpCommand = new ActionButton(Messages.get("labels.Help"), Icons.helpIcon(), 0, "", Layouts.commandButtonStyle);
        helpCommand.setDefaultCommand(screen);
        helpCommand.setItemCommandListener(this);

        commandGroup = new ButtonBar(false, Layouts.commandBarStyle);
        commandGroup.add(helpCommand);
        commandGroup.add(backCommand);
        commandGroup.add(addCommand);
        commandGroup.add(updateCommand);

        addCommand(owner.getExitCommand());
        setListener(this);
    }

    public static SelectChequeScreen create(UiController owner) {
        // loadCheques runs after construction so that the buttons it adds at the bottom already
        // exist.
        SelectChequeScreen screen = new SelectChequeScreen(owner);
        screen.loadCheques();
        return screen;
    }

    /**
     * Makes one table row of two cell columns: the first holds p3 in label style and then p1, the
     * second holds p4 in label style and then p2. Header and data rows both use it, so their
     * columns line up.
     */
    private ButtonBar buildChequeRow(DepositSelector p1,
                                     DepositSelector p2,
                                     DepositSelector p3,
                                     DepositSelector p4) {
        ButtonBar root, view1, view2;

        root = new ButtonBar(false, Layouts.tableRowStyle);
        view1 = new ButtonBar(false, Layouts.cellColumnStyle);
        view2 = new ButtonBar(false, Layouts.cellColumnStyle);

        view1.add(p3, Layouts.labelStyle);
        view1.add(p1);
        view2.add(p4, Layouts.labelStyle);
        view2.add(p2);
        root.add(view1);
        root.add(view2);

        return root;
    }

    private void loadCheques() {
        TransferRecord cheque;
        DepositSelector p1, p2, p3, p4;

        ButtonBar ti;
        boolean check = false;

        // Clearing first lets the content be rebuilt without keeping items from a previous load.
        clearForm();

        // add header line to this table

        cheques = ChequeDao.getInstance().getCheques();

        // With no cheques, only the no-data message and the buttons are shown, and chequeTable is
        // not rebuilt.
        if (cheques == null || cheques.isEmpty()) {
            p1 = new DepositSelector("", Messages.get("messages.NoData"), Layouts.noDataStyle);
            append(p1);
            System.out.println("append info-empty");
        } else {
            chequeTable = new ButtonBar(false, Layouts.tableStyle);

            p1 = new DepositSelector("", Messages.get("labels.DepositNum"), 0);
            p2 = new DepositSelector("", Messages.get("labels.chequeNo"), 0);
            p3 = new DepositSelector("", Messages.get("labels.Status"), 0);
            p4 = new DepositSelector("", Messages.get("labels.ChangeStatusDate"), 0);

            ti = buildChequeRow(p1, p2, p3, p4);
            // The header goes in first, at index 0, which is why handleCommand subtracts one from
            // the selected row.
            chequeTable.add(ti, Layouts.headerRowStyle);

            for (int i = 0; i < cheques.size(); i++) {
                cheque = (TransferRecord) cheques.elementAt(i);
                // check flips on every row: the first data row has check true and the default
                // style, the second gets alternateRowStyle, and so on, striping the table.
                check = !check;

                p1 = new DepositSelector(null, cheque.getDescription(), 0);
                // A missing serial shows as empty text, and a missing status date shows as "-".
                p2 = new DepositSelector(null, cheque.getDetails().getSerial() == null ? "" : cheque.getDetails().getSerial().toString(), 0);
                // The status label is looked up under "ChequeStatus." plus the status value.
                p3 = new DepositSelector(null, Messages.get("ChequeStatus." + cheque.getDetails().getStatus()), 0);
                p4 = new DepositSelector(null, cheque.getDetails().getStatusDate() == null ? "-" : DateFormatter.formatShort(cheque.getDetails().getStatusDate()), 0);

                ti = buildChequeRow(p1, p2, p3, p4);

                // Rows get the select command and this listener, so activating a row reaches the
                // final else in handleCommand.
                ti.setDefaultCommand(screen);
                ti.setItemCommandListener(this);

                if (check) {
                    chequeTable.add(ti);
                } else {
                    chequeTable.add(ti, Layouts.alternateRowStyle);
                }
            }

            append(chequeTable);
        }

        addItem(BOTTOM, commandGroup);
        Application.resetTimer();
        System.out.println("end of cheques init");
    }

    public void focusDefault() {
        setFocus(backCommand, true);
    }

    public void handleCommand(UiCommand command, Item item) {
        if (item == backCommand) {
            owner.showMainMenu();
        } else if (item == addCommand) {
            owner.showDepositSelector();
        } else if (item == updateCommand) {
            owner.showDepositPicker();
        } else if (item == helpCommand) {
            owner.showPopup(this, "help.SelectChequeUI");
        } else {
            // Any item that is not one of the four buttons is treated as a table row.
            try {
                int rowIndex = chequeTable.getSelectedIndex();
                System.out.println("row = " + rowIndex);
                // Index 0 is the header, so only indices above 0 map to a cheque; for example,
                // selected row 2 opens cheques element 1.
                if (rowIndex > 0) {
                    TransferRecord cheque = (TransferRecord) cheques.elementAt(rowIndex - 1);
                    System.out.println("get cheque");
                    if (cheque != null) {
                        owner.showChequeDetails(cheque);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void handleEvent(UiCommand command, Showable event) {
        if (command == owner.getBackCommand()) {
            owner.showMainMenu();
        } else if (command == owner.getExitCommand()) {
            owner.showExitConfirm(this);
        }
    }
}
