/*
 * Models the status-light colours as typed constants pairing a name with the integer code passed
 * to native code, numbered 0 to 3 in declaration order through swigNext. Names and swigToEnum's
 * error text come from decodeString, so the static block must fill its table first.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public final class StatusLightTypeProxy {
  public final int swigValue() {
    return swigValue;
  }

  @Override
  public final String toString() {
    return swigName;
  }

  public static StatusLightTypeProxy swigToEnum(int swigValue) {
    // Index lookup first, so swigToEnum(2) returns BlueLED directly; then a full scan; any
    // unmatched code ends in IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException(decodeString(8, (char) 19560, 0).intern() + String.valueOf(StatusLightTypeProxy.class) + decodeString(12, (char) 0, 8).intern() + swigValue);
  }

  /**
   * Consecutive numbering from the shared counter, in declaration order.
   */
  private StatusLightTypeProxy(String swigName) {
    this.swigName = swigName;
    swigValue = swigNext++;
  }

  private StatusLightTypeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private StatusLightTypeProxy(String swigName, StatusLightTypeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private final String swigName;
  private final int swigValue;
  private static int swigNext = 0;

  static {
    // Runs before the constant initializers by textual order, so xorKey and charTable are set when
    // decodeString is first called.
    initTables();
  }

  public static final StatusLightTypeProxy RedLED = new StatusLightTypeProxy(decodeString(6, (char) 7351, 20).intern());
  public static final StatusLightTypeProxy GreenLED = new StatusLightTypeProxy(decodeString(8, (char) 0, 26).intern());
  public static final StatusLightTypeProxy BlueLED = new StatusLightTypeProxy(decodeString(7, (char) 0, 34).intern());
  public static final StatusLightTypeProxy WhiteLED = new StatusLightTypeProxy(decodeString(8, (char) 0, 41).intern());

  /**
   * Order must match the codes for the index fast path in swigToEnum.
   */
  private static StatusLightTypeProxy[] swigValues = { RedLED, GreenLED, BlueLED, WhiteLED };

  private static long xorKey;
  private static char[] charTable;

  // Rebuilds an encoded string from the character table.
  private static String decodeString(int length, char charSeed, int offset){
    // Builds exactly length chars read from charTable starting at offset. Char i is the table
    // entry XORed with charSeed and with i times xorKey, and only the low 16 bits survive the cast
    // to char, so char 0 is unaffected by xorKey.
    char[] chars = new char[length];
    int i = 0;
      while (!(i >= length)) {
        chars[i] = (char)(i * xorKey ^ charTable[offset + i] ^ charSeed);
        i++;
      }
      return new String(chars);
  }
  static void initTables(){
    xorKey = -1056366873690354605L;
    charTable = new char[] {};
  }
}
