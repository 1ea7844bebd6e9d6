package unnamed;

/**
 * A card-to-card transfer waiting for its card's secrets; it then runs
 * UiController.runTransfer.
 */
class PendingAction implements Task {
    private final UiController controller;
    private final Card card;
    private final Transfer transfer;

    PendingAction(UiController controller, Card card, Transfer transfer) {
        this.controller = controller;
        this.card = card;
        this.transfer = transfer;
    }

    public void execute() {
        // Runs with the card and transfer captured at creation; nothing is looked up again.
        controller.runTransfer(card, transfer);
    }
}
