/*
 * Defines an enum-like set of three target modes, each named by a string that decodeString
 * rebuilds from a byte table at class load. initTables sets seed, xorMask and offset, and it must
 * run before the constants are built. swigToEnum returns the constant at the given index when the
 * values match, otherwise scans all constants, and throws IllegalArgumentException when none
 * matches.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public final class TargetModeProxy {

  private static byte[] encodedBytes;

  private static short encodedShorts[];

  private static int offset;

  private static int xorMask;

  private static int seed;

  private static int callCounter = 1;

  private static int pendingIndex;

  private static int swigNext = 0;

  private final String swigName;
  private final int swigValue;

  static {
    // Placed before the constant fields so the tables and keys are set when decodeString first
    // runs.
    initTables();
  }

  /**
   * Here n is -16 + 15 = -1, so the length comes from the table at offset + i = -1239445543 +
   * 1239445563 = 20.
   */
  public static final TargetModeProxy TM_Prism = new TargetModeProxy(decodeString((short) 0, (byte) 23, 126175551, -16, 1239445563).intern());

  public static final TargetModeProxy TM_Cateye = new TargetModeProxy(decodeString((short) 0, (byte) 21, 126175551, -16, 1239445571).intern());

  public static final TargetModeProxy TM_Foil = new TargetModeProxy(decodeString((short) 0, (byte) 97, 126175551, -16, 1239445580).intern());

  private static TargetModeProxy[] swigValues = new TargetModeProxy[] { TM_Prism, TM_Cateye, TM_Foil };

  public final int swigValue() {
    return swigValue;
  }

  public final String toString() {
    return swigName;
  }

  public static TargetModeProxy swigToEnum(int swigValue) {
    // Negative values fail the range test and go on to the scan.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue) {
      return swigValues[swigValue];
    }
    for (int index = 0; index < swigValues.length; index++) {
      // the counter only churns state, it does not affect the result
      int counter = callCounter + 87;
      pendingIndex = counter % 128;
      if (TargetModeProxy.swigValues[index].swigValue == swigValue) {
        return TargetModeProxy.swigValues[index];
      }
    }
    throw new IllegalArgumentException(decodeString((short) 0, (byte) 57, 126175545, -16, 1239445543).intern() + String.valueOf(TargetModeProxy.class) + decodeString((short) 0, (byte) 111, 126175499, -16, 1239445551).intern() + swigValue);
  }

  private TargetModeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private TargetModeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue + 1;
  }

  private TargetModeProxy(String swigName, TargetModeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue + 1;
  }

  // decodes a string from the encoded tables; a length of -1 means the length is read from the table
  private static String decodeString(short keyHi, byte keyMid, int keyLow, int n, int i) {
    StringBuilder builder = new StringBuilder();
    // Shifting n by seed makes -16 become -1, the marker for a length read from the table.
    n += seed;
    boolean lengthFromTable = n == -1;
    if (lengthFromTable) {
      int counter = pendingIndex + 101;
      callCounter = counter % 128;
      if (encodedBytes == null) {
        n = (short) (encodedShorts[offset + i] + seed);
      } else {
        n = (byte) (encodedBytes[offset + i] + seed);
      }
    }
    // A length of zero or less gives an empty string.
    if (n > 0) {
      int counter = callCounter + 115;
      pendingIndex = counter % 128;
      // With the length read from the table, position starts at offset + i + n - 1 and walks down
      // to offset + i + 1, reading the n - 1 entries after the length slot in reverse order.
      int position = i + n - 2 + offset + (lengthFromTable ? 1 : 0);
      // Only the first char comes from keyLow and xorMask; the later chars are built from it.
      char current = (char) (keyLow + xorMask);
      builder.append(current);
      for (int index = 1; index < n; index++) {
        int loopCounter = callCounter + 77;
        pendingIndex = loopCounter % 128;
        if (encodedBytes != null) {
          int byteCounter = callCounter + 119;
          pendingIndex = byteCounter % 128;
          // Each char is the previous one plus a table entry shifted by keyHi and XORed with
          // keyMid, so the string is held as differences between neighbouring chars.
          current += (byte) (encodedBytes[position] + keyHi) ^ keyMid;
        } else {
          current += (short) (encodedShorts[position] + keyHi) ^ keyMid;
        }
        position--;
        builder.append(current);
      }
    }
    return builder.toString();
  }

  static void initTables() {
    // seed turns n into the length marker, xorMask sets the first char, and offset rebases the
    // large i arguments to table indices.
    seed = 15;
    xorMask = -126175467;
    offset = -1239445543;
    encodedBytes = new byte[]{

    };
  }
}
