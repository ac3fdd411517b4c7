/*
 * Defines three tilt-rate constants as a typesafe enum, each with a name from decodeString and an
 * integer code. Only TiltRate_OneHz takes its code from the native getter, and the other two are
 * numbered on from it through swigNext; if that getter returns 0, they get 1 and 2. swigToEnum
 * maps a code back to its constant by checking the matching slot first, then scanning.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public final class TiltRateProxy {

    public final static TiltRateProxy TiltRate_OneHz;
    public final static TiltRateProxy TiltRate_FiveHz;
    public final static TiltRateProxy TiltRate_TenHz;
    private static TiltRateProxy[] swigValues;
    private static long xorKey;
    private final String swigName;
    private static int keyIndex;
    private static int keyState = 1;
    private final int swigValue;
    private static int swigNext;

    static {
        // Sets xorKey before any name is decoded, since decodeString mixes it into every
        // character.
        initXorKey();
        TiltRate_OneHz = new TiltRateProxy(decodeString("").intern(), WelvavexSsiGnssJNI.TiltRate_OneHz_get());
        TiltRate_FiveHz = new TiltRateProxy(decodeString("").intern());
        TiltRate_TenHz = new TiltRateProxy(decodeString("").intern());
        swigValues = new TiltRateProxy[]{TiltRate_OneHz, TiltRate_FiveHz, TiltRate_TenHz};
    }

    public final int swigValue() {
        return swigValue;
    }

    @Override
    public final String toString() {
        return swigName;
    }

    /**
     * Uses the slot whose index equals the code when that slot holds the code; otherwise it scans
     * all three constants, and if none matches it throws IllegalArgumentException.
     */
    public static TiltRateProxy swigToEnum(int swigValue) {
        if (swigValue < swigValues.length) {
            keyIndex = (keyState + 115) % 128;
            if (swigValue >= 0 && swigValues[swigValue].swigValue == swigValue) {
                return swigValues[swigValue];
            }
        }
        for (int i = 0; i < swigValues.length; i++) {
            if (swigValues[i].swigValue == swigValue) {
                keyState = (keyIndex + 85) % 128;
                return swigValues[i];
            }
        }
        throw new IllegalArgumentException(decodeString("").intern() + TiltRateProxy.class + decodeString("").intern() + swigValue);
    }

    private TiltRateProxy(String swigName) {
        this.swigName = swigName;
        this.swigValue = swigNext++;
    }

    private TiltRateProxy(String swigName, int swigValue) {
        this.swigName = swigName;
        this.swigValue = swigValue;
        swigNext = swigValue + 1;
    }

    private TiltRateProxy(String swigName, TiltRateProxy swigEnum) {
        this.swigName = swigName;
        this.swigValue = swigEnum.swigValue;
        swigNext = this.swigValue + 1;
    }

    private static String decodeString(String input) {
        char[] strToDecode = (input != null) ? input.toCharArray() : null;
        // the first character is the per-string key
        char key = strToDecode[0];
        char[] acc = new char[(strToDecode.length - 1)];
        for (int i = 1; i < strToDecode.length; i++) {
            keyIndex = (keyState + 13) % 128;
            // XORs each character after the key with xorKey XORed with the key times its position,
            // keeping only the low 16 bits, so the result is one character shorter than the input.
            acc[i - 1] = (char) ((int) (((long) strToDecode[i]) ^ (xorKey ^ ((long) (key * ((char) i))))));
        }
        return new String(acc);
    }

    static void initXorKey() {
        xorKey = -3767658395130377527L;
    }
}
