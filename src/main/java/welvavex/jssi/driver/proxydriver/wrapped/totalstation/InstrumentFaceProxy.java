/*
 * Enum-like type with two constants, IF_Face1 and IF_Face2, that the one-argument constructor
 * numbers 0 and 1 in declaration order, and swigToEnum maps integers back to them. Their names and
 * the swigToEnum error text come from decode, which reads the key statics. initStatics must
 * therefore run first in the static block, before any constant is built.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.internal.CharScrambler;

public final class InstrumentFaceProxy {
    /**
     * Key values that decode XORs into every output character, together with the data and the
     * cipher state; only initStatics sets them.
     */
    private static char keyChar;
    private static int keyInt;
    private static long keyLong;

    private static void initStatics() {
        keyChar = '\u17ce';
        keyInt = 0;
        keyLong = 0L;
    }

    public static final InstrumentFaceProxy IF_Face1;
    public static final InstrumentFaceProxy IF_Face2;

    private static InstrumentFaceProxy[] swigValues;
    /**
     * Next value handed out by the one-argument constructor; the two-argument constructors reset
     * it to one past their own value.
     */
    private static int swigNext;
    private final int swigValue;
    private final String swigName;

    static { 
        initStatics();
        IF_Face1 = new InstrumentFaceProxy(decode('\0', 0, "", "", "").intern());
        IF_Face2 = new InstrumentFaceProxy(decode('\0', 0, "", "", "").intern());

        // Array position must equal each constant's swigValue for the fast path in swigToEnum to
        // hit.
        swigValues = new InstrumentFaceProxy[] { IF_Face1, IF_Face2 };
    }

    public final int swigValue() {
        return swigValue;
    }

    public String toString() {
        return swigName;
    }

    /**
     * Tries direct indexing first, for example value 1 returns swigValues[1] when that entry's
     * value is 1. Otherwise it scans all entries, and with no match it throws
     * IllegalArgumentException with the class and value. A negative value skips the fast path and
     * fails the scan.
     */
    public static InstrumentFaceProxy swigToEnum(int swigValue) {
        if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
            return swigValues[swigValue];
        for (int i = 0; i < swigValues.length; i++)
            if (swigValues[i].swigValue == swigValue)
                return swigValues[i];
        throw new IllegalArgumentException(decode('\0', 0, "", "", "").intern() + InstrumentFaceProxy.class + decode('\0', 0, "", "", "").intern() + swigValue);
    }

    private InstrumentFaceProxy(String swigName) {
        this.swigName = swigName;
        swigValue = swigNext++;
    }

    private InstrumentFaceProxy(String swigName, int swigValue) {
        this.swigName = swigName;
        this.swigValue = swigValue;
        swigNext = swigValue+1;
    }

    private InstrumentFaceProxy(String swigName, InstrumentFaceProxy swigEnum) {
        this.swigName = swigName;
        this.swigValue = swigEnum.swigValue;
        swigNext = this.swigValue+1;
    }

    // Decodes an obfuscated string constant.
    private static String decode(char seed, int offset, String counterText, String stateText, String dataText) {
        // Clones state and counter so the caller's arrays stay unchanged. It XORs seed into
        // state[0] and adds offset to counter[2], then for each index lets CharScrambler update
        // the state and XORs data[i] with state[(i+3)%4] and the three keys. State needs at least
        // four chars and counter at least three; a null stateText or counterText throws at clone.
        char[] data = dataText != null ? dataText.toCharArray() : null;
        char[] state = stateText != null ? stateText.toCharArray() : null;
        char[] counter = counterText != null ? counterText.toCharArray() : null;
        char[] stateCopy = state.clone();
        char[] counterCopy = counter.clone();
        stateCopy[0] = (char) (seed ^ stateCopy[0]);
        counterCopy[2] += (char) offset;
        int length = data.length;
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            CharScrambler.scramble(stateCopy, counterCopy, i);
            out[i] = (char) (int) (data[i] ^ stateCopy[(i + 3) % 4] ^ keyLong ^ keyInt ^ keyChar);
        }
        return new String(out);
    }
}
