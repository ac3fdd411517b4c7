/*
 * Four-member SWIG-style enumeration of turning states, valued 0 to 3 in declaration order through
 * the shared swigNext counter. The static block sets cipherKey through initConstants before any
 * name is built, since decodeString depends on that key. swigToEnum maps an integer back to a
 * member, using it as an array index when that element holds the same value and scanning the array
 * otherwise.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.internal.CharShuffler;

public final class TurningStateProxy {
  private static long cipherKey;
  private static int slot = 1;
  private static int lastSlot;
  public static final TurningStateProxy TS_Starting;
  public static final TurningStateProxy TS_Turning;
  public static final TurningStateProxy TS_Stopping;
  public static final TurningStateProxy TS_NotTurning;

  private static TurningStateProxy[] swigValues;

  static  {
    initConstants();
    TS_Starting = new TurningStateProxy(decodeString("").intern());
    TS_Turning = new TurningStateProxy(decodeString("").intern());
    TS_Stopping = new TurningStateProxy(decodeString("").intern());
    TS_NotTurning = new TurningStateProxy(decodeString("").intern());
    swigValues = new TurningStateProxy[] {TS_Starting, TS_Turning, TS_Stopping, TS_NotTurning};
  }

  private final int swigValue;
  private final String swigName;
  private static int swigNext;

  public final int swigValue( ) {
    return this.swigValue;
  }

  @Override
  public final String toString( ) {
    return this.swigName;
  }
  
  public static TurningStateProxy swigToEnum(int swigValue)
  {
    // Any of three failures sends control to the scan: the value is at least the array length, is
    // negative, or the indexed element holds another value. For example, 2 takes the direct path
    // and returns TS_Stopping, while 7 is scanned and ends in IllegalArgumentException.
    if ((swigValue < swigValues.length ? 50 : 55) != 50 || (swigValue >= 0 ? 0 : 1) == 1 || (swigValues[swigValue].swigValue == swigValue ? 37 : 32) == 32) {
      for (int i = 0; ((i < swigValues.length ? 99 : 14) == 99); i++) {
        slot = (lastSlot + 23) % 128;
        if ((swigValues[i].swigValue == swigValue ? 56 : 22) == 56)
        {
          return swigValues[i];
        }
      }
      throw new IllegalArgumentException(decodeString( "").intern() + TurningStateProxy.class + decodeString( "").intern() + swigValue);
    }
    
    lastSlot = (slot + 71) % 128;
    
    return swigValues[swigValue];
  }

  private TurningStateProxy(final String swigName) {
    this.swigName = swigName;
    // Takes the next value from the shared counter and advances it, which is why declaration order
    // decides the values.
    this.swigValue = this.swigNext++;
  }

  private TurningStateProxy(final String swigName, final int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    // Uses an explicit value and moves the counter past it.
    this.swigNext = this.swigValue + 1;
  }

  private TurningStateProxy(final String swigName, final TurningStateProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    this.swigNext = this.swigValue + 1;
  }
  
  // Decodes an obfuscated constant; the first four characters serve as the key.
  private static String decodeString(String inputStr) {
	  char[] strBytes = (inputStr != null ? inputStr.toCharArray() : null);
	  char[] encoded = CharShuffler.permuteChars(cipherKey, strBytes);
	  for(int ctr = 4; ((ctr < encoded.length ? 0 : 1) == 0); ctr++) {
		  // The XOR is carried out in long arithmetic and cut to the low 16 bits by the cast. For
		  // ctr = 6 the key char sits at index 2 and the multiplier is 2.
		  encoded[ctr] = (char)(encoded[ctr] ^ encoded[ctr % 4] ^ (ctr - 4) * cipherKey);
	  }
	  // An input of n chars gives a result of n - 4 chars.
	  return new String(encoded, 4, encoded.length - 4);
  }

  /**
   * Must run before any decodeString call, because the key feeds every char after the fourth.
   */
  static void initConstants() {
	  cipherKey = -4424586887426777631L;
  }

}
