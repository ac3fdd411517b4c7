/*
 * Provides an enum-like set of two measurement modes whose names are built at class load by
 * decodeString from static key tables, so initStaticKeys must run before any name is decoded. The
 * one-argument constructor numbers constants from swigNext in declaration order, and swigValues
 * keeps them in that order. swigToEnum uses that array to turn integers from native code back into
 * constants, and throws IllegalArgumentException on unknown values.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public final class MeasurementModeProxy {
  private final String swigName;
  private final int swigValue;
  
  /**
   * Next value handed out by the one-argument constructor; the other constructors set it to one
   * past their explicit value, so numbering continues after them.
   */
  private static int swigNext = 0;

    private static int keyShift;

    private static byte[] byteKeys;

    private static short[] shortKeys;

    private static int baseIndex;

    private static int charOffset;

    public static final MeasurementModeProxy MM_Fine;
    public static final MeasurementModeProxy MM_Coarse;
    private static MeasurementModeProxy[] swigValues;

  static {
      // Must come first: decodeString reads keyShift, charOffset, baseIndex and the key tables,
      // which stay unset until this runs.
      initStaticKeys();
      MM_Fine = new MeasurementModeProxy(decodeString((short)0, (byte)0, 1889946185, -42, 1248492183).intern());
      MM_Coarse = new MeasurementModeProxy(decodeString((short)0, (byte)0, 1889946185, -40, 1248492189).intern());
      swigValues = new MeasurementModeProxy[] { MM_Fine, MM_Coarse };
  }

  // Decodes a string constant from the key tables, walking the keys backwards from the start index.
  private static String decodeString(short len, byte padding, int offset, int bias, int start) {
      StringBuilder sb = new StringBuilder();
  
      // A sum of exactly -1 means the length is stored in the key table at baseIndex + start; with
      // keyShift at 49, a bias of -50 gives that -1.
      int length = bias + keyShift;
      boolean lengthFromKeys = length == -1;
      if (lengthFromKeys) {
          if (byteKeys != null) {
              length = (byte) (byteKeys[baseIndex + start] + keyShift);
          } else {
              length = (short) (shortKeys[baseIndex + start] + keyShift);
          }
      }
  
      if (length > 0) {
          // Starts at the key for the last character and moves down one key per character, so
          // length - 1 keys are read; one extra slot is skipped when the first slot held the
          // length.
          int index = start + length - 2 + baseIndex + (lengthFromKeys ? 1 : 0);
          char c = (char) (offset + charOffset);
          sb.append(c);

          for (int i = 1; i < length; i++) {
              if (byteKeys != null) {
                  // Each character is the previous one plus the adjusted key, so a change to one
                  // key shifts every later character.
                  c += (byte) (byteKeys[index] + len) ^ padding;
              } else {
                  c += (short) (shortKeys[index] + len) ^ padding;
              }
              index--;

              sb.append(c);
          }
      }
  
      return sb.toString();
  }

    public final int swigValue() {
    return this.swigValue;
  }
  
  public final String toString() {
    return this.swigName;
  }
  
  public static MeasurementModeProxy swigToEnum(int swigValue) {
    // Fast path: constants from the one-argument constructor have a value equal to their array
    // index; the linear scan covers constants made with explicit values.
    if (swigValue < MeasurementModeProxy.swigValues.length && swigValue >= 0 && MeasurementModeProxy.swigValues[swigValue].swigValue == swigValue)
      return MeasurementModeProxy.swigValues[swigValue];
    for (int i = 0; i < MeasurementModeProxy.swigValues.length; i++)
      if (MeasurementModeProxy.swigValues[i].swigValue == swigValue)
        return MeasurementModeProxy.swigValues[i];
    throw new IllegalArgumentException(decodeString((short)0, (byte)0, 1889946186, -41, 1248492165).intern() + MeasurementModeProxy.class + decodeString((short)0, (byte)0, 1889946140, -37, 1248492172).intern() + swigValue);
  }
  
  private MeasurementModeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = MeasurementModeProxy.swigNext++;
  }
  
  private MeasurementModeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    MeasurementModeProxy.swigNext = swigValue + 1;
  }
  
  private MeasurementModeProxy(String swigName, MeasurementModeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    MeasurementModeProxy.swigNext = this.swigValue + 1;
  }

    static void initStaticKeys() {
        keyShift = 48 + 1;

        charOffset = -1889946108;

        baseIndex = -1248492165;

        byteKeys = new byte[] {
        };
    }
}
