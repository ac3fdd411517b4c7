/*
 * Models a fixed set of status-light states as typed constants, each pairing a name with the
 * integer code exchanged with native code. The static block fills the lookup tables before the
 * constants are built, because every constant's name and the error text in swigToEnum come from
 * decodeString. Constants take consecutive codes from the shared counter swigNext in declaration
 * order. swigValues lists them so swigToEnum can map a code back to its constant.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public final class StatusLightStateProxy {
  public final int swigValue() {
    return swigValue;
  }

  @Override
  public final String toString() {
    return swigName;
  }

  /**
   * Tries the code as an array index first, which hits whenever codes equal positions, as they do
   * here: Off gets 0 and OnIfUnLocked gets 6, so 3 returns Fast directly. Otherwise it scans all
   * constants, and it throws IllegalArgumentException if none matches, including for negative
   * codes.
   */
  public static StatusLightStateProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue) {
      return swigValues[swigValue];
    }
    for (int i = 0; i < swigValues.length; i++) {
      if (swigValues[i].swigValue == swigValue) {
        return swigValues[i];
      }
    }
    throw new IllegalArgumentException(decodeString((short) 0, (byte) 66, 798327914, -20, 264082678).intern() + String.valueOf(StatusLightStateProxy.class) + decodeString((short) 0, (byte) -89, 798327868, -20, 264082686).intern() + swigValue);
  }

  /**
   * Takes the next code from swigNext and advances it, so declaration order fixes each constant's
   * code.
   */
  private StatusLightStateProxy(String swigName) {
    this.swigName = swigName;
    swigValue = swigNext++;
  }

  /**
   * Moves swigNext past an explicit code, so any later implicitly numbered constant continues from
   * it.
   */
  private StatusLightStateProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  /**
   * Gives this constant another constant's code; the two remain distinct objects with the same
   * swigValue.
   */
  private StatusLightStateProxy(String swigName, StatusLightStateProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private final String swigName;
  private final int swigValue;
  private static int swigNext = 0;

  static {
    // Runs before the constant initializers below, since static initializers run in textual order;
    // placed after them, the tables would still be unset when decodeString first runs.
    initTables();
  }

  public static final StatusLightStateProxy Off = new StatusLightStateProxy(decodeString((short) 0, (byte) -45, 798327915, -20, 264082698).intern());
  public static final StatusLightStateProxy On = new StatusLightStateProxy(decodeString((short) 0, (byte) -69, 798327915, -20, 264082701).intern());
  public static final StatusLightStateProxy Slow = new StatusLightStateProxy(decodeString((short) 0, (byte) 57, 798327919, -20, 264082703).intern());
  public static final StatusLightStateProxy Fast = new StatusLightStateProxy(decodeString((short) 0, (byte) -44, 798327906, -20, 264082707).intern());
  public static final StatusLightStateProxy FastIfLocked = new StatusLightStateProxy(decodeString((short) 0, (byte) -12, 798327906, -20, 264082711).intern());
  public static final StatusLightStateProxy OnIfLocked = new StatusLightStateProxy(decodeString((short) 0, (byte) -94, 798327915, -20, 264082723).intern());
  public static final StatusLightStateProxy OnIfUnLocked = new StatusLightStateProxy(decodeString((short) 0, (byte) -3, 798327915, -20, 264082733).intern());

  /**
   * Must stay in code order for swigToEnum's index fast path to hit.
   */
  private static StatusLightStateProxy[] swigValues = { Off, On, Slow, Fast, FastIfLocked, OnIfLocked, OnIfUnLocked };

  private static int keyOffset;
  private static short[] shortTable;
  private static byte[] byteTable;
  private static int keyBias;
  private static int charBase;

  // Rebuilds an encoded string from the lookup tables.
  private static String decodeString(short shortSeed, byte byteSeed, int charOffset, int lengthBase, int offset){
    StringBuilder sb = new StringBuilder();
    // Every caller passes lengthBase -20, which with keyBias 19 gives -1, so the length is read
    // from the table at keyOffset + offset.
    int length = lengthBase + keyBias;
    boolean lengthFromTable = length == -1;
    if (lengthFromTable){
      if (byteTable != null){
        length = (byte)(byteTable[keyOffset + offset] + keyBias);
      } else {
        length = (short)(shortTable[keyOffset + offset] + keyBias);
      }
    }
    if (length > 0) {
      char c;
      // p points at the last table entry for this string, and entries are read backwards; the +1
      // skips the entry that held the length.
      int p = offset + length - 2 + keyOffset + (lengthFromTable ? 1 : 0);
      // The first char is charOffset plus charBase; each later char adds a delta to the one before
      // it, so one wrong entry shifts every char after it.
      sb.append(c = (char)(charOffset + charBase));
      int k = 1;
      while (!(k >= length)) {
        if (byteTable != null) {
          // Each delta is the table entry plus shortSeed, cast back to byte, then XORed with
          // byteSeed.
          sb.append(c = (char)(c + ((byte)(byteTable[p--] + shortSeed) ^ byteSeed)));
        } else {
          sb.append(c = (char)(c + ((short)(shortTable[p--] + shortSeed) ^ byteSeed)));
        }
        k++;
      }
    }
    return sb.toString();
  }
  /**
   * Sets the bias, base and offset that decodeString adds to its arguments; it must run before any
   * constant is created.
   */
  static void initTables(){
    keyBias = 19;
    charBase = -798327836;
    keyOffset = -264082678;
    byteTable = new byte[] {};
  }
}
