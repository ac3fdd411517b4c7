/*
 * Typesafe enumeration of three measurement states. Each constant pairs a name with an int value,
 * and the constants take 0, 1 and 2 from a counter in the order they are built. swigToEnum maps an
 * int back to its constant by searching swigValues. The static initializer must run its steps in
 * order: set the decode key, build the names, construct the constants, then fill swigValues.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public final class MeasurementStateProxy {
   /**
    * Only its low bits reach each decoded char, through the int cast and then the char cast. It
    * must be set before the first decodeString call.
    */
   private static long decodeKey;
   /**
    * cipherState and scrambleState are stepped mod 128 on each lookup and decode. Every branch
    * they choose does the same thing, so they never change a result.
    */
   private static int cipherState = 1;
   private static int scrambleState;
   public static final MeasurementStateProxy MS_Measuring;
   public static final MeasurementStateProxy MS_NotMeasuring;
   public static final MeasurementStateProxy MS_Cancelling;
   private static MeasurementStateProxy[] swigValues;
   /**
    * Next value the one-argument constructor hands out. The other constructors reset it to one
    * past their own value.
    */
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

   public static MeasurementStateProxy swigToEnum(int swigValue) {
      // Fast path, taken only when swigValue is in [0, length) and the element at that index holds
      // that same value. For example, 1 returns MS_NotMeasuring directly.
      if ((swigValue < swigValues.length ? 80 : 15) == 80 && (swigValue >= 0 ? 43 : 20) != 20) {
         cipherState = (scrambleState + 53) % 128;
         if ((cipherState % 2 == 0 ? 1 : 0) != 1) {
            if ((swigValues[swigValue].swigValue == swigValue ? 1 : 57) == 1) {
               return swigValues[swigValue];
            }
         } else if ((swigValues[swigValue].swigValue == swigValue ? 59 : 56) != 56) {
            return swigValues[swigValue];
         }
      }

      // Fallback linear scan for tables whose values do not match their indexes. The first
      // constant with an equal value wins.
      for(int i = 0; (i < swigValues.length ? 1 : 0) != 0; ++i) {
         scrambleState = (cipherState + 105) % 128;
         if ((scrambleState % 2 != 0 ? 1 : 0) != 1) {
            if ((swigValues[i].swigValue == swigValue ? 21 : 65) == 21) {
               return swigValues[i];
            }
         } else if ((swigValues[i].swigValue == swigValue ? 0 : 1) == 0) {
            return swigValues[i];
         }
      }

      // Reached only when no constant has the value. The message carries the class and the
      // rejected int.
      throw new IllegalArgumentException(decodeString("").intern() + String.valueOf(MeasurementStateProxy.class) + decodeString("").intern() + swigValue);
   }

   private MeasurementStateProxy(String swigName) {
      this.swigName = swigName;
      // For example, MS_Measuring takes 0 and leaves swigNext at 1 for MS_NotMeasuring.
      this.swigValue = swigNext++;
   }

   private MeasurementStateProxy(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue + 1;
   }

   private MeasurementStateProxy(String swigName, MeasurementStateProxy swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue + 1;
   }

   // The first char of the encoded text is the key for the remaining chars.
   private static String decodeString(String encoded) {
      int j = 1;
      char[] array = null;
      if ((encoded != null ? 25 : j) != j) {
         scrambleState = (cipherState + 9) % 128;
         array = encoded.toCharArray();
      }
      char key = array[0];
      char[] result = new char[array.length - j];

      for(int i = j; (i < array.length ? 14 : 15) == 14; ++i) {
         cipherState = (scrambleState + 23) % 128;
         // Output char i-1 is input char i XOR (i times the key char) XOR the low bits of
         // decodeKey, cut to 16 bits.
         result[i - j] = (char)(array[i] ^ i * key ^ (int)decodeKey);
      }

      return new String(result);
   }

   static void initDecodeKey() {
      decodeKey = -2225684813793436358L;
   }

   static {
      // Runs first because every decodeString call below reads decodeKey.
      initDecodeKey();
      MS_Measuring = new MeasurementStateProxy(decodeString("").intern());
      MS_NotMeasuring = new MeasurementStateProxy(decodeString("").intern());
      MS_Cancelling = new MeasurementStateProxy(decodeString("").intern());
      // The array order matches the values 0, 1 and 2, which is what lets swigToEnum use the value
      // as an index.
      swigValues = new MeasurementStateProxy[]{MS_Measuring, MS_NotMeasuring, MS_Cancelling};
   }
}
