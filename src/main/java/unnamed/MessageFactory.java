/*
 * Builds the space-separated command strings the client sends, with one static method per request.
 * Each builder starts from a template of tokens and calls fillPlaceholder once per token. That
 * call swaps the first match for the value as ValueFormatter formats it. Most builders also fill
 * CIF from UserDataHolder.getCif() and a one-letter code from getLanguageCode. A token missing
 * from the template raises MessageFormatException, which each builder catches and logs, then
 * returns whatever was filled so far. Every search runs over the whole string, so a token must sit
 * before any longer token that ends with it, and fill order matters.
 */
package unnamed;

public class MessageFactory {

    /**
     * The logger is named by this fixed string rather than by the class, so its warnings appear
     * under that name.
     */
    private static final Logger logger = LoggerFactory.
                                         getLogger("MessageElementsReplacer");

    /**
     * Fills PAN, PIN2, CVV2 and EXPIRE_DATE from getPanNumber, getAuthCode, getFixedCode and
     * getFallbackCode. Where each value lands depends on where the token sits in the template, not
     * on the fill order.
     */
    public static String createCardBalance(Card card) {
        String msg = "CIF cb PIN2 PAN CVV2 EXPIRE_DATE L=LANGUAGE";

        // Each step reassigns msg, so a failure at a later token leaves the earlier fills in
        // place, and the returned string still holds the untouched tokens.
        try {
            msg = MessageFactory.fillPlaceholder(msg, "CIF",
                    UserDataHolder.getCif());
            // A null card throws NullPointerException from this getter call, and the catch below
            // handles only MessageFormatException.
            msg = MessageFactory.fillPlaceholder(msg, "PAN", card.getPanNumber());
            msg = MessageFactory.fillPlaceholder(msg, "PIN2", card.getAuthCode());
            msg = MessageFactory.fillPlaceholder(msg, "CVV2", card.getFixedCode());
            msg = MessageFactory.fillPlaceholder(msg, "EXPIRE_DATE",
                    card.getFallbackCode());
            // Only the word LANGUAGE is replaced, so the literal "L=" prefix stays in front of the
            // code.
            msg = MessageFactory.fillPlaceholder(msg, "LANGUAGE", getLanguageCode());
        } catch (MessageFormatException ex) {
            logger.warn("Exception in createCardBalance:" + ex.getMessage());
        }


        return msg;
    } //End of createCardBalance method

    /**
     * Uses the same card fields and token order as createCardBalance, and differs only in the
     * fixed verb cs.
     */
    public static String createCardStatement(Card card) {
        String msg = "CIF cs PIN2 PAN CVV2 EXPIRE_DATE L=LANGUAGE";
        try {
            msg = MessageFactory.fillPlaceholder(msg, "CIF", UserDataHolder.getCif());
            msg = MessageFactory.fillPlaceholder(msg, "PAN", card.getPanNumber());
            msg = MessageFactory.fillPlaceholder(msg, "PIN2", card.getAuthCode());
            msg = MessageFactory.fillPlaceholder(msg, "CVV2", card.getFixedCode());
            msg = MessageFactory.fillPlaceholder(msg, "EXPIRE_DATE",
                    card.getFallbackCode());
            msg = MessageFactory.fillPlaceholder(msg, "LANGUAGE", getLanguageCode());
        } catch (MessageFormatException ex) {
            logger.warn("Exception in createCardStatement:" + ex.getMessage());
        }

        return msg;
    } //End of createCardStatement method

    /**
     * Combines the card fields with bill and payment ids and the user's contact details, giving
     * ten tokens filled one by one.
     */
    public static String createBillPayment(Card card, String billId,
                                           String paymentId) {
        String msg =
                "CIF cbp PIN2 PAN CVV2 EXPIRE_DATE BILL_ID " +
                "PAYMENT_ID EMAIL PHONE_NO L=LANGUAGE";

        // A null or empty email falls back to ValueFormatter.getDefaultValue(), so EMAIL always
        // gets a value. getEmail() is called up to three times here.
        String email = ((UserDataHolder.getEmail() != null) &&
                        (UserDataHolder.getEmail().length() > 0)) ?
                       UserDataHolder.getEmail() : ValueFormatter.getDefaultValue();

        // The phone number follows the same null-or-empty fallback as the email above.
        String phone = ((UserDataHolder.getPhone() != null) &&
                        (UserDataHolder.getPhone().length() > 0)) ?
                       UserDataHolder.getPhone() : ValueFormatter.getDefaultValue();

        try {
            msg = MessageFactory.fillPlaceholder(msg, "CIF", UserDataHolder.getCif());
            msg = MessageFactory.fillPlaceholder(msg, "PAN", card.getPanNumber());
            msg = MessageFactory.fillPlaceholder(msg, "PIN2", card.getAuthCode());
            msg = MessageFactory.fillPlaceholder(msg, "CVV2", card.getFixedCode());
            msg = MessageFactory.fillPlaceholder(msg, "EXPIRE_DATE",
                    card.getFallbackCode());
            // BILL_ID and PAYMENT_ID are passed through as given, with no fallback, unlike EMAIL
            // and PHONE_NO.
            msg = MessageFactory.fillPlaceholder(msg, "BILL_ID", billId);
            msg = MessageFactory.fillPlaceholder(msg, "PAYMENT_ID", paymentId);
            msg = MessageFactory.fillPlaceholder(msg, "EMAIL", email);
            msg = MessageFactory.fillPlaceholder(msg, "PHONE_NO", phone);
            msg = MessageFactory.fillPlaceholder(msg, "LANGUAGE", getLanguageCode());
        } catch (MessageFormatException ex) {
            logger.warn("Exception in createBillPayment:" + ex.getMessage());
        }


        return msg;
    } //End of createBillPayment method

    /**
     * Pays a bill from a deposit rather than a card, so no card tokens appear. DEPOSIT is the last
     * field before the language.
     */
    public static String createDepositBillPayment(String deposit, String billId,
                                                  String paymentId) {
        String msg =
                "CIF dbp BILL_ID PAYMENT_ID DEPOSIT L=LANGUAGE";

        try {
            msg = MessageFactory.fillPlaceholder(msg, "CIF",
                    UserDataHolder.getCif());
            msg = MessageFactory.fillPlaceholder(msg, "BILL_ID", billId);
            msg = MessageFactory.fillPlaceholder(msg, "PAYMENT_ID", paymentId);
            msg = MessageFactory.fillPlaceholder(msg, "DEPOSIT", deposit);
            msg = MessageFactory.fillPlaceholder(msg, "LANGUAGE", getLanguageCode());
        } catch (MessageFormatException ex) {
            logger.warn("Exception in createBillPayment:" + ex.getMessage());
        }
        return msg;
    } //End of createDepositBillPayment method

    /**
     * Pays a loan from a deposit. LOAN_CODE comes from loan.getAccount().getCode(), so a null loan
     * or account throws NullPointerException, which is not caught here.
     */
    public static String createLoanPayment(LoanInfo loan, String amount,
                                           String deposit) {
        String msg = "CIF LP AMOUNT LOAN_CODE DEPOSIT L=LANGUAGE";

        try {
            msg = MessageFactory.fillPlaceholder(msg, "CIF", UserDataHolder.getCif());
            msg = MessageFactory.fillPlaceholder(msg, "AMOUNT", amount);
            msg = MessageFactory.fillPlaceholder(msg, "LOAN_CODE",
                    loan.getAccount().getCode());
            msg = MessageFactory.fillPlaceholder(msg, "DEPOSIT", deposit);
            msg = MessageFactory.fillPlaceholder(msg, "LANGUAGE", getLanguageCode());
        } catch (MessageFormatException ex) {
            logger.warn("Exception in createLoanPayment:" + ex.getMessage());
        }
        return msg;
    } //End of createLoanPayment method

    /**
     * Card variant of createLoanPayment. PIN2 is filled before PAN here, which is harmless because
     * each token appears once in this template.
     */
    public static String createLoanPaymentByCard(LoanInfo loan, String amount,
                                                 Card card) {
        String msg = "CIF LPC PIN2 PAN CVV2 EXPIRE_DATE AMOUNT LOAN_CODE L=LANGUAGE";
        try {
            msg = MessageFactory.fillPlaceholder(msg, "CIF", UserDataHolder.getCif());
            msg = MessageFactory.fillPlaceholder(msg, "PIN2", card.getAuthCode());
            msg = MessageFactory.fillPlaceholder(msg, "PAN", card.getPanNumber());
            msg = MessageFactory.fillPlaceholder(msg, "CVV2", card.getFixedCode());
            msg = MessageFactory.fillPlaceholder(msg, "EXPIRE_DATE",
                    card.getFallbackCode());
            msg = MessageFactory.fillPlaceholder(msg, "AMOUNT", amount);
            msg = MessageFactory.fillPlaceholder(msg, "LOAN_CODE",
                    loan.getAccount().getCode());
            msg = MessageFactory.fillPlaceholder(msg, "LANGUAGE", getLanguageCode());
        } catch (MessageFormatException ex) {
            logger.warn("Exception in createLoanPaymentByCard:" + ex.getMessage());
        }
        return msg;
    } //End of createLoanPaymentByCard method

    /**
     * Moves an amount from the given card to the card number in secondPan.
     */
    public static String createTransferCardToCard(Card card, String amount,
                                                  String secondPan) {
        // PAN sits before SECOND_PAN in the template. The PAN search therefore hits the standalone
        // token and leaves SECOND_PAN whole for its own fill. If the order were swapped, PAN would
        // match the tail of SECOND_PAN, and the later SECOND_PAN search would throw.
        String msg = "CIF tr PIN2 AMOUNT PAN CVV2 EXPIRE_DATE SECOND_PAN L=LANGUAGE";

        try {
            msg = MessageFactory.fillPlaceholder(msg, "CIF", UserDataHolder.getCif());
            msg = MessageFactory.fillPlaceholder(msg, "PAN", card.getPanNumber());
            msg = MessageFactory.fillPlaceholder(msg, "PIN2", card.getAuthCode());
            msg = MessageFactory.fillPlaceholder(msg, "CVV2", card.getFixedCode());
            msg = MessageFactory.fillPlaceholder(msg, "EXPIRE_DATE",
                    card.getFallbackCode());
            msg = MessageFactory.fillPlaceholder(msg, "AMOUNT", amount);
            msg = MessageFactory.fillPlaceholder(msg, "SECOND_PAN", secondPan);
            msg = MessageFactory.fillPlaceholder(msg, "LANGUAGE", getLanguageCode());
        } catch (MessageFormatException ex) {
            logger.warn("Exception in createTransferCardToCard:" + ex.getMessage());
        }
        return msg;
    } //End of createTransferCardToCard method

    /**
     * Sends the ht verb with the card's four fields.
     */
    public static String createHotCard(Card card) {
        String msg = "CIF ht PIN2 PAN CVV2 EXPIRE_DATE L=LANGUAGE";

        try {
            msg = MessageFactory.fillPlaceholder(msg, "CIF", UserDataHolder.getCif());
            msg = MessageFactory.fillPlaceholder(msg, "PAN", card.getPanNumber());
            msg = MessageFactory.fillPlaceholder(msg, "PIN2", card.getAuthCode());
            msg = MessageFactory.fillPlaceholder(msg, "CVV2", card.getFixedCode());
            msg = MessageFactory.fillPlaceholder(msg, "EXPIRE_DATE",
                    card.getFallbackCode());
            msg = MessageFactory.fillPlaceholder(msg, "LANGUAGE", getLanguageCode());
        } catch (MessageFormatException ex) {
            logger.warn("Exception in createHotCard:" + ex.getMessage());
            // This builder also prints the stack trace, on top of the warning every builder logs.
            ex.printStackTrace();
        }

        return msg;
    } //End of createHotCard method

    /**
     * Carries the card fields plus the new value for NEW_PIN2.
     */
    public static String createChangePin2(Card card, String newPin2) {
        // PIN2 comes before NEW_PIN2, so the PIN2 search finds the standalone token and not the
        // end of NEW_PIN2.
        String msg = "CIF cc PIN2 PAN CVV2 EXPIRE_DATE NEW_PIN2 L=LANGUAGE";

        try {
            msg = MessageFactory.fillPlaceholder(msg, "CIF", UserDataHolder.getCif());
            msg = MessageFactory.fillPlaceholder(msg, "PAN", card.getPanNumber());
            msg = MessageFactory.fillPlaceholder(msg, "PIN2", card.getAuthCode());
            msg = MessageFactory.fillPlaceholder(msg, "CVV2", card.getFixedCode());
            msg = MessageFactory.fillPlaceholder(msg, "EXPIRE_DATE",
                    card.getFallbackCode());
            msg = MessageFactory.fillPlaceholder(msg, "NEW_PIN2", newPin2);
            msg = MessageFactory.fillPlaceholder(msg, "LANGUAGE", getLanguageCode());
        } catch (MessageFormatException ex) {
            logger.warn("Exception in createChangePin2:" + ex.getMessage());
        }

        return msg;
    } //End of createChangePin2 method

    /**
     * Each of pan, billId and paymentId falls back to the default value only when null. An empty
     * string passes through unchanged, unlike the null-or-empty checks in createBillPayment.
     */
    public static String createBillPaymentReportOnPan(String pan, String billId,
                                                      String paymentId) {
        String msg = "CIF CBPR PAN BILL_ID PAYMENT_ID L=LANGUAGE";

        try {
            msg = MessageFactory.fillPlaceholder(msg, "CIF", UserDataHolder.getCif());
            msg = MessageFactory.fillPlaceholder(msg,
                                                 "PAN",
                                                 (pan != null ? pan : ValueFormatter.
                                                  getDefaultValue()));
            msg = MessageFactory.fillPlaceholder(msg,
                                                 "BILL_ID",
                                                 (billId != null ? billId :
                                                  ValueFormatter.getDefaultValue()));
            msg = MessageFactory.fillPlaceholder(msg,
                                                 "PAYMENT_ID",
                                                 (paymentId != null ? paymentId :
                                                  ValueFormatter.getDefaultValue()));
            msg = MessageFactory.fillPlaceholder(msg, "LANGUAGE", getLanguageCode());
        } catch (MessageFormatException ex) {
            // This warning omits the exception message that the other builders append.
            logger.warn("Exception in createBillPaymentReportOnPan");
        }

        return msg;
    } //End of createBillPaymentReportOnPan method

    /**
     * Balance request for a single deposit, made of the CIF, the deposit and the language.
     */
    public static String createBalance(String deposit) {
        String msg = "CIF bo DEPOSIT L=LANGUAGE";

        try {
            msg = MessageFactory.fillPlaceholder(msg, "CIF", UserDataHolder.getCif());
            msg = MessageFactory.fillPlaceholder(msg, "DEPOSIT", deposit);
            msg = MessageFactory.fillPlaceholder(msg, "LANGUAGE", getLanguageCode());
        } catch (MessageFormatException ex) {
            logger.warn("Exception in createBalance:" + ex.getMessage());
        }

        return msg;
    } //End of createBalance method

    public static String createStatement(String deposit) {
        // The 100 is fixed text in the template, not a token, so it is sent unchanged.
        String msg = "CIF no 100 DEPOSIT L=LANGUAGE";

        try {
            msg = MessageFactory.fillPlaceholder(msg, "CIF", UserDataHolder.getCif());
            msg = MessageFactory.fillPlaceholder(msg, "DEPOSIT", deposit);
            msg = MessageFactory.fillPlaceholder(msg, "LANGUAGE", getLanguageCode());
        } catch (MessageFormatException ex) {
            logger.warn("Exception in createStatement:" + ex.getMessage());
        }

        return msg;
    } //End of createStatement method

    /**
     * The template lists SECOND_DEPOSIT before FIRST_DEPOSIT, so the secondDeposit argument
     * appears before firstDeposit in the output even though firstDeposit is filled first. The
     * template has no bare DEPOSIT token, so the two longer names never collide.
     */
    public static String createDepositTransfer(String firstDeposit, String amount,
                                               String secondDeposit) {
        String msg = "CIF at AMOUNT SECOND_DEPOSIT FIRST_DEPOSIT L=LANGUAGE";

        try {
            msg = MessageFactory.fillPlaceholder(msg, "CIF", UserDataHolder.getCif());
            msg = MessageFactory.fillPlaceholder(msg, "FIRST_DEPOSIT", firstDeposit);
            msg = MessageFactory.fillPlaceholder(msg, "AMOUNT", amount);
            msg = MessageFactory.fillPlaceholder(msg, "SECOND_DEPOSIT",
                    secondDeposit);
            msg = MessageFactory.fillPlaceholder(msg, "LANGUAGE", getLanguageCode());
        } catch (MessageFormatException ex) {
            logger.warn("Exception in createDepositTransfer:" + ex.getMessage());
        }

        return msg;
    } //End of createDepositTransfer method

    /**
     * Builds an achTransfer request. NAME is a single token, but the value put into it joins the
     * first and last names with a space.
     */
    public static String createPayaTransfer(String firstDeposit, String ibanCode,
                                            String firstName, String lastName,
                                            String amount) {
        String msg =
                "CIF achTransfer AMOUNT IBAN_CODE NAME FIRST_DEPOSIT L=LANGUAGE";

        try {
            msg = MessageFactory.fillPlaceholder(msg, "CIF", UserDataHolder.getCif());
            msg = MessageFactory.fillPlaceholder(msg, "AMOUNT", amount);
            msg = MessageFactory.fillPlaceholder(msg, "IBAN_CODE", ibanCode);
            // The names are joined and then trimmed: ("", "B") gives " B", which trims to "B". A
            // null first name becomes the text "null" through string concatenation.
            msg = MessageFactory.fillPlaceholder(msg, "NAME",
                    (firstName + " " + lastName).trim());
            msg = MessageFactory.fillPlaceholder(msg, "FIRST_DEPOSIT", firstDeposit);
            msg = MessageFactory.fillPlaceholder(msg, "LANGUAGE", getLanguageCode());
        } catch (MessageFormatException ex) {
            logger.warn("Exception in createPayaTransfer:" + ex.getMessage());
        }

        return msg;
    } //End of createPayaTransfer method

    /**
     * Cancels a transfer, identified by its serial.
     */
    public static String createCancelAchTransfer(String serial) {
        String msg = "CIF cancelAchTransfer SERIAL L=LANGUAGE";

        try {
            msg = MessageFactory.fillPlaceholder(msg, "CIF", UserDataHolder.getCif());
            msg = MessageFactory.fillPlaceholder(msg, "SERIAL", serial);
            msg = MessageFactory.fillPlaceholder(msg, "LANGUAGE", getLanguageCode());
        } catch (MessageFormatException ex) {
            logger.warn("Exception in createCancelAchTransfer" + ex.getMessage());
        }

        return msg;
    } //End of createCancelAchTransfer method

    /**
     * SERIAL is filled from config.getDestinationName(), and the verb is always RtgsStatus.
     */
    public static String createIbanTransferStatus(Transfer config) {
        String msg = "CIF RtgsStatus SERIAL L=LANGUAGE";

        try {
            msg = MessageFactory.fillPlaceholder(msg, "CIF", UserDataHolder.getCif());
            msg = MessageFactory.fillPlaceholder(msg, "SERIAL", config.getDestinationName());
            msg = MessageFactory.fillPlaceholder(msg, "LANGUAGE", getLanguageCode());
        } catch (MessageFormatException ex) {
            logger.warn("Exception in createIbanTransferStatus:" + ex.getMessage());
        }

        return msg;
    } //End of createIbanTransferStatus method

    public static String createIbanTransferStatusWithDates(Transfer config) {
        // Only type 4 uses the dated status template; DATE, END_DATE and FIRST_DEPOSIT appear
        // only there, so only type 4 fills them.
        String msg = ((config.getType() == 4) ? "CIF AchStatus DATE END_DATE SERIAL FIRST_DEPOSIT L=LANGUAGE" : "CIF RtgsStatus SERIAL L=LANGUAGE");

        try {
            msg = MessageFactory.fillPlaceholder(msg, "CIF", UserDataHolder.getCif());
            if (config.getType() == 4) {
            // DATE sits before END_DATE in the template, so this search lands on the standalone
            // token rather than the tail of END_DATE. Both are filled from
            // ValueFormatter.getCurrentDate().
            msg = MessageFactory.fillPlaceholder(msg, "DATE", ValueFormatter.
                    getCurrentDate());
            msg = MessageFactory.fillPlaceholder(msg, "END_DATE",
                    ValueFormatter.getCurrentDate());
            }
            msg = MessageFactory.fillPlaceholder(msg, "SERIAL", config.getDestinationName());
            // FIRST_DEPOSIT is filled with ValueFormatter.getDefaultAmount(), not with a value
            // taken from config.
            if (config.getType() == 4)
            msg = MessageFactory.fillPlaceholder(msg, "FIRST_DEPOSIT",
                    ValueFormatter.getDefaultAmount());
            msg = MessageFactory.fillPlaceholder(msg, "LANGUAGE", getLanguageCode());
        } catch (MessageFormatException ex) {
            logger.warn("Exception in createIbanTransferStatus:" + ex.getMessage());
        }

        return msg;
    } //End of createIbanTransferStatusWithDates method

    /**
     * Status of one cheque. CHEQUE_TYPE, CHEQUE_NO and DEPOSIT are filled in template order.
     */
    public static String createChequeStatus(String chequeNo, String deposit,
                                            String chequeType) {
        String msg =
                "CIF CHEQUESTATUS CHEQUE_TYPE CHEQUE_NO DEPOSIT L=LANGUAGE";

        try {
            msg = MessageFactory.fillPlaceholder(msg, "CIF", UserDataHolder.getCif());
            msg = MessageFactory.fillPlaceholder(msg, "CHEQUE_TYPE", chequeType);
            msg = MessageFactory.fillPlaceholder(msg, "CHEQUE_NO", chequeNo);
            msg = MessageFactory.fillPlaceholder(msg, "DEPOSIT", deposit);
            msg = MessageFactory.fillPlaceholder(msg, "LANGUAGE", getLanguageCode());
        } catch (MessageFormatException ex) {
            logger.warn("Exception in createChequeStatus:" + ex.getMessage());
        }

        return msg;
    } //End of createChequeStatus method

    /**
     * Works like createChequeStatus but has no cheque number, so it sends the LASTCHEQUESSTATUS
     * verb with only the type and deposit.
     */
    public static String createLastChequesStatus(String deposit,
                                            String chequeType) {
        String msg =
                "CIF LASTCHEQUESSTATUS CHEQUE_TYPE DEPOSIT L=LANGUAGE";

        try {
            msg = MessageFactory.fillPlaceholder(msg, "CIF", UserDataHolder.getCif());
            msg = MessageFactory.fillPlaceholder(msg, "CHEQUE_TYPE", chequeType);
            msg = MessageFactory.fillPlaceholder(msg, "DEPOSIT", deposit);
            msg = MessageFactory.fillPlaceholder(msg, "LANGUAGE", getLanguageCode());
        } catch (MessageFormatException ex) {
            logger.warn("Exception in createChequeStatus:" + ex.getMessage());
        }

        return msg;
    } //End of createLastChequesStatus method

    /**
     * Confirms an earlier request by its id using the ar verb.
     */
    public static String createConfirm(String requestId) {
        String msg = "CIF ar REQUEST_ID L=LANGUAGE";

        try {
            msg = MessageFactory.fillPlaceholder(msg, "CIF", UserDataHolder.getCif());
            msg = MessageFactory.fillPlaceholder(msg, "REQUEST_ID", requestId);
            msg = MessageFactory.fillPlaceholder(msg, "LANGUAGE", getLanguageCode());
        } catch (MessageFormatException ex) {
            logger.warn("Exception in createConfirm:" + ex.getMessage());
        }

        return msg;
    } //End of createConfirm method

    /**
     * OTP is filled before TICKET although TICKET comes first in the template. The tokens do not
     * overlap, so the values still land in template order.
     */
    public static String createDepositToOthersDepositConfirm(String requestId, String pin2, String otp, String ticket) {
        String msg = "CIF tar REQUEST_ID PIN2 TICKET OTP L=LANGUAGE";

        try {
            msg = MessageFactory.fillPlaceholder(msg, "CIF", UserDataHolder.getCif());
            msg = MessageFactory.fillPlaceholder(msg, "REQUEST_ID", requestId);
            msg = MessageFactory.fillPlaceholder(msg, "PIN2", pin2);
            msg = MessageFactory.fillPlaceholder(msg, "OTP", otp);
            msg = MessageFactory.fillPlaceholder(msg, "TICKET", ticket);
            msg = MessageFactory.fillPlaceholder(msg, "LANGUAGE", getLanguageCode());
        } catch (MessageFormatException ex) {
            logger.warn("Exception in createDepositToOthersDepositConfirm:" + ex.getMessage());
        }

        return msg;
    } //End of createDepositToOthersDepositConfirm method

    /**
     * Uses the same ar verb as createConfirm, with an extra PAYMENT_ID field.
     */
    public static String createCardConfirm(String requestId, String paymentId) {
        String msg = "CIF ar REQUEST_ID PAYMENT_ID L=LANGUAGE";

        try {
            msg = MessageFactory.fillPlaceholder(msg, "CIF", UserDataHolder.getCif());
            msg = MessageFactory.fillPlaceholder(msg, "REQUEST_ID", requestId);
            msg = MessageFactory.fillPlaceholder(msg, "PAYMENT_ID", paymentId);
            msg = MessageFactory.fillPlaceholder(msg, "LANGUAGE", getLanguageCode());
        } catch (MessageFormatException ex) {
            logger.warn("Exception in createCardConfirm:" + ex.getMessage());
        }

        return msg;
    } //End of createCardConfirm method

    /**
     * The withGroup text is fixed and always follows the deposit type or group value.
     */
    public static String createDepositInterest(String depositTypeOrGroup) {
        String msg =
                "CIF R DEPOSIT_TYPE_OR_GROUP withGroup L=LANGUAGE";

        try {
            msg = MessageFactory.fillPlaceholder(msg, "CIF", UserDataHolder.getCif());
            msg = MessageFactory.fillPlaceholder(msg, "DEPOSIT_TYPE_OR_GROUP",
                    depositTypeOrGroup);
            msg = MessageFactory.fillPlaceholder(msg, "LANGUAGE", getLanguageCode());
        } catch (MessageFormatException ex) {
            logger.warn("Exception in createDepositInterest:" + ex.getMessage());
        }

        return msg;
    } //End of createDepositInterest method

    /**
     * Puts one formatted value per entry of rates into the single CURRENCY_TYPE slot through
     * fillCurrencyPlaceholders.
     */
    public static String createCurrencyRate(String[] rates) {
        String msg = "CIF U CURRENCY_TYPE L=LANGUAGE";

        try {
            msg = MessageFactory.fillPlaceholder(msg, "CIF", UserDataHolder.getCif());
            // An empty array leaves the literal CURRENCY_TYPE in the message without throwing,
            // because the loop body never runs.
            msg = MessageFactory.fillCurrencyPlaceholders(msg, "CURRENCY_TYPE",
                    rates);
            msg = MessageFactory.fillPlaceholder(msg, "LANGUAGE", getLanguageCode());
        } catch (MessageFormatException ex) {
            logger.warn("Exception in createCurrencyRate:" + ex.getMessage());
        }

        return msg;
    } //End of createCurrencyRate method

    /**
     * searchText is formatted and sent as a single field.
     */
    public static String createBranchInfoByBranchCode(String searchText) {
        String msg = "CIF A SEARCH_TEXT L=LANGUAGE";

        try {
            msg = MessageFactory.fillPlaceholder(msg, "CIF", UserDataHolder.getCif());
            msg = MessageFactory.fillPlaceholder(msg, "SEARCH_TEXT", searchText);
            msg = MessageFactory.fillPlaceholder(msg, "LANGUAGE", getLanguageCode());
        } catch (MessageFormatException ex) {
            logger.warn("Exception in createBranchInfoByBranchCode:" +
                        ex.getMessage());
        }

        return msg;
    } //End of createBranchInfoByBranchCode method

    /**
     * Needs only the CIF and the language. LoanListLoader sends the result to fetch the loan list.
     */
    public static String createUserLoan() {
        String msg = "CIF li L=LANGUAGE";

        try {
            msg = MessageFactory.fillPlaceholder(msg, "CIF", UserDataHolder.getCif());
            msg = MessageFactory.fillPlaceholder(msg, "LANGUAGE", getLanguageCode());
        } catch (MessageFormatException ex) {
            logger.warn("Exception in createUserLoan:" + ex.getMessage());
        }

        return msg;
    } //End of createUserLoan method

    public static String createDepositTransactions(String deposit) {
        String msg = "CIF T DEPOSIT L=LANGUAGE";

        try {
            msg = MessageFactory.fillPlaceholder(msg, "CIF", UserDataHolder.getCif());
            msg = MessageFactory.fillPlaceholder(msg, "DEPOSIT", deposit);
            msg = MessageFactory.fillPlaceholder(msg, "LANGUAGE", getLanguageCode());
        } catch (MessageFormatException ex) {
            logger.warn("Exception in createUserLoan:" + ex.getMessage());
        }

        return msg;
    } //End of createDepositTransactions method

    /**
     * Asks about one loan by its code with the lo verb.
     */
    public static String createBankLoans(String loanCode) {
        String msg = "CIF lo LOAN_CODE L=LANGUAGE";

        try {
            msg = MessageFactory.fillPlaceholder(msg, "CIF", UserDataHolder.getCif());
            msg = MessageFactory.fillPlaceholder(msg, "LOAN_CODE", loanCode);
            msg = MessageFactory.fillPlaceholder(msg, "LANGUAGE", getLanguageCode());
        } catch (MessageFormatException ex) {
            logger.warn("Exception in createBankLoans:" + ex.getMessage());
        }

        return msg;
    } //End of createBankLoans method

    public static String createGetIban(String deposit) {
        String msg = "CIF gi DEPOSIT L=LANGUAGE";

        try {
            msg = MessageFactory.fillPlaceholder(msg, "CIF", UserDataHolder.getCif());
            msg = MessageFactory.fillPlaceholder(msg, "DEPOSIT", deposit);
            msg = MessageFactory.fillPlaceholder(msg, "LANGUAGE", getLanguageCode());
        } catch (MessageFormatException ex) {
            logger.warn("Exception in createGetIban:" + ex.getMessage());
        }

        return msg;
    } //End of createGetIban method

    /**
     * LANGUAGE is filled before OPTIONAL_DEPOSIT here. The two tokens do not overlap, so the
     * position of each value still follows the template.
     */
    public static String createListDeposits(String optionalDeposit) {
        String msg = "CIF acc OPTIONAL_DEPOSIT L=LANGUAGE";

        try {
            msg = MessageFactory.fillPlaceholder(msg, "CIF", UserDataHolder.getCif());
            msg = MessageFactory.fillPlaceholder(msg, "LANGUAGE", getLanguageCode());
            msg = MessageFactory.fillPlaceholder(msg, "OPTIONAL_DEPOSIT",
                    optionalDeposit);
        } catch (MessageFormatException ex) {
            logger.warn("Exception in createListDeposits:" + ex.getMessage());
        }

        return msg;
    } //End of createListDeposits method

    public static String createListCards() {
        String msg = "CIF lc L=LANGUAGE";

        try {
            msg = MessageFactory.fillPlaceholder(msg, "CIF", UserDataHolder.getCif());
            msg = MessageFactory.fillPlaceholder(msg, "LANGUAGE", getLanguageCode());
        } catch (MessageFormatException ex) {
            logger.warn("Exception in createListCards:" + ex.getMessage());
        }

        return msg;
    } //End of createListCards method

    /**
     * Starts with a fixed 0 instead of a CIF token and has no language code. Only the three
     * credentials are filled.
     */
    public static String createLoginData(String username, String password,
                                         String loginType) {
        String msg = "0 login USERNAME PASSWORD LOGIN_TYPE";

        try {
            msg = MessageFactory.fillPlaceholder(msg, "USERNAME", username);
            msg = MessageFactory.fillPlaceholder(msg, "PASSWORD", password);
            msg = MessageFactory.fillPlaceholder(msg, "LOGIN_TYPE", loginType);
        } catch (MessageFormatException ex) {
            logger.warn("Exception in createLoginData:" + ex.getMessage());
        }

        return msg;
    } //End of createLoginData method

    /**
     * Returns the fixed text directly, so nothing passes through ValueFormatter and no exception
     * is possible.
     */
    public static String createLogout() {
        String msg = "0 logout";
        return msg;
    } //End of createLogout method

    public static String createChangeUsername(String oldUsername,
                                              String newUsername) {
        // The two spaces after CHANGEUSERNAME are kept as they are in the output. OLD_USERNAME and
        // NEW_USERNAME are full tokens, so neither matches inside the verb.
        String msg = "CIF CHANGEUSERNAME  OLD_USERNAME NEW_USERNAME";

        try {
            msg = MessageFactory.fillPlaceholder(msg, "CIF", UserDataHolder.getCif());
            msg = MessageFactory.fillPlaceholder(msg, "OLD_USERNAME", oldUsername);
            msg = MessageFactory.fillPlaceholder(msg, "NEW_USERNAME", newUsername);
        } catch (MessageFormatException ex) {
            logger.warn("Exception in createChangeUsername:" + ex.getMessage());
        }

        return msg;
    } //End of createChangeUsername method

    public static String createChangePassword(String password,
                                              String newPassword) {
        // PASSWORD sits before NEW_PASSWORD, so its search hits the standalone token and not the
        // end of NEW_PASSWORD.
        String msg = "CIF cp PASSWORD NEW_PASSWORD";

        try {
            msg = MessageFactory.fillPlaceholder(msg, "CIF", UserDataHolder.getCif());
            msg = MessageFactory.fillPlaceholder(msg, "PASSWORD", password);
            msg = MessageFactory.fillPlaceholder(msg, "NEW_PASSWORD",
                    newPassword);
        } catch (MessageFormatException ex) {
            logger.warn("Exception in createChangePassword:" + ex.getMessage());
        }

        return msg;
    } //End of createChangePassword method

    public static String createChangeSecondPassword(String passwordSecond,
            String newPassword) {
        // PASSWORDSECOND does not occur inside CHANGESECONDPASSWORD, because that word ends in
        // PASSWORD followed by a space. Its search therefore finds the standalone token.
        String msg = "CIF CHANGESECONDPASSWORD PASSWORDSECOND NEW_PASSWORD";

        try {
            msg = MessageFactory.fillPlaceholder(msg, "CIF", UserDataHolder.getCif());
            msg = MessageFactory.fillPlaceholder(msg, "PASSWORDSECOND", passwordSecond);
            msg = MessageFactory.fillPlaceholder(msg, "NEW_PASSWORD",
                    newPassword);
        } catch (MessageFormatException ex) {
            logger.warn("Exception in createChangePasswordSecond:" + ex.getMessage());
        }

        return msg;
    } //End of createChangeSecondPassword method

    // Replaces the first occurrence of the placeholder with the formatted value
    private static String fillPlaceholder(String msg, String placeholder,
                                          String value) throws
            MessageFormatException {
        // The result is built from three pieces: the text before the match, the formatted value
        // and the text after the match.
        StringBuffer buffer = new StringBuffer();
        // The search covers the whole string, including values inserted by earlier fills. A value
        // that contains a later token's text would be matched before the real token.
        int start = msg.indexOf(placeholder);
        if (start == -1) {
            // A missing token is the only case this method reports. Callers catch the exception
            // and keep their partly filled string.
            throw new MessageFormatException("Illegal message format");
        }

        // Worked example: in "CIF li L=LANGUAGE", LANGUAGE starts at 9 and has length 8. The
        // result is "CIF li L=", then the formatted value, then substring(17), which is empty.
        buffer.append(msg.substring(0, start));
        buffer.append(ValueFormatter.formatValue(value));
        buffer.append(msg.substring(start + placeholder.length()));

        return buffer.toString();
    } //End of fillPlaceholder method

    // Fills one value per entry, re-inserting the placeholder before each filled value
    private static String fillCurrencyPlaceholders(String msg,
                                                   String placeholder,
                                                   String[] values) throws
            MessageFormatException {
        // start is fixed from the first search. Text before it is never changed, so each
        // re-inserted token is found again at this same index.
        int start = msg.indexOf(placeholder);
        // A null array throws NullPointerException here. If the token is absent, the first fill
        // throws before start (-1) is ever used in substring.
        for (int i = 0; i < values.length; i++) {
            msg = MessageFactory.fillPlaceholder(msg, placeholder, values[i]);

            // After the last value no token is re-inserted, so no literal CURRENCY_TYPE is left
            // behind.
            if (values.length - 1 == i) {
                break;
            }

            // The token and a space are placed in front of the value just filled, so values come
            // out in reverse order. For rates {a, b, c} the result reads "c b a", each value
            // formatted.
            msg = msg.substring(0, start) + "CURRENCY_TYPE" + " " +
                  msg.substring(start, msg.length());
        }

        // Returns the message with every entry filled. The literal re-inserted above is
        // CURRENCY_TYPE, which matches the token createCurrencyRate passes in.
        return msg;
    } // End of fillCurrencyPlaceholders method


    /**
     * Returns the one-letter code that every LANGUAGE token receives.
     */
    private static String getLanguageCode() {
        String lanCode;

        // Only the exact, case-sensitive text "Persian" gives P, and any other language gives E. A
        // null language throws NullPointerException on this equals call.
        if (UserDataHolder.getLanguage().equals("Persian")) {
            lanCode = "P";
        } else {
            lanCode = "E";
        }

        return lanCode;
    } //End of getLanguageCode method

} //End of MessageFactory class
