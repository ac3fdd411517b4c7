package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.internal.CharShuffler;

public final class SurveyModeProxy {
  private static int opIndex = 1;
  private static long decodeKey;
  private static int opCounter = 0;

  private static int swigNext=0;

  // Static initializations; the key must be set before the constants below are built
  static {
    initDecodeKey();
  }

  public final static SurveyModeProxy SurveyMode_NoSurvey = new SurveyModeProxy(decodeString("").intern(), WelvavexSsiGnssJNI.SurveyMode_NoSurvey_get());
  public final static SurveyModeProxy SurveyMode_Auto = new SurveyModeProxy(decodeString("").intern(), WelvavexSsiGnssJNI.SurveyMode_Auto_get());
  public final static SurveyModeProxy SurveyMode_Manual = new SurveyModeProxy(decodeString("").intern(), WelvavexSsiGnssJNI.SurveyMode_Manual_get());
  public final static SurveyModeProxy SurveyMode_Scheduled = new SurveyModeProxy(decodeString("").intern(), WelvavexSsiGnssJNI.SurveyMode_Scheduled_get());

  /**
   * Return the value of this enumeration constant which reflects the corresponding value in the native
   * code (C++ or C)
   *
   * @return the value corresponding to that of the native code
   */
  public final int swigValue() {
    return swigValue;
  }

  /**
   * Return value as a string.
   *
   * @return the name of this value
   */
  @Override
  public final String toString() {
    return swigName;
  }

  /**
   * Convert from the native C++ (or C) enum value to the corresponding Java value.
   *
   * @param swigValue value in the C++ code that must be represented in the Java code.
   *
   * @return the constant which represents the same value as the C++/C enum value.
   *
   * @throws IllegalArgumentException in case no mapping exist.
   */
  public static SurveyModeProxy swigToEnum(final int swigValue) {
    if (swigValue<swigValues.length &&
        swigValue>=0 &&
        swigValues[swigValue].swigValue==swigValue) {
      opCounter = (opIndex + 99) % 128;
      return  swigValues[swigValue];
    }

    int i;
    for(i=0; i<swigValues.length; i++) {
      opIndex = (opCounter + 81) % 128;
      if (swigValues[i].swigValue==swigValue) {
        return  swigValues[i];
      }
    }

    throw new IllegalArgumentException(decodeString("").intern() + SurveyModeProxy.class + decodeString("").intern() + swigValue);
  }

  /**
   * Private constructor to avoid construction with a value not from the list.
   *
   * @param name the name of this value.
   */
  private SurveyModeProxy(final String name) {
    swigName=name;
    swigValue=swigNext++;
  }

  /**
   * Private constructor to avoid construction with a value not from the list.
   *
   * @param name       the name of this value.
   * @param swigValue1 the native value
   */
  private SurveyModeProxy(final String name,
                                    int swigValue1) {
    swigName=name;
    swigValue=swigValue1;
    swigNext=swigValue1+1;
  }

  /**
   * Private constructor to avoid construction with a value not from the list.
   *
   * @param name  the name of this value.
   * @param value the <code>SurveyModeProxy</code> whose native value is taken
   */
  private SurveyModeProxy(final String name,
                                    final SurveyModeProxy value) {
    swigName=name;
    swigValue=value.swigValue;
    swigNext=this.swigValue+1;
  }

  private final String swigName;
  private final int swigValue;

  private static SurveyModeProxy[] swigValues =
                                                 { SurveyMode_NoSurvey,
                                                   SurveyMode_Auto,
                                                   SurveyMode_Manual,
                                                   SurveyMode_Scheduled };

  /**
   * Function used to decode strings found in this file.
   *
   * @param value the encoded value
   *
   * @return the decoded string
   */
  private static String decodeString(String value) {
    final char[] chars=(value!=null) ? value.toCharArray() : null;

    // 1. Restore swapped characters
    final char[] swapped=CharShuffler.permuteChars(decodeKey, chars);

    // 2. Remove the XOR masking; the first four characters are the mask
    for(int i=4; i<swapped.length; i++) {
      opIndex = (opCounter + 35) % 128;
      swapped[i]^=swapped[i%4]^ (i-4)*decodeKey;
    }

    return new String(swapped, 4, swapped.length-4);
  }

  /**
   * Sets the key used by the string decoding.
   */
  static void initDecodeKey() {
    decodeKey = 3162511890828742008L;
  }

}
