/*
 * A typesafe enum of six subscription service types, mirrored from a native enumeration by integer
 * value. The static block sets charOffset, builds each constant's name with decodeString and
 * numbers the constants 0 to 5 through swigNext. It then stores them in swigValues in that order.
 * swigToEnum relies on that order for its direct lookup, and the vector wrappers use swigValue and
 * swigToEnum to cross the native boundary.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

/**
 * <p>Subscription service types.</p>
 */
public final class SubscriptionTypeProxy
{
  public final int swigValue()
  {
    return swigValue;
  }

  public final String toString()
  {
    return swigName;
  }

  public static SubscriptionTypeProxy swigToEnum(int swigValue)
  {
    // The ternaries reduce to 0 <= value < length; when the slot's number also matches, as 4 does
    // for SubscriptionType_ViewPointRTX, no scan is needed.
    if ((swigValue < swigValues.length ? 10 : 50) != 50 && (swigValue >= 0 ? 96 : 47) == 96 && swigValues[swigValue].swigValue == swigValue)
    {
      int step = controlCounter + 3;
      controlShadow = step % 128;
      int parity = step % 2;
      return swigValues[swigValue];
    }
    int index = 0;
    while (((index < swigValues.length ? 10 : 88) != 88))
    {
      int step = controlShadow + 111;
      controlCounter = step % 128;
      // Both branches of this condition test the same equality, so the parity of step only alters
      // the counters, not the result.
      if ((step % 2 == 0 ? 1 : 0) != 0 ? (swigValues[index].swigValue == swigValue ? 1 : 0) == 1 : (swigValues[index].swigValue == swigValue ? 6 : 81) == 6)
      {
        return swigValues[index];
      }
      index++;
    }
    // Reached only when no constant carries the value, so an unknown native code raises
    // IllegalArgumentException.
    throw new IllegalArgumentException(decodeString(8, 4, false, 165, "").intern() + SubscriptionTypeProxy.class + decodeString(12, 3, false, 169, "").intern() + swigValue);
  }

  private SubscriptionTypeProxy(String swigName)
  {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private SubscriptionTypeProxy(String swigName, int swigValue)
  {
    this.swigName = swigName;
    this.swigValue = swigValue;
    // Constants declared after an explicit value continue numbering from it.
    swigNext = swigValue + 1;
  }

  private SubscriptionTypeProxy(String swigName, SubscriptionTypeProxy swigEnum)
  {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    // Copies another constant's number, creating an alias that toString still reports under its
    // own name.
    swigNext = this.swigValue + 1;
  }

  private static int controlCounter = 1;

  private static int controlShadow;

  private static int charOffset;

  private static int swigNext;

  public static final SubscriptionTypeProxy SubscriptionType_xFill;

  public static final SubscriptionTypeProxy SubscriptionType_RTX;

  public static final SubscriptionTypeProxy SubscriptionType_RTXFast;

  public static final SubscriptionTypeProxy SubscriptionType_RangePointRTX;

  public static final SubscriptionTypeProxy SubscriptionType_ViewPointRTX;

  public static final SubscriptionTypeProxy SubscriptionType_FieldPointRTX;

  private static SubscriptionTypeProxy [] swigValues;

  private final String swigName;

  private final int swigValue;

  static
  {
    SubscriptionTypeProxy.initDecodeKeys();
    SubscriptionType_xFill = new SubscriptionTypeProxy(decodeString(22, 14, false, 183, "").intern());
    SubscriptionType_RTX = new SubscriptionTypeProxy(decodeString(20, 1, false, 181, "").intern());
    SubscriptionType_RTXFast = new SubscriptionTypeProxy(decodeString(24, 12, false, 181, "").intern());
    SubscriptionType_RangePointRTX = new SubscriptionTypeProxy(decodeString(30, 14, true, 181, "").intern());
    SubscriptionType_ViewPointRTX = new SubscriptionTypeProxy(decodeString(29, 3, false, 181, "").intern());
    SubscriptionType_FieldPointRTX = new SubscriptionTypeProxy(decodeString(30, 26, false, 180, "").intern());
    swigValues = new SubscriptionTypeProxy [] { SubscriptionType_xFill, SubscriptionType_RTX, SubscriptionType_RTXFast,
      SubscriptionType_RangePointRTX, SubscriptionType_ViewPointRTX, SubscriptionType_FieldPointRTX };
  }

  // Shifts each char, rotates the result left by the given amount and optionally reverses it.
  private static String decodeString(int length, int rotation, boolean reverse, int shift, String encoded)
  {
    // A null encoded leaves input null, so the loop throws NullPointerException whenever length is
    // above zero.
    char [] input = (char []) (encoded != null ? (Object) encoded.toCharArray() : encoded);
    char [] output = new char [length];
    for (int index = 0; (index < length ? 29 : 68) != 68; index++)
    {
      output[index] = (char) (input[index] + shift);
      // The net change per char is shift minus charOffset; with shift 181 and offset 79 that is
      // +102, computed in int and narrowed to char.
      output[index] -= charOffset;
    }

    if (rotation > 0)
    {
      char [] copy = new char [length];
      System.arraycopy(output, 0, copy, 0, length);
      int split = length - rotation;
      System.arraycopy(copy, 0, output, split, rotation);
      System.arraycopy(copy, rotation, output, 0, split);
    }

    char [] result;
    if (reverse)
    {
      result = new char [length];
      for (int index = 0; index < length; index++)
      {
        result[index] = output[length - index - 1];
      }
    }
    else
    {
      result = output;
    }

    return new String(result);
  }

  static void initDecodeKeys()
  {
    // Must run before the static block's first decodeString call, since charOffset is subtracted
    // from every character.
    charOffset = 79;
  }
}
