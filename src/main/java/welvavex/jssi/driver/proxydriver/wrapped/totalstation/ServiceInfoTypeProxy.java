/*
 * Mirrors a native enumeration of seven service information kinds, numbered 0 to 6 in declaration
 * order through swigNext; swigToEnum maps native ints back and throws IllegalArgumentException for
 * unknown ones. Each constant's name and the exception text come from decodeString, which runs
 * BlockCipher over int arrays using keyTable, so initStatics must fill keyTable in the static
 * block before any constant is built.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.internal.BlockCipher;

@SuppressWarnings("unused")
public final class ServiceInfoTypeProxy {

   private final String swigName;
   private final int swigValue;

   public final int swigValue() {
      return swigValue;
   }

   public final String toString() {
      return swigName;
   }

   public static ServiceInfoTypeProxy swigToEnum(int value) {
      if (value < swigValues.length && value >= 0 && swigValues[value].swigValue == value)
         return swigValues[value];
      for (int i = 0; i < swigValues.length; ++i)
         if (swigValues[i].swigValue == value)
            return swigValues[i];
      throw new IllegalArgumentException(decodeString(new int[] {  }, 8).intern() + String.valueOf(ServiceInfoTypeProxy.class) + decodeString(new int[] {  }, 12).intern() + value);
   }

   private ServiceInfoTypeProxy(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
   }

   private ServiceInfoTypeProxy(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
   }

   private ServiceInfoTypeProxy(String swigName, ServiceInfoTypeProxy swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
   }

   private static int swigNext = 0;
   static {
      initStatics();
   }
   public static final ServiceInfoTypeProxy SIT_NextServiceDate = new ServiceInfoTypeProxy(decodeString(new int[] {  }, 19).intern());
   public static final ServiceInfoTypeProxy SIT_RuntimeInfo = new ServiceInfoTypeProxy(decodeString(new int[] {  }, 15).intern());
   public static final ServiceInfoTypeProxy SIT_RuntimeLeftInfo = new ServiceInfoTypeProxy(decodeString(new int[] {  }, 19).intern());
   public static final ServiceInfoTypeProxy SIT_ServiceRequiredInfo = new ServiceInfoTypeProxy(decodeString(new int[] {  }, 23).intern());
   public static final ServiceInfoTypeProxy SIT_LaserNeedsService = new ServiceInfoTypeProxy(decodeString(new int[] {  }, 21).intern());
   public static final ServiceInfoTypeProxy SIT_LaserLowPowerRuntime = new ServiceInfoTypeProxy(decodeString(new int[] {  }, 24).intern());
   public static final ServiceInfoTypeProxy SIT_LaserHighPowerRuntime = new ServiceInfoTypeProxy(decodeString(new int[] {  }, 25).intern());
   private static ServiceInfoTypeProxy[] swigValues = { SIT_NextServiceDate, SIT_RuntimeInfo, SIT_RuntimeLeftInfo, SIT_ServiceRequiredInfo, SIT_LaserNeedsService, SIT_LaserLowPowerRuntime, SIT_LaserHighPowerRuntime };

   /**
    * Input ints are taken in pairs, so str must have even length. Each int splits into its high
    * and low 16 bits, giving four chars per pair, and the block lands at result index i*2; e.g.
    * the pair at i = 2 fills result[4] to result[7].
    */
   private static String decodeString(int[] str, int length)
   {
       char[] chars = new char[4];
       char[] result = new char[str.length << 1];
       // Cloning once per call gives each decode its own copy, so whatever cipherBlock does to the
       // array never reaches keyTable.
       int[] key = keyTable.clone();
       for (int i = 0; i < str.length; i += 2)
       {
          chars [0] = (char)(str[i] >>> 16);
          chars [1] = (char)str[i];
          chars [2] = (char)(str[i + 1] >>> 16);
          chars [3] = (char)str[i + 1];
          BlockCipher.cipherBlock(chars, key, false);
          result[(i << 1)]     = chars [0];
          result[(i << 1) + 1] = chars [1];
          result[(i << 1) + 2] = chars [2];
          result[(i << 1) + 3] = chars [3];
       }
       // The result holds str.length*2 chars and only the first length of them are kept, so any
       // block chars beyond that count are dropped.
       return new String(result, 0, length);
    }
private static int[] keyTable;
static void initStatics() {
	keyTable = new int[] {  };
}
}
