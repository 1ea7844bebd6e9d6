/*
 * Offers two choice items: a deposit code from the given codes and a cheque type. On OK, both are
 * passed to controller.loadLastCheques together with this screen. Focus starts on the OK button.
 */
package unnamed;

/**
 * Asks the bank for the last cheques of a deposit: the deposit and the cheque type (own or
 * another's).
 */
public class DepositPickerScreen extends ActionScreen {

    private DepositSelector deposit;
    private DepositSelector type;
    private ActionButton okButton;

    private DepositPickerScreen(UiController controller, String[] codes) {
        super(controller, "forms.SelectCheque", "help.LastChequesUI");
        deposit = pick("labels.DepositNum", null, codes);
        type = pick("labels.ChequeType", null, new String[] { Messages.get("labels.MyCheque"),
                Messages.get("labels.OtherCheque") });
        okButton = button("labels.Ok", Icons.okIcon());
        dock(new ActionButton[] { helpButton, backButton, okButton });
        setFocus(okButton, true);
    }

    public static DepositPickerScreen create(UiController controller, String[] codes) {
        return new DepositPickerScreen(controller, codes);
    }

    protected void back() {
        controller.showChequeList();
    }

    protected void action(Item item) {
        if (item == okButton) {
            // The chosen type is compared with the localized MyCheque label, which sends M; any
            // other text sends T. For example, choosing the second entry, OtherCheque, sends T.
            controller.loadLastCheques(deposit.getText(), type.getText()
                    .equals(Messages.get("labels.MyCheque")) ? "M" : "T", this);
        }
    }
}
