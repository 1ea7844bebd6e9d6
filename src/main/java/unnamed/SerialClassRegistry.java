package unnamed;

/**
 * Fixed table pairing each serial code with a class. Slot i of serialCodes belongs with slot i of
 * serialClasses. serialCount is the number of filled slots, which are filled in registration
 * order.
 */
public class SerialClassRegistry {

    /**
     * Capacity is 60 slots, and the static block below fills 39 of them.
     */
    public static final short[] serialCodes;
    public static final Class[] serialClasses;
    public static short serialCount = 0;
    static Class cachedClass0;
    static Class cachedClass1;
    static Class cachedClass2;
    static Class cachedClass3;
    static Class cachedClass4;
    static Class cachedClass5;
    static Class cachedClass6;
    static Class cachedClass7;
    static Class cachedClass8;
    static Class cachedClass9;
    static Class cachedClass10;
    static Class cachedClass11;
    static Class cachedClass12;
    static Class cachedClass13;
    static Class cachedClass14;
    static Class cachedClass15;
    static Class cachedClass16;
    static Class cachedClass17;
    static Class cachedClass18;
    static Class cachedClass19;
    static Class cachedClass20;
    static Class cachedClass21;
    static Class cachedClass22;
    static Class cachedClass23;
    static Class cachedClass24;
    static Class cachedClass25;
    static Class cachedClass26;
    static Class cachedClass27;
    static Class cachedClass28;
    static Class cachedClass29;
    static Class cachedClass30;
    static Class cachedClass31;
    static Class cachedClass32;
    static Class cachedClass33;
    static Class cachedClass34;
    static Class cachedClass35;
    static Class cachedClass36;
    static Class cachedClass37;
    static Class cachedClass38;

    static {
        // Codes are not contiguous (24, 35 to 42 and 45 to 52 are absent), so a code is not an
        // index into these arrays. Its slot is its position in this list, so moving a line changes
        // slots but not codes.
        serialCodes = new short[60];
        serialClasses = new Class[60];
        // Static initialization runs once, so every cachedClass field is still null here and each
        // line loads its class. The field then keeps the loaded Class.
        registerSerialClass((short) 1, cachedClass0 == null ? (cachedClass0 = BankLoanDto.class) : cachedClass0);
        registerSerialClass((short) 2, cachedClass1 == null ? (cachedClass1 = BankLoansDto.class) : cachedClass1);
        registerSerialClass((short) 3, cachedClass2 == null ? (cachedClass2 = Account.class) : cachedClass2);
        registerSerialClass((short) 4, cachedClass3 == null ? (cachedClass3 = BranchInfo.class) : cachedClass3);
        registerSerialClass((short) 5, cachedClass4 == null ? (cachedClass4 = BranchesDto.class) : cachedClass4);
        registerSerialClass((short) 6, cachedClass5 == null ? (cachedClass5 = CardBalanceDto.class) : cachedClass5);
        registerSerialClass((short) 7, cachedClass6 == null ? (cachedClass6 = Bill.class) : cachedClass6);
        registerSerialClass((short) 8, cachedClass7 == null ? (cachedClass7 = Pan.class) : cachedClass7);
        registerSerialClass((short) 9, cachedClass8 == null ? (cachedClass8 = CardsDto.class) : cachedClass8);
        registerSerialClass((short) 10, cachedClass9 == null ? (cachedClass9 = CardStatement.class) : cachedClass9);
        registerSerialClass((short) 11, cachedClass10 == null ? (cachedClass10 = CardStatementsDto.class) : cachedClass10);
        registerSerialClass((short) 12, cachedClass11 == null ? (cachedClass11 = ChequeLeaf.class) : cachedClass11);
        registerSerialClass((short) 13, cachedClass12 == null ? (cachedClass12 = ChequeStatusDto.class) : cachedClass12);
        registerSerialClass((short) 14, cachedClass13 == null ? (cachedClass13 = CurrencyRateDto.class) : cachedClass13);
        registerSerialClass((short) 15, cachedClass14 == null ? (cachedClass14 = CurrencyRatesDto.class) : cachedClass14);
        registerSerialClass((short) 16, cachedClass15 == null ? (cachedClass15 = DepositBalance.class) : cachedClass15);
        registerSerialClass((short) 17, cachedClass16 == null ? (cachedClass16 = DepositBalancesDto.class) : cachedClass16);
        registerSerialClass((short) 18, cachedClass17 == null ? (cachedClass17 = LoanPayment.class) : cachedClass17);
        registerSerialClass((short) 19, cachedClass18 == null ? (cachedClass18 = DepositInfo.class) : cachedClass18);
        registerSerialClass((short) 20, cachedClass19 == null ? (cachedClass19 = DepositsDto.class) : cachedClass19);
        registerSerialClass((short) 21, cachedClass20 == null ? (cachedClass20 = DepositStatement.class) : cachedClass20);
        registerSerialClass((short) 22, cachedClass21 == null ? (cachedClass21 = DepositStatementsDto.class) : cachedClass21);
        registerSerialClass((short) 23, cachedClass22 == null ? (cachedClass22 = DepositTransferDto.class) : cachedClass22);
        registerSerialClass((short) 25, cachedClass23 == null ? (cachedClass23 = HelpDto.class) : cachedClass23);
        registerSerialClass((short) 26, cachedClass24 == null ? (cachedClass24 = HotCardDto.class) : cachedClass24);
        registerSerialClass((short) 27, cachedClass25 == null ? (cachedClass25 = IbanTransferDto.class) : cachedClass25);
        registerSerialClass((short) 28, cachedClass26 == null ? (cachedClass26 = LoanDto.class) : cachedClass26);
        registerSerialClass((short) 29, cachedClass27 == null ? (cachedClass27 = LoginDto.class) : cachedClass27);
        registerSerialClass((short) 30, cachedClass28 == null ? (cachedClass28 = LoanListView.class) : cachedClass28);
        registerSerialClass((short) 31, cachedClass29 == null ? (cachedClass29 = SimpleMessage.class) : cachedClass29);
        registerSerialClass((short) 32, cachedClass30 == null ? (cachedClass30 = PayLoanDto.class) : cachedClass30);
        registerSerialClass((short) 33, cachedClass31 == null ? (cachedClass31 = CardTransferDto.class) : cachedClass31);
        registerSerialClass((short) 34, cachedClass32 == null ? (cachedClass32 = TransferStatusDto.class) : cachedClass32);
        registerSerialClass((short) 43, cachedClass33 == null ? (cachedClass33 = ChequesDto.class) : cachedClass33);
        registerSerialClass((short) 44, cachedClass34 == null ? (cachedClass34 = BillDto.class) : cachedClass34);
        registerSerialClass((short) 53, cachedClass35 == null ? (cachedClass35 = IbanDto.class) : cachedClass35);
        registerSerialClass((short) 54, cachedClass36 == null ? (cachedClass36 = Currency.class) : cachedClass36);
        registerSerialClass((short) 55, cachedClass37 == null ? (cachedClass37 = DepositWithGroupInterestDto.class) : cachedClass37);
        // 56 is the value DepositWithGroupInterestsDto.getTypeId returns, and 9, registered
        // above, is what CardsDto returns.
        registerSerialClass((short) 56, cachedClass38 == null ? (cachedClass38 = DepositWithGroupInterestsDto.class) : cachedClass38);
    }

    /**
     * Stores one pair at slot serialCount and then advances the count. Duplicate codes or classes
     * are not detected, and each call takes a new slot.
     */
    private static void registerSerialClass(short serialId, Class clazz) {

        SerialClassRegistry.serialCodes[SerialClassRegistry.serialCount] = serialId;
        SerialClassRegistry.serialClasses[SerialClassRegistry.serialCount] = clazz;

        ++SerialClassRegistry.serialCount;

        if (SerialClassRegistry.serialCount > 60) {
            throw new RuntimeException("Serial classes array size must be greater than 60");
        }
    }

    /**
     * Wraps the checked ClassNotFoundException in an Error so it can leave the static initializer.
     * One missing name fails initialization of the whole registry, and later use of this class
     * throws NoClassDefFoundError.
     */
    static Class loadClassByName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

}
