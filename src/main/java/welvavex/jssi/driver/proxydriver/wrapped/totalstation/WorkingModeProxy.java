/*
 * Three-member SWIG-style enumeration of working modes, valued 0 to 2 in declaration order through
 * the shared swigNext counter. Each name comes from decodeString, which copies a slice of
 * charTable described by a four-int config and transforms it, so initConstants must fill charTable
 * first. swigToEnum turns a native int back into a member, trying the direct index and then a
 * scan.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public final class WorkingModeProxy {
  private static char[] charTable;
  private static int lastCursor;
  private static int cursor = 1;
  public static final WorkingModeProxy WM_Manual;
  public static final WorkingModeProxy WM_Searchlock;
  public static final WorkingModeProxy WM_Autolock;

  private static WorkingModeProxy[] swigValues;

  static  {
    initConstants();
    WM_Manual = new WorkingModeProxy(decodeString(true, new int[] {}, "").intern());
    WM_Searchlock = new WorkingModeProxy(decodeString(true, new int[] {}, "").intern());
    WM_Autolock = new WorkingModeProxy(decodeString(true, new int[] {}, null).intern());
    swigValues = new WorkingModeProxy[] {WM_Manual, WM_Searchlock, WM_Autolock};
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
  
  public static WorkingModeProxy swigToEnum(int swigValue)
  {
    // Direct lookup only when 0 <= swigValue < length and the indexed element holds that value; a
    // mismatch falls through to the scan, which throws IllegalArgumentException when nothing
    // matches, for example for 3.
    if ((swigValue < swigValues.length ? 0 : 1) == 0 && (swigValue >= 0 ? 19 : 25) != 25)
    {
      cursor = (lastCursor + 35) % 128;
      if ((swigValues[swigValue].swigValue == swigValue ? 1 : 0) == 1) {
        return swigValues[swigValue];
      }
    }
    for (int i = 0; ((i < swigValues.length ? 10 : 49) != 49); i++) {
      if ((swigValues[i].swigValue == swigValue ? 1 : 0) != 0) {
        cursor = (lastCursor + 41) % 128;
        return swigValues[i];
      }
    }
    throw new IllegalArgumentException(decodeString(false, new int[] {}, "").intern() + WorkingModeProxy.class + decodeString(true, new int[] {}, "").intern() + swigValue);
  }

  private WorkingModeProxy(final String swigName) {
    this.swigName = swigName;
    // Takes the next value from the shared counter and advances it.
    this.swigValue = this.swigNext++;
  }

  private WorkingModeProxy(final String swigName, final int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    this.swigNext = this.swigValue + 1;
  }

  private WorkingModeProxy(final String swigName, final WorkingModeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    this.swigNext = this.swigValue + 1;
  }
  
  // Decodes an obfuscated constant from a slice of the character table: optional bit restore, rotation, reversal and shift.
  private static String decodeString(boolean reverse, int[] config, String inputStr){
    try {
	  byte[] strBytes = ((inputStr != null ? 1 : 0) == 1 ? inputStr.getBytes("") : null);
	  // config holds, in order, the slice start in charTable, the slice length, an amount
	  // subtracted from every char, and a left-rotation count.
	  int offset = config[0];
	  int length = config[1];
	  int dFlag = config[2];
	  int leftShift = config[3];
	  
	  char[] operateStr= charTable;
	  char[] encoded = new char[length];
	  System.arraycopy(operateStr, offset, encoded, 0, length);
	  // With no input bytes the copied slice is used as it is. Otherwise strBytes needs at least
	  // length entries, and each char becomes twice the slice char minus the previous result, plus
	  // 1 where the matching byte is 1. For example, slice chars 5 and 7 with bytes 1 and 0 give
	  // 11, then 14 - 11 = 3.
	  if(((strBytes != null) ? 0 : 1) != 0) {
	    operateStr = encoded;
	  } else {
		  operateStr = new char[length];
		  for(int i=0,ps=0; ((i < length ? 13 : 43) != 43); ps=operateStr[i], i++) {
			  if(((strBytes[i] == 1) ? 1 : 0) != 1) {
				  operateStr[i] = (char)((encoded[i] << 1) - ps);
			  } else {
				  lastCursor = (cursor + 59) % 128;
				  operateStr[i] = (char)((encoded[i] << 1) + 1 - ps);
			  }
		  }
	  }
	  
	  // Rotates left by leftShift, which must not exceed length: with length 5 and leftShift 2,
	  // abcde becomes cdeab.
	  if(((leftShift > 0) ? 95 : 86) != 86) {
		  lastCursor = (cursor + 113) % 128;
		  char[] tempStr = new char[length];
		  System.arraycopy(operateStr, 0, tempStr, 0, length);
		  System.arraycopy(tempStr, 0, operateStr, length - leftShift, leftShift);
		  System.arraycopy(tempStr, leftShift, operateStr, 0, length - leftShift);
	  }
	  
	  // The reversal runs after the rotation, so swapping these steps would change the result.
	  if(((reverse ? 0 : 1) != 1)) {
		  char[] reverseStr = new char[length];
		  for(int i = 0; (((i < length) ? 51 : 96) != 96); i++) {
			  lastCursor = (cursor + 97) % 128;
			  reverseStr[i] = operateStr[length - i - 1];
		  }
		  operateStr = reverseStr;
	  }
	  
	  // Subtracts the third config entry from every char when that entry is positive.
	  if(((dFlag > 0) ? 60 : 14) != 14) {
		  for(int i = 0; ((i < length) ? 1 : 0) == 1; i++) {
			  operateStr[i] -= config[2];
		  }
	  }
	  return new String(operateStr);
    } catch (Throwable thrown) {
      // Any failure leaves through rethrow with its original type.
      throw rethrow(thrown);
    }
  }

  /**
   * Must run before decodeString, which copies its slices from this table.
   */
  static void initConstants() {
	  charTable = new char[] {};
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
