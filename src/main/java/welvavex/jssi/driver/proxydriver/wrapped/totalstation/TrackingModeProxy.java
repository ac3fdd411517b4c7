/*
 * Mirrors a native tracking-mode enum with three constants numbered 0 to 2 in declaration order,
 * and swigToEnum maps JNI ints back to them. Constant names pass through decodeString, which XORs
 * with the key that initKeys sets, so initKeys runs first in the static block.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public final class TrackingModeProxy {
  private static long swigValues_xorKey;
  public static TrackingModeProxy swigToEnum(int value) {
    // The direct lookup succeeds when the value is in range and the constant at that index carries
    // it, so 2 returns TM_TwentyHz. Otherwise a full scan runs, and an unmatched value throws
    // IllegalArgumentException.
    if (value < swigValues.length && value >= 0){
      int guard = decodeOffset_TrackingModeProxy + 83;
      decodeState_TrackingModeProxy = guard % 128;
      if (swigValues[value].swigValue == value)
        return swigValues[value];
    }
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == value){
      int guard = decodeOffset_TrackingModeProxy + 103;
      decodeState_TrackingModeProxy = guard % 128;
        return swigValues[i];
      }
    throw new IllegalArgumentException(decodeString("").intern() + TrackingModeProxy.class
        + decodeString("").intern() + value);
  }

  public final int swigValue() {
    return swigValue;
  }

  public static final TrackingModeProxy TM_Normal;
  public static final TrackingModeProxy TM_TenHz;
  public static final TrackingModeProxy TM_TwentyHz;
  private static TrackingModeProxy[] swigValues;
  private final String swigName;
  private final int swigValue;
  private static int swigNext;

  private TrackingModeProxy(String swigName) {
    this.swigName = swigName;
    swigValue = swigNext++;
  }

  private TrackingModeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1 ;
  }

  private TrackingModeProxy(String swigName, TrackingModeProxy swigEnum) {
    this.swigName = swigName;
    swigValue = swigEnum.swigValue;
    swigNext = swigValue+1;
  }

  public final String toString() {
    return swigName;
  }

  static {
    initKeys();
    TM_Normal = new TrackingModeProxy(decodeString("").intern());
    TM_TenHz = new TrackingModeProxy(decodeString("").intern());
    TM_TwentyHz = new TrackingModeProxy(decodeString("").intern());
    swigValues = new TrackingModeProxy[] {
      TM_Normal,
      TM_TenHz,
      TM_TwentyHz,
    };
  }

  // Counters updated by the obfuscated control flow only.
  private static int decodeOffset_TrackingModeProxy = 1;
  private static int decodeState_TrackingModeProxy;

  // The first char is the per-string key; the rest are XOR-encoded chars.
  private static String decodeString(String name) {
    // name needs at least its key char, and the output is one char shorter. Output char i-1 is
    // data[i] XOR key*i XOR the xor key, so the third encoded char uses 3 times the key, and the
    // char cast keeps only the low 16 bits of each mask.
    char[] data = name.toCharArray();
    char key = data[0];
    char[] cbuf = new char[data.length - 1];
  int i = 1; while (i < data.length) {
    cbuf[i-1] = (char)(
      data[i]
      ^ (key * i)
      ^ swigValues_xorKey
    );
      i++;
    }
    return new String(cbuf);
  }

  static void initKeys() {
    swigValues_xorKey = 8935704393544322203L;
  }
}
