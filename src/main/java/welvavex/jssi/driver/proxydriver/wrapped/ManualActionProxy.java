/*
 * Typesafe enum of four manual actions, each holding a name and an int code that is passed to
 * native code. The constants take consecutive codes from swigNext in declaration order, starting
 * at 0. swigValues lists them in the same order, so swigToEnum can usually find a code by direct
 * index. Names and exception text come from decodeString during class initialization, which needs
 * the keys set by initDecodeKeys. That is why the static block calling it comes before the
 * constant declarations.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

import welvavex.jssi.internal.CharDecipher;

public final class ManualActionProxy {
  private static int decodeCounterF = 1;
  private static int decodeCounterC = 0;
  private static char decodeKeyA;
  private static char decodeKeyB;
  private static char decodeKeyD;
  private static char decodeKeyE;

  static {
    initDecodeKeys();
  }

  public final static ManualActionProxy MA_AimToTarget = new ManualActionProxy(decodeString("").intern());
  public final static ManualActionProxy MA_Rotate3D = new ManualActionProxy(decodeString("").intern());
  public final static ManualActionProxy MA_Rotate = new ManualActionProxy(decodeString("").intern());
  public final static ManualActionProxy MA_MeasureLoop = new ManualActionProxy(decodeString("").intern());

  public final int swigValue() {
    return swigValue;
  }

  @Override
  public final String toString() {
    return swigName;
  }

  public static ManualActionProxy swigToEnum(int swigValue) {
    // Fast path: a code in 0..3 that equals its index is returned directly, so 2 gives MA_Rotate.
    // Any other value goes to the linear search and, if nothing matches, to the exception.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new java.lang.IllegalArgumentException(decodeString("").intern() + ManualActionProxy.class + decodeString("").intern() + swigValue);
  }


  private ManualActionProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }
  private ManualActionProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }
  private ManualActionProxy(String swigName, ManualActionProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }
  /**
   * This must stay after the constants, since static initializers run in text order and an earlier
   * placement would fill the array with nulls.
   */
  private static ManualActionProxy[] swigValues = { MA_AimToTarget, MA_Rotate3D, MA_Rotate, MA_MeasureLoop };
  /**
   * There is no initializer, so the value left by the constant constructors (4 after four
   * constants) is kept when this declaration is reached.
   */
  private static int swigNext;
  private final int swigValue;
  private final String swigName;

  // Deciphers the text two chars at a time; the first deciphered char holds the length.
  private static String decodeString(String s) {
    int step = decodeCounterF + 5;
    decodeCounterC = step % 128;
    char[] source = s.toCharArray();
    char[] output = new char[source.length];
    char[] tmp = new char[2];
    // Each step reads source[i + 1], so the input must have an even length.
    for (int i = 0; i < source.length; i += 2) {
      int loopStep = decodeCounterC + 67;
      decodeCounterF = loopStep % 128;
      tmp[0] = source[i];
      tmp[1] = source[i + 1];
      CharDecipher.decipherChars(tmp, decodeKeyA, decodeKeyD, decodeKeyE,
          decodeKeyB);
      output[i] = tmp[0];
      output[i + 1] = tmp[1];
    }
    // The length char itself is skipped, so output[0] can be at most source.length - 1.
    return new String(output, 1, output[0]);
  }

  static void initDecodeKeys() {
    decodeKeyD = 51600;
    decodeKeyE = 57613;
    decodeKeyA = 42246;
    decodeKeyB = 16376;
  }  

}
