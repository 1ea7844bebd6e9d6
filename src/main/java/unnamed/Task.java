package unnamed;

/**
 * A request that needs a card's secrets. CardTransactionScreen runs it once they are entered;
 * for a card already sent, UiController runs it at once.
 */
public interface Task {
    /**
     * Called once the card's secrets are available, or at once for a card already sent.
     */
    void execute();
}
