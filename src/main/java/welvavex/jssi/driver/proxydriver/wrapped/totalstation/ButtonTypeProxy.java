/*
 * Maps a small set of named button types to the integer values used across the native interface,
 * and turns such integers back into the same shared instances. Static initialisers run in textual
 * order: the key table is set first, then each constant is built and numbered, then the lookup
 * array is filled. swigToEnum reads that lookup array, so it can only resolve values once class
 * initialisation has finished.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.internal.BlockCipher;

public final class ButtonTypeProxy {
   private final int swigValue;
   private final String swigName;
   /**
    * Lookup array whose positions match the values 0 to 4, because each constant here takes the
    * next counter value.
    */
   private static ButtonTypeProxy[] swigValues;
   /**
    * Counter for the next value handed out by the one-argument constructor; the explicit-value
    * constructors reset it to their value plus one so that later constants continue from there.
    */
   private static int swigNext = 0;
   private static int lastState = 0;
   private static int stateSeed = 1;
   private static int[] keyTable = null;


   public final int swigValue() {
      return this.swigValue;
   }

   public final String toString() {
      return this.swigName;
   }

   /**
    * Tries the direct index first, so 3 returns BT_Enter at once; if that slot does not match, it
    * scans every entry, and a value such as -1 or 5 that matches none throws
    * IllegalArgumentException.
    */
   public static ButtonTypeProxy swigToEnum(int swigValue) {
      if(swigValue < swigValues.length) {
         lastState = (stateSeed + 1) % 128;
         if(swigValue >= 0 && swigValues[swigValue].swigValue == swigValue) {
            lastState = (stateSeed + 17) % 128;
            return swigValues[swigValue];
         }
      }

      for(int i = 0; i < swigValues.length; ++i) {
         if(swigValues[i].swigValue == swigValue) {
            return swigValues[i];
         }
      }

      throw new IllegalArgumentException(decodeString(new int[0], 8).intern() + ButtonTypeProxy.class + decodeString(new int[0], 12).intern() + swigValue);
   }

   private ButtonTypeProxy(String swigName) {
      this.swigName = swigName;
      // Post-increment numbers the constants in declaration order: BT_Twist gets 0, BT_Up 1, and
      // so on up to BT_Side with 4.
      this.swigValue = swigNext++;
   }

   private ButtonTypeProxy(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue + 1;
   }

   private ButtonTypeProxy(String swigName, ButtonTypeProxy swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue + 1;
   }

   // Decodes an obfuscated string constant, two ints (four chars) per block.
   private static String decodeString(int[] encoded, int length) {
      char[] block = new char[4];
      char[] decoded = new char[encoded.length << 1];
      int i = 0;

      // Each pass consumes two ints, each split into a high and a low 16-bit char; cipherBlock is
      // handed a clone, so keyTable itself is never passed in.
      for(int[] key = (int[])keyTable.clone(); i < encoded.length; i += 2) {
         block[0] = (char)(encoded[i] >>> 16);
         block[1] = (char)encoded[i];
         block[2] = (char)(encoded[i + 1] >>> 16);
         block[3] = (char)encoded[i + 1];
         BlockCipher.cipherBlock(block, key, false);
         // Each int yields two chars, so int index 2 writes chars 4 to 7.
         int position = i << 1;
         decoded[position] = block[0];
         decoded[position + 1] = block[1];
         decoded[position + 2] = block[2];
         decoded[position + 3] = block[3];
      }

      return new String(decoded, 0, length);
   }

   static void initKeys() {
      int[] keys = new int[]{};
      keyTable = keys;
   }

   static {
      // Must run before the constants below, because building them calls decodeString, which reads
      // keyTable.
      initKeys();
   }

   public static final ButtonTypeProxy BT_Twist = new ButtonTypeProxy(decodeString(new int[0], 8).intern());
   public static final ButtonTypeProxy BT_Up = new ButtonTypeProxy(decodeString(new int[0], 5).intern());
   public static final ButtonTypeProxy BT_Down = new ButtonTypeProxy(decodeString(new int[0], 7).intern());
   public static final ButtonTypeProxy BT_Enter = new ButtonTypeProxy(decodeString(new int[0], 8).intern());
   public static final ButtonTypeProxy BT_Side = new ButtonTypeProxy(decodeString(new int[0], 7).intern());

   static {
      // Built only after all five constants exist; its order matches their values, which lets the
      // direct-index path in swigToEnum succeed.
      swigValues = new ButtonTypeProxy[]{BT_Twist, BT_Up, BT_Down, BT_Enter, BT_Side};
   }
}
