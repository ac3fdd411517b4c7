/*
 * Defines three frame-decoder-type constants and maps ints back to them. FDT_UNKNOWN takes its
 * value from the native getter, and that constructor sets swigNext to one past it. FDT_H264 and
 * FDT_JPEG then continue the sequence, so a native value n gives them n + 1 and n + 2. Names come
 * from decodeString, which reads the char table, offset and mode flags that initStatics sets
 * first. swigToEnum's direct-index path matches only while values equal indices, as when n is 0;
 * otherwise the linear scan finds them.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public final class FrameDecoderTypeProxy {
  private final String swigName;
  private final int swigValue;
  private static FrameDecoderTypeProxy[] swigValues;
  private static int swigNext = 0;
  private static int state = 0;
  private static int cursor = 1;
  private static char[] stash;
  private static int charOffset;
  private static boolean useCharString;
  private static boolean useStaticStash;
  public static final FrameDecoderTypeProxy FDT_UNKNOWN;
  public static final FrameDecoderTypeProxy FDT_H264;
  public static final FrameDecoderTypeProxy FDT_JPEG;

  static {
    initStatics();
    // The explicit-value constructor leaves swigNext at the native value plus one, which the two
    // name-only constructors below build on.
    FDT_UNKNOWN = new FrameDecoderTypeProxy(decodeString(null, null, "", 127).intern(), WelvavexSsiVisionJNI.FDT_UNKNOWN_get());
    FDT_H264 = new FrameDecoderTypeProxy(decodeString(null, null, "", 127).intern());
    FDT_JPEG = new FrameDecoderTypeProxy(decodeString(null, null, "", 127).intern());
    swigValues = new FrameDecoderTypeProxy[] { FDT_UNKNOWN, FDT_H264, FDT_JPEG };
  }

  public final int swigValue() {
    return swigValue;
  }
  public final String toString() {
    return swigName;
  }
  /**
   * Example: with native value 0, swigToEnum(2) indexes slot 2, finds value 2 and returns
   * FDT_JPEG; with native value 5, the constants hold 5, 6 and 7, so swigToEnum(6) fails the
   * bounds check and the scan returns FDT_H264.
   */
  public static FrameDecoderTypeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length) {
      int step = state + 59;
      cursor = step % 128;
      int parity = step % 2;
      if (swigValue >= 0) {
        int next = cursor + 33;
        state = next % 128;
        int nextParity = next % 2;
        if (swigValues[swigValue].swigValue == swigValue) {
          int last = state + 17;
          cursor = last % 128;
          return swigValues[swigValue];
        }
      }
    }
    for (int i = 0; i < swigValues.length; i++) {
      int step = cursor + 111;
      state = step % 128;
      if (swigValues[i].swigValue == swigValue) {
        return swigValues[i];
      }
    }
    throw new IllegalArgumentException(decodeString(null, null, "", 127).intern() + String.valueOf(FrameDecoderTypeProxy.class) + decodeString(null, null, "", 127).intern() + swigValue);
  }
  private FrameDecoderTypeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue + 1;
  }
  private FrameDecoderTypeProxy(String swigName, FrameDecoderTypeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue + 1;
  }
  private FrameDecoderTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }
  // Decodes an obfuscated string constant by reverse lookup in the static char table.
  private static String decodeString(String useProvidedString, int[] useProvidedStatic, String type, int amount) {
    try {
      // The argument to getBytes is a charset name; a name the runtime does not know raises
      // UnsupportedEncodingException, which the catch below rethrows unchanged.
      byte[] bytes = type != null ? type.getBytes("") : null;
      char[] chars = useProvidedString != null ? useProvidedString.toCharArray() : null;
      char[] table = stash;
      int offset = charOffset;
      if (useStaticStash) {
        int length = bytes.length;
        char[] decoded = new char[length];
        for (int i = 0; i < length; i++) {
          // Bytes are signed, from -128 to 127, so adding amount 127 maps them to indices 0 to
          // 254. For example, a byte of -100 reads table[27], and with charOffset 164 a table
          // entry of 264 yields char 100.
          decoded[i] = (char) (table[bytes[length - 1 - i] + amount] - offset);
        }
        return new String(decoded);
      }
      if (!useCharString) {
        int length = useProvidedStatic.length;
        char[] decoded = new char[length];
        for (int i = 0; i < length; i++) {
          decoded[i] = (char) (table[useProvidedStatic[length - 1 - i] - amount] - offset);
        }
        return new String(decoded);
      }
      int step = cursor + 81;
      state = step % 128;
      int length = chars.length;
      char[] decoded = new char[length];
      for (int i = 0; i < length; i++) {
        int next = cursor + 61;
        state = next % 128;
        int parity = next % 2;
        decoded[i] = (char) (table[chars[length - 1 - i] - amount] - offset);
      }
      return new String(decoded);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  static void initStatics() {
      stash = new char[] { };
      useStaticStash = true;
      useCharString = true;
      charOffset = 164;
  }
  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
