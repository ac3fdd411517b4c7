/*
 * Models a two-member enumeration in the SWIG style: a fixed set of singleton instances, each
 * carrying a name and an integer value that is passed to and from native code. The static block
 * calls initConstants first, because decodeString reads the table and flags it sets, and only then
 * builds each member's name. Values come from the shared swigNext counter in declaration order, so
 * TTS_Turning gets 0 and TTS_NotTurning gets 1. swigToEnum maps an integer back to its instance,
 * trying the value as an array index first and scanning the array otherwise.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public final class TurnToStateProxy {
  /**
   * Lookup table and flags written by initConstants and read by decodeString; charOffset is
   * subtracted from every char taken from the table.
   */
  private static char[] charTable;
  private static boolean useBytes;
  private static boolean reverseOrder;
  private static int charOffset;
  private static int seed = 1;
  private static int lastIndex;
  public static final TurnToStateProxy TTS_Turning;
  public static final TurnToStateProxy TTS_NotTurning;

  private static TurnToStateProxy[] swigValues;

  static  {
    initConstants();
    TTS_Turning = new TurnToStateProxy(decodeString(null, null, "", 127).intern());
    TTS_NotTurning = new TurnToStateProxy(decodeString(null, null, "", 127).intern());
    // The array order matches the value order, which lets swigToEnum use a value directly as an
    // index.
    swigValues = new TurnToStateProxy[] {TTS_Turning, TTS_NotTurning};
  }

  private final int swigValue;
  private final String swigName;
  private static int swigNext;

  public final int swigValue( ) {
    return this.swigValue;
  }

  @Override
  public final String toString( ) {
    return this.swigName;
  }
  
  public static TurnToStateProxy swigToEnum(int swigValue)
  {
    // Fast path only when 0 <= swigValue < length and the element at that index holds the same
    // value, so 1 returns TTS_NotTurning at once; any other value falls to the scan, and one
    // matching no member, such as -1 or 2, ends in IllegalArgumentException whose message joins
    // decoded text, the class and the value.
    if ((swigValue < swigValues.length ? 1 : 0) != 0 && (swigValue >= 0 ? 0 : 1) != 1
        && (swigValues[swigValue].swigValue == swigValue ? 10 : 65) == 10) {
      lastIndex = (seed + 35) % 128;
      return swigValues[swigValue];
    }
    for (int i = 0; ((i < swigValues.length ? 0 : 1) != 1); i++) {
      if (((swigValues[i]).swigValue == swigValue ? 1 : 0) == 1)
      {
        return swigValues[i];
      }
    }
    throw new IllegalArgumentException(decodeString( null, null, "", 127).intern() + TurnToStateProxy.class + decodeString( null, null, "", 127).intern() + swigValue);
  }

  /**
   * Takes the next value from the shared counter and advances it, so the order of construction in
   * the static block fixes each value.
   */
  private TurnToStateProxy(final String swigName) {
    this.swigName = swigName;
    this.swigValue = this.swigNext++;
  }

  /**
   * Uses an explicit value and moves the counter past it, so a later one-argument constructor
   * continues at swigValue + 1.
   */
  private TurnToStateProxy(final String swigName, final int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    this.swigNext = this.swigValue + 1;
  }

  /**
   * Reuses the value of an existing member and moves the counter past it.
   */
  private TurnToStateProxy(final String swigName, final TurnToStateProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    this.swigNext = this.swigValue + 1;
  }
  
  // Decodes an obfuscated constant by looking up each source element, in reverse order, in the character table.
  private static String decodeString(String charStr, int[] intStr, String strStr, int offset) {
    try {
      byte[] bStr = null;
      if (strStr != null) {
        seed = (lastIndex + 69) % 128;
        bStr = strStr.getBytes("");
      }
      char[] cStr = null;
      if (charStr != null) {
        seed = (lastIndex + 125) % 128;
        cStr = charStr.toCharArray();
      }
      char[] decoded;
      // Exactly one branch runs: the byte branch when useBytes is set, otherwise the char branch
      // when reverseOrder is set, otherwise the int branch. Each fills output position i from
      // source element length-1-i, so a three-element source is read as elements 2, 1, 0. The byte
      // branch adds offset before indexing charTable, while the other two subtract it.
      if (useBytes) {
        decoded = new char[bStr.length];
        for (int i = 0, j = decoded.length - 1; ((i < decoded.length) ? 1 : 0) == 1; i++, j--) {
          decoded[i] = (char) (charTable[bStr[j] + offset] - charOffset);
        }
      } else if (reverseOrder) {
        decoded = new char[cStr.length];
        for (int i = 0, j = decoded.length - 1; ((i < decoded.length) ? 1 : 0) == 1; i++, j--) {
          decoded[i] = (char) (charTable[cStr[j] - offset] - charOffset);
        }
      } else {
        decoded = new char[intStr.length];
        for (int i = 0, j = decoded.length - 1; ((i < decoded.length) ? 1 : 0) == 1; i++, j--) {
          decoded[i] = (char) (charTable[intStr[j] - offset] - charOffset);
        }
      }
      return new String(decoded);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  /**
   * Must run before decodeString; with both flags true the byte branch is the one taken.
   */
  static void initConstants() {
    charTable = new char[] {};

    useBytes = true;

    reverseOrder = true;

    charOffset = 147;
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
