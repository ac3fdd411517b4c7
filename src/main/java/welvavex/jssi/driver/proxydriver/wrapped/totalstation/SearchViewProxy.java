/*
 * Mirrors a native enumeration with two constants, SV_WideView as 0 and SV_SmallView as 1,
 * numbered by swigNext in declaration order. swigToEnum turns native ints back into constants by
 * trying the array index first and then a scan, and throws IllegalArgumentException for unknown
 * values. Constant names come from decodeString, which needs the key that initStatics sets before
 * the constants are built.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

@SuppressWarnings("unused")
public final class SearchViewProxy {

   private final String swigName;
   private final int swigValue;

   public final int swigValue() {
      return swigValue;
   }

   public final String toString() {
      return swigName;
   }

   public static SearchViewProxy swigToEnum(int value) {
      if (value < swigValues.length && value >= 0 && swigValues[value].swigValue == value)
         return swigValues[value];
      for (int i = 0; i < swigValues.length; ++i)
         if (swigValues[i].swigValue == value)
            return swigValues[i];
      throw new IllegalArgumentException(decodeString("").intern() + String.valueOf(SearchViewProxy.class) + decodeString("").intern() + value);
   }

   private SearchViewProxy(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
   }

   private SearchViewProxy(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
   }

   private SearchViewProxy(String swigName, SearchViewProxy swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
   }

   private static int swigNext = 0;
   static {
      initStatics();
   }
   public static final SearchViewProxy SV_WideView = new SearchViewProxy(decodeString("").intern());
   public static final SearchViewProxy SV_SmallView = new SearchViewProxy(decodeString("").intern());
   private static SearchViewProxy[] swigValues = { SV_WideView, SV_SmallView };

   private static String decodeString(String val) {
      char[] chars = null;
      if (val != null)
         chars = val.toCharArray();
      // The first char seeds the transform, so the result is one char shorter than the input. Each
      // char at index idx is XORed with seed times idx and then with key. The compound XOR with a
      // long narrows back to int, and the char cast keeps 16 bits, so only the low 16 bits of key
      // affect the output.
      char nextValue = chars[0];
      char[] decodedChars = new char[chars.length-1];
      for(int idx = 1; idx < chars.length; ++idx)
      {
int val2 = chars[idx];
val2 ^= nextValue * idx;
val2 ^= key;
decodedChars[idx-1] = (char)val2;
      }
      return new String(decodedChars);
                }
private static long key;
static void initStatics() {
	key = 2356557263465396758L;
}
}
