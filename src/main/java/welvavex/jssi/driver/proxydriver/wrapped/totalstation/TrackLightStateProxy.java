/*
 * Mirrors a native track-light enum with two constants, TLS_On numbered 0 and TLS_Off numbered 1
 * by declaration order, and swigToEnum maps JNI ints back to them. Their names are produced by
 * decodeString from the byte table and offsets that initKeys sets. The static block calls initKeys
 * first because decodeString reads all of them.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public final class TrackLightStateProxy {
  private static byte[] swigValues_bk;
  private static short[] swigValues_sk;
  private static int swigValues_xorKey;
  private static int decodeOffset_TrackLightStateProxy;
  // Counters updated by the obfuscated control flow only.
  private static int decodeState_TrackLightStateProxy = 1;
  private static int decodeStep_TrackLightStateProxy;
  private static int baseKey_TrackLightStateProxy;
  public static TrackLightStateProxy swigToEnum(int value) {
    // Returns swigValues[value] when the value is a valid index whose constant carries that same
    // number. Otherwise it scans all constants, and it throws IllegalArgumentException with the
    // class and value if none matches.
    if (value < swigValues.length) {
      int guard = decodeStep_TrackLightStateProxy + 57;
      decodeState_TrackLightStateProxy = guard % 128;
      if (value >= 0 && swigValues[value].swigValue == value){
        int guard2 = decodeStep_TrackLightStateProxy + 33;
        decodeState_TrackLightStateProxy = guard2 % 128;
        if ((guard2 % 2 == 0)) return swigValues[value];
        return swigValues[value];
      }
    }
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == value)
        return swigValues[i];
    throw new IllegalArgumentException(decodeString((short)-112, (byte)3, -934361401, -122, 1091448706).intern()
        + TrackLightStateProxy.class
        + decodeString((short)21, (byte)9, -934361447, -122, 1091448714).intern() + value);
  }

  public final int swigValue() {
    return swigValue;
  }

  public static final TrackLightStateProxy TLS_On;
  public static final TrackLightStateProxy TLS_Off;
  private static TrackLightStateProxy[] swigValues;
  private final String swigName;
  private final int swigValue;
  private static int swigNext;

  private TrackLightStateProxy(String swigName) {
    this.swigName = swigName;
    swigValue = swigNext++;
  }

  private TrackLightStateProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1 ;
  }

  private TrackLightStateProxy(String swigName, TrackLightStateProxy swigEnum) {
    this.swigName = swigName;
    swigValue = swigEnum.swigValue;
    swigNext = swigValue+1;
  }

  public final String toString() {
    return swigName;
  }

  static {
    // Must precede the decodeString calls below, which read baseKey, the xor key, decodeOffset and
    // the byte table.
    initKeys();
    TLS_On = new TrackLightStateProxy(decodeString((short)6, (byte)-104, -934361395, -122, 1091448726).intern());
    TLS_Off = new TrackLightStateProxy(decodeString((short)121, (byte)-75, -934361395, -122, 1091448732).intern());
    swigValues = new TrackLightStateProxy[] {
      TLS_On,
      TLS_Off,
    };
  }

  // Decodes a constant string from the key table, walking it backwards from the given offset.
  private static String decodeString(short start, byte key, int keyLimit, int s0, int offset) {
    StringBuilder sb = new StringBuilder();
    // With baseKey 121, every call here passes s0 -122, which gives -1, so isShort is true and the
    // real length is read from the table slot at decodeOffset plus offset. For example,
    // -1091448706 + 1091448706 gives slot 0 for the first message part, and 1091448726 gives slot
    // 20 for TLS_On.
    int length = baseKey_TrackLightStateProxy + s0; boolean isShort = length == (-1);
    if (isShort) {
      int guard = decodeStep_TrackLightStateProxy + 117;
      decodeState_TrackLightStateProxy = guard % 128;
      length = swigValues_bk == null ?
              (short)(swigValues_sk[decodeOffset_TrackLightStateProxy + (offset)] + baseKey_TrackLightStateProxy) :
              (byte)(swigValues_bk[decodeOffset_TrackLightStateProxy + offset] + baseKey_TrackLightStateProxy);
    }
    // A length of zero or less yields an empty string.
    if (length > 0) {
      int guard = decodeState_TrackLightStateProxy + 99;
      decodeStep_TrackLightStateProxy = guard % 128;
      char prev;
      // Starts at the length slot plus length minus 1 and walks down to the slot just after the
      // length slot, so length minus 1 table entries are read in reverse order.
      int i = offset + length
        - 2
        + decodeOffset_TrackLightStateProxy
        + (isShort ? 1 : 0);
      // The first char comes straight from keyLimit plus the xor key. Each later char adds (entry
      // + start) XOR key to the previous char, and the result wraps modulo 65536 because +=
      // narrows to char.
      prev = (char)(keyLimit + swigValues_xorKey);
      sb.append(prev);
      for (int m = 1; m < length; m++) {
        int step = decodeState_TrackLightStateProxy + 43;
        decodeStep_TrackLightStateProxy = step % 128;
        prev += (swigValues_bk == null ?
           (short)(swigValues_sk[i] + start) ^ key :
           (byte)(swigValues_bk[i] + start) ^ key);
        i--;
        sb.append(prev);
      }
    }
    return sb.toString();
  }

  static void initKeys() {
    baseKey_TrackLightStateProxy = 121;
    swigValues_xorKey = 934361479;
    decodeOffset_TrackLightStateProxy = -1091448706;
    swigValues_bk = new byte[] {
    };
  }
}
