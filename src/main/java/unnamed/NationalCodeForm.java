/*
 * Input form for a 10-digit national code, built on InputFormBase. handleCommand copies the typed
 * text into the OK button's value and clears its hint before the parent handles the command.
 * validate requires a non-empty value of exactly 10 characters before running the parent's checks.
 */
package unnamed;

public class NationalCodeForm extends InputFormBase {

    private TextInput nationalCodeField;
    private final int nationalCodeLength = 10;

    public NationalCodeForm(String message, String title, AppContext context, Transfer configHolder) {
        super(message, title, context, configHolder);

        nationalCodeField = new TextInput(Messages.get("labels.NationalCode"), "", nationalCodeLength, TextInput.DECIMAL, Layouts.fieldLayout);
        ScreenHelper.setValue(nationalCodeField, 0);
        addItem(-1, nationalCodeField);
    }

    public void handleCommand(UiCommand command, Item item) {
        okButton.setValue(nationalCodeField.getText());
        okButton.setHint("");
        super.handleCommand(command, item);
    }

    protected boolean validate() {
        if (Validator.isEmpty(nationalCodeField.getText(), Messages.get("validation.NationalCodeRequired"))) {
            return false;
        }
        // For example, 9 digits fails here with the national-code error, and the parent's checks
        // are never reached.
        if (nationalCodeField.getText().length() != nationalCodeLength) {
            navigator.getDisplay().showError(Messages.get("validation.NationalCode"), this);
            return false;
        }
        return super.validate();
    }
}
