/*
 * Represents the two target states as fixed instances, each pairing a name made by decodeString
 * with an integer code that is passed to and from native code. Static blocks run in textual order,
 * so the first one sets the decoding table and flags before the second builds the constants. The
 * one-argument constructor numbers instances through the shared counter swigNext, so TS_Locked
 * gets 0 and TS_Unlocked gets 1, the same as their positions in swigValues. swigToEnum maps a code
 * back to its instance, and toString returns the name.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public final class TargetStateProxy {
   private final String swigName;
   private final int swigValue;
   private static int stateCounter = 1;
   private static int stateIndex = 0;
   private static char[] charTable;
   private static int charMult;
   private static boolean byteMode;
   private static boolean intMode;
   /**
    * Next code given out by the one-argument constructor. It starts at 0, and every constructor
    * moves it past the code it just assigned.
    */
   private static int swigNext;
   public static final TargetStateProxy TS_Locked;
   public static final TargetStateProxy TS_Unlocked;
   private static TargetStateProxy[] swigValues;

   static {
      initStaticFields();
   }

   public final int swigValue() {
      return this.swigValue;
   }

   public final String toString() {
      return this.swigName;
   }

   /**
    * First tries the index path: if the code is a valid index and the entry there holds that same
    * code, that entry is returned. Otherwise it scans every entry for a matching code, and throws
    * IllegalArgumentException with the class and the rejected value if none matches. Example: 1
    * returns TS_Unlocked directly, while -1 or 5 fall through to the scan and end in the
    * exception.
    */
   public static TargetStateProxy swigToEnum(int value) {
      if(value < swigValues.length) {
         int mix = stateIndex + 101;
         stateCounter = mix % 128;
         // The value >= 0 test keeps the array index in bounds, because the check above only
         // limits it from above.
         if(value >= 0 && swigValues[value].swigValue == value) {
            return swigValues[value];
         }
      }

      for(int index = 0; index < swigValues.length; ++index) {
         if(swigValues[index].swigValue == value) {
            return swigValues[index];
         }
      }

      throw new IllegalArgumentException(decodeString(null, null, "", 127).intern() + TargetStateProxy.class + decodeString(null, null, "", 127).intern() + value);
   }

   private TargetStateProxy(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
   }

   /**
    * Explicit-code constructor: later one-argument constructions continue numbering from swigValue
    * + 1.
    */
   private TargetStateProxy(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue + 1;
   }

   /**
    * Alias constructor: copies another constant's code, so two names share one value, and
    * numbering resumes after it.
    */
   private TargetStateProxy(String swigName, TargetStateProxy proxy) {
      this.swigName = swigName;
      this.swigValue = proxy.swigValue;
      swigNext = this.swigValue + 1;
   }

   // Decodes an obfuscated string constant from a char, int or byte source via the lookup table.
   private static String decodeString(String chars, int[] codes, String bytes, int offset) {
      try {
         Object byteSource = bytes;
         Object charSource = chars;
         if(bytes != null) {
            int mix = stateIndex + 13;
            stateCounter = mix % 128;
            byteSource = bytes.getBytes("");
         }
         byte[] byteData = (byte[])byteSource;
         char[] charData = (char[])(chars != null ? chars.toCharArray() : charSource);
         char[] table = charTable;
         int mult = charMult;
         // Only one branch runs, chosen first by byteMode and then by intMode, reading bytes,
         // chars or the int array. Each branch walks its source from the end, so result[0] comes
         // from the last element. Each element is moved by offset (added in the byte branch,
         // subtracted in the other two), looked up in table, and then reduced by charMult.
         // Example: for a source of length 3, result[0] uses element 2 and result[2] uses element
         // 0.
         if(byteMode) {
            int length = byteData.length;
            char[] result = new char[length];

            for(int index = 0; index < length; ++index) {
               int mix = stateIndex + 43;
               stateCounter = mix % 128;
               result[index] = (char)(table[byteData[length - 1 - index] + offset] - mult);
            }

            return new String(result);
         } else if(!intMode) {
            int length = codes.length;
            char[] result = new char[length];

            for(int index = 0; index < length; ++index) {
               int mix = stateCounter + 7;
               stateIndex = mix % 128;
               result[index] = (char)(table[codes[length - 1 - index] - offset] - mult);
            }

            return new String(result);
         } else {
            int mix = stateCounter + 17;
            stateIndex = mix % 128;
            int length = charData.length;
            char[] result = new char[length];

            for(int index = 0; index < length; ++index) {
               result[index] = (char)(table[charData[length - 1 - index] - offset] - mult);
            }

            return new String(result);
         }
      } catch (Throwable throwable) {
         // Any failure, including a checked exception, propagates unchanged through rethrow and is
         // not wrapped.
         throw rethrow(throwable);
      }
   }

   /**
    * Called from the first static block, before any constant exists. With both flags set to true,
    * decodeString takes its byte branch.
    */
   static void initStaticFields() {
      charTable = new char[]{};
      byteMode = true;
      intMode = true;
      charMult = 88;
   }

   /**
    * The unchecked cast to T is erased, so the original Throwable is thrown as it is without being
    * declared. The return type only lets callers write throw rethrow(...).
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      // Construction order fixes the codes: TS_Locked is built first and gets 0, then TS_Unlocked
      // gets 1.
      TS_Locked = new TargetStateProxy(decodeString(null, null, "", 127).intern());
      TS_Unlocked = new TargetStateProxy(decodeString(null, null, "", 127).intern());
      // The array order must match the code order so that swigToEnum's index path finds each
      // constant.
      swigValues = new TargetStateProxy[]{TS_Locked, TS_Unlocked};
   }
}
