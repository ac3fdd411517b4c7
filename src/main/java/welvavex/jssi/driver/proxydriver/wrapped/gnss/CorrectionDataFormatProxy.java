/*
 * Models a fixed set of correction data formats as constant instances, each pairing a name with an
 * integer code that is passed to and from native code. The static block runs initKeys first,
 * because decodeString reads the key fields it sets. It then builds every name with decodeString
 * and creates the instances in declaration order, and each instance takes its code from the
 * running counter swigNext. Finally it fills swigValues in the same order, so swigToEnum can
 * usually find an instance by using the code as an array index.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public final class CorrectionDataFormatProxy {
    /**
     * Key material that initKeys sets and decodeString reads when building names.
     */
    private static char[] keyTable;
    private static int tableIndex = 1;
    private static long xorKey;
    private static int seed;

    /**
     * Gives the integer code used on the native side, for example when
     * CorrectionDataFormatVector.add stores an element.
     */
    public final int swigValue() {
        return this.swigValue;
    }

    /**
     * Returns the name decoded for this instance when it was constructed.
     */
    public final String toString() {
        return this.swigName;
    }

    /**
     * Maps a native code back to its instance. The fast path works when swigValues[i] carries code
     * i, which holds for every instance here: codes run 0 to 14 in array order, so i = 3 yields
     * CorrectionDataFormat_RTCM30.
     */
    public static CorrectionDataFormatProxy swigToEnum(int i) {
        CorrectionDataFormatProxy[] enumValues = CorrectionDataFormatProxy.swigValues;
        if (i < enumValues.length && i >= 0 && enumValues[i].swigValue == i) {
            int counter = seed + 125;
            tableIndex = counter % 128;
            if (counter % 2 != 0) {
                return enumValues[i];
            }
            return enumValues[i];
        }
        // Fallback for codes that do not match their array position: a linear scan returns the
        // first instance whose code equals i.
        for (int index = 0; index < enumValues.length; index++) {
            if (enumValues[index].swigValue == i) {
                return enumValues[index];
            }
        }
        // No instance has code i (for example -1 or 15), so the message names the class and the
        // rejected value.
        throw new IllegalArgumentException(decodeString(8, '\u541b', 0).intern() + CorrectionDataFormatProxy.class + decodeString(12, '\0', 8).intern() + i);
    }

    /**
     * Takes the next free code and advances the counter, so instances built one after another get
     * consecutive codes.
     */
    private CorrectionDataFormatProxy(String str) {
        this.swigName = str;
        this.swigValue = swigNext;
        swigNext++;
    }

    /**
     * Sets an explicit code and restarts numbering after it: with i = 10, the next one-argument
     * instance gets 11.
     */
    private CorrectionDataFormatProxy(String str, int i) {
        this.swigName = str;
        this.swigValue = i;
        swigNext = i + 1;
    }

    /**
     * Gives this instance the same code as the one passed in, so both share a value; later
     * automatic codes continue after it.
     */
    private CorrectionDataFormatProxy(String str, CorrectionDataFormatProxy correctionDataFormatProxy) {
        this.swigName = str;
        this.swigValue = correctionDataFormatProxy.swigValue;
        swigNext = this.swigValue + 1;
    }

    // XOR-decodes a run of the key table into a string.
    private static String decodeString(int length, char key, int keyOffset) {
        // Each output char combines key, index * xorKey (cast down to its low 16 bits) and
        // keyTable[keyOffset + index], so keyOffset + length must not exceed the table length, or
        // an ArrayIndexOutOfBoundsException is thrown.
        char[] result = new char[length];
        for (int index = 0; index < length; index++) {
            int counter = seed + 107;
            tableIndex = counter % 128;
            int parity = counter % 2;
            result[index] = (char) (key ^ (index * xorKey) ^ keyTable[keyOffset + index]);
        }
        return new String(result);
    }

    /**
     * Must run before any decodeString call, which is why the static block calls it first.
     */
    static void initKeys() {
        xorKey = 1379246431829296618L;
        keyTable = new char[]{};
    }

    /**
     * This initializer comes before the static block in the source, so the counter is zero when
     * the first instance is created.
     */
    private static int swigNext = 0;
    public static final CorrectionDataFormatProxy CorrectionDataFormat_RTCM21;
    public static final CorrectionDataFormatProxy CorrectionDataFormat_RTCM22;
    public static final CorrectionDataFormatProxy CorrectionDataFormat_RTCM23;
    public static final CorrectionDataFormatProxy CorrectionDataFormat_RTCM30;
    public static final CorrectionDataFormatProxy CorrectionDataFormat_RTCMVRS;
    public static final CorrectionDataFormatProxy CorrectionDataFormat_RTCMFKP;
    public static final CorrectionDataFormatProxy CorrectionDataFormat_CMR;
    public static final CorrectionDataFormatProxy CorrectionDataFormat_CMRPLUS;
    public static final CorrectionDataFormatProxy CorrectionDataFormat_CMRX;
    public static final CorrectionDataFormatProxy CorrectionDataFormat_CMRVRS;
    public static final CorrectionDataFormatProxy CorrectionDataFormat_RTCM32;
    public static final CorrectionDataFormatProxy CorrectionDataFormat_ATOM_STANDARD;
    public static final CorrectionDataFormatProxy CorrectionDataFormat_ATOM_COMPACT;
    public static final CorrectionDataFormatProxy CorrectionDataFormat_ATOM_SCOMPACT;
    public static final CorrectionDataFormatProxy CorrectionDataFormat_CMRXVRS;
    /**
     * Listed in code order so that the index equals the code, which swigToEnum's fast path relies
     * on.
     */
    private static CorrectionDataFormatProxy[] swigValues;
    private final String swigName;
    private final int swigValue;

    static {
        initKeys();
        // All fifteen instances use the one-argument constructor, so they receive codes 0 through
        // 14 in this order.
        CorrectionDataFormat_RTCM21 = new CorrectionDataFormatProxy(decodeString(27, '\0', 20).intern());
        CorrectionDataFormat_RTCM22 = new CorrectionDataFormatProxy(decodeString(27, '\ub50e', 47).intern());
        CorrectionDataFormat_RTCM23 = new CorrectionDataFormatProxy(decodeString(27, '\0', 74).intern());
        CorrectionDataFormat_RTCM30 = new CorrectionDataFormatProxy(decodeString(27, '\0', 101).intern());
        CorrectionDataFormat_RTCMVRS = new CorrectionDataFormatProxy(decodeString(28, '\0', 128).intern());
        CorrectionDataFormat_RTCMFKP = new CorrectionDataFormatProxy(decodeString(28, '\0', 156).intern());
        CorrectionDataFormat_CMR = new CorrectionDataFormatProxy(decodeString(24, '\u0569', 184).intern());
        CorrectionDataFormat_CMRPLUS = new CorrectionDataFormatProxy(decodeString(28, '\u3fe2', 208).intern());
        CorrectionDataFormat_CMRX = new CorrectionDataFormatProxy(decodeString(25, '\ubc73', 236).intern());
        CorrectionDataFormat_CMRVRS = new CorrectionDataFormatProxy(decodeString(27, '\udb4e', 261).intern());
        CorrectionDataFormat_RTCM32 = new CorrectionDataFormatProxy(decodeString(27, '\u468d', 288).intern());
        CorrectionDataFormat_ATOM_STANDARD = new CorrectionDataFormatProxy(decodeString(34, '\0', 315).intern());
        CorrectionDataFormat_ATOM_COMPACT = new CorrectionDataFormatProxy(decodeString(33, '\ucac1', 349).intern());
        CorrectionDataFormat_ATOM_SCOMPACT = new CorrectionDataFormatProxy(decodeString(34, '\u769f', 382).intern());
        CorrectionDataFormat_CMRXVRS = new CorrectionDataFormatProxy(decodeString(28, '\uce1a', 416).intern());
        swigValues = new CorrectionDataFormatProxy[]{CorrectionDataFormat_RTCM21, CorrectionDataFormat_RTCM22, CorrectionDataFormat_RTCM23, CorrectionDataFormat_RTCM30, CorrectionDataFormat_RTCMVRS, CorrectionDataFormat_RTCMFKP, CorrectionDataFormat_CMR, CorrectionDataFormat_CMRPLUS, CorrectionDataFormat_CMRX, CorrectionDataFormat_CMRVRS, CorrectionDataFormat_RTCM32, CorrectionDataFormat_ATOM_STANDARD, CorrectionDataFormat_ATOM_COMPACT, CorrectionDataFormat_ATOM_SCOMPACT, CorrectionDataFormat_CMRXVRS};
    }
}
