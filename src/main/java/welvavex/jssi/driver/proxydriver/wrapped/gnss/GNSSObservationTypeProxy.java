/*
 * Defines 25 GNSS observation-type constants in the typesafe-enum pattern, each pairing a display
 * name with an integer code. The names are built at class load by decodeString from encodedChars
 * and xorKey, which initDecodeKeys fills in a static block placed before the constants. The codes
 * come from the static swigNext counter, so the order of declaration fixes them at 0 through 24.
 * Once every constant exists, swigValues lists them in that same order so swigToEnum can index by
 * code, while toString returns the name and swigValue returns the code.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public final class GNSSObservationTypeProxy
{
  public final int swigValue()
  {
    // Returns the integer code. For example, OT_RMS is the fourth constant declared, so its code
    // is 3.
    return this.swigValue;
  }

  @Override
  public final String toString()
  {
    return this.swigName;
  }

  public static GNSSObservationTypeProxy swigToEnum(int value)
  {
    // Fast path: the codes match the array positions, so the value works as an index, and 3 gives
    // swigValues[3], which is OT_RMS. The equality check covers arrays whose codes and positions
    // differ, which the explicit-value constructors can produce.
    if (value < swigValues.length && value >= 0 && swigValues[value].swigValue == value)
    {
      return swigValues[value];
    }
    // Falls back to a linear scan when the fast path misses. A value that matches no constant,
    // such as -1 or 25, reaches the exception below.
    for (int i = 0; i < swigValues.length; i++)
    {
      int state = decodeStateA + 77;
      decodeStateB = state % 128;
      if (swigValues[i].swigValue == value)
      {
        return swigValues[i];
      }
    }
    // The message joins two decoded fragments around the class and the rejected value.
    throw new IllegalArgumentException(decodeString(8, '\000', 0).intern() + String.valueOf(GNSSObservationTypeProxy.class) + decodeString(12, '\ue2e9', 8).intern() + value);
  }

  private GNSSObservationTypeProxy(String swigName)
  {
    this.swigName = swigName;
    // Takes the counter's current value as the code and then advances the counter. When every
    // constant uses this constructor, each code equals the constant's position in the
    // declarations.
    this.swigValue = (swigNext++);
  }

  private GNSSObservationTypeProxy(String swigName, int swigValue)
  {
    this.swigName = swigName;
    this.swigValue = swigValue;
    // Moves the counter past an explicit code, so an explicit 10 makes the next name-only constant
    // 11.
    this.swigNext = (swigValue + 1);
  }

  private GNSSObservationTypeProxy(String swigName, GNSSObservationTypeProxy proxy)
  {
    this.swigName = swigName;
    // Shares another constant's code, so both constants compare as the same value in swigToEnum.
    this.swigValue = proxy.swigValue;
    // Numbering continues after the shared code.
    this.swigNext = (this.swigValue + 1);
  }

  // Decodes an obfuscated string from encodedChars; both branches decode identically.
  private static String decodeString(int length, char keyChar, int startIndex)
  {
    char[] chars = new char[length];
    int i = 0;
    while (i < length)
    {
      int state = decodeStateB + 17;
      decodeStateA = state % 128;
      // The parity of the shared state picks a branch for each character.
      if (state % 2 == 0)
      {
        // Each character is the stored char XOR i times xorKey XOR keyChar, narrowed to its low 16
        // bits. At i = 0 the xorKey term is zero, so the first character depends only on the
        // stored char and keyChar.
        chars[i] = (char)(int)(encodedChars[(startIndex + i)] ^ i * xorKey ^ keyChar);
      }
      else
      {
        chars[i] = (char)(int)(encodedChars[(startIndex + i)] ^ i * xorKey ^ keyChar);
      }
      i += 1;
    }
    return new String(chars);
  }


	  static void initDecodeKeys() {
	    xorKey = 7586660932112714421L;
	    // Indexed as startIndex plus position, so each constant's range must lie inside this
	    // array.
	    encodedChars = new char[] {
	
	    };
	  }
	
	  /**
	   * Static initializers run in textual order, so this block must come before the constants
	   * below, whose initializers call decodeString.
	   */
	  static
	  {
	    initDecodeKeys();
	  }

	  /**
	   * Multiplied by each character's position during decoding.
	   */
	  private static long xorKey;
	  private static char[] encodedChars;
  private static int decodeStateA = 1;
  private static int decodeStateB = 0;

  private final String swigName;

  private final int swigValue;

  private static GNSSObservationTypeProxy[] swigValues;
  /**
   * This field comes before the constants, so its zero initializer runs first and numbering starts
   * at 0.
   */
  private static int swigNext = 0;

  public static final GNSSObservationTypeProxy OT_Coordinate = new GNSSObservationTypeProxy(decodeString(13, '\u46b1', 20).intern());
  public static final GNSSObservationTypeProxy OT_SolutionType = new GNSSObservationTypeProxy(decodeString(15, '\000', 33).intern());
  public static final GNSSObservationTypeProxy OT_HDSolutionType = new GNSSObservationTypeProxy(decodeString(17, '\000', 48).intern());
  public static final GNSSObservationTypeProxy OT_RMS = new GNSSObservationTypeProxy(decodeString(6, '\000', 65).intern());
  public static final GNSSObservationTypeProxy OT_Precision = new GNSSObservationTypeProxy(decodeString(12, '\000', 71).intern());
  public static final GNSSObservationTypeProxy OT_Satellites = new GNSSObservationTypeProxy(decodeString(13, '\000', 83).intern());
  public static final GNSSObservationTypeProxy OT_DilutionOfPrecision = new GNSSObservationTypeProxy(decodeString(22, '\000', 96).intern());
  public static final GNSSObservationTypeProxy OT_Epoch = new GNSSObservationTypeProxy(decodeString(8, '\u5e0a', 118).intern());
  public static final GNSSObservationTypeProxy OT_GPSTime = new GNSSObservationTypeProxy(decodeString(10, '\000', 126).intern());
  public static final GNSSObservationTypeProxy OT_CorrectionAge = new GNSSObservationTypeProxy(decodeString(16, '\u4f1b', 136).intern());
  public static final GNSSObservationTypeProxy OT_RTKStatus = new GNSSObservationTypeProxy(decodeString(12, '\u61c6', 152).intern());
  public static final GNSSObservationTypeProxy OT_ReferenceSystem = new GNSSObservationTypeProxy(decodeString(18, '\udf01', 164).intern());
  public static final GNSSObservationTypeProxy OT_ExtendedDilutionOfPrecision = new GNSSObservationTypeProxy(decodeString(30, '\u7e93', 182).intern());
  public static final GNSSObservationTypeProxy OT_GNSSTilt = new GNSSObservationTypeProxy(decodeString(11, '\u66d3', 212).intern());
  public static final GNSSObservationTypeProxy OT_GroundCoordinate = new GNSSObservationTypeProxy(decodeString(19, '\000', 223).intern());
  public static final GNSSObservationTypeProxy OT_GroundPrecision = new GNSSObservationTypeProxy(decodeString(18, '\u59ee', 242).intern());
  public static final GNSSObservationTypeProxy OT_TiltPrecision = new GNSSObservationTypeProxy(decodeString(16, '\u31f2', 260).intern());
  public static final GNSSObservationTypeProxy OT_MagneticDisturbance = new GNSSObservationTypeProxy(decodeString(22, '\000', 276).intern());
  public static final GNSSObservationTypeProxy OT_Velocity = new GNSSObservationTypeProxy(decodeString(11, '\u4e65', 298).intern());
  public static final GNSSObservationTypeProxy OT_VCV = new GNSSObservationTypeProxy(decodeString(6, '\000', 309).intern());
  public static final GNSSObservationTypeProxy OT_RatioAtInitialization = new GNSSObservationTypeProxy(decodeString(24, '\u4359', 315).intern());
  public static final GNSSObservationTypeProxy OT_PositionSigma = new GNSSObservationTypeProxy(decodeString(16, '\ud323', 339).intern());
  public static final GNSSObservationTypeProxy OT_RTXPositionType = new GNSSObservationTypeProxy(decodeString(18, '\000', 355).intern());
  public static final GNSSObservationTypeProxy OT_RTXVelocity = new GNSSObservationTypeProxy(decodeString(14, '\udfb6', 373).intern());
  public static final GNSSObservationTypeProxy OT_GeoidUndulation = new GNSSObservationTypeProxy(decodeString(18, '\000', 387).intern());

  static
  {
    // Built after every constant exists. It must keep the order of declaration for the index
    // lookup in swigToEnum to work.
    swigValues = new GNSSObservationTypeProxy[] { OT_Coordinate, OT_SolutionType, OT_HDSolutionType, OT_RMS, OT_Precision, OT_Satellites, OT_DilutionOfPrecision, OT_Epoch, OT_GPSTime, OT_CorrectionAge, OT_RTKStatus, OT_ReferenceSystem, OT_ExtendedDilutionOfPrecision, OT_GNSSTilt, OT_GroundCoordinate, OT_GroundPrecision, OT_TiltPrecision, OT_MagneticDisturbance, OT_Velocity, OT_VCV, OT_RatioAtInitialization, OT_PositionSigma, OT_RTXPositionType, OT_RTXVelocity, OT_GeoidUndulation };
  }
}
