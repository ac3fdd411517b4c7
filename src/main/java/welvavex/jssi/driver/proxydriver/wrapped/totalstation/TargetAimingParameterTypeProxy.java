/*
 * Defines an enum-like set of target-aiming parameter types with a single constant,
 * TAPT_LostTargetFollowTime, whose name is decoded from a character table when the class loads.
 * The static block must run before the constant is built, because decodeString reads encodedChars
 * and xorKey. swigToEnum maps a native integer back to the constant, first by treating it as an
 * array index and then by scanning, and throws IllegalArgumentException when nothing matches.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public final class TargetAimingParameterTypeProxy {

  private static int lastIndex;

  private static char encodedChars[];

  private static long xorKey;

  private static int nextIndex = 1;

  /**
   * Value handed to the next constant built by the one-argument constructor; it starts at 0, so
   * constants are numbered in declaration order.
   */
  private static int swigNext = 0;

  private final String swigName;
  private final int swigValue;

  static {
    // This block comes before the constant fields in the source, so the tables are filled before
    // decodeString runs for the constants below.
    initTables();
  }

  public static final TargetAimingParameterTypeProxy TAPT_LostTargetFollowTime = new TargetAimingParameterTypeProxy(decodeString(25, '\u8ec8', 20).intern());

  /**
   * Array order matches each constant's swigValue, which lets swigToEnum use the value directly as
   * an index.
   */
  private static TargetAimingParameterTypeProxy[] swigValues = new TargetAimingParameterTypeProxy[] { TAPT_LostTargetFollowTime };

  public final int swigValue() {
    return swigValue;
  }

  public final String toString() {
    return swigName;
  }

  public static TargetAimingParameterTypeProxy swigToEnum(int swigValue) {
    // For 0, swigValues[0].swigValue is 0, so the constant is returned at once; negative or
    // too-large values skip this path and fall through to the scan.
    if (swigValue < swigValues.length) {
      // the counters below only churn state, they do not affect the result
      int counter = nextIndex + 51;
      lastIndex = counter % 128;
      if (swigValue >= 0 && swigValues[swigValue].swigValue == swigValue) {
        int nextCounter = lastIndex + 115;
        nextIndex = nextCounter % 128;
        return swigValues[swigValue];
      }
    }
    // The scan finds constants whose value differs from their array index, as the two-argument
    // constructors allow.
    for (int index = 0; index < swigValues.length; index++) {
      int counter = nextIndex + 15;
      lastIndex = counter % 128;
      if (swigValues[index].swigValue == swigValue) {
        return swigValues[index];
      }
    }
    // Builds the message from two decoded fragments, the class name and the rejected value.
    throw new IllegalArgumentException(decodeString(8, '\u9653', 0).intern() + String.valueOf(TargetAimingParameterTypeProxy.class) + decodeString(12, '\0', 8).intern() + swigValue);
  }

  private TargetAimingParameterTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Moves swigNext past the explicit value, so any later one-argument constant continues numbering
   * from there.
   */
  private TargetAimingParameterTypeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue + 1;
  }

  private TargetAimingParameterTypeProxy(String swigName, TargetAimingParameterTypeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue + 1;
  }

  // decodes a string from the encoded character table
  private static String decodeString(int length, char key, int offset) {
    char[] outputString = new char[length];
    for (int i = 0; i < length; i++) {
      // Each output char is the table entry at offset + i XORed with i times xorKey and with key,
      // keeping only the low 16 bits.
      outputString[i] = (char) (TargetAimingParameterTypeProxy.encodedChars[offset + i] ^ (i * xorKey) ^ key);
    }
    return new String(outputString);
  }

  static void initTables() {
    xorKey = -5149342064652967168L;
    encodedChars = new char[]{

    };
  }
}
