/*
 * Mirrors a native enumeration with two constants whose ints follow declaration order, so
 * SS_Searching is 0 and SS_NotSearching is 1. swigToEnum maps ints from native calls back to these
 * objects, and toString returns each constant's name. decodeString builds those names from the
 * table, key and mode flags that initStatics sets, so the static block must run before the
 * constants are constructed.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import java.io.UnsupportedEncodingException;

@SuppressWarnings("unused")
public final class SearchStateProxy {

   private final String swigName;
   private final int swigValue;

   public final int swigValue() {
      return swigValue;
   }

   public final String toString() {
      return swigName;
   }

   /**
    * A value equal to its array index is found at once, e.g. 1 gives swigValues[1]; otherwise a
    * linear scan runs, and a value such as -1 that matches no constant ends in
    * IllegalArgumentException.
    */
   public static SearchStateProxy swigToEnum(int value) {
      if (value < swigValues.length && value >= 0 && swigValues[value].swigValue == value)
         return swigValues[value];
      for (int i = 0; i < swigValues.length; ++i)
         if (swigValues[i].swigValue == value)
            return swigValues[i];
      throw new IllegalArgumentException(decodeString(null, null, "", 127).intern() + String.valueOf(SearchStateProxy.class) + decodeString(null, null, "", 127).intern() + value);
   }

   private SearchStateProxy(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
   }

   /**
    * Setting swigNext to one past the given value makes later one-argument constructors continue
    * from it, so a constant built with 5 would be followed by 6.
    */
   private SearchStateProxy(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
   }

   private SearchStateProxy(String swigName, SearchStateProxy swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
   }

   private static int swigNext = 0;
   static {
      initStatics();
   }
   public static final SearchStateProxy SS_Searching = new SearchStateProxy(decodeString(null, null, "", 127).intern());
   public static final SearchStateProxy SS_NotSearching = new SearchStateProxy(decodeString(null, null, "", 127).intern());
   private static SearchStateProxy[] swigValues = { SS_Searching, SS_NotSearching };

   private static String decodeString(String encoded, int[] ciphered, String val, int offset) {
      byte[] bytes = null;
      if (val != null)
         try {
            bytes = val.getBytes("");
         } catch (UnsupportedEncodingException e) {
            // rethrown unchanged without declaring it
            throw rethrow(e);
         }
                  char[] chars = null;
                  if (encoded != null)
                             chars = encoded.toCharArray();
                  char[] $__table = cipherTable;
                  int $__key = key;
                  // Both flags are true after initStatics and byte mode is tested first, so byte
                  // mode is the branch taken: each output char comes from the input read back to
                  // front, looked up in the table and reduced by key.
                  if (useByteMode)
         {
            chars = new char[bytes.length];
            for (int i = 0; i < chars.length; i++)
                              chars[i] = (char)($__table[bytes[bytes.length - 1 - i] + offset] - $__key);
         }
         else if (useCharMode)
         {
            char[] result = new char[chars.length];
            for (int i = 0; i < result.length; i++)
                              result[i] = (char)($__table[chars[chars.length - 1 - i] - offset] - $__key);
            chars = result;
         }
      else
         {
            chars = new char[ciphered.length];
            for (int i = 0; i < chars.length; i++)
                              chars[i] = (char)($__table[ciphered[ciphered.length - 1 - i] - offset] - $__key);
         }
      return new String(chars);
                }

   /**
    * The cast to T is erased at runtime, so the original exception object is thrown as is; the
    * RuntimeException return type only lets the caller write throw rethrow(e).
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

private static char[] cipherTable;
private static boolean useByteMode;
private static boolean useCharMode;
private static int key;
static void initStatics() {
	cipherTable = new char[] {  };
	useByteMode = true;
	useCharMode = true;
	key = 211;
}
}
