/*
 * Represents 21 target types as fixed instances, each pairing a name from decodeString with an
 * integer code shared with native code. initStaticFields runs from the first static block and sets
 * the key table and multiplier. The second static block then builds the constants in declaration
 * order, so the one-argument constructor numbers them 0 through 20, the same as their positions in
 * swigValues. swigToEnum turns a native code back into its instance, and toString returns the
 * name.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public final class TargetTypeProxy {
   private final String swigName;
   private final int swigValue;
   private static int stateCounter = 1;
   private static int stateIndex = 0;
   private static char[] xorKeys;
   private static long xorMultiplier;
   /**
    * Counter behind the one-argument constructor. It starts at 0 and moves past each assigned
    * code.
    */
   private static int swigNext;
   public static final TargetTypeProxy TT_DirectReflex;
   public static final TargetTypeProxy TT_DirectReflexHighPowerLaser;
   public static final TargetTypeProxy TT_DirectReflexAdvanced;
   public static final TargetTypeProxy TT_Prism;
   public static final TargetTypeProxy TT_PrismId;
   public static final TargetTypeProxy TT_PrismAdvanced;
   public static final TargetTypeProxy TT_Welvavex360;
   public static final TargetTypeProxy TT_Welvavex360Passive;
   public static final TargetTypeProxy TT_WelvavexMultiTrack;
   public static final TargetTypeProxy TT_WelvavexMultiTrackPassive;
   public static final TargetTypeProxy TT_WelvavexMultiTrackMachineControl;
   public static final TargetTypeProxy TT_PrismFinelock;
   public static final TargetTypeProxy TT_PrismFinelockLongRange;
   public static final TargetTypeProxy TT_PrismLongRange;
   public static final TargetTypeProxy TT_GreenHighPowerLaser;
   public static final TargetTypeProxy TT_WelvavexActiveTrack360;
   public static final TargetTypeProxy TT_PrismWithSize;
   public static final TargetTypeProxy TT_ReflectiveFoilSticker;
   public static final TargetTypeProxy TT_CateyeSticker;
   public static final TargetTypeProxy TT_Prism360Degree;
   public static final TargetTypeProxy TT_Cateye360Degree;
   private static TargetTypeProxy[] swigValues;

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
    * Returns the entry at index value when that entry holds the same code. Otherwise it scans
    * every entry, and if none matches it throws IllegalArgumentException built from two decoded
    * pieces, the class and the value. Example: 3 returns TT_Prism directly, while 21 fails the
    * length check, matches nothing in the scan and throws.
    */
   public static TargetTypeProxy swigToEnum(int value) {
      if(value < swigValues.length) {
         int mix = stateIndex + 121;
         stateCounter = mix % 128;
         if(value >= 0 && swigValues[value].swigValue == value) {
            int nextMix = stateCounter + 23;
            stateIndex = nextMix % 128;
            return swigValues[value];
         }
      }

      for(int index = 0; index < swigValues.length; ++index) {
         int mix = stateCounter + 73;
         stateIndex = mix % 128;
         if(swigValues[index].swigValue == value) {
            return swigValues[index];
         }
      }

      // The two message pieces read table slices 0–7 and 8–19, which end where the first
      // constant's slice begins at 20.
      throw new IllegalArgumentException(decodeString(8, '\u8acb', 0).intern() + TargetTypeProxy.class + decodeString(12, '\uddcc', 8).intern() + value);
   }

   private TargetTypeProxy(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
   }

   /**
    * Explicit-code constructor: later one-argument constructions continue from swigValue + 1.
    */
   private TargetTypeProxy(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue + 1;
   }

   /**
    * Alias constructor: shares another constant's code, and numbering resumes after it.
    */
   private TargetTypeProxy(String swigName, TargetTypeProxy proxy) {
      this.swigName = swigName;
      this.swigValue = proxy.swigValue;
      swigNext = this.swigValue + 1;
   }

   // Decodes an obfuscated string constant by XOR-ing a slice of the key table.
   private static String decodeString(int length, char key, int start) {
      // Produces length chars from the key-table slice that starts at start. Char i is
      // xorKeys[start + i] XOR (i * xorMultiplier) XOR key, narrowed to its low 16 bits. Example:
      // at i = 0 the multiplier term is zero, so the char is the table entry XOR key.
      char[] result = new char[length];

      for(int index = 0; index < length; ++index) {
         int mix = stateIndex + 113;
         stateCounter = mix % 128;
         result[index] = (char)(int)(xorKeys[start + index] ^ index * xorMultiplier ^ key);
      }

      return new String(result);
   }

   /**
    * Must run before any constant is built, because decodeString reads both xorKeys and
    * xorMultiplier.
    */
   static void initStaticFields() {
      xorMultiplier = 4244586410315781461L;
      xorKeys = new char[]{};
   }

   static {
      // The slices follow one another: each start plus length gives the next start (20+15 = 35,
      // 35+29 = 64, up to 412+18 = 430). Changing one length therefore shifts every later name.
      TT_DirectReflex = new TargetTypeProxy(decodeString(15, '\0', 20).intern());
      TT_DirectReflexHighPowerLaser = new TargetTypeProxy(decodeString(29, '\0', 35).intern());
      TT_DirectReflexAdvanced = new TargetTypeProxy(decodeString(23, '\0', 64).intern());
      TT_Prism = new TargetTypeProxy(decodeString(8, '\0', 87).intern());
      TT_PrismId = new TargetTypeProxy(decodeString(10, '\ud4a1', 95).intern());
      TT_PrismAdvanced = new TargetTypeProxy(decodeString(16, '\u1b34', 105).intern());
      TT_Welvavex360 = new TargetTypeProxy(decodeString(13, '\ua9cf', 121).intern());
      TT_Welvavex360Passive = new TargetTypeProxy(decodeString(20, '\u1fa2', 134).intern());
      TT_WelvavexMultiTrack = new TargetTypeProxy(decodeString(20, '\u16fc', 154).intern());
      TT_WelvavexMultiTrackPassive = new TargetTypeProxy(decodeString(27, '\0', 174).intern());
      TT_WelvavexMultiTrackMachineControl = new TargetTypeProxy(decodeString(34, '\0', 201).intern());
      TT_PrismFinelock = new TargetTypeProxy(decodeString(16, '\0', 235).intern());
      TT_PrismFinelockLongRange = new TargetTypeProxy(decodeString(25, '\0', 251).intern());
      TT_PrismLongRange = new TargetTypeProxy(decodeString(17, '\0', 276).intern());
      TT_GreenHighPowerLaser = new TargetTypeProxy(decodeString(22, '\0', 293).intern());
      TT_WelvavexActiveTrack360 = new TargetTypeProxy(decodeString(24, '\0', 315).intern());
      TT_PrismWithSize = new TargetTypeProxy(decodeString(16, '\ubedf', 339).intern());
      TT_ReflectiveFoilSticker = new TargetTypeProxy(decodeString(24, '\ub27a', 355).intern());
      TT_CateyeSticker = new TargetTypeProxy(decodeString(16, '\0', 379).intern());
      TT_Prism360Degree = new TargetTypeProxy(decodeString(17, '\u1301', 395).intern());
      TT_Cateye360Degree = new TargetTypeProxy(decodeString(18, '\0', 412).intern());
      // The order must equal construction order, so that element i has code i and the index path
      // in swigToEnum applies to all 21 entries.
      swigValues = new TargetTypeProxy[]{TT_DirectReflex, TT_DirectReflexHighPowerLaser, TT_DirectReflexAdvanced, TT_Prism, TT_PrismId, TT_PrismAdvanced, TT_Welvavex360, TT_Welvavex360Passive, TT_WelvavexMultiTrack, TT_WelvavexMultiTrackPassive, TT_WelvavexMultiTrackMachineControl, TT_PrismFinelock, TT_PrismFinelockLongRange, TT_PrismLongRange, TT_GreenHighPowerLaser, TT_WelvavexActiveTrack360, TT_PrismWithSize, TT_ReflectiveFoilSticker, TT_CateyeSticker, TT_Prism360Degree, TT_Cateye360Degree};
   }
}
