/*
 * Shared Code constants for the values 0 to 4, each built once through Code.of.
 */
package unnamed;

public interface StatusCodes {
    public final static Code codeZero = Code.of(0L);
    public final static Code codeOne = Code.of(1L);
    public final static Code codeTwo = Code.of(2L);
    public final static Code codeThree = Code.of(3L);
    public final static Code codeFour = Code.of(4L);

}
