/*
 * Defines three bubble states as an enum-like class, each pairing a name with an integer used on
 * the native side. swigValue gives the integer to pass out, and swigToEnum turns a returned
 * integer back into the shared instance. Static setup runs in declaration order: the key is set
 * first, then the constants get names and consecutive values, and finally they are collected into
 * swigValues.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * State of the instrument's electronic bubble.
 */
public final class ElectronicBubbleStateProxy 
{
  private static long decodeKey;
  static {     initDecodeKey();  }

  /**
   * Each constant uses the one-argument constructor, so values follow declaration order: EBS_Ok
   * gets 0, EBS_NeedsCalibration 1 and EBS_CalibrationExpired 2.
   */
  public final static ElectronicBubbleStateProxy EBS_Ok = new ElectronicBubbleStateProxy(decodeString("").intern());
  public final static ElectronicBubbleStateProxy EBS_NeedsCalibration = new ElectronicBubbleStateProxy(decodeString("").intern());
  public final static ElectronicBubbleStateProxy EBS_CalibrationExpired = new ElectronicBubbleStateProxy(decodeString("").intern());

  public final int swigValue() 
  {
    return swigValue;
  }

  @Override
  public final String toString() 
  {
    return swigName;
  }

  public static ElectronicBubbleStateProxy swigToEnum(int swigValue) 
  {
    // The value is first tried as an index, so 1 hits EBS_NeedsCalibration directly; a linear scan
    // covers values that differ from their position, and an unmatched value such as 5 ends in
    // IllegalArgumentException.
    if ((swigValue < swigValues.length && swigValue >= 0) && swigValues[swigValue].swigValue == swigValue)
    {
      return swigValues[swigValue];
    }
    for (int i = 0; i < swigValues.length; i++)
    {
      if (swigValues[i].swigValue == swigValue)
      {
        return swigValues[i];
      }
    }
    throw new IllegalArgumentException(decodeString("").intern() + ElectronicBubbleStateProxy.class + decodeString("").intern() + swigValue);
  }

  private ElectronicBubbleStateProxy(String swigName) 
  {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private ElectronicBubbleStateProxy(String swigName, int swigValue) 
  {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private ElectronicBubbleStateProxy(String swigName, ElectronicBubbleStateProxy swigEnum) 
  {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private final int swigValue;
  private final String swigName;
  private static ElectronicBubbleStateProxy[] swigValues = { EBS_Ok, EBS_NeedsCalibration, EBS_CalibrationExpired };
  private static int swigNext;

  /** Decodes an obfuscated string constant; the first char is the per-string key. */
  private static String decodeString(String encoded)  
  { 
    char[] chars = encoded.toCharArray(); char a = chars[0];
    char[] result = new char[chars.length-1]; for (int i = 1; i<chars.length; i++)
    result[i-1] = (char)(int)(chars[i] ^ (i*a) ^ decodeKey);
    return new String(result);
    }
  static void initDecodeKey() { decodeKey = 3658508082194902207L; }
}
