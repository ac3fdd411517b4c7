/*
 * A type-safe enumeration of satellite systems, GPS through QZSS, whose int codes cross the native
 * boundary and whose names are rebuilt at class load. The static block fills decodeTable before
 * the constants call decodeString. decodeString unpacks pairs of ints into chars and passes each
 * four-char block through BlockCipher.cipherBlock. Codes come from swigNext in declaration order,
 * and swigToEnum maps them back.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.internal.BlockCipher;

public final class SatelliteTypeProxy {

  // must run before the constants below decode their names
  static {
    initDecodeState();
  }

  /**
   * Codes are assigned from 0 to 6 in declaration order, so GPS is 0 and QZSS is 6. The second
   * argument is the name's length, which trims the decoded output.
   */
  public final static SatelliteTypeProxy GPS = new SatelliteTypeProxy(decodeString(new int[] {}, 3).intern());
  public final static SatelliteTypeProxy SBAS = new SatelliteTypeProxy(decodeString(new int[] {}, 4).intern());
  public final static SatelliteTypeProxy GLONASS = new SatelliteTypeProxy(decodeString(new int[] {}, 7).intern());
  public final static SatelliteTypeProxy OMNISTAR = new SatelliteTypeProxy(decodeString(new int[] {}, 8).intern());
  public final static SatelliteTypeProxy GALILEO = new SatelliteTypeProxy(decodeString(new int[] {}, 7).intern());
  public final static SatelliteTypeProxy BEIDOU = new SatelliteTypeProxy(decodeString(new int[] {}, 6).intern());
  public final static SatelliteTypeProxy QZSS = new SatelliteTypeProxy(decodeString(new int[] {}, 4).intern());

  public final int swigValue() {
    return swigValue;
  }

  public final String toString() {
    return swigName;
  }

  public static SatelliteTypeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0
        && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException(decodeString(new int[] {}, 8).intern() + SatelliteTypeProxy.class
        + decodeString(new int[] {}, 12).intern() + swigValue);
  }

  private SatelliteTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private SatelliteTypeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue + 1;
  }

  private SatelliteTypeProxy(String swigName, SatelliteTypeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue + 1;
  }

  private final String swigName;
  private final int swigValue;
  private static int swigNext;
  private static SatelliteTypeProxy[] swigValues = {
      GPS, SBAS, GLONASS, OMNISTAR, GALILEO, BEIDOU, QZSS
  };

  private static int[] decodeTable;

  /**
   * Each pair of ints yields four chars, high half first, so four ints fill eight chars over two
   * passes (i = 0 and 2). The data length must be even because each pass reads i + 1. The table is
   * cloned on each call, so whatever cipherBlock does to it never reaches decodeTable. The length
   * argument then cuts the result; for example, GPS keeps 3 chars.
   */
  private static String decodeString(int[] data, int length) {
    char[] charData = new char[4];
    char[] chars = new char[data.length << 1];
    int[] table = decodeTable.clone();
    for (int i = 0; i < data.length; i += 2) {
      charData[0] = (char) (data[i] >>> 16);
      charData[1] = (char) (data[i]);
      charData[2] = (char) (data[i + 1] >>> 16);
      charData[3] = (char) (data[i + 1]);
      BlockCipher.cipherBlock(charData, table, false);
      int dix = i << 1;
      chars[dix] = charData[0];
      chars[dix + 1] = charData[1];
      chars[dix + 2] = charData[2];
      chars[dix + 3] = charData[3];
    }
    return new String(chars, 0, length);
  }

  static void initDecodeState() {
    decodeTable = new int[] {};
  }
}
