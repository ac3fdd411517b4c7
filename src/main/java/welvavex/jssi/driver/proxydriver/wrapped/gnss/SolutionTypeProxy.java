package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public final class SolutionTypeProxy {
    private static long decodeMask;
    private static int cursor;
    private static char[] encodedChars;
    private static int cursorIndex = 1;
    private static int swigNext;
    public static final SolutionTypeProxy ST_Autonomous;
    public static final SolutionTypeProxy ST_SBAS;
    public static final SolutionTypeProxy ST_Differential;
    public static final SolutionTypeProxy ST_RTKFloat;
    public static final SolutionTypeProxy ST_RTKFixed;
    public static final SolutionTypeProxy ST_XFill;
    public static final SolutionTypeProxy ST_RTX;
    public static final SolutionTypeProxy ST_XFillRTX;
    private static SolutionTypeProxy[] swigValues;
    private final String swigName;
    private final int swigValue;

    static {
        initStaticTables();
        ST_Autonomous = new SolutionTypeProxy(decodeString(13, '\ued1a', 20).intern(), WelvavexSsiGnssJNI.ST_Autonomous_get());
        ST_SBAS = new SolutionTypeProxy(decodeString(7, '\u0000', 33).intern(), WelvavexSsiGnssJNI.ST_SBAS_get());
        ST_Differential = new SolutionTypeProxy(decodeString(15, '\u0000', 40).intern(), WelvavexSsiGnssJNI.ST_Differential_get());
        ST_RTKFloat = new SolutionTypeProxy(decodeString(11, '\u984a', 55).intern());
        ST_RTKFixed = new SolutionTypeProxy(decodeString(11, '\u0000', 66).intern());
        ST_XFill = new SolutionTypeProxy(decodeString(8, '\u0000', 77).intern(), WelvavexSsiGnssJNI.ST_XFill_get());
        ST_RTX = new SolutionTypeProxy(decodeString(6, '\u3c8a', 85).intern(), WelvavexSsiGnssJNI.ST_RTX_get());
        ST_XFillRTX = new SolutionTypeProxy(decodeString(11, '\u8e04', 91).intern(), WelvavexSsiGnssJNI.ST_XFillRTX_get());
        swigValues = new SolutionTypeProxy[]{ST_Autonomous, ST_SBAS, ST_Differential, ST_RTKFloat, ST_RTKFixed,
                ST_XFill, ST_RTX, ST_XFillRTX};
    }

    public final int swigValue() {
        return this.swigValue;
    }

    @Override
    public final String toString() {
        return this.swigName;
    }

    public static SolutionTypeProxy swigToEnum(int value) {
        if ((value < swigValues.length ? 0 : 1) == 0) {
            int counter = cursor + 59;
            cursorIndex = counter % 128;
            if (((counter % 2 == 0 ? 49 : 57) != 57 ? (value >= 0 ? 30 : 17) == 30 : (value >= 0 ? 24 : 18) == 24)
                    && (swigValues[value].swigValue == value ? 1 : 0) != 0) {
                int next = cursorIndex + 77;
                cursor = next % 128;
                int parity = next % 2;
                return swigValues[value];
            }
        }
        for (int index = 0; (index < swigValues.length ? 73 : 58) == 73; index++) {
            if ((swigValues[index].swigValue == value ? 1 : 0) != 0) {
                int next = cursorIndex + 117;
                cursor = next % 128;
                int parity = next % 2;
                return swigValues[index];
            }
        }
        throw new IllegalArgumentException(decodeString(8, '\u76e0', 0).intern() + String.valueOf(SolutionTypeProxy.class)
                + decodeString(12, '\u0000', 8).intern() + value);
    }

    private SolutionTypeProxy(String swigName) {
        this.swigName = swigName;
        this.swigValue = swigNext++;
    }

    private SolutionTypeProxy(String swigName, int swigValue) {
        this.swigName = swigName;
        this.swigValue = swigValue;
        swigNext = swigValue + 1;
    }

    private SolutionTypeProxy(String swigName, SolutionTypeProxy proxy) {
        this.swigName = swigName;
        this.swigValue = proxy.swigValue;
        swigNext = this.swigValue + 1;
    }

    // Decodes a string from the encoded char table using a position-dependent XOR.
    private static String decodeString(int length, char key, int start) {
        char[] chars = new char[length];
        for (int index = 0; (index < length ? 0 : 1) != 1; index++) {
            chars[index] = (char) (int) (encodedChars[start + index] ^ index * decodeMask ^ key);
        }
        return new String(chars);
    }

    static void initStaticTables() {
        decodeMask = 1089982807708219185L;
        encodedChars = new char[]{};
    }
}
