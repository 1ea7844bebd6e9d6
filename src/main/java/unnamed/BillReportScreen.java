/*
 * Shows a bill payment report as a header row (date, bill type) followed by one shaded row per
 * report entry, with help and back buttons fixed at the bottom. create titles the screen with
 * entry 0's card name and then calls populate to fill it. The screen is its own item command
 * listener and screen listener. handleCommand sends back and help to the controller, and any other
 * item (a report row) opens the details of the entry selected in billList.
 */
package unnamed;

public class BillReportScreen extends BaseScreen implements ActionListener, ChangeListener {
  private UiController controller;
  private BillReport report;
  private String billTypeLabel;
  private ButtonBar billList;
  private ButtonBar buttonBar;
  private ActionButton backButton;
  private ActionButton helpButton;

  private BillReportScreen(UiController controller, String cardNo) {
    super(Messages.get("labels.selectedCard", new String[] {cardNo}));
    this.controller = controller;
    UiCommand selectCommand = controller.getSelectCommand();

    backButton = new ActionButton(Messages.get("labels.Back"), Icons.backIcon(), 0, "", Layouts.BUTTON);
    backButton.setDefaultCommand(selectCommand);
    backButton.setItemCommandListener(this);

    helpButton = new ActionButton(Messages.get("labels.Help"),Icons.helpIcon(), 0, "", Layouts.BUTTON);
    helpButton.setDefaultCommand(selectCommand);
    helpButton.setItemCommandListener(this);

    buttonBar = new ButtonBar(false, Layouts.BUTTON_BAR);
    buttonBar.add(helpButton);
    buttonBar.add(backButton);

    this.addCommand(controller.getExitCommand());
    this.setListener(this);
  }

  public static BillReportScreen create(UiController controller, BillReport report) {

    // The title comes from entry 0, so report must be non-null and hold at least one entry when it
    // reaches here.
    BillReportScreen s = new BillReportScreen(controller, report.getEntries()[0].getCardName());
    s.populate(report);
    return s;
  }

  private void populate(BillReport report) {
    this.report = report;
    if(this.report == null) {
      append(new DepositSelector("",
          Messages.get("ERR_COMMON.entityNotFound"), Layouts.MESSAGE));
    }
    else {
      billList = new ButtonBar(false, Layouts.REPORT_LIST);

      ButtonBar h = new ButtonBar(false, Layouts.HEADER_BAR);
      h.add(new DepositSelector(Messages.get("labels.Date"), null, 0), Layouts.HEADER_CELL);
      h.add(new DepositSelector(Messages.get("labels.BillType"), null, 0), Layouts.HEADER_CELL);
      addItem(TOP, h);
      // flag flips before each row is built, so entry 0 gets ODD_ROW, entry 1 EVEN_ROW, entry 2
      // ODD_ROW, and so on.
      boolean flag = false;
      for(int i = 0; i < this.report.getEntries().length; i++) {
        flag = !flag;

        // Turns the entry's type code into its localized label. Any code other than the nine
        // listed, for example "INTERNET", gets BillType.UNKNOWN. billTypeLabel is a field and is
        // overwritten on each pass.
        String billType = this.report.getEntries()[i].getBillType();
        if(billType.equals("MOBILE_PHONE"))
          billTypeLabel = Messages.get("BillType.MOBILE_PHONE");
        else if(billType.equals("IMMOBILE_PHONE"))
          billTypeLabel = Messages.get("BillType.IMMOBILE_PHONE");
        else if(billType.equals("ELECTRICITY"))
          billTypeLabel = Messages.get("BillType.ELECTRICITY");
        else if(billType.equals("WATER"))
          billTypeLabel = Messages.get("BillType.WATER");
        else if(billType.equals("GAS"))
          billTypeLabel = Messages.get("BillType.GAS");
        else if(billType.equals("MUNICIPALITY_DUE"))
          billTypeLabel = Messages.get("BillType.MUNICIPALITY_DUE");
        else if(billType.equals("MUNICIPALITY_7"))
          billTypeLabel = Messages.get("BillType.MUNICIPALITY_7");
        else if(billType.equals("TAX"))
          billTypeLabel = Messages.get("BillType.TAX");
        else if(billType.equals("CUSTOM"))
          billTypeLabel = Messages.get("BillType.CUSTOM");
        else
          billTypeLabel = Messages.get("BillType.UNKNOWN");

        ButtonBar body = new ButtonBar(false, Layouts.ROW_BODY);
        body.add(new DepositSelector("",
            DateFormatter.format(this.report.getEntries()[i].getDate()), 0));
        body.add(new DepositSelector("", billTypeLabel, 0));

        ButtonBar row;
        if(flag) {
          row = new ButtonBar(false, Layouts.ODD_ROW);
        }
        else {
          row = new ButtonBar(false, Layouts.EVEN_ROW);
        }
        row.add(body);
        // Each row carries the select command with this screen as listener, so choosing a row
        // reaches handleCommand's final branch.
        row.setDefaultCommand(controller.getSelectCommand());
        row.setItemCommandListener(this);
        billList.add(row);
      }
      append(billList);
    }
    // The button bar is added after either branch, so help and back are present even when the
    // report is missing.
    addItem(BOTTOM, buttonBar);
    Application.resetTimer();
  }

  /**
   * Back and help are matched by identity. Anything else is treated as a row, and billList's
   * selected index picks the entry. An exception at that step is printed and the command is
   * dropped.
   */
  public void handleCommand(UiCommand command, Item item) {
    if(item == backButton) {
      controller.showBillPaymentCards();
    }
    else if(item == helpButton) {
      controller.showPopup(this, "help.BillPaymentReportUI");
    }
    else {
      try {
        int i = this.billList.getSelectedIndex();
        billTypeLabel = this.report.getEntries()[i].getBillType();
        controller.showBillDetails(this.report.getEntries()[i]);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * The back command does nothing on this screen; only exit reacts, by asking the controller for
   * confirmation.
   */
  public void handleEvent(UiCommand command, Showable event) {
    if(command == controller.getBackCommand()) {
    }
    else if(command == controller.getExitCommand()) {
      controller.showExitConfirm(this);
    }
  }
}
