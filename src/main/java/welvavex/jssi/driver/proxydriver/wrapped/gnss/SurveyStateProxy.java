/*
 * Wraps five survey states as singleton objects with consecutive codes 0 to 4 in declaration
 * order, each with a name produced by decode. initTables must set decodeKey before the static
 * block builds the constants. swigToEnum maps a code back to its constant and throws for any code
 * outside the set.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.internal.CharShuffler;

public final class SurveyStateProxy {
    public static final SurveyStateProxy SurveyState_NotRunning;
    public static final SurveyStateProxy SurveyState_Starting;
    public static final SurveyStateProxy SurveyState_Running;
    public static final SurveyStateProxy SurveyState_Ending;
    public static final SurveyStateProxy SurveyState_LinkDown;
    private static SurveyStateProxy[] swigValues;
    /**
     * Holds the code that the next name-only constructor will assign. Because this initializer
     * precedes the static block, counting starts at 0.
     */
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
    private static int indexBase = 0;
    private static int stateA = 1;
    private static long decodeKey = 0L;

    static {
        initTables();
        // Each constant uses the name-only constructor, so NotRunning gets 0, Starting 1, Running
        // 2, Ending 3 and LinkDown 4.
        SurveyState_NotRunning = new SurveyStateProxy(decode("").intern());
        SurveyState_Starting = new SurveyStateProxy(decode("").intern());
        SurveyState_Running = new SurveyStateProxy(decode("").intern());
        SurveyState_Ending = new SurveyStateProxy(decode("").intern());
        SurveyState_LinkDown = new SurveyStateProxy(decode("").intern());
        swigValues = new SurveyStateProxy[]{SurveyState_NotRunning, SurveyState_Starting, SurveyState_Running, SurveyState_Ending, SurveyState_LinkDown};
    }

    public final int swigValue() {
        return this.swigValue;
    }

    public final String toString() {
        return this.swigName;
    }

    public static SurveyStateProxy swigToEnum(int swigValue) {
        // With codes 0 to 4 at matching indexes, every valid code returns here. The loop below
        // finds no match for any other code, so that path always ends in the exception.
        if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue) {
            return swigValues[swigValue];
        } else {
            for(int i = 0; i < swigValues.length ? true : false; ++i) {
                stateA = (indexBase + 67) % 128;
                if (swigValues[i].swigValue == swigValue) {
                    return swigValues[i];
                }
            }

            throw new IllegalArgumentException(decode("").intern() + SurveyStateProxy.class + decode("").intern() + swigValue);
        }
    }

    private SurveyStateProxy(String swigName) {
        this.swigName = swigName;
        this.swigValue = swigNext++;
    }

    private SurveyStateProxy(String swigName, int swigValue) {
        this.swigName = swigName;
        this.swigValue = swigValue;
        swigNext = swigValue + 1;
    }

    private SurveyStateProxy(String swigName, SurveyStateProxy swigEnum) {
        this.swigName = swigName;
        this.swigValue = swigEnum.swigValue;
        swigNext = this.swigValue + 1;
    }

    // Permutes the characters with the key, then unmasks everything after the 4-character header.
    private static String decode(String input) {
        char[] inputArray = null;
        if (input != null) {
            stateA = (indexBase + 89) % 128;
            inputArray = input.toCharArray();
        }

        // The characters are first reordered using decodeKey, then unmasked in the loop below.
        char[] charArray = CharShuffler.permuteChars(decodeKey, inputArray);

        for(int i = 4; i < charArray.length ? true : false; ++i) {
            // Each character from index 4 on is XORed with one of the first four characters in
            // cycle, and with (i-4)*decodeKey cut to 16 bits. For example, index 5 uses
            // charArray[1] and one times decodeKey.
            charArray[i] = (char)(charArray[i] ^ charArray[i % 4] ^ (i - 4) * decodeKey);
        }

        // The first four characters serve only as the mask and are left out of the result.
        return new String(charArray, 4, charArray.length - 4);
    }

    static void initTables() {
        // decode uses this key both to reorder and to unmask, so it must be set before the first
        // decode call.
        decodeKey=8620421210716020553L;
    }
}
