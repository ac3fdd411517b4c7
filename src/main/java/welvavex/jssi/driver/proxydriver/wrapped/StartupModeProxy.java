/*
 * A typesafe enum of four startup modes, mirrored from a native enumeration by integer value. The
 * static block sets the character key first, then builds each constant with a name from
 * decodeString, and stores the constants in swigValues in declaration order. swigToEnum relies on
 * that order to map native integers back to constants, while swigValue gives the integer passed to
 * native calls.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public final class StartupModeProxy
{
  public final int swigValue()
  {
    return swigValue;
  }

  public final String toString()
  {
    return swigName;
  }

  public static StartupModeProxy swigToEnum(int swigValue)
  {
    // Fast path: with implicit numbering the constant for value v sits at index v, so an in-range
    // value whose slot matches returns at once; for example, 2 returns SM_AutoLevel.
    if (swigValue < swigValues.length && ((swigValue >= 0 ? 0 : 1) == 0) && swigValues[swigValue].swigValue == swigValue)
    {
      return swigValues[swigValue];
    }
    // The linear scan covers explicitly numbered constants; both branches of the condition below
    // test the same equality, so the counter arithmetic never changes which constant is returned.
    int index = 0;
    while (((index < swigValues.length ? 1 : 0) == 1))
    {
      int step = controlCounter + 117;
      controlShadow = step % 128;
      if ((step % 2 != 0 ? 30 : 54) != 54 ? (swigValues[index].swigValue == swigValue ? 1 : 0) == 1 : (swigValues[index].swigValue == swigValue ? 49 : 68) == 49)
      {
        return swigValues[index];
      }
      index++;
    }
    // Reached only when no constant carries the value; the message names this class and the value.
    throw new IllegalArgumentException(decodeString(8, 8, false, 279, "").intern() + StartupModeProxy.class + decodeString(12, 7, true, 283, "").intern() + swigValue);
  }

  private StartupModeProxy(String swigName)
  {
    this.swigName = swigName;
    // Implicit numbering: swigNext starts at 0, so the four constants get 0, 1, 2 and 3 in
    // declaration order.
    this.swigValue = swigNext++;
  }

  private StartupModeProxy(String swigName, int swigValue)
  {
    this.swigName = swigName;
    this.swigValue = swigValue;
    // Constants declared after an explicit value continue numbering from that value plus one.
    swigNext = swigValue + 1;
  }

  private StartupModeProxy(String swigName, StartupModeProxy swigEnum)
  {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue + 1;
  }

  private static int controlCounter = 1;

  private static int charOffset;

  private static int controlShadow;

  private static int swigNext;

  public static final StartupModeProxy SM_Survey;

  public static final StartupModeProxy SM_Monitoring;

  public static final StartupModeProxy SM_AutoLevel;

  public static final StartupModeProxy SM_AutoStart;

  private static StartupModeProxy [] swigValues;

  private final String swigName;

  private final int swigValue;

  static
  {
    // Must run before any decodeString call, because every character is reduced by charOffset.
    initDecodeKeys();
    SM_Survey = new StartupModeProxy(decodeString(9, 2, true, 294, "").intern());
    SM_Monitoring = new StartupModeProxy(decodeString(13, 13, true, 294, "").intern());
    SM_AutoLevel = new StartupModeProxy(decodeString(12, 6, true, 290, "").intern());
    SM_AutoStart = new StartupModeProxy(decodeString(12, 8, true, 292, "").intern());
    swigValues = new StartupModeProxy [] { SM_Survey, SM_Monitoring, SM_AutoLevel, SM_AutoStart };
  }

  // Shifts each char, rotates the result left by the given amount and optionally reverses it.
  private static String decodeString(int length, int rotation, boolean reverse, int shift, String encoded)
  {
    Object source = encoded;
    if (encoded != null)
    {
      int step = controlCounter + 121;
      controlShadow = step % 128;
      source = encoded.toCharArray();
    }
    char [] input = (char []) source;
    char [] output = new char [length];
    for (int index = 0; index < length; index++)
    {
      output[index] = (char) (input[index] + shift);
      output[index] -= charOffset;
    }

    if (rotation > 0)
    {
      char [] copy = new char [length];
      System.arraycopy(output, 0, copy, 0, length);
      // This is a left rotation: for length 5 and rotation 2, abcde becomes cdeab; a rotation
      // above length makes split negative and arraycopy throws.
      int split = length - rotation;
      System.arraycopy(copy, 0, output, split, rotation);
      System.arraycopy(copy, rotation, output, 0, split);
    }

    char [] result;
    if (!reverse)
    {
      result = output;
    }
    else
    {
      int step = controlShadow + 59;
      controlCounter = step % 128;
      result = new char [length];
      for (int index = 0; index < length; index++)
      {
        result[index] = output[length - index - 1];
      }
    }

    return new String(result);
  }

  static void initDecodeKeys()
  {
    charOffset = 193;
  }
}
