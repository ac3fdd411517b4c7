/*
 * Defines the connection parameter kinds as typed constants, each holding a name and an int code
 * used when values cross to native code, as ConnectionParameterTypeVector does. The one-argument
 * constructor numbers the constants 0 through 9 in declaration order, matching the order of
 * swigValues, so swigToEnum normally finds a code by direct index. Names and the lookup error text
 * are rebuilt at load time by decodeString. That is why initDecodeKeys runs in the static block
 * ahead of the constants.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public final class ConnectionParameterTypeProxy {
  private static int swigNext = 0;
  private static int decodeIndex = 0;
  private static int decodeState = 1;
  private static char[] encodedChars;
  private static long xorKey;

  static {
    initDecodeKeys();
  }

  /**
   * Slices of encodedChars run back to back from 20: lengths 21, 16 and 17 put the next three
   * names at 41, 57 and 74, and slots 0 to 19 hold the error message pieces.
   */
  public final static ConnectionParameterTypeProxy CPT_BluetoothSettings = new ConnectionParameterTypeProxy(decodeString(21, '\000', 20).intern());
    public final static ConnectionParameterTypeProxy CPT_WifiSettings = new ConnectionParameterTypeProxy(decodeString(16, '\000', 41).intern());
    public final static ConnectionParameterTypeProxy CPT_TCPIPSettings = new ConnectionParameterTypeProxy(decodeString(17, '\ubf99', 57).intern());
    public final static ConnectionParameterTypeProxy CPT_RadioSettings = new ConnectionParameterTypeProxy(decodeString(17, '\ubcf7', 74).intern());
    public final static ConnectionParameterTypeProxy CPT_SerialSettings = new ConnectionParameterTypeProxy(decodeString(18, '\u372d', 91).intern());
    public final static ConnectionParameterTypeProxy CPT_USBSettings = new ConnectionParameterTypeProxy(decodeString(15, '\u9720', 109).intern());
    public final static ConnectionParameterTypeProxy CPT_PukSettings = new ConnectionParameterTypeProxy(decodeString(15, '\uffe0', 124).intern());
    public final static ConnectionParameterTypeProxy CPT_PinSettings = new ConnectionParameterTypeProxy(decodeString(15, '\000', 139).intern());
    public final static ConnectionParameterTypeProxy CPT_SerialNumberSettings = new ConnectionParameterTypeProxy(decodeString(24, '\u4147', 154).intern());
    public final static ConnectionParameterTypeProxy CPT_DiagnosticSettings = new ConnectionParameterTypeProxy(decodeString(22, '\u686d', 178).intern());

  public final int swigValue() {
    return swigValue;
  }

  @Override
  public final String toString() {
    return swigName;
  }

  /**
   * A code below the table length is checked against its own slot first; otherwise, or if the slot
   * holds a different code, all entries are scanned, and an unmatched code, including any negative
   * one, raises IllegalArgumentException.
   */
  public static ConnectionParameterTypeProxy swigToEnum(int swigValue) {
    if (((swigValue < swigValues.length ? 1 : 0)) == 1 ) {
      int step = decodeState + 125;
      decodeIndex = step % 128;
      // Whichever way the parity of step falls, this tests swigValue >= 0 before indexing, so a
      // negative code never reaches the array, and then checks that the slot's code matches.
      if ((( ( step % 2 != 0 ) ? 16 : 42 ) != 42 ? (( swigValue >= 0 ? 1 : 0)) != 0 : (( swigValue >= 0 ? 1 : 0)) == 1)
          && (( swigValues[swigValue].swigValue == swigValue ? 64 : 42)) != 42)
        return swigValues[swigValue];
    }
    for (int i = 0; (( i < swigValues.length ? 1 : 0)) == 1; i++) {
      if ((( swigValues[i].swigValue == swigValue ? 75 : 95)) == 75) {
        return swigValues[i];
      }
    }

    throw new IllegalArgumentException(decodeString(8, '\000', 0).intern() + ConnectionParameterTypeProxy.class + decodeString(12, '\u1cab', 8).intern() + swigValue);
  }

  private ConnectionParameterTypeProxy(String swigName) {
    this.swigName = swigName;
    swigValue = swigNext++;
  }

  /**
   * Assigns an explicit code and resumes numbering after it.
   */
  private ConnectionParameterTypeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private ConnectionParameterTypeProxy(String swigName, ConnectionParameterTypeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private final int swigValue;
  private final String swigName;
  /**
   * Declared after the constants so it holds the built instances.
   */
  private static ConnectionParameterTypeProxy[] swigValues = { CPT_BluetoothSettings, CPT_WifiSettings, CPT_TCPIPSettings, CPT_RadioSettings, CPT_SerialSettings, CPT_USBSettings, CPT_PukSettings, CPT_PinSettings, CPT_SerialNumberSettings, CPT_DiagnosticSettings };

  /**
   * XORs each stored char with key and with the low 16 bits of _i times xorKey; index plus len
   * must not exceed encodedChars.length.
   */
  private static String decodeString(int len, char key, int index) {
    char data[] = new char[len];
    for (int _i = 0; (_i < (len)); _i++){
      data[_i] = (char)(encodedChars[index + _i] ^ (_i * xorKey) ^ key);
    }
    return new String(data);
  }

    /**
     * Must run before any decodeString call; the static block guarantees this for the constants.
     */
    static  void initDecodeKeys(){
       xorKey = -2534834063674034149L;
       encodedChars = new char[]{  };    }
}
