package unnamed;

/**
 * Fixed point Sine.
 * <p/>
 * Can be used without the need for any floating point arithmetic.
 * Only the first three terms of the taylor expansion are used. ie
 * <p/>
 * sin(x) ~= x - (x^3)/3! + (x^5)/5!
 * <p/>
 * 1/3! = 0.166666...
 * 1/5! = 0.00833333...
 *
 */
public final class FixedPointSine {
    private FixedPointSine() {
    }

    /**
     * Return the sine of a given angle, multiplied by about 1000. The angle is given in
     * thousandths of a full turn (1000 is 2*PI radians).
     */
    public static int sinFixed(int size) {
        int msb = 1;
        int xx;

        // Integer modulus operator returns signed values
        size = size % 1000;
        if (size < 0) {
            size += 1000;
        }

        // fold the angle into the first quadrant and remember the sign
        if (size > 250) {
            if (size < 500) {
                size = 500 - size;
            } else if (size < 750) {
                msb = -1;
                size -= 500;
            } else {
                msb = -1;
                size = 1000 - size;
            }
        }

        // Converts thousandths of a turn to milliradians (value x 2π). Example: 250 gives 1570.
        xx = (size * 3141 * 2) / 1000;

        int xxSquared = (xx * xx) / 1000;

        // The three-term series overshoots near a quarter turn, so dividing by 1005000 rather than
        // 1000000 pulls it back. Example: 250 gives 1005732580 / 1005000 = 1000. The largest xx,
        // 1570, keeps xx * 1000000 within int.
        return (int) ((xx * 1000000 + xx * (-xxSquared / 6 * 1000 + xxSquared * xxSquared / 120)) / 1005000L) * msb;
    }
}
