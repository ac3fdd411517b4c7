/*
 * Defines a fixed set of logging-info kinds as a class-based enum whose constants carry an integer
 * swigValue and a name. The static initializer first calls initDecodeTables, which must run before
 * any decodeString call. It then builds the eighteen constants in declaration order. Each is
 * numbered from swigNext, so the values run 0 to 17, and swigValues lists them in that same order.
 * swigToEnum maps native integers back to constants, using the value as an array index when that
 * slot matches.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public final class LoggingInfoTypeProxy {
  private static char[] decodeBuffer;
  private static int counter = 1;
  private static int cursor;
  private static long decodeKey;
  /**
   * Starts at 0 and supplies the value for the one-argument constructor. The other constructors
   * reset it to one past an explicit value, so later constants continue counting from there.
   */
  private static int swigNext;
  public static final LoggingInfoTypeProxy LogInfo_LogState;
  public static final LoggingInfoTypeProxy LogInfo_LoggingTime;
  public static final LoggingInfoTypeProxy LogInfo_LogTimeToGo;
  public static final LoggingInfoTypeProxy LogInfo_LogStartTime;
  public static final LoggingInfoTypeProxy LogInfo_LogFileInfo;
  public static final LoggingInfoTypeProxy LogInfo_SurveyMotionState;
  public static final LoggingInfoTypeProxy LogInfo_SurveyMode;
  public static final LoggingInfoTypeProxy LogInfo_SessionState;
  public static final LoggingInfoTypeProxy LogInfo_SurveyType;
  public static final LoggingInfoTypeProxy LogInfo_AvailableMemory;
  public static final LoggingInfoTypeProxy LogInfo_LoggingTimeFastStatic;
  public static final LoggingInfoTypeProxy LogInfo_SessionName;
  public static final LoggingInfoTypeProxy LogInfo_PointName;
  public static final LoggingInfoTypeProxy LogInfo_AntennaHeight;
  public static final LoggingInfoTypeProxy LogInfo_ElevationMask;
  public static final LoggingInfoTypeProxy LogInfo_StaticEpochs;
  public static final LoggingInfoTypeProxy LogInfo_EpochInterval;
  public static final LoggingInfoTypeProxy LogInfo_Antenna;
  /**
   * Ordered so that each constant sits at the index equal to its swigValue, which lets swigToEnum
   * try a direct lookup first.
   */
  private static LoggingInfoTypeProxy[] swigValues;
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
   * Tries a direct index first, then a linear scan, then throws IllegalArgumentException with the
   * class and the value in its message. Example: swigToEnum(3) passes 3 < 18, finds
   * swigValues[3].swigValue == 3, and returns LogInfo_LogStartTime. For -1, the first check passes
   * but the >= 0 guard skips indexing, the scan finds no match, and the exception is thrown.
   */
  public static LoggingInfoTypeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length) {
      int nextCounter = counter + 11;
      cursor = nextCounter % 128;
      if (swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
    }
    for (int i = 0; i < swigValues.length; i++) {
      int nextCursor = cursor + 107;
      counter = nextCursor % 128;
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    }
    throw new IllegalArgumentException(decodeString(8, (char)0, 0).intern() + String.valueOf(LoggingInfoTypeProxy.class) + decodeString(12, (char)0, 8).intern() + swigValue);
  }

  static { initDecodeTables();
                LogInfo_LogState = new LoggingInfoTypeProxy(decodeString(16, (char)0x57, 20).intern());
    LogInfo_LoggingTime = new LoggingInfoTypeProxy(decodeString(19, (char)0x8a78, 36).intern());
    LogInfo_LogTimeToGo = new LoggingInfoTypeProxy(decodeString(19, (char)0x8e60, 55).intern());
    LogInfo_LogStartTime = new LoggingInfoTypeProxy(decodeString(20, (char)0x00, 74).intern());
    LogInfo_LogFileInfo = new LoggingInfoTypeProxy(decodeString(19, (char)0xe579, 94).intern());
    LogInfo_SurveyMotionState = new LoggingInfoTypeProxy(decodeString(25, (char)0x346b, 113).intern());
    LogInfo_SurveyMode = new LoggingInfoTypeProxy(decodeString(18, (char)0x9242, 138).intern());
    LogInfo_SessionState = new LoggingInfoTypeProxy(decodeString(20, (char)0x7d29, 156).intern());
    LogInfo_SurveyType = new LoggingInfoTypeProxy(decodeString(18, (char)0x3c69, 176).intern());
    LogInfo_AvailableMemory = new LoggingInfoTypeProxy(decodeString(23, (char)0x00, 194).intern());
    LogInfo_LoggingTimeFastStatic = new LoggingInfoTypeProxy(decodeString(29, (char)0x8c32, 217).intern());
    LogInfo_SessionName = new LoggingInfoTypeProxy(decodeString(19, (char)0x770a, 246).intern());
    LogInfo_PointName = new LoggingInfoTypeProxy(decodeString(17, (char)0x7765, 265).intern());
    LogInfo_AntennaHeight = new LoggingInfoTypeProxy(decodeString(21, (char)0x00, 282).intern());
    LogInfo_ElevationMask = new LoggingInfoTypeProxy(decodeString(21, (char)0x00, 303).intern());
    LogInfo_StaticEpochs = new LoggingInfoTypeProxy(decodeString(20, (char)0x00, 324).intern());
    LogInfo_EpochInterval = new LoggingInfoTypeProxy(decodeString(21, (char)0x00, 344).intern());
    LogInfo_Antenna = new LoggingInfoTypeProxy(decodeString(15, (char)0x14aa, 365).intern());
    // The array order must match the construction order above, or the direct-index path in
    // swigToEnum misses and falls back to the scan.
    swigValues = new LoggingInfoTypeProxy[] { LogInfo_LogState, LogInfo_LoggingTime, LogInfo_LogTimeToGo, LogInfo_LogStartTime, LogInfo_LogFileInfo, LogInfo_SurveyMotionState, LogInfo_SurveyMode, LogInfo_SessionState, LogInfo_SurveyType, LogInfo_AvailableMemory, LogInfo_LoggingTimeFastStatic, LogInfo_SessionName, LogInfo_PointName, LogInfo_AntennaHeight, LogInfo_ElevationMask, LogInfo_StaticEpochs, LogInfo_EpochInterval, LogInfo_Antenna };
  }

  private LoggingInfoTypeProxy(String swigName) {
    this.swigName = swigName;
    swigValue = swigNext++;
  }

  /**
   * After an explicit value n, the next one-argument construction receives n + 1.
   */
  private LoggingInfoTypeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  /**
   * Reuses another constant's value, making an alias that swigToEnum resolves to whichever
   * constant comes first in swigValues.
   */
  private LoggingInfoTypeProxy(String swigName, LoggingInfoTypeProxy swigEnum) {
    this.swigName = swigName;
    swigValue = swigEnum.swigValue;
    swigNext = swigValue+1;
  }

  /**
   * Builds charCount characters from decodeBuffer starting at offset. Each character is XORed with
   * i * decodeKey (cut to a char) and with keyChar. The calls in the static block use consecutive
   * slices: each offset equals the previous offset plus the previous count, for example 20 + 16 =
   * 36 and 36 + 19 = 55. Changing one count therefore shifts every later slice.
   */
  private static String decodeString(int charCount, char keyChar, int offset) {
      char[] dChars = new char[charCount];
      for (int i = 0; i < charCount; i++)
      {int nextCounter= counter+41;
	     cursor= nextCounter % 128;
		 if ((nextCounter %2) == 0) {
		dChars[i] = (char) (decodeBuffer[offset + i] ^ i * decodeKey ^ keyChar);
        }else{
            dChars[i] = (char) (decodeBuffer[offset + i] ^ i * decodeKey ^ keyChar);}

     }
      return new String(dChars); }
/**
 * Sets the key and buffer that decodeString reads; it has to run before the first decodeString
 * call.
 */
static void initDecodeTables() { decodeKey = 1617851416073051566L; decodeBuffer = new char[] { }; }
}
