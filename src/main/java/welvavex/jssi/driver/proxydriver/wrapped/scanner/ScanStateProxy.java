/*
 * Fixed set of scan-state constants, each holding a name and an int code; codes coming from native
 * calls are mapped back to constants by swigToEnum. Class initialization first loads the static
 * tables, then builds each constant's name with decodeString, and only then fills swigValues.
 * swigValues has to be filled before swigToEnum can find anything.
 */
package welvavex.jssi.driver.proxydriver.wrapped.scanner;

public final class ScanStateProxy {
  public final static ScanStateProxy ScanState_Idle;
  public final static ScanStateProxy ScanState_Starting;
  public final static ScanStateProxy ScanState_Running;
  public final static ScanStateProxy ScanState_Suspending;
  public final static ScanStateProxy ScanState_Suspended;
  public final static ScanStateProxy ScanState_Resuming;
  public final static ScanStateProxy ScanState_Stopping;

  public final int swigValue() {
    return swigValue;
  }

  @Override
  public final String toString() {
    return swigName;
  }

  public static ScanStateProxy swigToEnum(int swigValue) {
    // Fast path: when codes run 0, 1, 2 and so on in array order, the code is the index, so 2
    // returns ScanState_Running directly. Other codes fall back to a linear scan.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    // No constant has this code, for example 7, since codes run 0 to 6. The message is built from
    // decoded text, the class and the code.
    throw new IllegalArgumentException(decodeString(0x8, '\u797f', 0x0).intern() + String.valueOf(ScanStateProxy.class)
        + decodeString(0xc, '\u59e9', 0x8).intern() + swigValue);
  }

  private final String swigName;
  private final int swigValue;

  private ScanStateProxy(String swigName) {
    this.swigName = swigName;
    // Auto-numbers the constant: swigNext starts at 0, so the seven constants get 0 through 6 in
    // declaration order.
    swigValue = swigNext++;
  }

  private ScanStateProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    // An explicit code resets numbering, so the next auto-numbered constant gets this code plus
    // one.
    swigNext = swigValue + 1;
  }

  private ScanStateProxy(String swigName, ScanStateProxy swigEnum) {
    this.swigName = swigName;
    // Copies another constant's code, which makes the two alias, and numbering continues after
    // that code.
    swigValue = swigEnum.swigValue;
    swigNext = swigValue + 1;
  }

  // Both branches decode the same way; the counter only drives the branch choice.
  private static String decodeString(int len, char xor, int offset) {
    // Each output char is the table entry at offset+x, XORed with x times SEED_MASK and then with
    // xor, keeping only the low 16 bits.
    char[] buf = new char[len];
    for (int x = 0; x < len; x++) {
      // seedCounterCurr is never changed from 1, so the result is always 38, which is even, and
      // the else branch runs.
      seedCounterNext = (seedCounterCurr + 37) % 128;
      if((seedCounterNext % 2) != 0) {
        buf[x] = (char)(offsetDatas[offset + x] ^ x * SEED_MASK ^ xor);
      } else {
        buf[x] = (char)(offsetDatas[offset + x] ^ x * SEED_MASK ^ xor);
      }
    }
    return new String(buf);
  }

  private static int seedCounterCurr = 0x1;
  private static int seedCounterNext;
  private static int swigNext;
  private static ScanStateProxy[] swigValues;
  private static long SEED_MASK;
  private static char[] offsetDatas;

  static {
    // Must run first, because decodeString reads SEED_MASK and offsetDatas.
    initStaticData();
    ScanState_Idle = new ScanStateProxy(decodeString(0xe, '\u4616', 0x14).intern());
    ScanState_Starting = new ScanStateProxy(decodeString(0x12, '\0', 0x22).intern());
    ScanState_Running = new ScanStateProxy(decodeString(0x11, '\u8611', 0x34).intern());
    ScanState_Suspending = new ScanStateProxy(decodeString(0x14, '\0', 0x45).intern());
    ScanState_Suspended = new ScanStateProxy(decodeString(0x13, '\uf48e', 0x59).intern());
    ScanState_Resuming = new ScanStateProxy(decodeString(0x12, '\0', 0x6c).intern());
    ScanState_Stopping = new ScanStateProxy(decodeString(0x12, '\0', 0x7e).intern());
    swigValues = new ScanStateProxy[] { ScanState_Idle, ScanState_Starting, ScanState_Running, ScanState_Suspending, ScanState_Suspended, ScanState_Resuming, ScanState_Stopping };
  }

  static void initStaticData() {
    SEED_MASK = 1840496214043455080L;
    offsetDatas = new char[]{
    };
  }
}
