/*
 * One reusable confirmation screen. Each show call stores an action name, a back screen and a
 * payload, sets the title and message, and puts focus on No. Yes then matches the action name and
 * runs the corresponding controller call with the payload cast to that action's type. No or Back
 * shows the stored back screen, and an unknown name does nothing.
 */
package unnamed;

import java.util.Vector;

/**
 * The shared yes/no dialog. Each show names the action that Yes runs on the payload; No returns
 * to the given screen.
 */
public class ConfirmDialog extends ActionScreen {

    /**
     * The message line whose text each show call replaces.
     */
    private DepositSelector text;
    private ActionButton yesButton;
    private ActionButton noButton;
    private String action;
    private Showable back;
    private Object payload;
    /**
     * Only the ChangeUsername action reads screens, oldValue and newValue, and only the
     * seven-argument show sets them.
     */
    private Vector screens;
    private String oldValue;
    private String newValue;

    private ConfirmDialog(UiController controller) {
        super(controller, "labels.AreYouSure", "help.ConfirmUI");
        text = new DepositSelector("", "", Layouts.MESSAGE);
        append(text);
        yesButton = button("labels.Ok", Icons.okIcon());
        noButton = button("labels.Back", Icons.backIcon());
        dock(new ActionButton[] { noButton, yesButton });
        // Exit here would ask again with this dialog and lose the screen Back returns to.
        removeCommand(controller.getExitCommand());
    }

    public static ConfirmDialog create(UiController controller) {
        return new ConfirmDialog(controller);
    }

    public void show(String action, String title, String text, Showable back, Object payload) {
        this.action = action;
        this.back = back;
        this.payload = payload;
        setTitle(title);
        this.text.setText(text);
        // Focus starts on No rather than on Yes for every show.
        setFocus(noButton, true);
    }

    public void show(String action, String title, String text, Showable back) {
        show(action, title, text, back, null);
    }

    public void show(String action, String title, String text, Showable back, Vector screens,
            String oldValue, String newValue) {
        // The base show runs first and clears the payload; the extra values are then stored on
        // top.
        show(action, title, text, back, null);
        this.screens = screens;
        this.oldValue = oldValue;
        this.newValue = newValue;
    }

    protected void back() {
        Application.getDisplay().show(back);
    }

    protected void action(Item item) {
        if (item == noButton) {
            back();
        } else if (item != yesButton) {
            return;
        } else if (action.equals("DeleteDeposit")) {
            // Each branch casts payload to the type its action expects, so a payload of another
            // type throws ClassCastException. RestoreSetting and Exit ignore the payload.
            controller.deleteDeposit((Deposit) payload);
        } else if (action.equals("DeleteCard")) {
            controller.deleteCard((Card) payload);
        } else if (action.equals("HotCard")) {
            controller.reportHotCard((Card) payload);
        } else if (action.equals("DeleteLoan")) {
            controller.removeLoan((LoanInfo) payload);
        } else if (action.equals("DeleteCheque")) {
            controller.deleteCheque((TransferRecord) payload);
        } else if (action.equals("DeleteBill")) {
            controller.deleteBillReceipt((BillRecord) payload);
        } else if (action.equals("DeleteTransfer")) {
            controller.removeTransfer((Transfer) payload);
        } else if (action.equals("CancelIbanTransfer")) {
            controller.cancelIbanTransfer((Transfer) payload);
        } else if (action.equals("RestoreSetting")) {
            controller.restoreSettings();
        } else if (action.equals("ChangeUsername")) {
            controller.updateUsername(oldValue, newValue, screens, back);
        } else if (action.equals("Exit")) {
            Application.exit();
        }
    }
}
