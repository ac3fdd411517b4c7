/*
 * Maps each power source constant to an int code and back, for passing across the native boundary.
 * The static block first sets the key fields through initKeys, then builds each constant's name
 * with decodeString, and only then fills swigValues, which swigToEnum reads. Constants made by the
 * name-only constructor take consecutive codes from swigNext, so the three here get 0, 1 and 2 in
 * declaration order.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

import welvavex.jssi.internal.CharScrambler;

public final class PowerSourceTypeProxy {
  public  final  int swigValue() {
     return swigValue;
   }

   @Override
   public  final String toString() {
     return swigName;
   }

  /**
   * Tries a direct index into swigValues first, when the code is in range and the element there
   * carries that code; otherwise it scans every element. Example: 1 hits swigValues[1] at once,
   * while -1 passes the first bound check, fails the >= 0 test, matches nothing in the scan and
   * throws IllegalArgumentException.
   */
  public  static PowerSourceTypeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length) {
      // bookkeeping counter, not used for the lookup
      cursorA = (cursorB + 79) % 128;
      if (swigValue >= 0 && swigValues[swigValue].swigValue == swigValue) {
        return swigValues[swigValue];
      }
    }
    for (int i = 0; i < swigValues.length; i++) {
      cursorB = (cursorA + 65) % 128;
      if (swigValues[i].swigValue == swigValue) {
        return swigValues[i];
      }
    }
    throw new IllegalArgumentException(decodeString('\0', 0, "", "", "").intern() + PowerSourceTypeProxy.class
        + decodeString('\0', 0, "", "", "").intern() + swigValue);
  }

  private  PowerSourceTypeProxy(final String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Moves swigNext past an explicit code so that later name-only constants continue from it; a
   * constant given 5 makes the next one 6.
   */
  private  PowerSourceTypeProxy(final String swigName, final int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private  PowerSourceTypeProxy(final String swigName, final PowerSourceTypeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

   private final  int swigValue;
   private final  String swigName;
   private static  PowerSourceTypeProxy[] swigValues;
   private static  int swigNext = 0;

   public static final  PowerSourceTypeProxy PST_InternalBattery;
   public static final  PowerSourceTypeProxy PST_RadioBattery;
   public static final  PowerSourceTypeProxy PST_ExternalPower;

   static{
    initKeys();
    PST_InternalBattery=new PowerSourceTypeProxy(decodeString('\uee2b', -864065009, "", "", "")
      .intern());
    PST_RadioBattery=new PowerSourceTypeProxy(decodeString('\u77d0', 0, "", "", "")
      .intern());
    PST_ExternalPower=new PowerSourceTypeProxy(decodeString('\u2a9a', 364617579, "", "", "")
      .intern());

    swigValues = new  PowerSourceTypeProxy[] { PST_InternalBattery, PST_RadioBattery, PST_ExternalPower  };
   }


  /**
   * These key fields must stay without initializers: they are declared after the static block, so
   * an initializer here would run after initKeys and overwrite its value, as happens to cursorA
   * and cursorB.
   */
  private static int keyInt;
  private static long keyLong;
  private static int cursorA = 1;
  private static int cursorB = 0;
  private static char keyChar;

  /**
   * Decodes a string. The key is mixed with keyMod, the salt with saltMod, and both are
   * scrambled again for every character of the value.
   */
  private static String decodeString(final char keyMod, final int saltMod, final String salt, final String key, final String value) {
    final char[] valueChars = value != null ? value.toCharArray() : null;
    final char[] keyChars = key != null ? key.toCharArray() : null;
    final char[] saltChars = salt != null ? salt.toCharArray() : null;
    final char[] keyState = keyChars.clone();
    final char[] saltState = saltChars.clone();
    keyState[0] = (char) (keyMod ^ keyState[0]);
    saltState[2] += (char) saltMod;
    final int length = valueChars.length;
    final char[] decoded = new char[length];
    for (int pos = 0; pos < length; pos++) {
      CharScrambler.scramble(keyState, saltState, pos);
      // Each output char is the input char XORed with one char of the key state, picked cyclically
      // by (pos + 3) % 4 after that position's scramble, and with the three key fields that
      // initKeys set.
      decoded[pos] = (char) (valueChars[pos] ^ keyState[(pos + 3) % 4] ^ keyLong ^ keyInt ^ keyChar);
    }
    return new String(decoded);
  }

  static void initKeys() {
    keyLong = 0L;
    keyInt = 0;
    keyChar = '\u9255';
  }
}
