package unnamed;

/**
 * An ItemScreen with a body and no frames; text lines are appended as plain text items.
 */
public class BaseForm extends ItemScreen {

    public BaseForm(String title) {
        this(title, null);
    }

    public BaseForm(String title, Attributes style) {
        super(title, style, true);
    }

    public void appendText(String text, Attributes style) {
        // Appended to the body with the given style.
        append(new DepositSelector(null, text, style));
    }

    public void appendLine(String text) {
        append(new DepositSelector(null, text));
    }
}
