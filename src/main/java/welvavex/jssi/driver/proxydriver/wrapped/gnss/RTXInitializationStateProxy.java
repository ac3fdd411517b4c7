/*
 * Defines four typed constants for initialization states, each a name plus the int exchanged with
 * native code. The static block loads the key tables and offsets, decodes each name with
 * decodeState and assigns values 0 to 3 through the shared counter. It then stores the constants
 * in the array that swigToEnum searches, which throws IllegalArgumentException for an int it
 * cannot match.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public final class RTXInitializationStateProxy {
    public static final RTXInitializationStateProxy RIS_NotInitializable;
    public static final RTXInitializationStateProxy RIS_Initializable;
    public static final RTXInitializationStateProxy RIS_Initializing;
    public static final RTXInitializationStateProxy RIS_Initialized;
    private static RTXInitializationStateProxy[] swigValues;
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

    public static RTXInitializationStateProxy swigToEnum(int swigValue) {
        // Values 0 to 3 sit at matching indexes, so any known value returns here; the scan below
        // handles arrays whose values and indexes differ.
        if ((swigValue < swigValues.length) && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue) {
            return swigValues[swigValue];
        } else {
            for (int i = 0; i < swigValues.length; ++i) {
                if (swigValues[i].swigValue == swigValue) {
                    return swigValues[i];
                }
            }

            throw new IllegalArgumentException(decodeState((short) 0, (byte) 0, 88582747, -69, -1276538545).intern() + RTXInitializationStateProxy.class + decodeState((short) 0, (byte) 0, 88582701, -69, -1276538537).intern() + swigValue);
        }
    }

    private RTXInitializationStateProxy(String swigName) {
        this.swigName = swigName;
        this.swigValue = swigNext++;
    }

    private RTXInitializationStateProxy(String swigName, int swigValue) {
        this.swigName = swigName;
        this.swigValue = swigValue;
        swigNext = swigValue + 1;
    }

    private RTXInitializationStateProxy(String swigName, RTXInitializationStateProxy swigEnum) {
        this.swigName = swigName;
        this.swigValue = swigEnum.swigValue;
        swigNext = this.swigValue + 1;
    }

    // Builds a string from a start char and deltas read backwards from the key table;
    // a length of -1 means the length itself is stored in the table.
    private static String decodeState(short addend, byte mask, int firstChar, int length, int index) {
        StringBuilder sb = new StringBuilder();
        int len = length + keyBase;
        boolean lengthFromTable = len == -1;
        if (lengthFromTable) {
            if (byteTable != null) {
                // The sum is cast back to byte, so the stored length wraps into the range -128 to
                // 127.
                len = (byte) (byteTable[offsetBase + index] + keyBase);
            } else {
                len = (short) (shortTable[offsetBase + index] + keyBase);
            }
        }

        // A length of zero or below skips decoding and returns an empty string.
        if (len > 0) {
            // Points at the last delta of this string; with a stored length, the extra 1 steps
            // past the length slot. For len 3 without a stored length, deltas are read at
            // offsetBase+index+1 and then offsetBase+index.
            int pos = index + len - 2 + offsetBase + (lengthFromTable ? 1 : 0);
            char p = (char) (firstChar + charOffset);
            sb.append(p);

            for (int i = 1; i < len; ++i) {
                if (byteTable != null) {
                    // The addend is added and the sum cast to byte before the xor with mask; the
                    // compound assignment narrows the result back to char, wrapping modulo 65536.
                    p += (byte) (byteTable[pos] + addend) ^ mask;
                } else {
                    p += (short) (shortTable[pos] + addend) ^ mask;
                }
                pos--;
                sb.append(p);
            }
        }

        return sb.toString();
    }

    static {
        // Must run first so the offsets and tables are set before any name is decoded.
        initTables();
        RIS_NotInitializable = new RTXInitializationStateProxy(decodeState((short) 0, (byte) 0, 88582751, -69, -1276538525).intern());
        RIS_Initializable = new RTXInitializationStateProxy(decodeState((short) 0, (byte) 0, 88582751, -69, -1276538505).intern());
        RIS_Initializing = new RTXInitializationStateProxy(decodeState((short) 0, (byte) 0, 88582751, -69, -1276538488).intern());
        RIS_Initialized = new RTXInitializationStateProxy(decodeState((short) 0, (byte) 0, 88582751, -69, -1276538472).intern());
        swigValues = new RTXInitializationStateProxy[]{RIS_NotInitializable, RIS_Initializable, RIS_Initializing, RIS_Initialized};
    }

    /**
     * Declared after the static block without initializers, so these lines do not reset the values
     * initTables assigned.
     */
    private static short[] shortTable;
    private static byte[] byteTable;
    private static int offsetBase;
    private static int keyBase;
    private static int charOffset;

    static void initTables() {
        keyBase = 68;
        charOffset = -88582669;
        offsetBase = 1276538545;
        byteTable = new byte[0];
    }
}
