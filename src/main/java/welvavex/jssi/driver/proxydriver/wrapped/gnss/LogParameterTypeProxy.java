/*
 * Defines a closed, enum-like set of nine log parameter types whose int values, 0 through 8,
 * follow creation order in the static block. Each name is rebuilt at class load by decodeString
 * from a slice of charTable, so initCharTable must set charTable and xorKey first. swigToEnum maps
 * a native int back to the shared constant, trying a direct index before a linear scan, and throws
 * for unknown values.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * Enumeration for all types of log parameters.
 */
public final class LogParameterTypeProxy {
  private static int guardSeedB = 1;
  private static int guardSeedA;
  private static char[] charTable;
  /**
   * Multiplied by each character's index during decoding; because of the char cast, only its low
   * 16 bits can reach a decoded character.
   */
  private static long xorKey;
  private static int swigNext;
  public static final LogParameterTypeProxy LogParameterType_LogFile;
  public static final LogParameterTypeProxy LogParameterType_LogDuration;
  public static final LogParameterTypeProxy LogParameterType_LogAntennaHeight;
  public static final LogParameterTypeProxy LogParameterType_LogPointName;
  public static final LogParameterTypeProxy LogParameterType_LogPointCode;
  public static final LogParameterTypeProxy LogParameterType_LogInterval;
  public static final LogParameterTypeProxy LogParameterType_LogStartTime;
  public static final LogParameterTypeProxy LogParameterType_LogFastStaticTime;
  public static final LogParameterTypeProxy LogParameterType_LogDiagnostic;
  private static LogParameterTypeProxy[] swigValues;
  private final String swigName;
  private final int swigValue;

  static {
    initCharTable();
    // The slices are laid end to end: the two error-message pieces use offsets 0 to 20, this name
    // uses 20 to 44, the next starts at 44, and so on up to 284.
    LogParameterType_LogFile = new LogParameterTypeProxy(decodeString(24, '\0', 20).intern());
    LogParameterType_LogDuration = new LogParameterTypeProxy(decodeString(28, '\0', 44).intern());
    LogParameterType_LogAntennaHeight = new LogParameterTypeProxy(decodeString(33, '\0', 72).intern());
    LogParameterType_LogPointName = new LogParameterTypeProxy(decodeString(29, '\0', 105).intern());
    LogParameterType_LogPointCode = new LogParameterTypeProxy(decodeString(29, '\0', 134).intern());
    // A nonzero middle argument is XORed into every character of that slice; zero leaves only the
    // index mask.
    LogParameterType_LogInterval = new LogParameterTypeProxy(decodeString(28, '\u1e49', 163).intern());
    LogParameterType_LogStartTime = new LogParameterTypeProxy(decodeString(29, '\0', 191).intern());
    LogParameterType_LogFastStaticTime = new LogParameterTypeProxy(decodeString(34, '\u4b64', 220).intern());
    LogParameterType_LogDiagnostic = new LogParameterTypeProxy(decodeString(30, '\u3513', 254).intern());
    swigValues = new LogParameterTypeProxy[] {
      LogParameterType_LogFile,
      LogParameterType_LogDuration,
      LogParameterType_LogAntennaHeight,
      LogParameterType_LogPointName,
      LogParameterType_LogPointCode,
      LogParameterType_LogInterval,
      LogParameterType_LogStartTime,
      LogParameterType_LogFastStaticTime,
      LogParameterType_LogDiagnostic};
  }

  public final int swigValue() {
    return swigValue;
  }

  public final String toString() {
    return swigName;
  }

  public static LogParameterTypeProxy swigToEnum(int swigValue) {
    if ((swigValue < swigValues.length ? 68 : 47) == 68) {
      int state = guardSeedB + 19;
      guardSeedA = state % 128;
      int parity = state % 2;
      int one = 1;
      // Fast path for a non-negative, in-range value whose constant sits at that index; the parity
      // only chooses between two equal range tests.
      if (((parity != 0 ? 0 : 1) != 0 ? (swigValue >= 0 ? 97 : 81) != 81 : (swigValue >= 0 ? 1 : 0) == 1)
          && (swigValues[swigValue].swigValue == swigValue ? 1 : 0) != 0) {
        int returnState = guardSeedA + 11;
        guardSeedB = returnState % 128;
        if ((returnState % 2 == 0 ? 0 : one) != 0) {
          return swigValues[swigValue];
        }
        return swigValues[swigValue];
      }
    }
    // Scan for any value the fast path misses; for example, 9 or -1 matches nothing and falls
    // through to the exception.
    for (int i = 0; (i < swigValues.length ? 78 : 10) != 10; i++) {
      int state = guardSeedA + 95;
      guardSeedB = state % 128;
      if ((state % 2 == 0 ? 19 : 67) != 67 ? (swigValues[i].swigValue == swigValue ? 89 : 2) == 89
          : (swigValues[i].swigValue == swigValue ? 32 : 54) == 32) {
        return swigValues[i];
      }
    }
    throw new IllegalArgumentException(decodeString(8, '\0', 0).intern() + String.valueOf(LogParameterTypeProxy.class)
        + decodeString(12, '\0', 8).intern() + swigValue);
  }

  private LogParameterTypeProxy(String swigName) {
    this.swigName = swigName;
    // swigNext starts at 0, so the nine constants built with this constructor receive 0 through 8
    // in order.
    swigValue = swigNext++;
  }

  private LogParameterTypeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private LogParameterTypeProxy(String swigName, LogParameterTypeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    // An alias shares another constant's value, and numbering resumes after it.
    swigNext = this.swigValue+1;
  }

  /**
   * Decodes an obfuscated string from the character table.
   */
  private static String decodeString(int posi, char ci, int posc) {
    char[] out = new char[posi];
    for (int i = 0; (i < posi ? 1 : 0) == 1; i++) {
      int state = guardSeedB + 49;
      guardSeedA = state % 128;
      int parity = state % 2;
      // Each output character is the table character XOR i times xorKey XOR ci; at i = 0 the
      // product is 0, so the first character is just the table character XOR ci.
      out[i] = (char) (int) (charTable[posc + i] ^ i * xorKey ^ ci);
    }
    return new String(out);
  }

  static void initCharTable() {
    xorKey = 9020599672410621329L;
    charTable = new char[] {};
  }
}
