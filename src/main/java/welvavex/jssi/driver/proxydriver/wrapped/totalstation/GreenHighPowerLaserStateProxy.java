/*
 * Type-safe enumeration of four constants whose codes come from swigNext in declaration order:
 * GPLS_Ok 0, GPLS_Overheat 1, GPLS_OverheatShutdown 2 and GPLS_Service 3. Their names are built at
 * class load by decodeString, which combines the encoded text with a key stream that CharScrambler
 * produces from two working arrays. swigToEnum maps a native code back to a constant, first by
 * direct index and then by search, and throws if nothing matches.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.internal.CharScrambler;

public final class GreenHighPowerLaserStateProxy 
{
	private static long longKey;
	private static int counter = 1;
	private static char charKey;
	private static int tempState;
	private static int xorKey;
    /**
     * Next code for the one-argument constructor; it starts at zero.
     */
    private static int swigNext;
    public static final GreenHighPowerLaserStateProxy GPLS_Ok;
    public static final GreenHighPowerLaserStateProxy GPLS_Overheat;
    public static final GreenHighPowerLaserStateProxy GPLS_OverheatShutdown;
    public static final GreenHighPowerLaserStateProxy GPLS_Service;
    private static GreenHighPowerLaserStateProxy[] swigValues;

    static {
       // Must run before decodeString, because decodeString reads charKey, xorKey and longKey.
       initKeys();
       GPLS_Ok = new GreenHighPowerLaserStateProxy(
             decodeString('\0', 955343257, "", "", "").intern());
       GPLS_Overheat = new GreenHighPowerLaserStateProxy(
             decodeString('\uee88', 314617436, "", "", "").intern());
       GPLS_OverheatShutdown = new GreenHighPowerLaserStateProxy(
             decodeString('\0', 1492103253, "", "", "").intern());
       GPLS_Service = new GreenHighPowerLaserStateProxy(
             decodeString('\0', 0, "", "", "").intern());
       // Array order equals code order, which the direct-index path of swigToEnum relies on.
       swigValues = new GreenHighPowerLaserStateProxy[]{GPLS_Ok, GPLS_Overheat, GPLS_OverheatShutdown, GPLS_Service};
    }

    public final int swigValue() { return this.swigValue; }

    public final String toString() { return this.swigName; }

    public static GreenHighPowerLaserStateProxy swigToEnum(int swigValue) {
       // Example: code 3 is in range and swigValues[3] carries 3, so GPLS_Service is returned at
       // once; code -1 fails the check, the search finds nothing, and an IllegalArgumentException
       // follows.
       if ((swigValue < swigValues.length) && (swigValue >= 0)) {
          int next = counter + 39;
          tempState = next % 128;
          if (swigValues[swigValue].swigValue == swigValue)
             return swigValues[swigValue];
       }
       for (int i = 0; i < swigValues.length; i++) {
          int next = counter + 81;
          tempState = next % 128;
       	  if(swigValues[i].swigValue == swigValue)
       		  return swigValues[i];
       }

       // The message joins two built strings with the class name and the rejected code.
       throw new IllegalArgumentException(decodeString('\0', 0, "", "",
               "").intern() + GreenHighPowerLaserStateProxy.class + 
               decodeString('\0', 0, "", "", "").intern() + swigValue);
    }

    private GreenHighPowerLaserStateProxy(String swigName) {
       this.swigName = swigName;
       // Post-increment gives each later constant the next code.
       this.swigValue = swigNext++;
    }

    private GreenHighPowerLaserStateProxy(String swigName, int swigValue) {
       this.swigName = swigName;
       this.swigValue = swigValue;
       // Resets the counter so that later one-argument constants continue after the explicit code.
       swigNext = swigValue+1;
    }

    private GreenHighPowerLaserStateProxy(String swigName, GreenHighPowerLaserStateProxy swigEnum) {
       this.swigName = swigName;
       this.swigValue = swigEnum.swigValue;
       swigNext = this.swigValue+1;
    }

    private final String swigName;
    private final int swigValue;

    // Rebuilds an obfuscated constant string from two key strings and the encoded text.
    private static String decodeString(char zeroSubstitute, int seed1, String string1, String string2, String encoded) {
        Object encodedChars = encoded;
        if (encoded != null) {
            int next = counter + 123;
            tempState = next % 128;
            encodedChars = encoded.toCharArray();
        }
        char[] data = (char[]) encodedChars;
        char[] charArray2 = string2 != null ? string2.toCharArray() : (char[]) (Object) string2;
        char[] charArray1 = string1 != null ? string1.toCharArray() : (char[]) (Object) string1;
        char[] sList1 = (char[]) charArray2.clone();
        char[] sList2 = (char[]) charArray1.clone();

        // zeroSubstitute alters the first char of one working array and seed1 offsets the third
        // char of the other, so these two arguments vary the key stream per call.
        sList1[0] = (char) (zeroSubstitute ^ sList1[0]);
        sList2[2] += (char) seed1;
        int length = data.length;
        char[] tempArray = new char[length];

        for (int pos = 0; pos < length; pos++) {
            // Each step updates both working arrays in place before the current character is
            // produced, so the output depends on every earlier position.
            CharScrambler.scramble(sList1, sList2, pos);
            // (pos + 3) % 4 selects indexes 3, 0, 1, 2 for positions 0 to 3 and then repeats, so
            // sList1 needs at least four entries.
            tempArray[pos] = (char) (int) (data[pos] ^ sList1[(pos + 3) % 4] ^ longKey ^ xorKey ^ GreenHighPowerLaserStateProxy.charKey);
        }

        return new String(tempArray);
     }

    static void initKeys() {
       charKey = '\u5ade';
       xorKey = 0;
       longKey = 0L;
    }
}
