/*
 * Collects a card's PIN2 and expiry, plus its pan when the card has none yet, then writes them
 * into the card and has the controller store it. What follows OK depends on how init was called: a
 * pending task runs first, else the next screen shows, else the card list opens. Back always shows
 * the screen passed as back.
 */
package unnamed;

/**
 * Asks for the secrets of a card that has not been sent yet (its pan too, for a new card): PIN2
 * and expiry. OK fills them into the card, stores it, and then runs the pending task or shows the
 * next screen (the card list when there is none).
 */
public class CardTransactionScreen extends ActionScreen {

    private Card card;
    private Task task;
    private Showable next;
    private Showable back;
    private TextInput panField;
    private TextInput pinField;
    private TextInput yearField;
    private TextInput monthField;
    private ActionButton okButton;

    private CardTransactionScreen(UiController controller) {
        super(controller, "forms.CardTransaction", "help.CardTransactionUI");
        okButton = button("labels.Ok", Icons.okIcon());
    }

    public static CardTransactionScreen create(UiController controller) {
        return new CardTransactionScreen(controller);
    }

    /**
     * Records the task and delegates with no next screen, so after OK the task takes precedence.
     */
    public void init(Card card, Task task, Showable back) {
        this.task = task;
        init(card, (Showable) null, back);
    }

    public void init(Card card, Showable next, Showable back) {
        this.card = card;
        this.next = next;
        this.back = back;
        // A pan field is added only for a card without a pan; a known pan becomes the title
        // instead. Focus later goes to the pan field when it exists, otherwise to the PIN2 field.
        if (card.getPanNumber() == null) {
            panField = field("labels.Pan", 16, TextInput.NUMERIC);
        } else {
            setTitle(card.getPanNumber());
        }
        pinField = field("labels.secondPassword", 12, TextInput.PASSWORD | TextInput.NUMERIC);
        yearField = field("labels.ExpireYear", 4, TextInput.NUMERIC);
        monthField = field("labels.ExpireMonth", 2, TextInput.NUMERIC);
        // Prefills any expiry already on the card, using empty text for a missing value.
        yearField.setText(card.getExpYear() == null ? "" : card.getExpYear());
        monthField.setText(card.getExpMonth() == null ? "" : card.getExpMonth());
        dock(new ActionButton[] { helpButton, backButton, okButton });
        setFocus(panField == null ? pinField : panField, true);
    }

    protected void back() {
        Application.getDisplay().show(back);
    }

    protected void action(Item item) {
        String message = Messages.get("validation.EmptyField");
        // Items other than OK return at once. The || chain stops at the first field
        // Validator.isEmpty reports, and the pan check is skipped when there is no pan field.
        if (item != okButton || (panField != null && Validator.isEmpty(panField.getText(), message))
                || Validator.isEmpty(pinField.getText(), message)
                || Validator.isEmpty(yearField.getText(), message)
                || Validator.isEmpty(monthField.getText(), message)) {
            return;
        }
        if (panField != null) {
            card.setPanNumber(panField.getText());
        }
        card.setAuthCode(pinField.getText());
        card.setExpYear(yearField.getText());
        card.setExpMonth(monthField.getText());
        // The card is filled in and stored before the task runs or any following screen is shown.
        controller.storeCard(card);
        if (task != null) {
            task.execute();
        } else if (next != null) {
            Application.getDisplay().show(next);
        } else {
            controller.showCardList();
        }
    }
}
