/*
 * Gives each imaging property type a fixed int code and a readable name in the type-safe enum
 * style. Every constant built with the one-argument constructor takes the next value of a shared
 * counter, so the 22 constants get codes 0 to 21 in declaration order. The static block runs
 * initStatics before any constant is built, because decode reads the key and character table it
 * sets. swigValues lists the constants in that same order, which lets swigToEnum turn a code back
 * into its constant by direct index.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public final class ImagingPropertyTypeProxy {
  private final int swigValue;

  public final int swigValue() {
    return swigValue;
  }

  public static ImagingPropertyTypeProxy swigToEnum(int swigValue) {
    // Fast path for dense codes that match their index, as here: 3 is in range, and swigValues[3]
    // is IPT_CalibrationDate, whose code is 3.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue) {
      seed = (slot + 89) % 128;
      return swigValues[swigValue];
    }
    // Falls back to a linear scan for codes that differ from their index, such as those set by the
    // explicit-value constructors.
    for (int i = 0; i < swigValues.length; i++) {
      slot = (seed + 103) % 128;
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    }
    // Codes with no constant, such as -1 or 22, end here; the message joins two decoded pieces
    // with the class and the code.
    throw new IllegalArgumentException(decode(8, (char) 0, 0).intern() + ImagingPropertyTypeProxy.class + decode(12, (char) 19175, 8).intern() + swigValue);
  }

  private final String swigName;

  /**
   * Next code for the one-argument constructor; the two-argument constructors reset it to one past
   * their value, so later constants continue from there.
   */
  private static int swigNext = 0;
  private static long xorKey;
  private static char[] charTable;
  private static int slot = 1;private static int seed;

  static
  {
    initStatics();
  }

  /**
   * Each name is a slice of the character table whose start is the previous start plus the
   * previous length: 20+16 gives 36 for IPT_CameraID, and the slices run back to back up to
   * 377+19=396, with entries 0 to 19 used by the exception message.
   */
  public static final ImagingPropertyTypeProxy IPT_SerialNumber = new ImagingPropertyTypeProxy(decode(16, (char) 0, 20).intern());

  public static final ImagingPropertyTypeProxy IPT_CameraID = new ImagingPropertyTypeProxy(decode(12, (char) 0, 36).intern());

  public static final ImagingPropertyTypeProxy IPT_Orientation = new ImagingPropertyTypeProxy(decode(15, (char) 28160, 48).intern());

  public static final ImagingPropertyTypeProxy IPT_CalibrationDate = new ImagingPropertyTypeProxy(decode(19, (char) 0, 63).intern());

  public static final ImagingPropertyTypeProxy IPT_Calibration = new ImagingPropertyTypeProxy(decode(15, (char) 0, 82).intern());

  public static final ImagingPropertyTypeProxy IPT_Lens = new ImagingPropertyTypeProxy(decode(8, (char) 13266, 97).intern());

  public static final ImagingPropertyTypeProxy IPT_JpegSettings = new ImagingPropertyTypeProxy(decode(16, (char) 0, 105).intern());

  public static final ImagingPropertyTypeProxy IPT_Aperture = new ImagingPropertyTypeProxy(decode(12, (char) 10350, 121).intern());

  public static final ImagingPropertyTypeProxy IPT_Exposure = new ImagingPropertyTypeProxy(decode(12, (char) 63583, 133).intern());

  public static final ImagingPropertyTypeProxy IPT_Flip = new ImagingPropertyTypeProxy(decode(8, (char) 0, 145).intern());

  public static final ImagingPropertyTypeProxy IPT_WhiteBalance = new ImagingPropertyTypeProxy(decode(16, (char) 0, 153).intern());

  public static final ImagingPropertyTypeProxy IPT_ExposureCompensation = new ImagingPropertyTypeProxy(decode(24, (char) 0, 169).intern());

  public static final ImagingPropertyTypeProxy IPT_Intrinsic = new ImagingPropertyTypeProxy(decode(13, (char) 0, 193).intern());

  public static final ImagingPropertyTypeProxy IPT_Distortion = new ImagingPropertyTypeProxy(decode(14, (char) 15694, 206).intern());

  public static final ImagingPropertyTypeProxy IPT_IntrinsicImage = new ImagingPropertyTypeProxy(decode(18, (char) 0, 220).intern());

  public static final ImagingPropertyTypeProxy IPT_CameraSpecs = new ImagingPropertyTypeProxy(decode(15, (char) 37738, 238).intern());

  public static final ImagingPropertyTypeProxy IPT_CameraRelativeToTelescope = new ImagingPropertyTypeProxy(decode(29, (char) 38812, 253).intern());

  public static final ImagingPropertyTypeProxy IPT_TelescopeRelativeToInstrument = new ImagingPropertyTypeProxy(decode(33, (char) 0, 282).intern());

  public static final ImagingPropertyTypeProxy IPT_EdmRelativeToTelescope = new ImagingPropertyTypeProxy(decode(26, (char) 63488, 315).intern());

  public static final ImagingPropertyTypeProxy IPT_SlopeDistance = new ImagingPropertyTypeProxy(decode(17, (char) 0, 341).intern());

  public static final ImagingPropertyTypeProxy IPT_DigitalZoomStep = new ImagingPropertyTypeProxy(decode(19, (char) 0, 358).intern());

  public static final ImagingPropertyTypeProxy IPT_OpticalZoomStep = new ImagingPropertyTypeProxy(decode(19, (char) 0, 377).intern());

  public final String toString() {
    return swigName;
  }

  private ImagingPropertyTypeProxy(String swigName) {
    this.swigName = swigName;
    swigValue = swigNext++;
  }

  /**
   * Sets an explicit code and moves the counter past it, so a following one-argument constant gets
   * swigValue+1.
   */
  private ImagingPropertyTypeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  /**
   * Gives this constant the same code as swigEnum, so two names can share one value.
   */
  private ImagingPropertyTypeProxy(String swigName, ImagingPropertyTypeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Must follow the constants in the source, because static fields initialize in textual order and
   * an earlier array would hold nulls.
   */
  private static ImagingPropertyTypeProxy[] swigValues = { IPT_SerialNumber, IPT_CameraID, IPT_Orientation, IPT_CalibrationDate, IPT_Calibration, IPT_Lens, IPT_JpegSettings, IPT_Aperture, IPT_Exposure, IPT_Flip, IPT_WhiteBalance, IPT_ExposureCompensation, IPT_Intrinsic, IPT_Distortion, IPT_IntrinsicImage, IPT_CameraSpecs, IPT_CameraRelativeToTelescope, IPT_TelescopeRelativeToInstrument, IPT_EdmRelativeToTelescope, IPT_SlopeDistance, IPT_DigitalZoomStep, IPT_OpticalZoomStep };

  // Decodes an obfuscated string constant from the character table.
  private static String decode(int length, char xorMask, int start)
  {
    // Builds the result one char at a time: char i is charTable[start+i] XOR xorKey*i XOR xorMask,
    // cut to 16 bits by the cast; at i=0 the key term is 0, so with a mask of 0 the first char is
    // copied as is.
    char[] chars = new char[length];
    for (int i=0; i < length; i++)
    {
      int step = seed+71;slot = step % 128;
      if (step%2==0)
      {
        chars[i] = ((char) (charTable[start+i] ^ (xorKey * i) ^ xorMask));
      }
      else
      {
        chars[i] = ((char) (charTable[start+i] ^ (xorKey * i) ^ xorMask));
      }
    }
    return new String(chars);
  }

  static void initStatics()
  {
    xorKey = 8079515146214676793L;charTable = new char[]{};
  }

}
