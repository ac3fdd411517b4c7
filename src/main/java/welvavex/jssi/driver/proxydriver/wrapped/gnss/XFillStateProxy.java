/*
 * Models three fill states as fixed instances of a type-safe enumeration, each pairing a name with
 * an int code. The static block first prepares the decoding state. It then builds the constants in
 * order through the one-argument constructor, which hands out codes from swigNext. So the
 * constants get 0, 1 and 2 and sit at matching positions in swigValues. swigToEnum turns a native
 * code back into the shared instance, and decodeString produces the names and error texts from the
 * state that initDecodeTables sets.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public final class XFillStateProxy {

    // state of the obfuscated string decoding
    private static boolean useCharInput;
    private static boolean useByteInput;
    private static int charOffset;
    private static int opaqueState;
    private static char[] decodeTable;
    private static int opaqueCounter = 1;
    /**
     * Next code the one-argument constructor will hand out. It starts at 0, and the other two
     * constructors reset it to one past the code they assign, so later constants keep counting
     * upward.
     */
    private static int swigNext;

    public final static XFillStateProxy XFillState_NotReady;
    public final static XFillStateProxy XFillState_Ready;
    public final static XFillStateProxy XFillState_Running;

    /**
     * The order of this array must match the codes, because swigToEnum first tries the code itself
     * as an index.
     */
    private static XFillStateProxy[] swigValues;
    private final String swigName;
    private final int swigValue;

    static {
      // Must run before any decodeString call, because decodeString reads decodeTable, charOffset
      // and the input flags set there.
      initDecodeTables();
      XFillState_NotReady = new XFillStateProxy(decodeString(null, null, "", 127).intern());
      XFillState_Ready = new XFillStateProxy(decodeString(null, null, "", 127).intern());
      XFillState_Running = new XFillStateProxy(decodeString(null, null, "", 127).intern());
      swigValues = new XFillStateProxy[] { XFillState_NotReady, XFillState_Ready, XFillState_Running };
    }

    public final int swigValue() {
      return swigValue;
    }

    public final String toString() {
      return swigName;
    }

    /**
     * Tries a direct index lookup first: a code of 1 reads swigValues[1] and is accepted if that
     * entry's code is 1. A negative code, a code past the end or a mismatched slot falls through
     * to a linear scan. A code that no constant carries ends in IllegalArgumentException, whose
     * text includes the class and the code.
     */
    public static XFillStateProxy swigToEnum(int swigValue) {
      XFillStateProxy[] swigValues = XFillStateProxy.swigValues;
      if (swigValue < swigValues.length) {
        int state = opaqueCounter + 35;
        opaqueState = state % 128;
        if (swigValue >= 0 && XFillStateProxy.swigValues[swigValue].swigValue == swigValue)
          return XFillStateProxy.swigValues[swigValue];
      }
      for (int i = 0; i < XFillStateProxy.swigValues.length; i++)
        if (XFillStateProxy.swigValues[i].swigValue == swigValue) {
          int state = opaqueState + 67;
          opaqueCounter = state % 128;
          return XFillStateProxy.swigValues[i];
        }
      throw new IllegalArgumentException(decodeString(null, null, "", 127).intern()
          + String.valueOf(XFillStateProxy.class) + decodeString(null, null, "", 127).intern() + swigValue);
    }

    /**
     * Used by the static block; the post-increment gives the first constant 0 and leaves swigNext
     * at 1.
     */
    private XFillStateProxy(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
    }

    /**
     * Assigns an explicit code and moves swigNext past it, so a following one-argument
     * construction continues from that code plus 1.
     */
    private XFillStateProxy(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue + 1;
    }

    /**
     * Gives the new constant the same code as an existing one, so two constants share a code and
     * swigToEnum can return only one of them.
     */
    private XFillStateProxy(String swigName, XFillStateProxy swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue + 1;
    }

    // Maps the input (bytes, chars or indices, read backwards) through the decode table.
    private static String decodeString(String chars, int[] indices, String data, int shift) {
        try {
            int index = 0;
            // getBytes declares a checked encoding exception; the catch below routes it, like any
            // Throwable, through rethrow.
            byte[] bytes = data != null ? data.getBytes("") : null;
            char[] charArray = chars != null ? chars.toCharArray() : null;
            char[] table = decodeTable;
            int offset = charOffset;
            if (!useByteInput) {
                if (!useCharInput) {
                    int length = indices.length;
                    char[] result = new char[length];
                    for (int k = 0; k < length; k++) {
                        int state = opaqueState + 73;
                        opaqueCounter = state % 128;
                        result[k] = (char) (table[indices[length - 1 - k] - shift] - offset);
                    }
                    return new String(result);
                }
                int state = opaqueState + 1;
                opaqueCounter = state % 128;
                int length = charArray.length;
                char[] result = new char[length];
                for (int k = 0; k < length; k++) {
                    result[k] = (char) (table[charArray[length - 1 - k] - shift] - offset);
                }
                return new String(result);
            }
            int state = opaqueState + 17;
            opaqueCounter = state % 128;
            int length = bytes.length;
            char[] result = new char[length];
            for (; index < length; index++) {
                int step = opaqueState + 73;
                opaqueCounter = step % 128;
                // With shift 127, a byte of -100 reads table[27], and charOffset, 12 after
                // initDecodeTables, is subtracted from that char.
                result[index] = (char) (table[bytes[length - 1 - index] + shift] - offset);
            }
            return new String(result);
        }
        catch (Throwable t) { throw rethrow(t); }
    }

	/**
	 * Both flags end up true, so decodeString takes the byte path over its data argument.
	 */
	static void initDecodeTables() {
		decodeTable = new char[] {};
		useByteInput = true;
		useCharInput = true;
		charOffset = 12;
	}

	/**
	 * The unchecked cast lets a checked Throwable leave decodeString without being declared. The
	 * method never returns normally; the throw placed before each call only tells Java that the
	 * statement cannot complete.
	 */
	private static <E extends Throwable> java.lang.RuntimeException rethrow(Throwable x) throws E {
        throw (E)x;
    }
}
