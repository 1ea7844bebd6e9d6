/*
 * Holds a primary Page and a secondary Screen, exposed through getters only.
 */
package unnamed;

public class LoanPair implements Screen {
    private Page primary;
    private Screen secondary;

    public Page getPrimary() {
        return primary;
    }

    public Screen getSecondary() {
        return secondary;
    }
}
