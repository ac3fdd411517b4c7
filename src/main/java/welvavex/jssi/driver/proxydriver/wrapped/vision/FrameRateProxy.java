/*
 * Defines five frame-rate constants whose int values all come from native getters, and maps ints
 * back to constants. initStatics sets the long key before the static block decodes each name.
 * swigToEnum tries the int as an index into swigValues and accepts that slot only if its stored
 * value matches. Otherwise it scans all five, and it throws IllegalArgumentException when none
 * match.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public final class FrameRateProxy {
  private final String swigName;
  private final int swigValue;
  private static FrameRateProxy[] swigValues;
  private static int swigNext = 0;
  private static int guard = 1;
  private static int cursor = 0;
  private static long key;
  public static final FrameRateProxy FR_Fps05;
  public static final FrameRateProxy FR_Fps10;
  public static final FrameRateProxy FR_Fps15;
  public static final FrameRateProxy FR_Fps20;
  public static final FrameRateProxy FR_Fps25;

  static {
    initStatics();
    FR_Fps05 = new FrameRateProxy(decodeString("").intern(), WelvavexSsiVisionJNI.FR_Fps05_get());
    FR_Fps10 = new FrameRateProxy(decodeString("").intern(), WelvavexSsiVisionJNI.FR_Fps10_get());
    FR_Fps15 = new FrameRateProxy(decodeString("").intern(), WelvavexSsiVisionJNI.FR_Fps15_get());
    FR_Fps20 = new FrameRateProxy(decodeString("").intern(), WelvavexSsiVisionJNI.FR_Fps20_get());
    FR_Fps25 = new FrameRateProxy(decodeString("").intern(), WelvavexSsiVisionJNI.FR_Fps25_get());
    // Indices run 0 to 4 from FR_Fps05 to FR_Fps25. If a native getter returned 10, swigToEnum(10)
    // would fail the bounds check (10 is not below 5) and the scan would still find it.
    swigValues = new FrameRateProxy[] { FR_Fps05, FR_Fps10, FR_Fps15, FR_Fps20, FR_Fps25 };
  }

  public final int swigValue() {
    return swigValue;
  }
  public final String toString() {
    return swigName;
  }
  public static FrameRateProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length) {
      int step = cursor + 99;
      guard = step % 128;
      if (swigValue >= 0 && swigValues[swigValue].swigValue == swigValue) {
        int next = guard + 3;
        cursor = next % 128;
        int parity = next % 2;
        return swigValues[swigValue];
      }
    }
    // The scan handles every value the direct-index path rejects, including negative values and
    // values at or above the array length.
    for (int i = 0; i < swigValues.length; i++) {
      if (swigValues[i].swigValue == swigValue) {
        return swigValues[i];
      }
    }
    throw new IllegalArgumentException(decodeString("").intern() + String.valueOf(FrameRateProxy.class) + decodeString("").intern() + swigValue);
  }
  private FrameRateProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue + 1;
  }
  private FrameRateProxy(String swigName, FrameRateProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue + 1;
  }
  private FrameRateProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }
  // Decodes an obfuscated string constant; the first char is the per-string XOR key.
  private static String decodeString(String stringToDecrypt) {
    // A null argument leaves characters null, so characters[0] then throws NullPointerException.
    char[] characters = null;
    if (stringToDecrypt != null) {
      int step = cursor + 19;
      guard = step % 128;
      int parity = step % 2;
      characters = stringToDecrypt.toCharArray();
    }
    char xorKeyCharacter = characters[0];
    char[] originalCharacterArray = new char[characters.length - 1];
    for (int currentCharacterIndex = 1; currentCharacterIndex < characters.length; currentCharacterIndex++) {
      int step = cursor + 51;
      guard = step % 128;
      // index * xorKeyCharacter is computed first, then XORed with the char and with the long key
      // as a long; the char cast keeps the low 16 bits, and starting at index 1 drops the key char
      // from the output.
      originalCharacterArray[currentCharacterIndex - 1] = (char) (int) (characters[currentCharacterIndex] ^ currentCharacterIndex * xorKeyCharacter ^ key);
    }
    return new String(originalCharacterArray);
  }
  static void initStatics() {
      key = 1337162056067838713L;
  }
}
