/*
 * Type-safe enumeration of three constants whose int codes come from swigNext in declaration
 * order, giving GPLM_Off 0, GPLM_Low 1 and GPLM_High 2. Their names are built at class load by
 * decodeString from keys that initKeys sets. Vector wrappers send a constant's code via swigValue
 * and turn a native code back into a constant via swigToEnum. swigToEnum uses the code as an array
 * index when it matches the constant's position and falls back to a linear search otherwise.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public final class GreenHighPowerLaserModeProxy 
{
   private static int tableOffset;
   private static byte[] byteTable;
   private static int charKey;
   private static int xorKey;
   private static short[] shortTable;
   private static int counter;
   private static int index = 1;
   /**
    * Next code for the one-argument constructor; it starts at zero.
    */
   private static int swigNext;
   public static final GreenHighPowerLaserModeProxy GPLM_Off;
   public static final GreenHighPowerLaserModeProxy GPLM_Low;
   public static final GreenHighPowerLaserModeProxy GPLM_High;
   private static GreenHighPowerLaserModeProxy[] swigValues;

   static
   {
      // Must run first, because decodeString reads xorKey, charKey, tableOffset and byteTable,
      // which stay zero or null until set.
      initKeys();
      GPLM_Off = new GreenHighPowerLaserModeProxy(
            decodeString((short) 0, (byte) 0, -1581338667, -108, -1984300712).intern());
      GPLM_Low = new GreenHighPowerLaserModeProxy(
            decodeString((short) 0, (byte) 0, -1581338667, -108, -1984300704).intern());
      GPLM_High = new GreenHighPowerLaserModeProxy(
            decodeString((short) 0, (byte) 0, -1581338667, -108, -1984300696).intern());
      // Array order equals code order, which lets swigToEnum index directly.
      swigValues = new GreenHighPowerLaserModeProxy[]{GPLM_Off, GPLM_Low, GPLM_High};
   }

   public final int swigValue() { return swigValue; }
   public final String toString() { return swigName; }
   public static GreenHighPowerLaserModeProxy swigToEnum(int swigValue)
   {
      // Example: code 1 is in range and swigValues[1] carries 1, so it is returned without
      // searching; code 5 fails the range check, the search finds nothing, and the method throws.
      boolean inRange = swigValue < swigValues.length;
      if (!inRange || !(swigValue >= 0) || !(swigValues[swigValue].swigValue==swigValue))
      {
         for (int i = 0; i < swigValues.length; i++)
            if (swigValues[i].swigValue == swigValue) {
               int next = counter + 39;
               index = next % 128;
               return swigValues[i];
            }

         // The message joins two built strings with the class name and the rejected code.
         throw new IllegalArgumentException(
               decodeString((short) 0, (byte) 0, -1581338660, -108, -1984300732).intern()
               + String.valueOf(GreenHighPowerLaserModeProxy.class)
               + decodeString((short) 0, (byte) 0, -1581338706, -108, -1984300724).intern() + swigValue);
      }
      
      return swigValues[swigValue];
   }
 
   private GreenHighPowerLaserModeProxy(String swigName)
   {
      this.swigName=swigName;
      // Post-increment: this constant takes the current value and the next one gets one more.
      this.swigValue=swigNext++;
   }
   private GreenHighPowerLaserModeProxy(String swigName,int swigValue)
   {
      this.swigName=swigName;
      this.swigValue=swigValue;
      // Resets the counter so that later one-argument constants continue after the explicit code.
      swigNext=swigValue+1;
   }
   private GreenHighPowerLaserModeProxy(String swigName, GreenHighPowerLaserModeProxy swigValueEnumObject)
   {
      this.swigName=swigName;
      this.swigValue=swigValueEnumObject.swigValue;
      swigNext=this.swigValue+1;
   }

   private final String swigName;
   private final int    swigValue;
   
   // Rebuilds an obfuscated constant string from the key tables.
   private static String decodeString(short shortKey, byte byteKey, int intKey, int lengthKey, int position)
   {
       StringBuilder sB = new StringBuilder();
       // A sum of -1 means the length is stored in a table entry instead of being given by
       // lengthKey.
       int length = lengthKey + xorKey;
       boolean fromTable = length == -1;
       if (fromTable)
       {
           int next = counter + 61;
           index = next % 128;
       }
       if (fromTable)
       {
           if (byteTable == null)
               length = (short) (shortTable[tableOffset + position] + xorKey);
           else
               length = (byte) (byteTable[tableOffset + position] + xorKey);
       }
       // A length of zero or less gives an empty string.
       if (length > 0)
       {
           int next = index + 87;
           counter = next % 128;
           // Per-character entries are read from this offset downward; it moves one place further
           // when the length came from the table.
           int sOffset2 = position + length - 2 + tableOffset + (fromTable ? 1 : 0);
           // The first character comes from intKey alone, and each later one is the previous
           // character plus an adjusted table entry.
           char c = (char) (intKey + charKey);
           sB.append(c);
           for (int i = 1; i < length; i++)
           {
               if (byteTable == null)
               {
                   // Compound assignment narrows to char, so the running sum wraps modulo 65536.
                   c += (short) (shortTable[sOffset2] + shortKey) ^ byteKey;
               }
               else
               {
                   int step = index + 115;
                   counter = step % 128;
                   c += (byte) (byteTable[sOffset2] + shortKey) ^ byteKey;
               }
               sOffset2--;
               sB.append(c);
           }
       }
       return sB.toString();
   }

   static void initKeys()
   {
      xorKey = 107;
      charKey = 1581338738;
      tableOffset = 1984300732;
      byteTable = new byte[]{};
   }
}
