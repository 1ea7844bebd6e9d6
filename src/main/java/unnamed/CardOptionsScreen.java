package unnamed;

/**
 * Despite its name, changes the PIN2 of a card: the new PIN2 and its confirmation.
 */
public class CardOptionsScreen extends ActionScreen {

    private Card card;
    private TextInput pinField;
    private TextInput confirmField;
    private ActionButton okButton;

    private CardOptionsScreen(UiController controller) {
        super(controller, "forms.ChangePin2", "help.ChangePin2UI");
        pinField = field("labels.newSecondPassword", 12, 65538);
        confirmField = field("labels.newSecondPasswordConfirm", 12, 65538);
        okButton = button("labels.Ok", Icons.okIcon());
        dock(new ActionButton[] { helpButton, backButton, okButton });
        setFocus(pinField, true);
    }

    public static CardOptionsScreen create(UiController controller) {
        return new CardOptionsScreen(controller);
    }

    public void setCard(Card card) {
        this.card = card;
        setTitle2(card.getPanNumber());
    }

    protected void back() {
        controller.showCardDetails(card);
    }

    protected void action(Item item) {
        if (item == okButton && !Validator.isEmpty(pinField.getText(),
                Messages.get("validation.EmptyField"))
                && Validator.isSame(pinField.getText(), confirmField.getText(),
                        Messages.get("validation.passwordsNotSame"))) {
            controller.updateCard(card, pinField.getText());
        }
    }
}
