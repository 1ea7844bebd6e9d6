/*
 * Shows one cheque's details as a label/value table and offers help, back, delete and update
 * buttons. create builds only the buttons. showCheque must then be given the record, because it
 * fills the table and stores the cheque that the update and delete branches of handleCommand read.
 * Back, via the button or the back command, returns to the cheque list through the controller.
 */
package unnamed;

import java.util.Vector;

public class ChequeDetailScreen extends BaseScreen implements ActionListener, ChangeListener {
  private UiController controller;
  private TransferRecord cheque;
  private ActionButton updateButton;
  private ActionButton deleteButton;
  private ActionButton backButton;
  private ActionButton helpButton;

  private ChequeDetailScreen(UiController controller) {
    super(Messages.get("forms.ChequeDetail"));
    this.controller = controller;
    UiCommand selectCommand = controller.getSelectCommand();
    updateButton = new ActionButton(Messages.get("labels.Update1"), Icons.updateIcon(), 0, "", Layouts.BUTTON);
    updateButton.setDefaultCommand(selectCommand);
    updateButton.setItemCommandListener(this);


    deleteButton = new ActionButton(Messages.get("labels.Delete"), Icons.deleteIcon(), 0, "", Layouts.BUTTON);
    deleteButton.setDefaultCommand(selectCommand);
    deleteButton.setItemCommandListener(this);

    backButton = new ActionButton(Messages.get("labels.Back"), Icons.backIcon(), 0, "", Layouts.BUTTON);
    backButton.setDefaultCommand(selectCommand);
    backButton.setItemCommandListener(this);

    helpButton = new ActionButton(Messages.get("labels.Help"), Icons.helpIcon(), 0, "", Layouts.BUTTON);
    helpButton.setDefaultCommand(selectCommand);
    helpButton.setItemCommandListener(this);


    // The buttons are added in the order help, back, delete, update, which sets their order on the
    // bar.
    ButtonBar buttonBar = new ButtonBar(false, Layouts.WIDE_BUTTON_BAR);
    buttonBar.add(helpButton);
    buttonBar.add(backButton);
    buttonBar.add(deleteButton);
    buttonBar.add(updateButton);

    addItem(BOTTOM, buttonBar);

    this.addCommand(controller.getExitCommand());
    this.setListener(this);
  }

  public static ChequeDetailScreen create(UiController controller) {
    ChequeDetailScreen s = new ChequeDetailScreen(controller);
    return s;
  }

  /**
   * Fills two parallel vectors, with headers[i] labelling descriptions[i], and hands them to
   * TableFactory. Each call appends another table to the screen. The leaf's type must be non-null
   * because it is compared with equals.
   */
  public void showCheque(TransferRecord cheque) {
    this.cheque = cheque;
    ChequeLeaf leaf = cheque.getDetails();
    Vector headers = new Vector();
    Vector descriptions = new Vector();
    headers.addElement(Messages.get("labels.chequeNo"));
    descriptions.addElement(leaf.getSerial() == null ? "" : leaf.getSerial().toString());
    headers.addElement(Messages.get("labels.DepositNo"));
    descriptions.addElement(cheque.getDescription());

    headers.addElement(Messages.get("labels.Amount"));
    // The amount is formatted by StringUtil and placed into the labels.xRial message as its single
    // argument.
    descriptions.addElement(Messages.get("labels.xRial", new String[]{StringUtil.formatDoubleObject(leaf.getAmount())}));

    // The registration date row appears only when a date is present and the type is "T".
    if (!(leaf.getRegDate() == null)) {
      if(leaf.getType().equals("T")) {
        headers.addElement(Messages.get("labels.ChequeRegDate"));
        descriptions.addElement(DateFormatter.format(leaf.getRegDate()));
      }
    }
    headers.addElement(Messages.get("labels.Status"));
    // The status text is looked up under "ChequeStatus." plus the status code; a null status shows
    // blank.
    descriptions.addElement(leaf.getStatus() == null ? "" :
        Messages.get("ChequeStatus." + leaf.getStatus()));

    headers.addElement(Messages.get("labels.ChangeStatusDate"));
    descriptions.addElement(leaf.getStatusDate() == null ? "-" :
        DateFormatter.format(leaf.getStatusDate()));
    headers.addElement(Messages.get("labels.ChequeType"));
    // Type "M" shows as my cheque; every other type, including "T", shows as another's cheque.
    descriptions.addElement(leaf.getType().equals("M") ? Messages.get("labels.MyCheque") :
        Messages.get("labels.OtherCheque"));
    append(TableFactory.buildVectorTable(headers, descriptions, this));
    Application.resetTimer();
  }

  /**
   * Puts focus back on the back button when this screen is returned to.
   */
  public void returnToPrevious() {
    setFocus(backButton, true);
  }

  /**
   * Update sends a missing cheque number as null, as showCheque shows it blank.
   */
  public void handleCommand(UiCommand command, Item item) {
    if(item == backButton) {
      controller.showChequeList();
    }
    else if(item == updateButton) {
      controller.loadChequeStatus(cheque.getDetails().getSerial() == null ? null : cheque.getDetails().getSerial().toString(), cheque.getDescription(),
          cheque.getDetails().getType(), this);
    }
    else if(item == deleteButton) {
      controller.confirmDeleteCheque(cheque);
    }
    else if(item == helpButton) {
      controller.showPopup(this, "help.ChequeDetailUI");
    }
  }

  /**
   * The back command mirrors the back button; exit asks the controller for confirmation.
   */
  public void handleEvent(UiCommand command, Showable event) {
    if(command == controller.getBackCommand()) {
      controller.showChequeList();
    }
    else if(command == controller.getExitCommand()) {
      controller.showExitConfirm(this);
    }
  }
}
