package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public final class TSObservationTypeProxy {

  private static int lastIndex;

  private static int nextIndex = 1;

  private static char encodedChars[];

  private static long xorKey;

  private static int swigNext = 0;

  private final String swigName;
  private final int swigValue;

  static {
    initTables();
  }

  public static final TSObservationTypeProxy OT_AngleObservation = new TSObservationTypeProxy(decodeString(19, '\u175d', 20).intern());
  public static final TSObservationTypeProxy OT_DistanceObservation = new TSObservationTypeProxy(decodeString(22, '\uf8a2', 39).intern());
  public static final TSObservationTypeProxy OT_AngleObservationPrecision = new TSObservationTypeProxy(decodeString(28, '\0', 61).intern());
  public static final TSObservationTypeProxy OT_DistanceObservationPrecision = new TSObservationTypeProxy(decodeString(31, '\0', 89).intern());
  public static final TSObservationTypeProxy OT_AngleObservationAccuracy = new TSObservationTypeProxy(decodeString(27, '\0', 120).intern());
  public static final TSObservationTypeProxy OT_DistanceObservationAccuracy = new TSObservationTypeProxy(decodeString(30, '\0', 147).intern());
  public static final TSObservationTypeProxy OT_TiltObservation = new TSObservationTypeProxy(decodeString(18, '\uadb8', 177).intern());
  public static final TSObservationTypeProxy OT_TimeObservation = new TSObservationTypeProxy(decodeString(18, '\u44e5', 195).intern());

  private static TSObservationTypeProxy[] swigValues = new TSObservationTypeProxy[] { OT_AngleObservation, OT_DistanceObservation, OT_AngleObservationPrecision, OT_DistanceObservationPrecision, OT_AngleObservationAccuracy, OT_DistanceObservationAccuracy, OT_TiltObservation, OT_TimeObservation };

  /**
   * Return the native swig value for this instance
   * @return The integer value for this enum member
   */
  public final int swigValue() {
    return swigValue;
  }

  /**
   * Return a string representation of this instance
   * @return the string representation of this instance
   */
  public final String toString() {
    return swigName;
  }

  /**
   * Return an enum instance based on the integer value that was passed in
   *
   * @param swigValue An integer representing the enum instance
   * @return    An enum instance based on the integer value passed in
   */
  public static TSObservationTypeProxy swigToEnum(int swigValue) {
    TSObservationTypeProxy[] swigValues = TSObservationTypeProxy.swigValues;
    if (swigValue < swigValues.length) {
      // the counters below only churn state, they do not affect the result
      int counter = lastIndex + 65;
      nextIndex = counter % 128;
      if (swigValue >= 0 && TSObservationTypeProxy.swigValues[swigValue].swigValue == swigValue) {
        int nextCounter = lastIndex + 7;
        nextIndex = nextCounter % 128;
        return TSObservationTypeProxy.swigValues[swigValue];
      }
    }
    for (int index = 0; index < TSObservationTypeProxy.swigValues.length; index++) {
      int counter = lastIndex + 31;
      nextIndex = counter % 128;
      if (TSObservationTypeProxy.swigValues[index].swigValue == swigValue) {
        int nextCounter = nextIndex + 49;
        lastIndex = nextCounter % 128;
        return TSObservationTypeProxy.swigValues[index];
      }
    }
    throw new IllegalArgumentException(decodeString(8, '\0', 0).intern() + String.valueOf(TSObservationTypeProxy.class) + decodeString(12, '\0', 8).intern() + swigValue);
  }

  private TSObservationTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private TSObservationTypeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue + 1;
  }

  private TSObservationTypeProxy(String swigName, TSObservationTypeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue + 1;
  }

  // decodes a string from the encoded character table
  private static String decodeString(int length, char key, int offset) {
    char[] outputString = new char[length];
    for (int i = 0; i < length; i++) {
      int counter = nextIndex + 9;
      lastIndex = counter % 128;
      outputString[i] = (char) (TSObservationTypeProxy.encodedChars[offset + i] ^ (i * xorKey) ^ key);
    }
    return new String(outputString);
  }

  static void initTables() {
    xorKey = -7422822811243991805L;
    encodedChars = new char[]{

    };
  }

}
