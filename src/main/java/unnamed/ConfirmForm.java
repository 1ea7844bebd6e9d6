/*
 * Shows a confirmation screen for a transfer, loan payment or bill payment that already has a
 * reference ID. Each public constructor chains to the private one, which builds the message label
 * and the Help/Back/OK bar. The public constructor then sets its own message text and appends only
 * the input fields that its request marks as required. The same flags, kept in the needs* fields,
 * later decide which fields validateInputs checks and which texts handleCommand passes to the UI
 * controller, so the fields and the flags must stay in step. The byte type selects the controller
 * call made on OK and the screen that Back returns to.
 */
package unnamed;

import javax.microedition.lcdui.AlertType;

/**
 * Confirm dialog for transfer operations
 */
public class ConfirmForm extends BaseScreen implements ActionListener, ChangeListener {

    /**
     * Transfer request ID
     */
    private String referenceId;

    /**
     * Is second password needed
     */
    boolean needsSecondPassword = false;

    /**
     * Is OTP needed
     */
    boolean needsOtp = false;

    /**
     * Is Ticket needed
     */
    boolean needsTicket = false;
    /**
     * True only when a payment ID field was appended. It is set only through setNeedsPaymentId,
     * which creates paymentIdField at the same moment, so the flag is never true while the field
     * is null.
     */
    boolean needsPaymentId = false;

    /**
     * Confirm form type
     */
    private byte type;

    /**
     * Transfer source account
     */
    Transfer sourceAccount;

    /**
     * Loan being paid. Only the loan constructor sets it; it is passed to runLoanPayment on OK and
     * to showLoanDetails on Back.
     */
    LoanInfo loan;

    /**
     * Card the loan is paid from, or null when the loan is paid without a card. A null card
     * selects the message that omits the card number.
     */
    Card card;
    /**
     * Deposit found in the repository by the bill-payment source key; left null by every other
     * constructor.
     */
    Deposit billInfo;

    /**
     * UI controller reference
     */
    private UiController uiController = Application.getUiController();

    /**
     * Body text field
     */
    DepositSelector messageLabel;

    /**
     * Password item
     */
    private TextInput secondPasswordField;

    /**
     * Created only when the request requires an OTP and null otherwise, which is why every read of
     * it is guarded by needsOtp.
     */
    private TextInput otpField;

    private TextInput ticketField;

    /**
     * Created only by setNeedsPaymentId when a payment ID is required; it allows up to 20
     * characters.
     */
    private TextInput paymentIdField;

    /**
     * Ok button
     */
    private ActionButton okButton;

    /**
     * Back button
     */
    private ActionButton backButton;

    /**
     * Help button
     */
    private ActionButton helpButton;

    /**
     * Constructor
     *
     * @param refId transfer reference id
     * @param type  confirm form type
     */
    private ConfirmForm(String refId, byte type) {
        // Default title; the loan and bill-payment constructors replace it with setTitle after
        // this call returns.
        super(Messages.get("forms.TransferConfirm"));
        this.referenceId = refId;
        this.type = type;
        // All three buttons share the select command as their default command, and handleCommand
        // tells them apart by comparing the item reference.
        UiCommand okCommand = uiController.getSelectCommand();
        messageLabel = new DepositSelector(null, "", Layouts.MESSAGE);
        okButton = new ActionButton(Messages.get("labels.Ok"), Icons.okIcon(), 0, "", Layouts.BUTTON);
        okButton.setDefaultCommand(okCommand);
        okButton.setItemCommandListener(this);
        backButton = new ActionButton(Messages.get("labels.Back"), Icons.backIcon(), 0, "", Layouts.BUTTON);
        backButton.setDefaultCommand(okCommand);
        backButton.setItemCommandListener(this);
        helpButton = new ActionButton(Messages.get("labels.Help"), Icons.helpIcon(), 0, "", Layouts.BUTTON);
        helpButton.setDefaultCommand(okCommand);
        helpButton.setItemCommandListener(this);
        // The message is appended first, so the security fields that the public constructors add
        // afterwards appear beneath it.
        append(messageLabel);
        // type 1 always asks for the second password
        if (type == 1) {
            secondPasswordField = new TextInput(Messages.get("labels.secondPassword"),
                    "", 12, 65543, Layouts.TEXT_FIELD);
            append(secondPasswordField);
        }
        ButtonBar buttonBar = new ButtonBar(false, Layouts.BUTTON_BAR);
        buttonBar.add(helpButton);
        buttonBar.add(backButton);
        buttonBar.add(okButton);
        addItem(BOTTOM, buttonBar);
        // Initial focus is on Back, so pressing select without moving focus runs the Back branch
        // instead of submitting.
        setFocus(backButton, true);
        Application.resetTimer();
        addCommand(uiController.getExitCommand());
        setListener(this);
    }

    /**
     * Constructor for card transfer
     *
     * @param request      -
     * @param sourceAccount -
     */
    public ConfirmForm(CardTransferDto request, Transfer sourceAccount) {
        // Card transfers use TYPE_CARD, so on OK only updateTransfer is called, with the reference
        // ID, the payment ID and the source.
        this(request.getId().toString(), TYPE_CARD);
        this.sourceAccount = sourceAccount;
        // A source of type 1 is described as a deposit in the message; any other type is described
        // as a card.
        String itemDesc = (sourceAccount.getType()
                == 1) ? Messages.get("transfer.ToDeposit")
                : Messages.get("transfer.ToCard");
        String amount = MoneyFormat.format(request.getAmount());
        setMessage(Messages.get("transfer.cardConfirm", new String[]{amount, itemDesc,
                request.getDestination(), request.getDestinationOwner()}));
        // Card transfers get no password, OTP or ticket fields, only the optional payment ID
        // field.
        addPaymentIdField(request);
    }

    /**
     * Constructor for deposit transfer
     *
     * @param request      -
     * @param sourceAccount -
     */
    public ConfirmForm(DepositTransferDto request, Transfer sourceAccount) {
        this(request.getId().toString(), TYPE_CHEQUE);
        this.sourceAccount = sourceAccount;
        // For a source currency other than IRR the amount is formatted with the second flag true;
        // for IRR it is false.
        String amount = MoneyFormat.format(request.getAmount(),
                !sourceAccount.getCurrencyCode().equals("IRR"));
        setMessage(Messages.get("transfer.depositConfirm", new String[]{amount, request.getDestination(),
                request.getDestinationOwner(), request.getDescription()}));
        addSecurityFields(request);
    }

    /**
     * Constructor for iban transfer confirm form
     *
     * @param ibanTransfer -
     * @param sourceAccount -
     */
    public ConfirmForm(IbanTransferDto ibanTransfer, Transfer sourceAccount) {
        // This constructor uses TYPE_CHEQUE, so on OK it goes through runTransfer like a deposit
        // transfer, and Back returns to the transfer form.
        this(ibanTransfer.getId().toString(), TYPE_CHEQUE);
        this.sourceAccount = sourceAccount;
        String amount = MoneyFormat.format(ibanTransfer.getAmount());
        setMessage(Messages.get("transfer.ibanConfirm", new String[]{amount, ibanTransfer.getDestinationIban()}));
        addSecurityFields(ibanTransfer);
    }

    public ConfirmForm(PayLoanDto payload, LoanInfo loan, Card card) {
        this(payload.getId().toString(), TYPE_LOAN);
        setTitle(Messages.get("loan.confirmPay"));
        this.loan = loan;
        this.card = card;
        String message = null;
        // With a card, the message also carries the card number (getPan) as a third argument.
        if (card != null) {
            message = Messages.get("loan.confirmPaySentenceByCard", new String[]{payload.getLoanNumber()
                            , MoneyFormat.format(payload.getPrice())
                            , payload.getPan()});
        } else {
            message = Messages.get("loan.confirmPaySentence", new String[]{payload.getLoanNumber(), MoneyFormat
                    .format(payload.getPrice())});
        }
        setMessage(message);
        addSecurityFields(payload);
        // The payment ID field is appended after the security fields. getPayIdRequired must not be
        // null because it is unboxed here.
        setNeedsPaymentId(payload.getPayIdRequired().booleanValue());
    }

    /**
     * Constructor for bill payment
     *
     * @param request -
     * @param source  source deposit key
     */
    public ConfirmForm(LoanPayment request, String source) {
        this(request.getId().toString(), TYPE_BILL_PAY);
        setTitle(Messages.get("forms.BillPaymentConfirm"));
        // Looks up the source deposit by its key; the result is kept in billInfo.
        billInfo = AccountRepository.getInstance().findDeposit(source);
        String amount = MoneyFormat.format(request.getAmount());
        // The message is built from the translated bill type, the amount wrapped in the xRial
        // label, the bill ID and the payment ID.
        setMessage(Messages.get("labels.DepositBillPayment", new String[]{Messages
                .get("BillType." + request.getType()), Messages.get("labels.xRial",
                new String[]{amount}), request.getBillId().toString(), request.getPaymentId().toString()}));
        addSecurityFields(request);
    }

    /**
     * Copies the three requirement flags from the request and appends a field for each one that is
     * set, always in the order second password, OTP, ticket.
     */
    private void addSecurityFields(BaseDto request) {
        needsSecondPassword = request.isSecondPasswordRequired();
        needsOtp = request.isOtpRequired();
        needsTicket = request.isTicketRequired();
        if (needsSecondPassword) {
            secondPasswordField = new TextInput(Messages.get("labels.secondPassword"),
                    "", 12, 65536, Layouts.TEXT_FIELD);
            append(secondPasswordField);
        }
        if (needsOtp) {
            otpField = new TextInput(Messages.get("labels.Otp"), "", 12,
                    65536, Layouts.TEXT_FIELD);
            append(otpField);
        }
        if (needsTicket) {
            ticketField = new TextInput(Messages.get("labels.Ticket"), "", 12,
                    65536, Layouts.TEXT_FIELD);
            append(ticketField);
        }
    }

    /**
     * Card transfers take the payment ID flag from isPaymentIdRequired; loan payments use
     * getPayIdRequired instead.
     */
    private void addPaymentIdField(CardTransferDto request) {
        setNeedsPaymentId(request.isPaymentIdRequired());
    }

    /**
     * Stores the flag and, only when it is true, creates and appends the payment ID field at the
     * end of the form.
     */
    private void setNeedsPaymentId(boolean needsPaymentId) {
        this.needsPaymentId = needsPaymentId;
        if (this.needsPaymentId) {
            paymentIdField = new TextInput(Messages.get("labels.PaymentId"),
                    "", 20, 0, Layouts.TEXT_FIELD);
            append(paymentIdField);
        }
    }

    public void setMessage(String text) {
        messageLabel.setText(text);
    }

    public void handleCommand(UiCommand command, Item item) {
        final AppContext appContext = AppContext.create(uiController);
        if (item == okButton) {
            // Nothing is submitted unless every required field has text; on failure validateInputs
            // has already shown an error dialog.
            if (validateInputs()) {
                // The literal string "null" is sent for each value the form did not ask for.
                String secondPassword = "null";
                if (type == 1 || needsSecondPassword) {
                    secondPassword = secondPasswordField.getText();
                }
                String otp = (needsOtp) ? otpField.getText() : "null";
                String ticket = (needsTicket) ? ticketField
                        .getText() : "null";
                String paymentId = (needsPaymentId) ? paymentIdField
                        .getText() : "null";
                // Selects the controller call by type. Cheque-type forms (deposit and IBAN
                // transfers) fall through to runTransfer in the final else branch.
                if (type == TYPE_LOAN) {
                    uiController.runLoanPayment(referenceId, secondPassword, otp,
                            ticket, loan, card, paymentId);
                } else if (type == TYPE_CARD) {
                    uiController.updateTransfer(referenceId, paymentId, sourceAccount);
                } else if (type == TYPE_IBAN) {
                    // nothing is sent for this type
                } else if (type == TYPE_BILL_PAY) {
                    uiController.runBillPayment(referenceId, secondPassword, otp, ticket);
                } else {
                    uiController.runTransfer(referenceId, secondPassword,
                            otp, ticket, sourceAccount);
                }
            }
        } else if (item == backButton) {
            // Back returns to the loan details for a loan payment and does nothing for the IBAN
            // and bill types. Every other type returns to the transfer form, including bill
            // payment (type 6), since only TYPE_BILL (3) is excluded.
            if (type == TYPE_LOAN) {
                uiController.showLoanDetails(loan);
            } else if (type != TYPE_IBAN && type != TYPE_BILL) {
                uiController.showTransferForm();
            }
        } else if (item == helpButton) {
            // The help text depends only on whether a second password was requested by the request
            // flags.
            uiController.showPopup(this, needsSecondPassword
                    ? "help.TransferConfirmSecondPassword"
                    : "help.TransferConfirm");
        }
    }

    public void handleEvent(UiCommand command, Showable event) {
        // The soft Back command goes through handleCommand with backButton, so it behaves exactly
        // like the on-screen Back button.
        if (command == uiController.getBackCommand()) {
            handleCommand(command, backButton);
        } else if (command == uiController.getExitCommand()) {
            uiController.showExitConfirm(this);
        }
    }


    /**
     * Validate input fields
     *
     * @return true if user inputs are valid else false
     */
    private boolean validateInputs() {
        // Checks run in a fixed order and stop at the first empty required field, so only one
        // error dialog is shown. For example, an empty OTP with an empty ticket reports only the
        // OTP.
        if ((type == 1 || needsSecondPassword)
                && (secondPasswordField == null
                || secondPasswordField.getText() == null
                || secondPasswordField.getText().length() == 0)) {
            Application.getDisplay().show(UiController.createDialogFor("",
                    Messages.get("validation.ProgPassSecRequiredField"), null,
                    AlertType.ERROR, this));
            return false;
        } else if (needsOtp && (otpField == null || otpField.getText() == null || otpField.getText().length() == 0)) {
            Application.getDisplay().show(UiController.createDialogFor("", Messages.get("validation.EmptyField"), null,
                    AlertType.ERROR, this));
            return false;
        } else if (needsTicket && (ticketField == null || ticketField.getText() == null || ticketField.getText().length() == 0)) {
            Application.getDisplay().show(UiController.createDialogFor("", Messages.get("validation.EmptyField"), null,
                    AlertType.ERROR, this));
            return false;
        } else if (needsPaymentId && (paymentIdField == null || paymentIdField.getText() == null || paymentIdField.getText()
                .length() == 0)) {
            Application.getDisplay().show(UiController.createDialogFor("", Messages.get("validation.PaymentIdIsRequired"), null,
                    AlertType.ERROR, this));
            return false;
        }
        return true;
    }

    /**
     * Form type codes stored in type and compared in handleCommand. A value of 1 is also tested
     * directly to force the second password.
     */
    private static final byte TYPE_CHEQUE = 0;

    private static final byte TYPE_CARD = 2;

    private static final byte TYPE_LOAN = 4;

    private static final byte TYPE_IBAN = 5;

    /**
     * TYPE_BILL is only tested in the Back branch.
     */
    private static final byte TYPE_BILL = 3;
    private static final byte TYPE_BILL_PAY = 6;
}
