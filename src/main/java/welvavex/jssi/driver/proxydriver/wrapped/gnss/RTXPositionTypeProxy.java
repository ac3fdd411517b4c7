/*
 * Defines five typed constants for position types, each a name plus the int passed to native code.
 * The first takes its value from the native library, and each later one takes the next number
 * through the shared counter, so they follow on consecutively. Names come from decodeName, which
 * deciphers pairs of chars with four keys that initTables sets before the constants are built.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.internal.CharDecipher;

public final class RTXPositionTypeProxy {
    public static final RTXPositionTypeProxy PT_CenterPointFastInit;
    public static final RTXPositionTypeProxy PT_CenterPoint;
    public static final RTXPositionTypeProxy PT_RangePoint;
    public static final RTXPositionTypeProxy PT_FieldPoint;
    public static final RTXPositionTypeProxy PT_ViewPoint;
    private static RTXPositionTypeProxy[] swigValues;
    private static int swigNext;
    private final int swigValue;
    private final String swigName;

    public final int swigValue() {
        return this.swigValue;
    }

    @Override
    public final String toString() {
        return this.swigName;
    }

    public static RTXPositionTypeProxy swigToEnum(int swigValue) {
        // If the native value of the first constant were 5, the others would be 6 to 9, no index
        // would match its value, and every lookup would fall to the scan below.
        if (((swigValue < swigValues.length) && swigValue >= 0) && swigValues[swigValue].swigValue == swigValue) {
            return swigValues[swigValue];
        } else {
            for (int i = 0; i < swigValues.length; ++i) {
                if (swigValues[i].swigValue == swigValue) {
                    return swigValues[i];
                }
            }

            throw new IllegalArgumentException(decodeName("").intern() + RTXPositionTypeProxy.class + decodeName("").intern() + swigValue);
        }
    }

    private RTXPositionTypeProxy(String swigName) {
        this.swigName = swigName;
        this.swigValue = swigNext++;
    }

    private RTXPositionTypeProxy(String swigName, int swigValue) {
        this.swigName = swigName;
        this.swigValue = swigValue;
        swigNext = swigValue + 1;
    }

    private RTXPositionTypeProxy(String swigName, RTXPositionTypeProxy swigEnum) {
        this.swigName = swigName;
        this.swigValue = swigEnum.swigValue;
        swigNext = this.swigValue + 1;
    }

    // Deciphers the input two chars at a time; the first decoded char holds the result length.
    private static String decodeName(String s) {
        char[] in = s != null ? s.toCharArray() : null;

        char[] out = new char[in.length];
        char[] chars = new char[2];

        // Reads chars in pairs, so the input must have even length.
        for (int i = 0; i < in.length; i += 2) {
            chars[0] = in[i];
            chars[1] = in[i + 1];
            CharDecipher.decipherChars(chars, keyA, keyD, keyE, keyB);
            out[i] = chars[0];
            out[i + 1] = chars[1];
        }

        // The first deciphered char is used as a count, so the result holds out[1] through
        // out[length] and the rest is dropped.
        char length = out[0];
        return new String(out, 1, length);
    }

    static {
        initTables();
        // Sets swigNext to one past the native value, which the next four constructors continue
        // from.
        PT_CenterPointFastInit = new RTXPositionTypeProxy(decodeName("").intern(), WelvavexSsiGnssJNI.PT_CenterPointFastInit_get());
        PT_CenterPoint = new RTXPositionTypeProxy(decodeName("").intern());
        PT_RangePoint = new RTXPositionTypeProxy(decodeName("").intern());
        PT_FieldPoint = new RTXPositionTypeProxy(decodeName("").intern());
        PT_ViewPoint = new RTXPositionTypeProxy(decodeName("").intern());
        swigValues = new RTXPositionTypeProxy[]{PT_CenterPointFastInit, PT_CenterPoint, PT_RangePoint, PT_FieldPoint, PT_ViewPoint};
    }

    /**
     * Set only in initTables; declared after the static block without initializers, so these
     * declarations do not overwrite the keys.
     */
    private static char keyD;
    private static char keyE;
    private static char keyA;
    private static char keyB;

    static void initTables() {
        keyD = '\ue5ea';
        keyE = '\ub1ac';
        keyA = '\u0531';
        keyB = '\u9c89';
    }
}
