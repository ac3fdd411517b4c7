/*
 * Defines a fixed set of named radio protocol constants that map to and from the integer codes
 * used on the native side. Each constant gets its name from decodeString and its code from the
 * shared counter swigNext, so codes follow declaration order starting at 0. swigToEnum turns a
 * code back into its constant through the swigValues array, which is built last during class
 * initialization.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public final class RadioProtocolTypeProxy {
  private final String swigName;
  private final int swigValue;

  public final int swigValue() {
    return swigValue;
  }

  @Override
  public final String toString() {
    return swigName;
  }

  /**
   * Tries the code as an array index first, which works while codes equal positions; e.g. 4
   * returns swigValues[4], RP_Transparent, the fifth constant. Otherwise it scans every entry and
   * throws IllegalArgumentException if none matches.
   */
  public static RadioProtocolTypeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException(decodeString(8, '\0', 0).intern() + RadioProtocolTypeProxy.class + decodeString(12, '\0', 8).intern() + swigValue);
  }

  private RadioProtocolTypeProxy(String swigName) {
    this.swigName = swigName;
    swigValue = swigNext++;
  }

  private RadioProtocolTypeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    // Constants built later with the one-argument constructor continue counting from here.
    swigNext = swigValue+1;
  }

  private RadioProtocolTypeProxy(String swigName, RadioProtocolTypeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  // Decodes a string from the character table using a position-dependent XOR key.
  private static String decodeString(int stringLength, char languageCode, int tableOffset) {
    char[] chars = new char[stringLength];
    for (int i = 0; i < stringLength; i++)
      chars[i] = (char)(languageCode ^ (char)(i*xorKey) ^ charTable[tableOffset+i]);
    return new String(chars);
  }

  static void initStatics() {
    xorKey = 281804642778732637L;
    charTable = new char[]{  };
  }

  private static long xorKey;
  private static char[] charTable;

  private static int swigNext = 0;

  static {
    initStatics();
  }

  public static final RadioProtocolTypeProxy RP_TrimTalk450S = new RadioProtocolTypeProxy(decodeString(15, '\u00f9', 20).intern());
  public static final RadioProtocolTypeProxy RP_TrimMark3 = new RadioProtocolTypeProxy(decodeString(12, '\0', 35).intern());
  public static final RadioProtocolTypeProxy RP_TrimMark2 = new RadioProtocolTypeProxy(decodeString(12, '\0', 47).intern());
  public static final RadioProtocolTypeProxy RP_TT450S_HW = new RadioProtocolTypeProxy(decodeString(12, '\0', 59).intern());
  public static final RadioProtocolTypeProxy RP_Transparent = new RadioProtocolTypeProxy(decodeString(14, '\u4d6a', 71).intern());
  public static final RadioProtocolTypeProxy RP_TransparentFST = new RadioProtocolTypeProxy(decodeString(17, '\u03f1', 85).intern());
  public static final RadioProtocolTypeProxy RP_Satel = new RadioProtocolTypeProxy(decodeString(8, '\0', 102).intern());

  private static RadioProtocolTypeProxy[] swigValues = { RP_TrimTalk450S, RP_TrimMark3, RP_TrimMark2, RP_TT450S_HW, RP_Transparent, RP_TransparentFST, RP_Satel };
}
