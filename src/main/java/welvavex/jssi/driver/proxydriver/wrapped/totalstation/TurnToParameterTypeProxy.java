/*
 * Defines a fixed set of three turn-to parameter type constants, numbered 0, 1 and 2 in
 * declaration order through swigNext. Their names are assembled by decodeString from numeric
 * arguments and the static tables that initStatics fills. swigToEnum maps an integer back to a
 * constant, trying an index shortcut before a linear scan. initStatics must run first in the
 * static block, because decodeString reads shiftOffset, charBase, indexBase and byteTable.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public final class TurnToParameterTypeProxy {
  private static int shiftOffset;
  private static int charBase;
  private static int indexBase;
  /**
   * Read only when byteTable is null. initStatics assigns byteTable, so the byte branches of
   * decodeString are the ones taken.
   */
  private static short[] shortTable;
  private static byte[] byteTable;
  private static int lengthHint;
  private static int recoveryFlag=1;
  private static int swigNext;
  public final static TurnToParameterTypeProxy TTPT_Angle;
  public final static TurnToParameterTypeProxy TTPT_HorizontalAngle;
  public final static TurnToParameterTypeProxy TTPT_VerticalAngle;
  private static TurnToParameterTypeProxy[] swigValues;
  private final String swigName;
  private final int swigValue;

  static {
    initStatics();
    TTPT_Angle = new TurnToParameterTypeProxy(decodeString((short)105, (byte)112, 950879174, -60, 77900088).intern());
    TTPT_HorizontalAngle = new TurnToParameterTypeProxy(decodeString((short)78, (byte)-109, 950879174, -60, 77900098).intern());
    TTPT_VerticalAngle = new TurnToParameterTypeProxy(decodeString((short)67, (byte)-20, 950879174, -60, 77900118).intern());
    swigValues = new TurnToParameterTypeProxy[] { TTPT_Angle, TTPT_HorizontalAngle, TTPT_VerticalAngle };
  }

  static void initStatics() {
    shiftOffset = 59;
    charBase = -950879090;
    indexBase = -77900068;
    byteTable = new byte[]{};
  }

  public final int swigValue() {
    return swigValue;
  }

  public final String toString() {
    return swigName;
  }

  /**
   * The shortcut accepts a value only when it is a valid index whose constant carries that same
   * value. Anything else goes to the scan and, if nothing matches, to IllegalArgumentException.
   */
  public static TurnToParameterTypeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    // The message joins two decoded fragments with the class name and the rejected value.
    throw new IllegalArgumentException(decodeString((short)-99, (byte)-53, 950879168, -60, 77900068).intern() + String.valueOf(TurnToParameterTypeProxy.class) + decodeString((short)89, (byte)-60, 950879122, -60, 77900076).intern() + swigValue);
  }

  private TurnToParameterTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Numbering of later one-argument constructions resumes after this value.
   */
  private TurnToParameterTypeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private TurnToParameterTypeProxy(String swigName, TurnToParameterTypeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  // Decodes an obfuscated string constant from the lookup tables.
  private static String decodeString(short x_k1, byte x_k3, int x_k2, int x_k6, int x_k7) {
    StringBuilder temp = new StringBuilder();
    // With x_k6 = -60 and shiftOffset = 59 the sum is -1. That is the marker for reading the
    // length from a table at index indexBase + x_k7. Any other sum is used as the length itself.
    int length = x_k6 + shiftOffset;
    boolean lengthFromTable = length == -1;
    if (lengthFromTable) {
      if (byteTable == null)
        length = (short) (shortTable[indexBase + x_k7] + shiftOffset);
      else
        length = (byte) (byteTable[indexBase + x_k7] + shiftOffset);
    }
    // A length of zero or less returns an empty string.
    if (length > 0) {
      recoveryFlag = (lengthHint + 103) % 128;
      // Walks the table backwards from this index, one entry per character after the first. It
      // starts one entry further when the length came from the table.
      int counter = x_k7 + length - 2 + indexBase + (lengthFromTable ? 1 : 0);
      // The first character comes only from x_k2 + charBase. Each later one adds a table-derived
      // delta to the previous character.
      char c = (char) (x_k2 + charBase);
      temp.append(c);
      for (int i = 1; i < length; i++) {
        if (byteTable == null) {
          // The cast applies before the XOR with x_k3, and += narrows the sum back to char.
          c += (short) (shortTable[counter] + x_k1) ^ x_k3;
        } else {
          lengthHint = (recoveryFlag + 11) % 128;
          c += (byte) (byteTable[counter] + x_k1) ^ x_k3;
        }
        counter--;
        temp.append(c);
      }
    }
    return temp.toString();
  }
}
