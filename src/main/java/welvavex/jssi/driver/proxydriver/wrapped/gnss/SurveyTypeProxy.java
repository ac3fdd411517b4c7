/*
 * Defines four survey-type constants as a typesafe enum whose integer codes come from native
 * getters on WelvavexSsiGnssJNI, each paired with a display name built by decodeString. The static
 * block must fill decodeTable first, then create the constants in order, then collect them in
 * swigValues, which swigToEnum searches to map a native code back to its constant. swigNext holds
 * the code after the most recently built constant, so a constructor given no code continues that
 * sequence.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public final class SurveyTypeProxy {

    public final static SurveyTypeProxy SurveyType_NoSurvey;
    public final static SurveyTypeProxy SurveyType_Static;
    public final static SurveyTypeProxy SurveyType_FastStatic;
    public final static SurveyTypeProxy SurveyType_ContKinematic;
    /**
     * Holds the constants in declaration order, and swigToEnum's direct-index shortcut relies on
     * that order.
     */
    private static SurveyTypeProxy[] swigValues;
    private static char[] decodeTable;
    private final String swigName;
    private static int keyIndex;
    private static int keyState = 1;
    private final int swigValue;
    private static int swigNext;

    static {
        // Must run before any constant is built, because each constant's name comes from
        // decodeString, which copies characters out of decodeTable.
        initDecodeTable();
        SurveyType_NoSurvey = new SurveyTypeProxy(decodeString(false, new int[]{}, "").intern(), WelvavexSsiGnssJNI.SurveyType_NoSurvey_get());
        SurveyType_Static = new SurveyTypeProxy(decodeString(false, new int[]{}, "").intern(), WelvavexSsiGnssJNI.SurveyType_Static_get());
        SurveyType_FastStatic = new SurveyTypeProxy(decodeString(true, new int[]{}, "").intern(), WelvavexSsiGnssJNI.SurveyType_FastStatic_get());
        SurveyType_ContKinematic = new SurveyTypeProxy(decodeString(true, new int[]{}, "").intern(), WelvavexSsiGnssJNI.SurveyType_ContKinematic_get());
        swigValues = new SurveyTypeProxy[]{SurveyType_NoSurvey, SurveyType_Static, SurveyType_FastStatic, SurveyType_ContKinematic};
    }

    public final int swigValue() {
        return swigValue;
    }

    @Override
    public final String toString() {
        return swigName;
    }

    /**
     * Tries the array slot whose index equals the code first, which hits when codes match
     * positions, for example code 2 at index 2. A negative or out-of-range code, or a slot holding
     * another code, falls through to a linear scan. A code found nowhere raises
     * IllegalArgumentException naming the class and the code.
     */
    public static SurveyTypeProxy swigToEnum(int swigValue) {
        if (swigValue < swigValues.length) {
            keyState = (keyIndex + 113) % 128;
            if (swigValue >= 0 && swigValues[swigValue].swigValue == swigValue) {
                return swigValues[swigValue];
            }
        }
        for (int i = 0; i < swigValues.length; i++) {
            keyIndex = (keyState + 11) % 128;
            if (swigValues[i].swigValue == swigValue) {
                keyIndex = (keyState + 35) % 128;
                return swigValues[i];
            }
        }
        throw new IllegalArgumentException(decodeString(false, new int[]{}, "").intern() + SurveyTypeProxy.class + decodeString(true, new int[]{}, "").intern() + swigValue);
    }

    private SurveyTypeProxy(String swigName) {
        this.swigName = swigName;
        // Takes the next code in sequence and advances swigNext, so after a constant with code 4
        // this one gets 5.
        this.swigValue = swigNext++;
    }

    private SurveyTypeProxy(String swigName, int swigValue) {
        this.swigName = swigName;
        this.swigValue = swigValue;
        // Moves swigNext one past the given code, so a later constructor given no code follows on
        // from this one.
        swigNext = swigValue + 1;
    }

    private SurveyTypeProxy(String swigName, SurveyTypeProxy swigEnum) {
        this.swigName = swigName;
        this.swigValue = swigEnum.swigValue;
        swigNext = this.swigValue + 1;
    }

    /**
     * Copies len characters (args[1]) from decodeTable starting at offset (args[0]), then
     * optionally rebuilds them from input's bytes, rotates them left by args[3], reverses them
     * when isDecrypt is set, and subtracts args[2] from each character when it is positive.
     */
    private static String decodeString(boolean isDecrypt, int[] args, String input) {
        try {
            byte[] flags = input != null ? input.getBytes("") : null;
            int offset = args[0];
            int len = args[1];
            int shift = args[2];
            int rotation = args[3];
            char[] chArr = new char[len];
            System.arraycopy(decodeTable, offset, chArr, 0, len);
            char[] fullCharArr;
            if (flags != null) {
                fullCharArr = new char[len];
                char useMask = '\0';
                for (int i = 0; i < len; i++) {
                    keyState = (keyIndex + 55) % 128;
                    // Each output character is twice the table character, plus one where the byte
                    // is 1, minus the previous output character; for example, table value 3 with
                    // flag 1 after an output of 0 gives 7.
                    if (flags[i] == 1) {
                        keyIndex = (keyState + 105) % 128;
                        fullCharArr[i] = (char) (((chArr[i] << 1) + 1) - useMask);
                    } else {
                        fullCharArr[i] = (char) ((chArr[i] << 1) - useMask);
                    }
                    useMask = fullCharArr[i];
                }
            } else {
                fullCharArr = chArr;
            }
            // rotate left by the given count
            if (rotation > 0) {
                char[] copy = new char[len];
                System.arraycopy(fullCharArr, 0, copy, 0, len);
                // For len 5 and rotation 2, "abcde" becomes "cdeab".
                int split = len - rotation;
                System.arraycopy(copy, 0, fullCharArr, split, rotation);
                System.arraycopy(copy, rotation, fullCharArr, 0, split);
            }
            char[] result;
            if (isDecrypt) {
                result = new char[len];
                for (int j = 0; j < len; j++) {
                    keyState = (keyIndex + 5) % 128;
                    result[j] = fullCharArr[len - j - 1];
                }
            } else {
                result = fullCharArr;
            }
            if (shift > 0) {
                for (int j = 0; j < len; j++) {
                    keyState = (keyIndex + 39) % 128;
                    result[j] -= args[2];
                }
            }
            return new String(result);
        } catch (Throwable thrown) {
            // Rethrows any failure, checked ones included, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    static void initDecodeTable() {
        decodeTable = new char[]{};
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
