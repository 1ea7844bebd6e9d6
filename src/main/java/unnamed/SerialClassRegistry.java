/*
 * Maps the short type ids used in the serialized stream to their classes through two parallel
 * arrays filled once in the static block. Entry i of serialCodes goes with entry i of
 * serialClasses, and serialCount tells how many leading entries are in use; slots past it stay 0
 * and null. Thirty-nine classes are registered, out of a capacity of 60.
 */
package unnamed;

public class SerialClassRegistry {

    public static final short[] serialCodes;
    public static final Class[] serialClasses;
    /**
     * Public and not final; only entries below this count are filled.
     */
    public static short serialCount = 0;

    static {
        // Both arrays share the size 60, and registerSerialClass writes each pair to both arrays
        // at the same index.
        serialCodes = new short[60];
        serialClasses = new Class[60];
        // Ids are not contiguous: 24, 35 to 42 and 45 to 52 have no class. Position in the arrays
        // follows registration order, not the id.
        registerSerialClass((short) 1, BankLoanDto.class);
        registerSerialClass((short) 2, BankLoansDto.class);
        registerSerialClass((short) 3, BillReport.class);
        registerSerialClass((short) 4, BranchInfo.class);
        registerSerialClass((short) 5, BranchesDto.class);
        registerSerialClass((short) 6, CardBalanceDto.class);
        registerSerialClass((short) 7, Bill.class);
        registerSerialClass((short) 8, Pan.class);
        registerSerialClass((short) 9, CardsDto.class);
        registerSerialClass((short) 10, CardStatement.class);
        registerSerialClass((short) 11, CardStatementsDto.class);
        registerSerialClass((short) 12, ChequeLeaf.class);
        registerSerialClass((short) 13, ChequeStatusDto.class);
        registerSerialClass((short) 14, CurrencyRateDto.class);
        registerSerialClass((short) 15, CurrencyRatesDto.class);
        registerSerialClass((short) 16, DepositBalance.class);
        registerSerialClass((short) 17, DepositBalancesDto.class);
        registerSerialClass((short) 18, LoanPayment.class);
        registerSerialClass((short) 19, DepositInfo.class);
        registerSerialClass((short) 20, DepositsDto.class);
        registerSerialClass((short) 21, DepositStatement.class);
        registerSerialClass((short) 22, DepositStatementsDto.class);
        registerSerialClass((short) 23, DepositTransferDto.class);
        registerSerialClass((short) 25, IbanReplyDto.class);
        registerSerialClass((short) 26, HotCardDto.class);
        registerSerialClass((short) 27, IbanTransferDto.class);
        registerSerialClass((short) 28, LoanDto.class);
        registerSerialClass((short) 29, LoginDto.class);
        registerSerialClass((short) 30, LoanListView.class);
        registerSerialClass((short) 31, SimpleMessage.class);
        registerSerialClass((short) 32, PayLoanDto.class);
        registerSerialClass((short) 33, CardTransferDto.class);
        registerSerialClass((short) 34, TransferStatusDto.class);
        registerSerialClass((short) 43, ChequesDto.class);
        registerSerialClass((short) 44, BillDto.class);
        registerSerialClass((short) 53, IbanDto.class);
        registerSerialClass((short) 54, Currency.class);
        registerSerialClass((short) 55, DepositWithGroupInterestDto.class);
        // 56 is the value DepositWithGroupInterestsDto.getTypeId returns, and 9, registered
        // above, is what CardsDto returns.
        registerSerialClass((short) 56, DepositWithGroupInterestsDto.class);
    }

    private static void registerSerialClass(short serialId, Class clazz) {

        // Writes the pair at the next free slot, then advances the count; a repeated id or class
        // is stored again rather than rejected.
        SerialClassRegistry.serialCodes[SerialClassRegistry.serialCount] = serialId;
        SerialClassRegistry.serialClasses[SerialClassRegistry.serialCount] = clazz;

        ++SerialClassRegistry.serialCount;

        if (SerialClassRegistry.serialCount > 60) {
            throw new RuntimeException("Serial classes array size must be greater than 60");
        }
    }

}
