/*
 * Defines the fixed set of calibration kinds as typed constants. Each constant pairs a name string
 * with an int code that native calls exchange. The one-argument constructor hands out codes from
 * swigNext in declaration order, so the ten constants get 0 through 9, and swigValues lists them
 * in that same order so swigToEnum usually finds a code by direct index. Names and error text are
 * rebuilt at class load by decodeString from encodedChars, xorKey and a per-string key, so
 * initDecodeKeys must run before any constant is built.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public final class CalibrationTypeProxy {
  /**
   * Next code handed out by the one-argument constructor; it must be zero before the first
   * constant is built.
   */
  private static int swigNext = 0;
  private static int decodeIndex = 0;
  private static int decodeState = 1;
  private static long xorKey;
  private static char[] encodedChars;

  static {
    initDecodeKeys();
  }

  /**
   * Each name is a contiguous slice of encodedChars: this one starts at 20 and spans 25 chars, so
   * the next starts at 45, then 67, 98 and so on; slots 0 to 19 hold the two pieces of the
   * swigToEnum error message.
   */
  public final static CalibrationTypeProxy CT_CompensatorCalibration = new CalibrationTypeProxy(decodeString(25, '\000', 20).intern());
    public final static CalibrationTypeProxy CT_AutolockCalibration = new CalibrationTypeProxy(decodeString(22, '\u23a5', 45).intern());
    public final static CalibrationTypeProxy CT_AutolockAutomaticCalibration = new CalibrationTypeProxy(decodeString(31, '\u9ea6', 67).intern());
    public final static CalibrationTypeProxy CT_CollimationErrorCalibration = new CalibrationTypeProxy(decodeString(30, '\000', 98).intern());
    public final static CalibrationTypeProxy CT_TrunnionAxisErrorCalibration = new CalibrationTypeProxy(decodeString(31, '\000', 128).intern());
    public final static CalibrationTypeProxy CT_GreenHighPowerLaserCalibration = new CalibrationTypeProxy(decodeString(33, '\u1ed0', 159).intern());
    public final static CalibrationTypeProxy CT_TiltSensorCalibration = new CalibrationTypeProxy(decodeString(24, '\ud7a9', 192).intern());
    public final static CalibrationTypeProxy CT_MagnetometerCalibration = new CalibrationTypeProxy(decodeString(26, '\000', 216).intern());
    public final static CalibrationTypeProxy CT_MagnetometerAllignment = new CalibrationTypeProxy(decodeString(25, '\000', 242).intern());
    public final static CalibrationTypeProxy CT_None = new CalibrationTypeProxy(decodeString(7, '\u5a74', 267).intern());

  public final int swigValue() {
    return swigValue;
  }

  @Override
  public final String toString() {
    return swigName;
  }

  /**
   * A code in range is first checked against its own table slot; otherwise every entry is scanned,
   * and a code with no match raises IllegalArgumentException. The step counters updated along the
   * way do not change which constant is returned.
   */
  public static CalibrationTypeProxy swigToEnum(int swigValue) {
    if (((swigValue < swigValues.length ? 0 : 1)) != 1 ) {
      if ( (( swigValue >= 0 ? 5 : 64)) == 5) {
        int step = decodeIndex + 23;
        decodeState = step % 128;
        // Both arms of this test reduce to the same check, that the slot's own code equals the
        // requested one.
        if (( ( ( step % 2 == 0 ) ? 27 : 94 ) != 94) ? (( swigValues[swigValue].swigValue == swigValue ? 0 : 1)) == 0 : (( swigValues[swigValue].swigValue == swigValue ? 1 : 0)) != 0)
          return swigValues[swigValue];
      }
    }
    for (int i = 0; (( i < swigValues.length ? 1 : 0)) == 1; i++) {
      int step = decodeState + 55;
      decodeIndex = step % 128;
      int r = step % 2;
      if ((( swigValues[i].swigValue == swigValue ? 2 : 57)) != 2) {
        continue;
      }
      int next = decodeState + 13;
      decodeIndex = next % 128;
      // Both paths return the matched entry.
      if (( ( next % 2 == 0 ) ? 84 : 0 ) != 84) {
        return swigValues[i];
      }
      return swigValues[i];
    }

    throw new IllegalArgumentException(decodeString(8, '\uf8ac', 0).intern() + CalibrationTypeProxy.class + decodeString(12, '\u7d2e', 8).intern() + swigValue);
  }

  /**
   * Codes assigned here follow declaration order; for example CT_None, the tenth constant, gets 9.
   */
  private CalibrationTypeProxy(String swigName) {
    this.swigName = swigName;
    swigValue = swigNext++;
  }

  /**
   * Sets an explicit code and moves swigNext past it so later one-argument constructions continue
   * from there.
   */
  private CalibrationTypeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  /**
   * Copies another constant's code and continues numbering after it.
   */
  private CalibrationTypeProxy(String swigName, CalibrationTypeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private final int swigValue;
  private final String swigName;
  /**
   * Must be declared after the constants so it holds the built instances rather than nulls, and
   * its order must match the codes for the direct lookup in swigToEnum to hit.
   */
  private static CalibrationTypeProxy[] swigValues = { CT_CompensatorCalibration, CT_AutolockCalibration, CT_AutolockAutomaticCalibration, CT_CollimationErrorCalibration, CT_TrunnionAxisErrorCalibration, CT_GreenHighPowerLaserCalibration, CT_TiltSensorCalibration, CT_MagnetometerCalibration, CT_MagnetometerAllignment, CT_None };

  /**
   * Each output char is the stored char XORed with key and with the low 16 bits of _i times
   * xorKey, so the first char uses key alone; index plus len must not exceed encodedChars.length.
   */
  private static String decodeString(int len, char key, int index) {
    char data[] = new char[len];
    for (int _i = 0; _i < len; _i++){
      int step = decodeState + 27;
      decodeIndex = step % 128;
      // Both arms compute the same char, so the parity of step has no effect on the result.
      if ((( step % 2 != 0 ) ? 59 : 17 ) != 17) {
        data[_i] = (char)(encodedChars[index + _i] ^ (_i * xorKey) ^ key);
      } else {
        data[_i] = (char)(encodedChars[index + _i] ^ (_i * xorKey) ^ key);
      }
    }
    return new String(data);
  }

    static  void initDecodeKeys(){
       xorKey = 5934896113459317602L;
       encodedChars = new char[]{  };    }
}
