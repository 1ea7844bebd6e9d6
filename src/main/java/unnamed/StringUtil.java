/*
 * Gathers text helpers: digit normalization, amount formatting, and copying a LoanPayment into a
 * Bill. Every formatDouble and formatDoubleObject variant ends in formatAmount with separators
 * turned on; they differ only in whether cents are shown.
 */
package unnamed;

public class StringUtil {

    private static final Logger logger = LoggerFactory.getLogger("ConvertUtil");

    /**
     * Converts the digits of the input string, including Arabic-Indic digits,
     * to Latin digits.
     */
    public static String normalizeDigits(String phoneNumber) {
        // Null input makes the StringBuffer constructor throw; the exception is logged and the
        // input, null, is returned. The length is kept, and any character that is not a digit is
        // copied unchanged.
        try {
            StringBuffer buff = new StringBuffer(phoneNumber);
            for (int i = 0; i < phoneNumber.length(); i++) {
                char ch = phoneNumber.charAt(i);
                if (Character.isDigit(ch)) {
                    int val = Character.digit(ch, 10);
                    ch = (char) ('0' + val);
                } else if (ch >= '\u0660' && ch <= '\u0669') {
                    int val = ch - '\u0660' + 0;
                    ch = (char) ('0' + val);
                } else if (ch >= '\u06F0' && ch <= '\u06F9') {
                    int val = ch - '\u06F0' + 0;
                    ch = (char) ('0' + val);
                }
                buff.setCharAt(i, ch);
            }
            return buff.toString();
        } catch (Exception ex) {
            logger.debug("Exception: " + ex.getMessage());
            return phoneNumber;
        }
    }

    /**
     * A null Double throws from doubleValue.
     */
    public static String formatDoubleObject(Double value) {
        return formatDouble(value.doubleValue(), false);
    }

    public static String formatDoubleObject(Double value, boolean withFraction) {
        return formatDouble(value.doubleValue(), withFraction);
    }

    public static String formatDouble(double value) {
        return formatDouble(value, false);
    }

    public static String formatDouble(double value, boolean withFraction) {
        return formatAmount(value, withFraction, true);
    }

    public static String formatAmount(double value, boolean withFraction, boolean addSeparators) {
        // Works on the absolute value and adds the sign only at the end.
        double absValue = value < 0 ? -1 * value : value;
        long intVal = (long) absValue;
        // Cents are rounded by adding half a cent before truncating: 1234.567 gives (0.567 +
        // 0.005) * 100 = 57.2, so 57. Without a fraction the whole part is truncated, not rounded,
        // so 2.7 prints "2".
        int fractVal = (int) (100 * (absValue - intVal + 0.005));
        // Cents that round up to 100 carry into the whole part: 1.999 gives "2.00".
        if (withFraction && fractVal == 100) {
            intVal++;
            fractVal = 0;
        }

        StringBuffer delim = new StringBuffer("");
        int insPos;

        delim.append(intVal);
        if (addSeparators) {
            // Commas go in from the right every three digits: "1234567" gets one at index 4 and
            // then one at index 1, giving "1,234,567".
            insPos = delim.length() - 3;
            while (insPos > 0) {
                delim.insert(insPos, ',');
                insPos -= 3;
            }
        }

        if (withFraction) {
            delim.append('.');
            // Cents under 10 get a leading zero, so 5 cents prints ".05".
            if (fractVal < 10) {
                delim.append('0');
            }
            delim.append(fractVal);
        }

        String res = delim.toString();

        if (value < 0) {
            delim.insert(0, '-');
            res = delim.toString();
        }
        return res;
    }

    /**
     * Copies each LoanPayment field into a new Bill one at a time; a field added to both types is
     * carried over only if it is also copied here.
     */
    public static Bill toEntity(LoanPayment payment) {
        Bill bill = new Bill();

        bill.setBillId(payment.getBillId());
        bill.setPaymentId(payment.getPaymentId());
        bill.setAmount(payment.getAmount());
        bill.setCurrency(payment.getCurrency());
        bill.setCompanyName(payment.getCompanyName());
        bill.setServiceName(payment.getServiceName());
        bill.setDueDate(payment.getDueDate());
        bill.setPaymentDate(payment.getPaymentDate());
        bill.setDescription(payment.getDescription());
        bill.setStatus(payment.getStatus());
        bill.setAccountNumber(payment.getAccountNumber());
        bill.setReference(payment.getReference());
        bill.setType(payment.getType());
        return bill;
    }
}
