/*
 * Defines two focus-type constants with decoded names and sequential int values, and maps ints
 * back to constants. initStatics sets the long key before the static block decodes any name, and
 * the name-only constructor takes values from swigNext, so FT_Automatic is 0 and FT_Distance is 1.
 * swigToEnum returns swigValues[v] when that slot holds value v, otherwise scans the array, and
 * throws IllegalArgumentException for an unknown value.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public final class FocusTypeProxy {
  private final String swigName;
  private final int swigValue;
  private static FocusTypeProxy[] swigValues;
  private static int swigNext = 0;
  private static int guard = 0;
  private static int cursor = 1;
  private static long key;
  public static final FocusTypeProxy FT_Automatic;
  public static final FocusTypeProxy FT_Distance;

  static {
    // Sets key first; if it were read before this call, decodeString would XOR with the default 0.
    initStatics();
    FT_Automatic = new FocusTypeProxy(decodeString("").intern());
    FT_Distance = new FocusTypeProxy(decodeString("").intern());
    swigValues = new FocusTypeProxy[] { FT_Automatic, FT_Distance };
  }

  public final int swigValue() {
    return swigValue;
  }
  public final String toString() {
    return swigName;
  }
  public static FocusTypeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length) {
      int step = guard + 121;
      cursor = step % 128;
      int parity = step % 2;
      // The swigValue >= 0 test guards the array index, so a negative value goes straight to the
      // scan below.
      if (swigValue >= 0 && swigValues[swigValue].swigValue == swigValue) {
        int next = guard + 99;
        cursor = next % 128;
        int nextParity = next % 2;
        return swigValues[swigValue];
      }
    }
    for (int i = 0; i < swigValues.length; i++) {
      int step = cursor + 77;
      guard = step % 128;
      if (swigValues[i].swigValue == swigValue) {
        return swigValues[i];
      }
    }
    throw new IllegalArgumentException(decodeString("").intern() + String.valueOf(FocusTypeProxy.class) + decodeString("").intern() + swigValue);
  }
  private FocusTypeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue + 1;
  }
  private FocusTypeProxy(String swigName, FocusTypeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue + 1;
  }
  private FocusTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }
  // Decodes an obfuscated string constant; the first char is the per-string XOR key.
  private static String decodeString(String stringToDecrypt) {
    // A null argument leaves characters null, and characters[0] then throws NullPointerException.
    char[] characters = stringToDecrypt != null ? stringToDecrypt.toCharArray() : null;
    char xorKeyCharacter = characters[0];
    char[] originalCharacterArray = new char[characters.length - 1];
    for (int currentCharacterIndex = 1; currentCharacterIndex < characters.length; currentCharacterIndex++) {
      // Multiplication binds tighter than ^, so each char is XORed with index times the first char
      // and then with the long key; the char cast keeps only the low 16 bits. The loop starts at
      // index 1, so a four-char input yields three chars.
      originalCharacterArray[currentCharacterIndex - 1] = (char) (int) (characters[currentCharacterIndex] ^ currentCharacterIndex * xorKeyCharacter ^ key);
    }
    return new String(originalCharacterArray);
  }
  static void initStatics() {
      key = -6790016790884579017L;
  }
}
