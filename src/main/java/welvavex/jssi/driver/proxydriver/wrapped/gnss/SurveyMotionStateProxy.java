/*
 * Wraps a fixed set of survey motion states as singleton objects, each pairing a display name with
 * an integer code. The static block runs initTables first so that decode has its tables and
 * offsets, and then builds each constant. Five codes come from native getters, and Undefined takes
 * the code that follows the last one. swigToEnum turns a code back into its constant, and the
 * swigNext counter shared by the constructors decides the code of any constant built with no
 * explicit value.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public final class SurveyMotionStateProxy {
    public static final SurveyMotionStateProxy SurveyMotionState_Roving;
    public static final SurveyMotionStateProxy SurveyMotionState_Static;
    public static final SurveyMotionStateProxy SurveyMotionState_ForceRoving;
    public static final SurveyMotionStateProxy SurveyMotionState_FastStatic;
    public static final SurveyMotionStateProxy SurveyMotionState_StaticKBI;
    public static final SurveyMotionStateProxy SurveyMotionState_Undefined;
    /**
     * Holds the constants in declaration order; swigToEnum first tries a code as an index into
     * this array.
     */
    private static SurveyMotionStateProxy[] swigValues;
    /**
     * Holds the code that the next name-only constructor will assign. Each explicit-value
     * constructor resets it to one past its own code.
     */
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
    private static int indexBase = 0;
    private static byte[] bytesTable = null;
    private static short[] shortsTable = null;
    private static int decodeKey = 0;
    private static int charBase = 0;
    private static int stateA = 1;
    private static int stateB = 0;

    static {
        // Must run before any decode call, because decode reads indexBase, decodeKey, charBase and
        // the tables that initTables sets.
        initTables();
        SurveyMotionState_Roving = new SurveyMotionStateProxy(decode((short) 0,(byte)124,175154265,-19,-99992256).intern(), WelvavexSsiGnssJNI.SurveyMotionState_Roving_get());
        SurveyMotionState_Static = new SurveyMotionStateProxy(decode((short) 0,(byte)-63,175154265,-19,-99992233).intern(), WelvavexSsiGnssJNI.SurveyMotionState_Static_get());
        SurveyMotionState_ForceRoving = new SurveyMotionStateProxy(decode((short) 0,(byte)105,175154265,-14,-99992210).intern(), WelvavexSsiGnssJNI.SurveyMotionState_ForceRoving_get());
        SurveyMotionState_FastStatic = new SurveyMotionStateProxy(decode((short) 0,(byte)-112,175154265,-15,-99992182).intern(), WelvavexSsiGnssJNI.SurveyMotionState_FastStatic_get());
        SurveyMotionState_StaticKBI = new SurveyMotionStateProxy(decode((short) 0,(byte)110,175154265,-16,-99992155).intern(), WelvavexSsiGnssJNI.SurveyMotionState_StaticKBI_get());
        // Built with no native getter, so its code is swigNext, which is one past StaticKBI's
        // native code.
        SurveyMotionState_Undefined = new SurveyMotionStateProxy(decode((short) 0,(byte)-126,175154265,-16,-99992129).intern());
        swigValues = new SurveyMotionStateProxy[]{SurveyMotionState_Roving, SurveyMotionState_Static, SurveyMotionState_ForceRoving, SurveyMotionState_FastStatic, SurveyMotionState_StaticKBI, SurveyMotionState_Undefined};
    }

    public final int swigValue() {
        return this.swigValue;
    }

    public final String toString() {
        return this.swigName;
    }

    public static SurveyMotionStateProxy swigToEnum(int swigValue) {
        // Fast path, taken when the code is a valid index and the constant stored at that index
        // carries exactly that code. For example, a code of 1 returns swigValues[1] only if that
        // constant's code is also 1.
        if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue) {
            stateB = (stateA + 95) % 128;
            if (stateB % 2 != 0) {
            }
            return swigValues[swigValue];
        } else {
            // Fallback linear scan, used for negative codes, codes past the end of the array, or
            // codes that do not match their index.
            for(int i = 0; i < swigValues.length ? true : false; ++i) {
                stateA = (stateB + 69) % 128;
                if (stateA % 2 == 0) {
                }
                if (swigValues[i].swigValue == swigValue) {
                    stateA = (stateB + 107) % 128;
                    if (stateA % 2 == 0) {
                    }
                    return swigValues[i];
                }
            }

            // Reached only when no constant has the code. The message carries the class and the
            // rejected code.
            throw new IllegalArgumentException(decode((short) 0,(byte)-114,175154260,-35,-99992274).intern() + SurveyMotionStateProxy.class + decode((short) 0,(byte)4,175154214,-31,-99992267).intern() + swigValue);
        }
    }

    /**
     * Takes the running counter, so constants declared in sequence get consecutive codes.
     */
    private SurveyMotionStateProxy(String swigName) {
        this.swigName = swigName;
        this.swigValue = swigNext++;
    }

    /**
     * Takes an explicit code and moves the counter past it, so a following name-only constant
     * continues from that code.
     */
    private SurveyMotionStateProxy(String swigName, int swigValue) {
        this.swigName = swigName;
        this.swigValue = swigValue;
        swigNext = swigValue + 1;
    }

    /**
     * Copies another constant's code, for an alias, and moves the counter past it in the same way.
     */
    private SurveyMotionStateProxy(String swigName, SurveyMotionStateProxy swigEnum) {
        this.swigName = swigName;
        this.swigValue = swigEnum.swigValue;
        swigNext = this.swigValue + 1;
    }



    // Rebuilds a string from the lookup tables, one character delta per table entry.
    private static String decode(short length,byte key,int startPointer, int stuffedLength,int startOffset)
    {
        // After adding decodeKey, a stuffedLength of -1 means the real length is read from the
        // active table at indexBase+startOffset.
        StringBuilder stringBuilder = new StringBuilder();
        boolean bLookupTable = false;
        stuffedLength +=decodeKey;
        if (stuffedLength==-1)
        {
            stateA=(stateB+11)%128;
            if (stateA%2!=0) {}
            bLookupTable=true;
        }
        if (bLookupTable)
        {
            stateB=(stateA+123)%128;
            if (stateB%2!=0) {}
            if (bytesTable==null)
            {
                stuffedLength = (short) (shortsTable[indexBase+startOffset]+decodeKey);
            }
            else
            {
                stuffedLength = (byte) (bytesTable[indexBase+startOffset]+decodeKey);
            }
        }
        // A length of zero or less skips the loop and yields an empty string.
        if (stuffedLength>0)
        {
            // The table is walked backwards from this index, one entry per character after the
            // first. A length taken from the table starts one entry further on.
            int startId=indexBase+startOffset+stuffedLength-2;
            if (bLookupTable)
            {
                stateA=(stateB+107)%128;
                if (stateA%2!=0) {}
                startId++;
            }
            // The first character comes from charBase+startPointer alone. Each later character is
            // the previous one plus (entry + length) XOR key.
            char character =(char)(charBase+startPointer);
            stringBuilder.append(character);
            for (int i = 1;i<stuffedLength;i++)
            {
                // Entries are read from bytesTable whenever it is set, and from shortsTable only
                // when it is null.
                if (bytesTable!=null)
                {
                    character+=(byte)(bytesTable[startId--]+length)^key;
                }
                else
                {
                    character+=(short)(shortsTable[startId--]+length)^key;
                }
                stringBuilder.append(character);
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Sets the offsets, the key and the table that decode depends on, so the static block calls it
     * before building any constant.
     */
    static void initTables() {
        indexBase = 99992274;
        decodeKey = 43;
        charBase = -175154182;
        bytesTable = new byte[]{};
    }
}
