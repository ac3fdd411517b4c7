package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * <p>Java wrapper for the native survey log session type enumeration.</p>
 */
public final class SurveyLogSessionTypeProxy {
  private static int decodeIndex = 1;
  private static int opCounter;
  private static char[] decodeTable;

  private static int swigNext=0;

  // Static initializations; the decode table must be ready before the constants below are built
  static { initDecodeTable(); }

  public final static SurveyLogSessionTypeProxy SurveyLogSessionType_StaticSingle = new SurveyLogSessionTypeProxy(decodeString(false, new int[]{  }, "").intern());
  public final static SurveyLogSessionTypeProxy SurveyLogSessionType_ScheduledStaticSingle = new SurveyLogSessionTypeProxy(decodeString(false, new int[]{  }, "").intern());
  public final static SurveyLogSessionTypeProxy SurveyLogSessionType_FastStatic = new SurveyLogSessionTypeProxy(decodeString(false, new int[]{  }, "").intern());
  public final static SurveyLogSessionTypeProxy SurveyLogSessionType_Check = new SurveyLogSessionTypeProxy(decodeString(true, new int[]{  }, "").intern());
  public final static SurveyLogSessionTypeProxy SurveyLogSessionType_Continue = new SurveyLogSessionTypeProxy(decodeString(true, new int[]{  }, "").intern());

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
  public static SurveyLogSessionTypeProxy swigToEnum(final int swigValue) {
    if (swigValue<swigValues.length) {
      decodeIndex = (opCounter + 1) % 128;
      if (swigValue>=0 &&
          swigValues[swigValue].swigValue==swigValue) {
        decodeIndex = (opCounter + 67) % 128;
        return  swigValues[swigValue];
      }
    }

    int i;
    for(i=0; i<swigValues.length; i++) {
      if (swigValues[i].swigValue==swigValue) {
        decodeIndex = (opCounter + 63) % 128;
        return  swigValues[i];
      }
    }

    throw new IllegalArgumentException(decodeString(true, new int[]{  }, null).intern() + SurveyLogSessionTypeProxy.class + decodeString(true, new int[]{  }, "").intern() + swigValue);
  }

  /**
   * Private constructor to avoid construction with a value not from the list.
   *
   * @param name the name of this value.
   */
  private SurveyLogSessionTypeProxy(final String name) {
    swigName=name;
    swigValue=swigNext++;
  }

  /**
   * Private constructor to avoid construction with a value not from the list.
   *
   * @param name       the name of this value.
   * @param swigValue1 the native value
   */
  private SurveyLogSessionTypeProxy(final String name,
                                    int swigValue1) {
    swigName=name;
    swigValue=swigValue1;
    swigNext=swigValue1+1;
  }

  /**
   * Private constructor to avoid construction with a value not from the list.
   *
   * @param name  the name of this value.
   * @param value the <code>SurveyLogSessionTypeProxy</code> whose native value is taken
   */
  private SurveyLogSessionTypeProxy(final String name,
                                    final SurveyLogSessionTypeProxy value) {
    swigName=name;
    swigValue=value.swigValue;
    swigNext=this.swigValue+1;
  }

  private final String swigName;
  private final int swigValue;

  private static SurveyLogSessionTypeProxy[] swigValues =
                                                 { SurveyLogSessionType_StaticSingle,
                                                   SurveyLogSessionType_ScheduledStaticSingle,
                                                   SurveyLogSessionType_FastStatic,
                                                   SurveyLogSessionType_Check,
                                                   SurveyLogSessionType_Continue };

  /**
   * Function used for decoding strings found in this file.
   *
   * @param reverse  If flipping the order of the characters is desired.
   * @param bounds   Integer array defining the section of the decode table to apply: start position, length,
   *                 shift and rotation.
   * @param value    encoded flags selecting the per-character transformation, or null to take the section as is.
   *
   * @return the resulting string.
   */
  private static String decodeString(final boolean reverse,
                                     final int[] bounds,
                                     String value) {
    try {
      byte[] source=(value!=null) ? value.getBytes("") : null;

      // Extract the "substituted" characters
      char[] section=new char[bounds[1]];
      System.arraycopy(decodeTable, bounds[0], section, 0, section.length);
      // Take the value and get the original characters
      char[] result;

      if (source!=null) {
        result=new char[section.length];
        char secondLast=0;

        for(int i=0; i<section.length; i++) {
          decodeIndex = (opCounter + 123) % 128;
          if (source[i]!=1) {
            result[i]=(char)((section[i]<<1)-secondLast);
          }
          else {
            result[i]=(char)((section[i]<<1)+1-secondLast);
          }

          secondLast=result[i];
        }
      }
      else {
        result=section;
      }
      // Rotate array
      if (bounds[3]>0) {
        char[] temp=new char[section.length];
        System.arraycopy(result, 0, temp, 0, temp.length);

        int count=temp.length-bounds[3];
        System.arraycopy(temp, 0, result, count, bounds[3]);
        System.arraycopy(temp, bounds[3], result, 0, count);
      }

      // Now check if we should reverse
      char[] reversed=result;
      if (reverse) {
        decodeIndex = (opCounter + 59) % 128;
        reversed=new char[result.length];
        for(int i=0; i<reversed.length; i++) {
          reversed[i]=result[reversed.length-i-1];
        }
      }

      // Adjust the chars with the shift_value
      if (bounds[2]>0) {
        for(int i=0; i<reversed.length; i++) {
          reversed[i]-=bounds[2];
        }
      }

      return new String(reversed);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  static void initDecodeTable() {
    decodeTable=new char[] {  };
  }

  // Rethrows any throwable, checked or not, without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
