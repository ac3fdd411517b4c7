package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.internal.CharScrambler;

public final class SearchParameterTypeProxy {
   private static char charKey;
   private static int tempState;
   private static int intKey;
   private static int counterState = 1;
   private static long longKey;
   public static final SearchParameterTypeProxy SPT_RelativeAngles;
   public static final SearchParameterTypeProxy SPT_HorizontalAngle;
   public static final SearchParameterTypeProxy SPT_AbsoluteAngles;
   public static final SearchParameterTypeProxy SPT_SearchMode;
   public static final SearchParameterTypeProxy SPT_SearchView;
   public static final SearchParameterTypeProxy SPT_TargetMode;
   private static SearchParameterTypeProxy[] swigValues;
   private static int swigNext;
   private final int swigValue;
   private final String swigName;

   public final int swigValue() {
      return this.swigValue;
   }

   @Override
   public final String toString() {
      return this.swigName;
   }

   public static SearchParameterTypeProxy swigToEnum(int swigValue) {
      if ((swigValue < swigValues.length ? 91 : 49) != 49) {
         counterState = (tempState + 95) % 128;
         if (((counterState % 2 == 0 ? 80 : 7) != 7 ? (swigValue >= 0 ? 13 : 7) != 7 : (swigValue >= 0 ? 0 : 1) != 1)
               && (swigValues[swigValue].swigValue == swigValue ? 4 : 71) == 4) {
            counterState = (tempState + 63) % 128;
            if ((counterState % 2 != 0 ? 0 : 1) != 0) {
               return swigValues[swigValue];
            }

            return swigValues[swigValue];
         }
      }

      for(int i = 0; (i < swigValues.length ? 1 : 0) != 0; ++i) {
         counterState = (tempState + 39) % 128;
         if ((counterState % 2 == 0 ? 19 : 9) != 19) {
            if ((swigValues[i].swigValue == swigValue ? 6 : 89) == 6) {
               return swigValues[i];
            }
         } else if ((swigValues[i].swigValue == swigValue ? 50 : 72) != 72) {
            return swigValues[i];
         }
      }

      throw new IllegalArgumentException(decodeString('\u0000', 0, "", "", "").intern() + String.valueOf(SearchParameterTypeProxy.class) + decodeString('\u0000', 0, "", "", "").intern() + swigValue);
   }

   private SearchParameterTypeProxy(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
   }

   private SearchParameterTypeProxy(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue + 1;
   }

   private SearchParameterTypeProxy(String swigName, SearchParameterTypeProxy swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue + 1;
   }

   // Decodes an obfuscated string constant using the given keys and the class-wide keys.
   private static String decodeString(char sharedKey1, int sharedKey2, String sharedKey3, String sharedKey4, String encoded) {
      char[] array = null;
      if ((encoded != null ? 25 : 37) == 25) {
         tempState = (counterState + 15) % 128;
         array = (tempState % 2 != 0 ? 64 : 0) != 0 ? encoded.toCharArray() : encoded.toCharArray();
      }
      char[] localKey2 = null;
      if ((sharedKey4 != null ? 23 : 52) != 52) {
         counterState = (tempState + 1) % 128;
         localKey2 = sharedKey4.toCharArray();
      }
      char[] localKey1 = (sharedKey3 != null ? 1 : 0) != 0 ? sharedKey3.toCharArray() : null;
      char[] temp1 = (char[])localKey2.clone();
      char[] temp2 = (char[])localKey1.clone();
      temp1[0] = (char)(sharedKey1 ^ temp1[0]);
      temp2[2] = (char)(temp2[2] + sharedKey2);
      int len = array.length;
      char[] out = new char[len];

      for(int i = 0; (i < len ? 0 : 1) != 1; ++i) {
         tempState = (counterState + 113) % 128;
         if ((tempState % 2 != 0 ? 85 : 83) != 85) {
            CharScrambler.scramble(temp1, temp2, i);
            out[i] = (char)(array[i] ^ temp1[(i + 3) % 4] ^ (int)longKey ^ intKey ^ charKey);
         } else {
            CharScrambler.scramble(temp1, temp2, i);
            out[i] = (char)(array[i] ^ temp1[(i + 3) % 4] ^ (int)longKey ^ intKey ^ charKey);
         }
      }

      return new String(out);
   }

   static void initDecodeKeys() {
      charKey = '\ub4a0';
      intKey = 0;
      longKey = 0L;
   }

   static {
      initDecodeKeys();
      SPT_RelativeAngles = new SearchParameterTypeProxy(decodeString('\ufdd2', 0, "", "", "").intern());
      SPT_HorizontalAngle = new SearchParameterTypeProxy(decodeString('\u6422', 1545474816, "", "", "").intern());
      SPT_AbsoluteAngles = new SearchParameterTypeProxy(decodeString('\u43ed', 0, "", "", "").intern());
      SPT_SearchMode = new SearchParameterTypeProxy(decodeString('\u4808', 0, "", "", "").intern());
      SPT_SearchView = new SearchParameterTypeProxy(decodeString('\ue69d', 0, "", "", "").intern());
      SPT_TargetMode = new SearchParameterTypeProxy(decodeString('\uc321', 0, "", "", "").intern());
      swigValues = new SearchParameterTypeProxy[]{SPT_RelativeAngles, SPT_HorizontalAngle, SPT_AbsoluteAngles, SPT_SearchMode, SPT_SearchView, SPT_TargetMode};
   }
}
