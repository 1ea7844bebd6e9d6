/*
 * Form for changing the username, with the current name, a new name and its confirmation. create
 * builds the form, stores an optional Vector that is later passed to the navigator, and clears the
 * fields, which also resets the application timer. The buttons use the select command and report
 * to handleCommand, which dispatches by button identity. OK validates, then passes both names and
 * the Vector to confirmChangeUsername. handleEvent handles back and exit. Forced mode shows a
 * fixed prompt and leaves out Back.
 */
package unnamed;

import java.util.Vector;

public class ChangeUsernameForm extends BaseScreen implements ActionListener,
		ChangeListener {

	private TextInput currentUserField;
	private TextInput newUserField;
	private TextInput confirmUserField;

	private UiController navigator;

	private ActionButton okButton;
	private ActionButton backButton;
	private ActionButton helpButton;
	/**
	 * Null when the form is built through the one-argument create. Otherwise it is the caller's
	 * Vector, and OK removes this form from it before passing it on.
	 */
	private Vector users;

	private ChangeUsernameForm(UiController navigator, boolean forcePass) {
		super(Messages.get("forms.ChangeUsername"));
		this.navigator = navigator;
		UiCommand command = navigator.getSelectCommand();
		currentUserField = new TextInput(Messages
				.get("labels.currentUsername"), "", 32,
				0, Layouts.fieldLayout);
		newUserField = new TextInput(Messages.get("labels.NewUser"), "",
				32, 0, Layouts.fieldLayout);
		confirmUserField = new TextInput(Messages
				.get("labels.NewUserConfirm"), "", 32,
				0, Layouts.fieldLayout);
		// Forced mode shows a fixed prompt, and the bar below then uses the confirm layout without
		// a Back button.
		if (forcePass) {
			setMessage(Messages.get("changeUserName.newUser"));
		}
		addItem(-1, currentUserField);
		addItem(-1, newUserField);
		addItem(-1, confirmUserField);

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

	public static ChangeUsernameForm create(UiController navigator) {
		return create(navigator, false, null);
	}

	public static ChangeUsernameForm create(UiController navigator,
			boolean forcePass, Vector users) {
		ChangeUsernameForm f = new ChangeUsernameForm(navigator, forcePass);
		f.users = users;
		f.resetFields();
		return f;
	}

	private void resetFields() {
		currentUserField.setText("");
		newUserField.setText("");
		confirmUserField.setText("");
		Application.resetTimer();
	}

	public void handleCommand(UiCommand c, Item item) {
		if (item == okButton) {
			if (validate()) {
				// Removes this form from the Vector, if it is there, before the Vector goes to the
				// navigator.
				if (users != null)
					users.removeElement(this);
				navigator.confirmChangeUsername(currentUserField.getText(),
						newUserField.getText(), users);
				resetFields();
			}
		} else if (item == backButton) {
			navigator.showMenuScreen();
		} else if (item == helpButton) {
			navigator.showPopup(this, "help.ChangeUsernameUI");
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
	 * Normalizes each field in place by trimming and digit normalization. It then checks, in
	 * order: all three fields non-empty, new name at most 32 characters, no uppercase A to Z,
	 * confirmation equal to the new name. The first failure shows its message and returns false.
	 */
	private boolean validate() {
		currentUserField.setText(StringUtil.normalizeDigits(currentUserField
				.getText().trim()));
		newUserField.setText(StringUtil
				.normalizeDigits(newUserField.getText().trim()));
		confirmUserField.setText(StringUtil.normalizeDigits(confirmUserField.getText()
				.trim()));

		if (Validator.isEmpty(currentUserField.getText(), Messages
				.get("validation.EmptyField"))) {
			return false;
		}

		if (Validator.isEmpty(newUserField.getText(), Messages
				.get("validation.EmptyField"))) {
			return false;
		}

		if (Validator.isEmpty(confirmUserField.getText(), Messages
				.get("validation.EmptyField"))) {
			return false;
		}

		if (newUserField.getText().length() > 32) {
			Application.getDisplay().show(
					ValidationMessages.usernameLengthError());
			return false;
		}

		// Unlike the other checks, an uppercase error goes through the navigator's error screen,
		// with this form as the screen to return to.
		if (!hasNoUppercase(newUserField.getText())) {
			navigator.showErrorScreen(Messages
					.get("validation.userNameValidChars"), this);
			return false;
		}

		if (!Validator.isSame(newUserField.getText(), confirmUserField.getText(),
				Messages.get("validation.UsernameNotSame"))) {
			return false;
		}

		return true;
	}

	/**
	 * Scans from the end and fails on the first character in A to Z. Only those 26 letters count,
	 * so "ali_2" passes and "aLi" fails at 'L'.
	 */
	private boolean hasNoUppercase(String s) {
		for (int i = s.length() - 1; i >= 0; --i) {
			if ("ABCDEFGHIJKLMNOPQRSTUVWXYZ".indexOf(s.charAt(i)) >= 0)
				return false;
		}
		return true;
	}

}
