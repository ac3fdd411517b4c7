/*
 * Holds a fixed set of 51 typed constants, each pairing a name with a small int code, in the
 * typesafe-enum style used by SWIG-generated Java. The static block first fills the decoding key
 * and table, then builds every constant in declaration order, so each one takes the next value
 * from swigNext, 0 through 50. It then records them in swigValues in that same order. swigToEnum
 * maps an int back to its constant, and toString gives the name decoded when the constant was
 * built.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public final class SsiInterfaceTypeProxy {
	  /**
	   * These are initialized before the static block runs because they appear above it.
	   * swigToEnum rewrites them on each call that passes its first bounds check.
	   */
	  private static int guardCounter = 0, guardSeed = 1;
	  /**
	   * All these fields are assigned once, in the static block below. Their order of construction
	   * there, not their order here, decides each one's int value.
	   */
	  public static final SsiInterfaceTypeProxy IT_SsiSensorProperties;
	  public static final SsiInterfaceTypeProxy IT_SsiServiceInfo;
	  public static final SsiInterfaceTypeProxy IT_SsiInstrumentAccuracies;
	  public static final SsiInterfaceTypeProxy IT_SsiPpmCorrectionParameter;
	  public static final SsiInterfaceTypeProxy IT_SsiRadioConfigurationTS;
	  public static final SsiInterfaceTypeProxy IT_SsiRadioConfigurationGnss;
	  public static final SsiInterfaceTypeProxy IT_SsiStartupConfiguration;
	  public static final SsiInterfaceTypeProxy IT_SsiAntenna;
	  public static final SsiInterfaceTypeProxy IT_SsiCommunicationQualityBeta;
	  public static final SsiInterfaceTypeProxy IT_SsiDisplay;
	  public static final SsiInterfaceTypeProxy IT_SsiFirmwareUpdate;
	  public static final SsiInterfaceTypeProxy IT_SsiAuthentication;
	  public static final SsiInterfaceTypeProxy IT_SsiPower;
	  public static final SsiInterfaceTypeProxy IT_SsiPressure;
	  public static final SsiInterfaceTypeProxy IT_SsiTemperature;
	  public static final SsiInterfaceTypeProxy IT_SsiOptionCode;
	  public static final SsiInterfaceTypeProxy IT_SsiSatellites;
	  public static final SsiInterfaceTypeProxy IT_SsiIdleAngles;
	  public static final SsiInterfaceTypeProxy IT_SsiTilt;
	  public static final SsiInterfaceTypeProxy IT_SsiTiltCompensator;
	  public static final SsiInterfaceTypeProxy IT_SsiCalibration;
	  public static final SsiInterfaceTypeProxy IT_SsiElectronicBubble;
	  public static final SsiInterfaceTypeProxy IT_SsiCorrectionValues;
	  public static final SsiInterfaceTypeProxy IT_SsiStatusLight;
	  public static final SsiInterfaceTypeProxy IT_SsiTrackLight;
	  public static final SsiInterfaceTypeProxy IT_SsiReticle;
	  public static final SsiInterfaceTypeProxy IT_SsiHorizontalAngleAdjustment;
	  public static final SsiInterfaceTypeProxy IT_SsiLaserPlummet;
	  public static final SsiInterfaceTypeProxy IT_SsiServo;
	  public static final SsiInterfaceTypeProxy IT_SsiServoFocus;
	  public static final SsiInterfaceTypeProxy IT_SsiFace;
	  public static final SsiInterfaceTypeProxy IT_SsiJoystick;
	  public static final SsiInterfaceTypeProxy IT_SsiTargets;
	  public static final SsiInterfaceTypeProxy IT_SsiTargetAiming;
	  public static final SsiInterfaceTypeProxy IT_SsiSearch;
	  public static final SsiInterfaceTypeProxy IT_SsiMultiTargetSearch;
	  public static final SsiInterfaceTypeProxy IT_SsiMeasurement;
	  public static final SsiInterfaceTypeProxy IT_SsiTracking;
	  public static final SsiInterfaceTypeProxy IT_SsiRTKSurvey;
	  public static final SsiInterfaceTypeProxy IT_SsiRTKInitialization;
	  public static final SsiInterfaceTypeProxy IT_SsiRTXQuickStart;
	  public static final SsiInterfaceTypeProxy IT_SsiDataLogSurvey;
	  public static final SsiInterfaceTypeProxy IT_SsiReceiverFiles;
	  public static final SsiInterfaceTypeProxy IT_SsiPositioning;
	  public static final SsiInterfaceTypeProxy IT_SsiTiltedMeasurement;
	  public static final SsiInterfaceTypeProxy IT_SsiScan;
	  public static final SsiInterfaceTypeProxy IT_SsiVision;
	  public static final SsiInterfaceTypeProxy IT_SsiNmeaOutput;
	  public static final SsiInterfaceTypeProxy IT_SsiSubscriptions;
	  public static final SsiInterfaceTypeProxy IT_SsiSessionInfo;
	  public static final SsiInterfaceTypeProxy IT_SsiDiagnostics;

	  /**
	   * Returns the code fixed at construction. For constants built by the one-argument
	   * constructor, this is their zero-based position in the construction order, for example 7
	   * for IT_SsiAntenna.
	   */
	  public final int swigValue() {
	    return this.swigValue;
	  }

	  @Override
	  public final String toString() {
	    return swigName;
	  }

	  /**
	   * Must keep its declaration and initializer above the static block. Java runs static
	   * initializers in text order, so an initializer placed after the block would reset the
	   * counter once the constants were already numbered.
	   */
	  private static int swigNext = 0;
	  /**
	   * Indexed by value. The fast path in swigToEnum relies on element i holding the constant
	   * whose value is i.
	   */
	  private static SsiInterfaceTypeProxy[] swigValues;

	  static {
	    // Has to run before any decodeString call, because every constant name below is decoded
	    // from decodeTable with decodeKey.
	    initDecodeKeys();
	    // Each call reads a run of the table starting where the previous run ended. For example,
	    // 22 chars at 20 cover indices 20 to 41, so the next call starts at 42. The first 20
	    // positions hold the two pieces of swigToEnum's error message.
	    IT_SsiSensorProperties = new SsiInterfaceTypeProxy(decodeString(22, '\ud45b', 20).intern());
	    IT_SsiServiceInfo = new SsiInterfaceTypeProxy(decodeString(17, '\ufc36', 42).intern());
	    IT_SsiInstrumentAccuracies = new SsiInterfaceTypeProxy(decodeString(26, '\u92cd', 59).intern());
	    IT_SsiPpmCorrectionParameter = new SsiInterfaceTypeProxy(decodeString(28, '\0', 85).intern());
	    IT_SsiRadioConfigurationTS = new SsiInterfaceTypeProxy(decodeString(26, '\0', 113).intern());
	    IT_SsiRadioConfigurationGnss = new SsiInterfaceTypeProxy(decodeString(28, '\0', 139).intern());
	    IT_SsiStartupConfiguration = new SsiInterfaceTypeProxy(decodeString(26, '\u70c4', 167).intern());
	    IT_SsiAntenna = new SsiInterfaceTypeProxy(decodeString(13, '\u7f1e', 193).intern());
	    IT_SsiCommunicationQualityBeta = new SsiInterfaceTypeProxy(decodeString(30, '\0', 206).intern());
	    IT_SsiDisplay = new SsiInterfaceTypeProxy(decodeString(13, '\ue7fa', 236).intern());
	    IT_SsiFirmwareUpdate = new SsiInterfaceTypeProxy(decodeString(20, '\0', 249).intern());
	    IT_SsiAuthentication = new SsiInterfaceTypeProxy(decodeString(20, '\0', 269).intern());
	    IT_SsiPower = new SsiInterfaceTypeProxy(decodeString(11, '\0', 289).intern());
	    IT_SsiPressure = new SsiInterfaceTypeProxy(decodeString(14, '\0', 300).intern());
	    IT_SsiTemperature = new SsiInterfaceTypeProxy(decodeString(17, '\0', 314).intern());
	    IT_SsiOptionCode = new SsiInterfaceTypeProxy(decodeString(16, '\0', 331).intern());
	    IT_SsiSatellites = new SsiInterfaceTypeProxy(decodeString(16, '\u6bed', 347).intern());
	    IT_SsiIdleAngles = new SsiInterfaceTypeProxy(decodeString(16, '\u06f5', 363).intern());
	    IT_SsiTilt = new SsiInterfaceTypeProxy(decodeString(10, '\u0f4c', 379).intern());
	    IT_SsiTiltCompensator = new SsiInterfaceTypeProxy(decodeString(21, '\u3a1f', 389).intern());
	    IT_SsiCalibration = new SsiInterfaceTypeProxy(decodeString(17, '\0', 410).intern());
	    IT_SsiElectronicBubble = new SsiInterfaceTypeProxy(decodeString(22, '\u6a0e', 427).intern());
	    IT_SsiCorrectionValues = new SsiInterfaceTypeProxy(decodeString(22, '\0', 449).intern());
	    IT_SsiStatusLight = new SsiInterfaceTypeProxy(decodeString(17, '\u7257', 471).intern());
	    IT_SsiTrackLight = new SsiInterfaceTypeProxy(decodeString(16, '\0', 488).intern());
	    IT_SsiReticle = new SsiInterfaceTypeProxy(decodeString(13, '\u14db', 504).intern());
	    IT_SsiHorizontalAngleAdjustment = new SsiInterfaceTypeProxy(decodeString(31, '\0', 517).intern());
	    IT_SsiLaserPlummet = new SsiInterfaceTypeProxy(decodeString(18, '\0', 548).intern());
	    IT_SsiServo = new SsiInterfaceTypeProxy(decodeString(11, '\ua84b', 566).intern());
	    IT_SsiServoFocus = new SsiInterfaceTypeProxy(decodeString(16, '\0', 577).intern());
	    IT_SsiFace = new SsiInterfaceTypeProxy(decodeString(10, '\0', 593).intern());
	    IT_SsiJoystick = new SsiInterfaceTypeProxy(decodeString(14, '\u5b1a', 603).intern());
	    IT_SsiTargets = new SsiInterfaceTypeProxy(decodeString(13, '\u1db0', 617).intern());
	    IT_SsiTargetAiming = new SsiInterfaceTypeProxy(decodeString(18, '\0', 630).intern());
	    IT_SsiSearch = new SsiInterfaceTypeProxy(decodeString(12, '\u8e3e', 648).intern());
	    IT_SsiMultiTargetSearch = new SsiInterfaceTypeProxy(decodeString(23, '\u08ba', 660).intern());
	    IT_SsiMeasurement = new SsiInterfaceTypeProxy(decodeString(17, '\u8a21', 683).intern());
	    IT_SsiTracking = new SsiInterfaceTypeProxy(decodeString(14, '\ud756', 700).intern());
	    IT_SsiRTKSurvey = new SsiInterfaceTypeProxy(decodeString(15, '\0', 714).intern());
	    IT_SsiRTKInitialization = new SsiInterfaceTypeProxy(decodeString(23, '\u8b9d', 729).intern());
	    IT_SsiRTXQuickStart = new SsiInterfaceTypeProxy(decodeString(19, '\u80b0', 752).intern());
	    IT_SsiDataLogSurvey = new SsiInterfaceTypeProxy(decodeString(19, '\0', 771).intern());
	    IT_SsiReceiverFiles = new SsiInterfaceTypeProxy(decodeString(19, '\0', 790).intern());
	    IT_SsiPositioning = new SsiInterfaceTypeProxy(decodeString(17, '\u24f7', 809).intern());
	    IT_SsiTiltedMeasurement = new SsiInterfaceTypeProxy(decodeString(23, '\0', 826).intern());
	    IT_SsiScan = new SsiInterfaceTypeProxy(decodeString(10, '\0', 849).intern());
	    IT_SsiVision = new SsiInterfaceTypeProxy(decodeString(12, '\u5bb6', 859).intern());
	    IT_SsiNmeaOutput = new SsiInterfaceTypeProxy(decodeString(16, '\uf7a7', 871).intern());
	    IT_SsiSubscriptions = new SsiInterfaceTypeProxy(decodeString(19, '\uf4ce', 887).intern());
	    IT_SsiSessionInfo = new SsiInterfaceTypeProxy(decodeString(17, '\ubcae', 906).intern());
	    IT_SsiDiagnostics = new SsiInterfaceTypeProxy(decodeString(17, '\0', 923).intern());
	    // Listed in construction order, so the array index equals swigValue for every entry.
	    // Reordering either this list or the assignments above breaks the direct lookup and forces
	    // the linear scan.
	    swigValues = new SsiInterfaceTypeProxy[] {
	      IT_SsiSensorProperties,IT_SsiServiceInfo,IT_SsiInstrumentAccuracies,IT_SsiPpmCorrectionParameter,
	      IT_SsiRadioConfigurationTS,IT_SsiRadioConfigurationGnss,IT_SsiStartupConfiguration,IT_SsiAntenna,
	      IT_SsiCommunicationQualityBeta,IT_SsiDisplay,IT_SsiFirmwareUpdate,IT_SsiAuthentication,IT_SsiPower,
	      IT_SsiPressure,IT_SsiTemperature,IT_SsiOptionCode,IT_SsiSatellites,IT_SsiIdleAngles,IT_SsiTilt,
	      IT_SsiTiltCompensator,IT_SsiCalibration,IT_SsiElectronicBubble,IT_SsiCorrectionValues,
	      IT_SsiStatusLight,IT_SsiTrackLight,IT_SsiReticle,IT_SsiHorizontalAngleAdjustment,IT_SsiLaserPlummet,
	      IT_SsiServo,IT_SsiServoFocus,IT_SsiFace,IT_SsiJoystick,IT_SsiTargets,IT_SsiTargetAiming,IT_SsiSearch,
	      IT_SsiMultiTargetSearch,IT_SsiMeasurement,IT_SsiTracking,IT_SsiRTKSurvey,IT_SsiRTKInitialization,
	      IT_SsiRTXQuickStart,IT_SsiDataLogSurvey,IT_SsiReceiverFiles,IT_SsiPositioning,IT_SsiTiltedMeasurement,
	      IT_SsiScan,IT_SsiVision,IT_SsiNmeaOutput,IT_SsiSubscriptions,IT_SsiSessionInfo,IT_SsiDiagnostics
	    };
	  }

	  /**
	   * Uses a direct array lookup first, because values normally equal indices. For example, 7
	   * reads swigValues[7] and confirms its value is 7. A negative value, or any value of 51 or
	   * more, skips straight to the scan.
	   */
	  public static SsiInterfaceTypeProxy swigToEnum(int swigValue) {
	    if (swigValue < swigValues.length) {
	      // guard counters only, no effect on the result
	      guardSeed = (guardCounter + 11) % 128;
	      // A negative index would throw ArrayIndexOutOfBoundsException here, so this check keeps
	      // such values on the scan-and-throw path.
	      if (swigValue >= 0) {
	        guardCounter = (guardSeed + 97) % 128;
	        if (swigValues[swigValue].swigValue == swigValue)
	          return swigValues[swigValue];
	      }
	    }
	    // This fallback covers constants whose values were set explicitly or copied, which need
	    // not match their positions.
	    for (int i = 0; i < swigValues.length; i++)
	      if (swigValues[i].swigValue == swigValue)
	        return swigValues[i];
	    // Unknown values end here rather than returning null. The message joins two decoded pieces
	    // from table positions 0 to 7 and 8 to 19, then the class and the rejected value.
	    throw new IllegalArgumentException(decodeString(8, '\ued6f', 0).intern() + String.valueOf(SsiInterfaceTypeProxy.class)
	        + decodeString(12, '\0', 8).intern() + swigValue);
	  }

	  /**
	   * Assigns the next sequential value and advances the shared counter. Constants must
	   * therefore be built one at a time, in the intended order.
	   */
	  private SsiInterfaceTypeProxy(String swigName) {
	    this.swigName = swigName;
	    this.swigValue = swigNext++;
	  }

	  /**
	   * Pins an explicit value and moves swigNext to value+1, so constants built after this one
	   * continue counting from there.
	   */
	  private SsiInterfaceTypeProxy(String swigName, int swigValue) {
	    this.swigName = swigName;
	    this.swigValue = swigValue;
	    swigNext = swigValue+1;
	  }

	  /**
	   * Copies another constant's value, so two constants share one code. swigToEnum returns
	   * whichever of them comes first in swigValues.
	   */
	  private SsiInterfaceTypeProxy(String swigName, SsiInterfaceTypeProxy swigEnum) {
	    this.swigName = swigName;
	    this.swigValue = swigEnum.swigValue;
	    swigNext = this.swigValue+1;
	  }

	  /**
	   * The name never changes after construction and is what toString returns.
	   */
	  private final String swigName;
	  private final int swigValue;
	  /**
	   * These two fields have no initializers on purpose. Because they are declared after the
	   * static block, an initializer here would run later and overwrite what initDecodeKeys set.
	   */
	  private static long decodeKey;
	  private static char[] decodeTable;

	  // XOR-decodes a run of length chars starting at index in the table
	  private static String decodeString(int length, char key, int index) {
	    char[] ca = new char[length];
	    // Each output char XORs the table entry with the position times decodeKey and with the
	    // per-call key. The product is computed in long arithmetic and may wrap, but the casts
	    // keep only the low 16 bits. A key of '\0' leaves only the position-dependent mask.
	    for (int i = 0; i < length; ++i) { ca[i] = (char)(int)(decodeTable[index+i] ^ i*decodeKey ^ key); }
	    return new String(ca);
	  }
	  /**
	   * Package-private and idempotent. It sets both fields that decodeString reads.
	   */
	  static void initDecodeKeys() {
	decodeKey = -8115800295762338026L; decodeTable = new char[]{};
	  }
	}
