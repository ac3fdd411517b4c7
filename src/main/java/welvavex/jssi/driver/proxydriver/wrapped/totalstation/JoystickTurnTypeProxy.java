/*
 * Enum-like type with two constants, JTT_VariableDirection and JTT_PresetDirection, numbered 0 and
 * 1 in declaration order, and swigToEnum maps integers back to them. Names and error text come
 * from decode, which reads keyTable. initStatics therefore runs first in the static block. The
 * numbering and lookup match InstrumentFaceProxy; only the decoding differs.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.internal.BlockCipher;

public final class JoystickTurnTypeProxy {
    /**
     * Decode clones this shared key on every call, so changes the cipher makes to its copy never
     * reach the table.
     */
    private static int[] keyTable;

    private static void initStatics() {
        keyTable = new int[]{};
    }

    /**
     * 
     *      * Variable Turn Direction.        
     **/
    public static final JoystickTurnTypeProxy JTT_VariableDirection;
    /**
     * 
     *      * Preset Turn direction.
     **/
    public static final JoystickTurnTypeProxy JTT_PresetDirection;

    private static JoystickTurnTypeProxy[] swigValues;
    private static int swigNext;
    private final int swigValue;
    private final String swigName;

    static { 
        initStatics();
        // The second argument is how many decoded characters are kept.
        JTT_VariableDirection = new JoystickTurnTypeProxy(decode(new int[]{},21).intern());
        JTT_PresetDirection = new JoystickTurnTypeProxy(decode(new int[]{},19).intern());

        swigValues = new JoystickTurnTypeProxy[] { JTT_VariableDirection, JTT_PresetDirection };
    }

    public final int swigValue() {
        return swigValue;
    }

    public String toString() {
        return swigName;
    }

    /**
     * Fast path by index, then a linear scan, then IllegalArgumentException; negative values
     * always go to the scan.
     */
    public static JoystickTurnTypeProxy swigToEnum(int swigValue) {
        if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
            return swigValues[swigValue];
        for (int i = 0; i < swigValues.length; i++)
            if (((int) (swigValues[i].swigValue)) == (swigValue))
                return swigValues[i];
        throw new IllegalArgumentException(decode(new int[]{},8).intern() + JoystickTurnTypeProxy.class + decode(new int[]{},12).intern() + swigValue);
    }

    private JoystickTurnTypeProxy(String swigName) {
        this.swigName = swigName;
        swigValue = swigNext++;
    }

    private JoystickTurnTypeProxy(String swigName, int swigValue) {
        this.swigName = swigName;
        this.swigValue = swigValue;
        swigNext = swigValue+1;
    }

    private JoystickTurnTypeProxy(String swigName, JoystickTurnTypeProxy swigEnum) {
        this.swigName = swigName;
        this.swigValue = swigEnum.swigValue;
        swigNext = this.swigValue+1;
    }

    // Decodes an obfuscated string constant, two ints (four chars) per block.
    private static String decode(int[] acIn, int num) {
        // Each pair of ints becomes one four-char block: high then low 16 bits of acIn[i], then of
        // acIn[i+1]. BlockCipher transforms the block in place with the cloned key, and it is
        // copied to out at twice the int index, so 4 ints fill 8 chars. An odd-length acIn throws
        // at acIn[i+1], and the result is cut to num chars.
        char[] iter = new char[4];
        char[] out = new char[acIn.length<<1];
        int[] key = keyTable.clone();
        for(int i = 0;i < acIn.length;i += 2) {
            iter[0] = (char)(acIn[i]>>>16);
            iter[1] = (char)acIn[i];
            iter[2] = (char)(acIn[i+1]>>>16);
            iter[3] = (char)acIn[i+1];
            BlockCipher.cipherBlock(iter,key,false);
            int pos = i<<1;
            out[pos] = iter[0];
            out[pos+1] = iter[1];
            out[pos+2] = iter[2];
            out[pos+3] = iter[3];
        }
        return new String(out,0,num);
    }
}
