package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public final class DisplayElementTypeProxy {
   private final int swigValue;
   private final String swigName;
   private static long xorKey;
   private static char[] charTable;
   private static DisplayElementTypeProxy[] swigValues;
   private static int swigNext = 0;
   private static int stateValue = 0;
   private static int stateSeed = 1;


   public final int swigValue() {
      return this.swigValue;
   }

   public final String toString() {
      return this.swigName;
   }

   public static DisplayElementTypeProxy swigToEnum(int swigValue) {
      if(swigValue < swigValues.length && swigValue >= 0) {
         stateValue = (stateSeed + 91) % 128;
         if(swigValues[swigValue].swigValue == swigValue) {
            return swigValues[swigValue];
         }
      }

      for(int i = 0; i < swigValues.length; ++i) {
         if(swigValues[i].swigValue == swigValue) {
            return swigValues[i];
         }
      }

      throw new IllegalArgumentException(decodeString(8, '\u0000', 0).intern() + DisplayElementTypeProxy.class + decodeString(12, '\u0000', 8).intern() + swigValue);
   }

   private DisplayElementTypeProxy(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
   }

   private DisplayElementTypeProxy(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue + 1;
   }

   private DisplayElementTypeProxy(String swigName, DisplayElementTypeProxy swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue + 1;
   }

   // Decodes an obfuscated string constant from the character table.
   private static String decodeString(int length, char key, int offset) {
      char[] decoded = new char[length];
      for(int i = 0; (i < length?50:96) == 50; ++i) {
         stateValue = (stateSeed + 11) % 128;
         decoded[i] = (char)(int)(charTable[offset + i] ^ (long)i * xorKey ^ (long)key);
      }

      return new String(decoded);
   }

   static void initKeys() {
      xorKey = 7273296537320500865L;
      char[] table = new char[]{};
      charTable = table;
   }

   static {
      initKeys();
   }

   public static final DisplayElementTypeProxy DET_Text = new DisplayElementTypeProxy(decodeString(8, '\u39be', 20).intern());
   public static final DisplayElementTypeProxy DET_Bitmap = new DisplayElementTypeProxy(decodeString(10, '\u0000', 28).intern());

   static {
      swigValues = new DisplayElementTypeProxy[]{DET_Text, DET_Bitmap};
   }
}
