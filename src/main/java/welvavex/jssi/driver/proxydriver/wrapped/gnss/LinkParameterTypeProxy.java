/*
 * Typesafe enum of ten link parameter types, each holding a name and an int value. Static
 * initialization runs in textual order: the static block fills the key fields, then each constant
 * decodes its name and takes the next value from swigNext, and finally swigValues collects the
 * constants. The result is values 0 to 9 in declaration order, so each constant's value equals its
 * index in swigValues. swigToEnum maps an int back to its constant.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * LinkParameterType
 */
public final class LinkParameterTypeProxy {
  // the key data must be ready before the constants below decode their names
  static {
    initStaticData();
  }

  /**
   * Each name is a slice of keyChars. The slices sit back to back: this one covers offsets 20 to
   * 53, so the next one starts at 54 (20+34), and so on.
   */
  public static final LinkParameterTypeProxy LinkParameterType_InternalInternet = new LinkParameterTypeProxy(decodeString(34, '\0', 20).intern());
  public static final LinkParameterTypeProxy LinkParameterType_ControllerInternet = new LinkParameterTypeProxy(decodeString(36, '\ua76a', 54).intern());
  public static final LinkParameterTypeProxy LinkParameterType_InternalModem = new LinkParameterTypeProxy(decodeString(31, '\0', 90).intern());
  public static final LinkParameterTypeProxy LinkParameterType_ControllerModem = new LinkParameterTypeProxy(decodeString(33, '\0', 121).intern());
  public static final LinkParameterTypeProxy LinkParameterType_BluetoothModem = new LinkParameterTypeProxy(decodeString(32, '\0', 154).intern());
  public static final LinkParameterTypeProxy LinkParameterType_InternalRadio = new LinkParameterTypeProxy(decodeString(31, '\ue5e3', 186).intern());
  public static final LinkParameterTypeProxy LinkParameterType_ExternalRadio = new LinkParameterTypeProxy(decodeString(31, '\0', 217).intern());
  public static final LinkParameterTypeProxy LinkParameterType_InternalBluetooth = new LinkParameterTypeProxy(decodeString(35, '\0', 248).intern());
  public static final LinkParameterTypeProxy LinkParameterType_RTXSatellite = new LinkParameterTypeProxy(decodeString(30, '\0', 283).intern());
  public static final LinkParameterTypeProxy LinkParameterType_SBASSatellite = new LinkParameterTypeProxy(decodeString(31, '\u9ab3', 313).intern());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static LinkParameterTypeProxy swigToEnum(int swigValue) {
    // Fast path: a constant's value usually equals its index, so swigToEnum(3) returns
    // swigValues[3] directly. Out-of-range input such as 10 fails the length check and falls
    // through to the linear scan.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    // Reached only when no constant has the value. The two message pieces use offsets 0 to 7 and 8
    // to 19, which end right where the first constant's slice begins.
    throw new IllegalArgumentException(decodeString(8, '\uce84', 0).intern() + LinkParameterTypeProxy.class + decodeString(12, '\0', 8).intern() + swigValue);
  }

  private LinkParameterTypeProxy(String swigName) {
    this.swigName = swigName;
    // Each constant built this way takes the current counter and advances it.
    swigValue = swigNext++;
  }

  private LinkParameterTypeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    // Later constants without an explicit value continue numbering from swigValue+1.
    swigNext = swigValue+1;
  }

  private LinkParameterTypeProxy(String swigName, LinkParameterTypeProxy swigEnum) {
    this.swigName = swigName;
    // Copies another constant's value, which makes the two aliases with equal swigValue.
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Declared without an initializer, so the value written by initStaticData during the earlier
   * static block is not reset here.
   */
  private static long xorKey;
  private static char[] keyChars;
  static void initStaticData()
  {
    xorKey = -6751834240416060495L;
    keyChars = new char[]{};
  }

  private static  String decodeString(int l_size, char l_cryptChar, int l_offset)
  {
      char[] l_result = new char[l_size];
      for (int l_ind = 0; l_ind < l_size; l_ind++)
      {
        // The long product l_ind*xorKey is XORed with both chars and then narrowed to char, so
        // only its low 16 bits affect the result.
        l_result[l_ind] = (char )(keyChars[l_offset + l_ind] ^ (l_ind*xorKey) ^ l_cryptChar);
      }
      return new String(l_result);
  }

  private final String swigName;
  private final int swigValue;
  /**
   * Starts at 0 by default, and the constructors advance it.
   */
  private static int swigNext;
  /**
   * Listed after the constants so that every element is already built when the array is filled.
   */
  private static LinkParameterTypeProxy[] swigValues = { LinkParameterType_InternalInternet, LinkParameterType_ControllerInternet, LinkParameterType_InternalModem, LinkParameterType_ControllerModem, LinkParameterType_BluetoothModem, LinkParameterType_InternalRadio, LinkParameterType_ExternalRadio, LinkParameterType_InternalBluetooth, LinkParameterType_RTXSatellite, LinkParameterType_SBASSatellite };


private static int stateA;

private static int stateC = 1;

}
