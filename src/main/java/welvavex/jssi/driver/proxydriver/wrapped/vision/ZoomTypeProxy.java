/*
 * Defines a fixed set of zoom type constants, each a name plus an int value, and maps ints back to
 * constants. The static block sets the key fields first, then builds each name with initString and
 * numbers the constants from swigNext, so ZT_Incremental gets 0 and ZT_Variable gets 1.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

import welvavex.jssi.internal.CharScrambler;

public final class ZoomTypeProxy {
   private static int lastIndex = 1;
   private static char keyChar;
   private static int counter;
   private static int keyMask;
   private static long keyLong;
   private static int swigNext;
   public static final ZoomTypeProxy ZT_Incremental;
   public static final ZoomTypeProxy ZT_Variable;
   private static ZoomTypeProxy[] swigValues;
   private final String swigName;
   private final int swigValue;

   public final int swigValue() {
      return this.swigValue;
   }

   public final String toString() {
      return this.swigName;
   }

   public static ZoomTypeProxy swigToEnum(int value) {
      // Fast path: when 0 <= value < length and that slot holds the value, it is returned
      // directly, so 1 gives ZT_Variable. Otherwise a linear scan runs, then
      // IllegalArgumentException is thrown. The short-circuit order keeps a negative or too-large
      // value from indexing the array.
      if ((value < swigValues.length ? 54 : 87) != 54 || (value >= 0 ? 90 : 30) != 90
            || (swigValues[value].swigValue == value ? 0 : 1) != 0) {
         for (int index = 0; (index < swigValues.length ? 0 : 1) == 0; index++) {
            if ((swigValues[index].swigValue == value ? 1 : 0) == 1) {
               return swigValues[index];
            }
         }
         throw new IllegalArgumentException(initString('\0', 0, "", "", "").intern() + String.valueOf(ZoomTypeProxy.class)
               + initString('\0', 0, "", "", "").intern() + value);
      }
      return swigValues[value];
   }

   private ZoomTypeProxy(String name, ZoomTypeProxy other) {
      this.swigName = name;
      this.swigValue = other.swigValue;
      // Moves swigNext past the copied value, so later name-only constants continue from there.
      swigNext = this.swigValue + 1;
   }

   private ZoomTypeProxy(String name, int value) {
      this.swigName = name;
      this.swigValue = value;
      swigNext = value + 1;
   }

   private ZoomTypeProxy(String name) {
      this.swigName = name;
      // Takes the current swigNext and then increments it, so constants are numbered in
      // construction order.
      this.swigValue = swigNext++;
   }

   // Decodes an obfuscated string literal.
   private static String initString(char key, int offset, String keyText, String seedText, String data) {
      Object source = keyText;
      char[] dataChars = (char[]) ((data != null ? 94 : 95) != 95 ? data.toCharArray() : data);
      int index = 0;
      char[] seedChars = (char[]) ((seedText != null ? 0 : 1) != 1 ? seedText.toCharArray() : seedText);
      if ((keyText != null ? 33 : 1) == 33) {
         int step = counter + 83;
         lastIndex = step % 128;
         source = (step % 2 == 0 ? 81 : 12) != 12 ? keyText.toCharArray() : keyText.toCharArray();
      }
      char[] keyChars = (char[]) source;
      // Clones the arrays so the scrambling and the two edits below never alter the caller's
      // arrays. seedText needs at least four chars and keyText at least three.
      char[] seedCopy = (char[]) seedChars.clone();
      char[] keyCopy = (char[]) keyChars.clone();
      seedCopy[0] = (char) (key ^ seedCopy[0]);
      keyCopy[2] += (char) offset;
      int length = dataChars.length;
      char[] result = new char[length];
      for (; (index < length ? 52 : 87) == 52; index++) {
         int step = counter + 1;
         lastIndex = step % 128;
         int parity = step % 2;
         CharScrambler.scramble(seedCopy, keyCopy, index);
         // Each output char is the data char XORed with seed slot (index + 3) % 4 and the three
         // key fields, then cut to 16 bits.
         result[index] = (char) (int) (dataChars[index] ^ seedCopy[(index + 3) % 4] ^ keyLong ^ keyMask ^ keyChar);
      }
      return new String(result);
   }

   static {
      // Must run before any initString call, because initString reads the key fields.
      initKeys();
      ZT_Incremental = new ZoomTypeProxy(initString('\ubf0e', 0, "", "", "").intern());
      ZT_Variable = new ZoomTypeProxy(initString('\0', -1565745243, "", "", "").intern());
      swigValues = new ZoomTypeProxy[]{ZT_Incremental, ZT_Variable};
   }

   static void initKeys() {
      keyChar = '\0';
      keyMask = 0;
      keyLong = 1350480974706114336L;
   }
}
