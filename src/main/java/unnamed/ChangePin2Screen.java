/*
 * Takes a new PIN2 twice for the card set through setCard and, once both entries match, asks the
 * controller to change it. Back returns to that card's details.
 */
package unnamed;

/**
 * Changes the PIN2 of a card: the new PIN2 and its confirmation.
 */
public class ChangePin2Screen extends ActionScreen {

    private Card card;
    private TextInput pinField;
    private TextInput confirmField;
    private ActionButton okButton;

    private ChangePin2Screen(UiController controller) {
        super(controller, "forms.ChangePin2", "help.ChangePin2UI");
        pinField = field("labels.newSecondPassword", 12, TextInput.PASSWORD | TextInput.NUMERIC);
        confirmField = field("labels.newSecondPasswordConfirm", 12, TextInput.PASSWORD | TextInput.NUMERIC);
        okButton = button("labels.Ok", Icons.okIcon());
        dock(new ActionButton[] { helpButton, backButton, okButton });
        setFocus(pinField, true);
    }

    public static ChangePin2Screen create(UiController controller) {
        return new ChangePin2Screen(controller);
    }

    /**
     * Must be called before the screen is used, since back and action both read this card.
     */
    public void setCard(Card card) {
        this.card = card;
        setTitle(card.getPanNumber());
    }

    protected void back() {
        controller.showCardDetails(card);
    }

    protected void action(Item item) {
        // Only OK proceeds. The empty check runs on the first field alone, and because &&
        // short-circuits, the match check runs only when the new PIN2 is not empty.
        if (item == okButton && !Validator.isEmpty(pinField.getText(),
                Messages.get("validation.EmptyField"))
                && Validator.isSame(pinField.getText(), confirmField.getText(),
                        Messages.get("validation.passwordsNotSame"))) {
            controller.changePin2(card, pinField.getText());
        }
    }
}
