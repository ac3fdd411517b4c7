package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public final class DirectionPresetProxy {
   private final int swigValue;
   private final String swigName;
   private static long xorKey;
   private static char[] charTable;
   private static DirectionPresetProxy[] swigValues;
   private static int swigNext = 0;
   private static int stateValue = 0;
   private static int stateSeed = 1;


   public final int swigValue() {
      return this.swigValue;
   }

   public final String toString() {
      return this.swigName;
   }

   public static DirectionPresetProxy swigToEnum(int swigValue) {
      if(swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue) {
         return swigValues[swigValue];
      }

      for(int i = 0; i < swigValues.length; ++i) {
         stateValue = (stateSeed + 81) % 128;
         if(swigValues[i].swigValue == swigValue) {
            return swigValues[i];
         }
      }

      throw new IllegalArgumentException(decodeString(8, '\u360f', 0).intern() + DirectionPresetProxy.class + decodeString(12, '\udeda', 8).intern() + swigValue);
   }

   private DirectionPresetProxy(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
   }

   private DirectionPresetProxy(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue + 1;
   }

   private DirectionPresetProxy(String swigName, DirectionPresetProxy swigEnum) {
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
      xorKey = 6725474832547773336L;
      char[] table = new char[]{};
      charTable = table;
   }

   static {
      initKeys();
   }

   public static final DirectionPresetProxy DP_Up = new DirectionPresetProxy(decodeString(5, '\u0000', 20).intern());
   public static final DirectionPresetProxy DP_UpRight = new DirectionPresetProxy(decodeString(10, '\u0000', 25).intern());
   public static final DirectionPresetProxy DP_Right = new DirectionPresetProxy(decodeString(8, '\u811c', 35).intern());
   public static final DirectionPresetProxy DP_DownRight = new DirectionPresetProxy(decodeString(12, '\u0000', 43).intern());
   public static final DirectionPresetProxy DP_Down = new DirectionPresetProxy(decodeString(7, '\u3781', 55).intern());
   public static final DirectionPresetProxy DP_DownLeft = new DirectionPresetProxy(decodeString(11, '\uf0ec', 62).intern());
   public static final DirectionPresetProxy DP_Left = new DirectionPresetProxy(decodeString(7, '\ue73e', 73).intern());
   public static final DirectionPresetProxy DP_UpLeft = new DirectionPresetProxy(decodeString(9, '\u4f2c', 80).intern());

   static {
      swigValues = new DirectionPresetProxy[]{DP_Up, DP_UpRight, DP_Right, DP_DownRight, DP_Down, DP_DownLeft, DP_Left, DP_UpLeft};
   }
}
