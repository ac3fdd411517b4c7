package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public final class GPRSNtripStartStatusProxy {
  private static int cursor;
  private static char[] encodedChars;
  private static int counter = 1;
  private static long key;
  private static int swigNext;
  private final String swigName;
  private final int swigValue;
  public static final GPRSNtripStartStatusProxy GPRSNTRIP_Prepare;
  public static final GPRSNtripStartStatusProxy GPRSNTRIP_CheckPPP;
  public static final GPRSNtripStartStatusProxy GPRSNTRIP_InitPPP;
  public static final GPRSNtripStartStatusProxy GPRSNTRIP_CheckPin;
  public static final GPRSNtripStartStatusProxy GPRSNTRIP_StartPPP;
  public static final GPRSNtripStartStatusProxy GPRSNTRIP_PPPRunning;
  public static final GPRSNtripStartStatusProxy GPRSNTRIP_InitNTRIP;
  public static final GPRSNtripStartStatusProxy GPRSNTRIP_StartNTRIP;
  public static final GPRSNtripStartStatusProxy GPRSNTRIP_WaitCorrectiondata;
  public static final GPRSNtripStartStatusProxy GPRSNTRIP_NTRIPRunning;
  public static final GPRSNtripStartStatusProxy GPRSNTRIP_GetSourceTable;
  public static final GPRSNtripStartStatusProxy GPRSNTRIP_GetSourceTableCount;
  public static final GPRSNtripStartStatusProxy GPRSNTRIP_StartRTXViaIP;
  public static final GPRSNtripStartStatusProxy GPRSNTRIP_RTXViaIPRunning;
  public static final GPRSNtripStartStatusProxy GPRSNTRIP_StartRTXViaSatellite;
  public static final GPRSNtripStartStatusProxy GPRSNTRIP_RTXViaSatelliteRunning;
  private static GPRSNtripStartStatusProxy[] swigValues;

  final public int swigValue() {
    return this.swigValue;
  }

  @Override
  public final String toString() {
    return this.swigName;
  }

  public static GPRSNtripStartStatusProxy swigToEnum(int value) {
    if (value < swigValues.length) {
      int next = cursor + 37;
      counter = next % 128;
      // fast path: the value is usually its own index
      if (value >= 0 && swigValues[value].swigValue == value) {
        next = counter + 73;
        cursor = next % 128;
        if (next % 2 != 0) {
          return swigValues[value];
        }
        return swigValues[value];
      }
    }

    for (int i = 0; i < swigValues.length; i++) {
      if (swigValues[i].swigValue == value) {
        return swigValues[i];
      }
    }

    throw new IllegalArgumentException(decodeString(8, '\u48cf', 0).intern() + String.valueOf(GPRSNtripStartStatusProxy.class) + decodeString(12, '\ua2b7', 8).intern() + value);
  }

  private GPRSNtripStartStatusProxy(String swigName) {
    this.swigName = swigName;
    int value = swigNext;
    this.swigValue = value;
    swigNext = value + 1;
  }

  private GPRSNtripStartStatusProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = this.swigValue + 1;
  }

  private GPRSNtripStartStatusProxy(String swigName, GPRSNtripStartStatusProxy proxy) {
    this.swigName = swigName;
    int value = proxy.swigValue;
    this.swigValue = value;
    swigNext = value + 1;
  }

  static {
    initStatics();
    GPRSNTRIP_Prepare = new GPRSNtripStartStatusProxy(decodeString(17, '\uec73', 20).intern(), WelvavexSsiGnssJNI.GPRSNTRIP_Prepare_get());
    GPRSNTRIP_CheckPPP = new GPRSNtripStartStatusProxy(decodeString(18, '\u0000', 37).intern());
    GPRSNTRIP_InitPPP = new GPRSNtripStartStatusProxy(decodeString(17, '\u0000', 55).intern());
    GPRSNTRIP_CheckPin = new GPRSNtripStartStatusProxy(decodeString(18, '\u0000', 72).intern());
    GPRSNTRIP_StartPPP = new GPRSNtripStartStatusProxy(decodeString(18, '\ue7f0', 90).intern());
    GPRSNTRIP_PPPRunning = new GPRSNtripStartStatusProxy(decodeString(20, '\u0000', 108).intern());
    GPRSNTRIP_InitNTRIP = new GPRSNtripStartStatusProxy(decodeString(19, '\u3817', 128).intern());
    GPRSNTRIP_StartNTRIP = new GPRSNtripStartStatusProxy(decodeString(20, '\u7902', 147).intern());
    GPRSNTRIP_WaitCorrectiondata = new GPRSNtripStartStatusProxy(decodeString(28, '\ua74e', 167).intern());
    GPRSNTRIP_NTRIPRunning = new GPRSNtripStartStatusProxy(decodeString(22, '\u0000', 195).intern());
    GPRSNTRIP_GetSourceTable = new GPRSNtripStartStatusProxy(decodeString(24, '\u60b9', 217).intern());
    GPRSNTRIP_GetSourceTableCount = new GPRSNtripStartStatusProxy(decodeString(29, '\u0000', 241).intern());
    GPRSNTRIP_StartRTXViaIP = new GPRSNtripStartStatusProxy(decodeString(23, '\u39b9', 270).intern());
    GPRSNTRIP_RTXViaIPRunning = new GPRSNtripStartStatusProxy(decodeString(25, '\u9e3e', 293).intern());
    GPRSNTRIP_StartRTXViaSatellite = new GPRSNtripStartStatusProxy(decodeString(30, '\u4265', 318).intern());
    GPRSNTRIP_RTXViaSatelliteRunning = new GPRSNtripStartStatusProxy(decodeString(32, '\u0000', 348).intern());
    swigValues = new GPRSNtripStartStatusProxy[]{GPRSNTRIP_Prepare, GPRSNTRIP_CheckPPP, GPRSNTRIP_InitPPP, GPRSNTRIP_CheckPin, GPRSNTRIP_StartPPP, GPRSNTRIP_PPPRunning, GPRSNTRIP_InitNTRIP, GPRSNTRIP_StartNTRIP, GPRSNTRIP_WaitCorrectiondata, GPRSNTRIP_NTRIPRunning, GPRSNTRIP_GetSourceTable, GPRSNTRIP_GetSourceTableCount, GPRSNTRIP_StartRTXViaIP, GPRSNTRIP_RTXViaIPRunning, GPRSNTRIP_StartRTXViaSatellite, GPRSNTRIP_RTXViaSatelliteRunning};
  }

  // Decodes 'length' characters of the encoded table starting at 'offset'.
  private static String decodeString(int length, char mask, int offset) {
    char[] decoded = new char[length];

    for(int i = 0; i < length; ++i) {
      int next = counter + 75;
      cursor = next % 128;
      int parity = next % 2;
      decoded[i] = (char)(int)(encodedChars[offset + i] ^ i * key ^ mask);
    }

    return new String(decoded);
  }

  static void initStatics() {
    key = -5381183327651667836L;
    encodedChars = new char[]{};
  }
}
