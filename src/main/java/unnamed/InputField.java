package unnamed;

/**
 * A TextInput linked to a list that it narrows as it is typed; isValid marks the field in error
 * when it is empty or, in numeric mode, holds anything but digits and the dashes that separate
 * the parts of a deposit number chosen from the list.
 */
public class InputField extends TextInput {

    public static int numericMode = NUMERIC;

    private Filterable choice;

    public InputField(String label, int mode, Attributes style) {
        // Starts empty, with at most 32 characters.
        super(label, "", 32, mode, style);
    }

    public void setChoice(Filterable choice) {
        this.choice = choice;
    }

    protected boolean handleKeyPress(int keyCode, int gameAction) {
        boolean edited = super.handleKeyPress(keyCode, gameAction);
        // Filters only when the key changed the text.
        if (edited && choice != null) {
            choice.applyFilter(text);
        }
        return edited;
    }

    public void clearError() {
        error = false;
    }

    public boolean isValid() {
        // An empty field is invalid, and a dash passes in every mode, not only in numeric mode.
        boolean valid = text.length() > 0;
        for (int i = 0; i < text.length(); i++) {
            valid &= accepts(text.charAt(i)) || text.charAt(i) == '-';
        }
        // The error mark is set or cleared on every call, and the screen is refreshed to show it.
        error = !valid;
        ItemScreen s = getScreen();
        if (s != null) {
            s.refresh();
        }
        return valid;
    }
}
