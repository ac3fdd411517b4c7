/*
 * Maps an integer to a single capture-type constant in SWIG enum style: each constant holds an int
 * value and a name, and swigToEnum turns a native int back into its constant. The static block
 * runs initStatics first, so the decoding fields are set before decodeString builds the constant's
 * name, and swigValues is filled afterwards. The two int counters are advanced modulo 128 inside
 * several methods, but no returned value depends on them.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public final class CaptureTypeProxy {
  private static int decodeState = 1;
  private static int opState;
  private static char[] decodeTable;
  private static boolean useBytes;
  private static boolean useIndices;
  /**
   * Subtracted from every table character that decodeString reads.
   */
  private static int decodeKey;

  public final int swigValue() {
    return swigValue;
  }

  @Override
  public final String toString() {
    return swigName;
  }

  /**
   * Tries the value as a direct index first, since constants made with the one-argument
   * constructor get 0, 1, 2 in declaration order, and otherwise scans every entry. Example: 0
   * returns CT_Image at once, while -1 passes the length test, fails the >= 0 check, matches
   * nothing in the scan and throws.
   */
  public static CaptureTypeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length) {
      int next65 = opState + 65;
      decodeState = next65 % 128;
      if (swigValue >= 0 && swigValues[swigValue].swigValue == swigValue) {
        int next93 = opState + 93;
        decodeState = next93 % 128;
        return swigValues[swigValue];
      }
    }
    for (int i = 0; i < swigValues.length; i++) {
      int next11 = decodeState + 11;
      opState = next11 % 128;
      if (swigValues[i].swigValue == swigValue) {
        return swigValues[i];
      }
    }
    // No entry matched, so the message joins two decoded strings, the class and the rejected
    // value.
    throw new IllegalArgumentException(decodeString(null, null, "", 127).intern() + String.valueOf(CaptureTypeProxy.class) + decodeString(null, null, "", 127).intern() + swigValue);
  }

  static
  {
    // Must run before CT_Image is built below, because static initialisers execute in textual
    // order and decodeString reads the fields set here.
    initStatics();
  }

  public final static CaptureTypeProxy CT_Image = new CaptureTypeProxy(decodeString(null, null, "", 127).intern());

  /**
   * Index i holds the constant whose value is i, which the fast path of swigToEnum relies on.
   */
  private static CaptureTypeProxy[] swigValues = { CT_Image };

  /**
   * Has no initialiser, so the increment made by the CT_Image constructor above is kept rather
   * than reset.
   */
  private static int swigNext;
  private final int swigValue;
  private final String swigName;

  private CaptureTypeProxy(String swigName) {
    this.swigName = swigName;
    // Post-increment, so the first constant gets 0 and swigNext moves to 1.
    this.swigValue = swigNext++;
  }

  private CaptureTypeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    // Constants built after an explicit value continue numbering from one past it.
    swigNext = this.swigValue+1;
  }

  private CaptureTypeProxy(String swigName, CaptureTypeProxy swigEnum) {
    this.swigName = swigName;
    // An alias shares the other constant's value, and numbering continues after it.
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  // Decodes an obfuscated string constant through the lookup table.
  private static String decodeString(String encStr, int[] encKeys, String key, int offset)
  {
    try
    {
      Object keyObj = key;
      Object encObj = encStr;
      if (key != null) {
        int next61 = opState + 61;
        decodeState = next61 % 128;
        keyObj = key.getBytes("");
      }
      byte[] keyData = (byte[]) keyObj;
      if (encStr != null) {
        int next117 = decodeState + 117;
        opState = next117 % 128;
        encObj = encStr.toCharArray();
      }
      char[] inData = (char[]) encObj;
      char[] table = decodeTable;
      int keyValue = decodeKey;
      // The flags from initStatics choose the source: key bytes when useBytes is set, otherwise
      // encKeys when useIndices is false, otherwise the characters of encStr.
      if (useBytes) {
        int length = keyData.length;
        char[] decodeBuf = new char[length];
        for (int i = 0; i < length; i++) {
          int next35 = opState + 35;
          decodeState = next35 % 128;
          // Reads the input back to front, so for length 3 output 0 comes from input 2; each byte
          // plus offset indexes the table, and decodeKey is subtracted from the result.
          decodeBuf[i] = (char) (table[keyData[length - 1 - i] + offset] - keyValue);
        }
        return new String(decodeBuf);
      }
      if (!useIndices) {
        int length = encKeys.length;
        char[] decodeBuf = new char[length];
        for (int i = 0; i < length; i++) {
          int next15 = decodeState + 15;
          opState = next15 % 128;
          // Same reversal, but here offset is subtracted from each index instead of added.
          decodeBuf[i] = (char) (table[encKeys[length - 1 - i] - offset] - keyValue);
        }
        return new String(decodeBuf);
      }
      int nextChars = decodeState + 117;
      opState = nextChars % 128;
      int length = inData.length;
      char[] decodeBuf = new char[length];
      for (int i = 0; i < length; i++) {
        int next93 = opState + 93;
        decodeState = next93 % 128;
        decodeBuf[i] = (char) (table[inData[length - 1 - i] - offset] - keyValue);
      }
      return new String(decodeBuf);
    }
    catch (Throwable e)
    {
      // Any failure, checked or unchecked, propagates to the caller unchanged.
      throw rethrow(e);
    }
  }

  /**
   * Sets the table, key and branch flags that decodeString reads; it is called from the static
   * block.
   */
  static void initStatics()
  {
    decodeTable = new char[0];
    useBytes = true;
    useIndices = true;
    decodeKey = 243;
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable x)
    throws T
  {
    // The unchecked cast to T lets a checked exception leave without a throws clause, and the
    // RuntimeException return type lets callers write throw rethrow(e).
    throw (T) x;
  }
}
