/*
 * Models the two panorama states as the int-coded constants 0 and 1 in the type-safe enum style,
 * and swigToEnum maps a code back to its constant. The static block must run initStatics first,
 * because decode reads the table, offset and mode flags it sets. decode chooses its input by those
 * flags rather than by which argument is non-null. With both flags set true by initStatics, the
 * byte branch is taken and the char and int arguments are not read there.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public final class PanoramaStateProxy {
  private final int swigValue;

  public final int swigValue() {
    return swigValue;
  }

  public static PanoramaStateProxy swigToEnum(int swigValue) {
    // Fast path for codes equal to their index, so 1 returns Panorama_Running directly.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue) {
      slot = (seed + 15) % 128;
      return swigValues[swigValue];
    }
    for (int i = 0; i < swigValues.length; i++) {
      slot = (seed + 7) % 128;
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    }
    // Any code other than 0 or 1, such as 2, reaches here once the scan finds no match.
    throw new IllegalArgumentException(decode(null, null, "", 127).intern() + PanoramaStateProxy.class + decode(null, null, "", 127).intern() + swigValue);
  }

  private final String swigName;

  private static int swigNext = 0;
  private static boolean useByteInput;
  private static boolean useStringInput;
  private static int offset;
  private static int slot = 1; private static int seed;
  private static char[] charTable;

  static
  {
    initStatics();
  }

  public static final PanoramaStateProxy Panorama_NotRunning = new PanoramaStateProxy(decode(null, null, "", 127).intern());

  public static final PanoramaStateProxy Panorama_Running = new PanoramaStateProxy(decode(null, null, "", 127).intern());

  public final String toString() {
    return swigName;
  }

  private PanoramaStateProxy(String swigName) {
    this.swigName = swigName;
    swigValue = swigNext++;
  }

  private PanoramaStateProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private PanoramaStateProxy(String swigName, PanoramaStateProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Declared after the constants so that, under textual static initialization, it is filled with
   * them and not with nulls.
   */
  private static PanoramaStateProxy[] swigValues = { Panorama_NotRunning, Panorama_Running };

  // Decodes an obfuscated string constant from the character table.
  private static String decode(String charInput, int[] intInput, String byteInput, int xorMask)
  {
    try
    {
      // A null argument stays null rather than failing; the branch chosen below decides which of
      // bytes, chars or intInput must be non-null.
      byte[] bytes = (byte[]) ((byteInput != null) ? byteInput.getBytes("") : byteInput);
      char[] chars = (char[]) ((charInput != null) ? charInput.toCharArray() : charInput);
      char[] charSet = charTable; int decodeOffset = offset;
      if (useByteInput)
      {
        int length = bytes.length;
        char[] newChars = new char[length];
        int index = 0;
        for (;;)
        {
          if (index < length)
          {
            // Reads the input back to front and adds xorMask to form the table index, then
            // subtracts offset from the table char: for length 3, index 0 reads bytes[2], and with
            // offset 48 a table char of 97 becomes 49.
            newChars[index] = ((char) (charSet[bytes[(length-1)-index]+xorMask]-decodeOffset));
          }
          else
          {
            for (;;)
            {
              return new String(newChars);
            }
          }
          index++;
        }
      }
      if (useStringInput)
      {
        slot = (seed+85)%128;
        int length = chars.length;
        char[] newChars = new char[length];
        // Same reversed read, but here xorMask is subtracted from the input char to form the
        // index.
        for (int index = 0; index < length; index++) { slot = (seed+3)%128; newChars[index] = ((char) (charSet[chars[(length-1)-index]-xorMask]-decodeOffset)); }
        return new String(newChars);
      }
      // Reached when both flags are false, and intInput must then be non-null.
      int length = intInput.length;
      char[] newChars = new char[length];
      int index = 0;
      for (;;)
      {
        if (index < length)
        {
          newChars[index] = ((char) (charSet[intInput[(length-1)-index]-xorMask]-decodeOffset));
        }
        else
        {
          for (;;)
          {
            return new String(newChars);
          }
        }
        index++;
      }
    }
    catch (Throwable thrown)
    {
      // Any failure, checked or not, propagates unchanged through rethrow; writing throw here
      // tells the compiler the method cannot fall through.
      throw rethrow(thrown);
    }
  }

  static void initStatics()
  {
    charTable = new char[]{};
    useByteInput = true;
    useStringInput = true;
    offset = 48;
  }

  // Throws any throwable, including checked ones, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // T is erased at run time, so this cast never fails and the original object is thrown with its
    // own type and stack trace; the RuntimeException return type exists only so that callers can
    // write throw.
    throw (T) thrown;
  }

}
