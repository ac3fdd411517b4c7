package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public final class CorrectionValueTypeProxy {
   private final int swigValue;
   private final String swigName;
   private static long xorKey;
   private static char[] charTable;
   private static CorrectionValueTypeProxy[] swigValues;
   private static int swigNext = 0;
   private static int stateValue = 0;
   private static int stateSeed = 1;


   public final int swigValue() {
      return this.swigValue;
   }

   public final String toString() {
      return this.swigName;
   }

   public static CorrectionValueTypeProxy swigToEnum(int swigValue) {
      if(swigValue < swigValues.length) {
         stateSeed = (stateValue + 97) % 128;
         if(swigValue >= 0) {
            stateSeed = (stateValue + 45) % 128;
            if(swigValues[swigValue].swigValue == swigValue) {
               return swigValues[swigValue];
            }
         }
      }

      for(int i = 0; i < swigValues.length; ++i) {
         if(swigValues[i].swigValue == swigValue) {
            stateSeed = (stateValue + 11) % 128;
            return swigValues[i];
         }
      }

      throw new IllegalArgumentException(decodeString(8, '\u0000', 0).intern() + CorrectionValueTypeProxy.class + decodeString(12, '\u09e2', 8).intern() + swigValue);
   }

   private CorrectionValueTypeProxy(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
   }

   private CorrectionValueTypeProxy(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue + 1;
   }

   private CorrectionValueTypeProxy(String swigName, CorrectionValueTypeProxy swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue + 1;
   }

   // Decodes an obfuscated string constant from the character table.
   private static String decodeString(int length, char key, int offset) {
      char[] decoded = new char[length];
      for(int i = 0; i < length; ++i) {
         decoded[i] = (char)(int)(charTable[offset + i] ^ (long)i * xorKey ^ (long)key);
      }

      return new String(decoded);
   }

   static void initKeys() {
      xorKey = 965615830450730906L;
      char[] table = new char[]{};
      charTable = table;
   }

   static {
      initKeys();
   }

   public static final CorrectionValueTypeProxy IT_OpticalCollimation = new CorrectionValueTypeProxy(decodeString(21, '\u50bd', 20).intern());
   public static final CorrectionValueTypeProxy IT_TrunnionAxisError = new CorrectionValueTypeProxy(decodeString(20, '\u0000', 41).intern());
   public static final CorrectionValueTypeProxy IT_TrackerCollimation = new CorrectionValueTypeProxy(decodeString(21, '\uae37', 61).intern());
   public static final CorrectionValueTypeProxy IT_GreenHighPowerLaserCollimationError = new CorrectionValueTypeProxy(decodeString(38, '\u07ab', 82).intern());
   public static final CorrectionValueTypeProxy IT_TiltOffset = new CorrectionValueTypeProxy(decodeString(13, '\u0000', 120).intern());

   static {
      swigValues = new CorrectionValueTypeProxy[]{IT_OpticalCollimation, IT_TrunnionAxisError, IT_TrackerCollimation, IT_GreenHighPowerLaserCollimationError, IT_TiltOffset};
   }
}
