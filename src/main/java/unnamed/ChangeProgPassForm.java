/*
 * Form that asks for the current program password and a new one typed twice, then hands the values
 * to the UiController. create builds the form and clears the fields, which also resets the
 * application timer. All three buttons use the navigator's select command and report to
 * handleCommand, which tells them apart by identity. OK runs validate and, on success, calls
 * changePassword and clears the fields. handleEvent handles the screen-level back and exit
 * commands. Forced mode shows a message supplied by the caller and leaves out the Back button.
 */
package unnamed;

public class ChangeProgPassForm extends BaseScreen implements ActionListener,
		ChangeListener {

	private TextInput oldPassField;
	private TextInput newPassField;
	private TextInput confirmPassField;

	private UiController navigator;

	private ActionButton okButton;
	private ActionButton backButton;
	private ActionButton helpButton;

	/**
	 * Private; create calls it and then clears the fields and resets the timer.
	 */
	private ChangeProgPassForm(UiController navigator, boolean forcePass,
			String msg) {
		super(Messages.get("forms.ChangeProgPass"));
		this.navigator = navigator;
		UiCommand command = navigator.getSelectCommand();
		oldPassField = new TextInput(Messages.get("labels.ProgPass"),
				"", 30, 65543, Layouts.fieldLayout);
		newPassField = new TextInput(
				Messages.get("labels.newProgPass"), "", 30,
				65543, Layouts.fieldLayout);
		confirmPassField = new TextInput(Messages
				.get("labels.newProgPassConfirm"), "", 30,
				65543, Layouts.fieldLayout);
		// msg is shown only in forced mode and is ignored otherwise.
		if (forcePass) {
			setMessage(msg);
		}
		addItem(-1, oldPassField);
		addItem(-1, newPassField);
		addItem(-1, confirmPassField);

		okButton = new ActionButton(Messages.get("labels.Ok"), Icons
				.okIcon(), 0, "", Layouts.buttonLayout);
		okButton.setDefaultCommand(command);
		okButton.setItemCommandListener(this);

		backButton = new ActionButton(Messages.get("labels.Back"), Icons
				.backIcon(), 0, "", Layouts.buttonLayout);
		backButton.setDefaultCommand(command);
		backButton.setItemCommandListener(this);

		helpButton = new ActionButton(Messages.get("labels.Help"), Icons
				.helpIcon(), 0, "", Layouts.buttonLayout);
		helpButton.setDefaultCommand(command);
		helpButton.setItemCommandListener(this);

		ButtonBar bar;
		// Forced mode uses the confirm bar layout. Back is left out below, leaving Help and OK,
		// while Exit remains a screen command.
		if (forcePass) {
			bar = new ButtonBar(false, Layouts.confirmBarLayout);
		} else {
			bar = new ButtonBar(false, Layouts.defaultBarLayout);
		}
		bar.add(helpButton);
		if (!forcePass)
			bar.add(backButton);
		bar.add(okButton);
		addItem(32, bar);
		addCommand(navigator.getExitCommand());
		setListener(this);
	}

	public static ChangeProgPassForm create(UiController navigator) {
		return create(navigator, false, null);
	}

	public static ChangeProgPassForm create(UiController navigator,
			boolean forcePass, String msg) {
		ChangeProgPassForm f = new ChangeProgPassForm(navigator, forcePass, msg);
		f.resetFields();
		return f;
	}

	private void resetFields() {
		oldPassField.setText("");
		newPassField.setText("");
		confirmPassField.setText("");
		// Clearing the input always goes together with a reset of the application timer.
		Application.resetTimer();
	}

	public void handleCommand(UiCommand c, Item item) {
		if (item == okButton) {
			if (validate()) {
				navigator.changePassword(oldPassField.getText(),
						newPassField.getText(), this);
				// The fields are cleared as soon as changePassword returns, whatever its outcome.
				resetFields();
			}
		} else if (item == backButton) {
			navigator.showMenuScreen();
		} else if (item == helpButton) {
			navigator.showPopup(this, "help.ChangeProgPass");
		}
	}

	public void handleEvent(UiCommand c, Showable e) {
		if (c == navigator.getBackCommand()) {
			navigator.showMenuScreen();
		} else if (c == navigator.getExitCommand()) {
			navigator.showExitConfirm(this);
		}
	}

	/**
	 * Trims and digit-normalizes each field and writes the result back, so the values submitted
	 * are the normalized ones. It then stops at the first rule that fails: old password required,
	 * new password required, new length 8 to 20, confirmation required, confirmation equal to the
	 * new password, new password different from the old one.
	 */
	private boolean validate() {
		oldPassField.setText(StringUtil.normalizeDigits(oldPassField.getText()
				.trim()));
		newPassField.setText(StringUtil.normalizeDigits(newPassField.getText()
				.trim()));
		confirmPassField.setText(StringUtil.normalizeDigits(confirmPassField.getText()
				.trim()));

		if (Validator.isEmpty(oldPassField.getText(), Messages
				.get("validation.ProgPassRequiredField"))) {
			return false;
		}

		if (Validator.isEmpty(newPassField.getText(), Messages
				.get("validation.NewProgPassRequiredField"))) {
			return false;
		}
		// Both bounds are inclusive: 7 characters is rejected, 8 and 20 pass, and 21 is rejected.
		if (newPassField.getText().length() < 8
				|| newPassField.getText().length() > 20) {
			Application.getDisplay().show(
					ValidationMessages.passwordLengthError());
			return false;
		}
		if (Validator.isEmpty(confirmPassField.getText(), Messages
				.get("validation.NewProgPassConfirmRequiredField"))) {
			return false;
		}
		if (!Validator.isSame(newPassField.getText(), confirmPassField.getText(),
				Messages.get("validation.passwordsNotSame"))) {
			return false;
		}
		if (!Validator.isDifferent(oldPassField.getText(), newPassField
				.getText(), Messages.get("validation.newAndOldPassAreSame"))) {
			return false;
		}
		return true;
	}

}
