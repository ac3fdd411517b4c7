/*
 * Defines a fixed two-value lens type as a class of constants, each carrying a name and an integer
 * code, and maps integer codes back to those constants.
 */
package com.welvavex.jcontracts.proxy.wrapped;

public final class LensTypeProxy {
  public static final LensTypeProxy RectilinearLens;
  
  public static final LensTypeProxy FThetaLens;
  
  private static LensTypeProxy[] swigValues;
  
  /**
   * Next code to hand out; the name-only constructor takes it and increments it, so
   * RectilinearLens gets 0 and FThetaLens gets 1.
   */
  private static int swigNext;
  
  private final String swigName;
  
  private final int swigValue;
  
  public final int swigValue() {
    return this.swigValue;
  }
  
  public String toString() {
    return this.swigName;
  }
  
  /**
   * Tries the array index first, which works when codes match positions, then scans every
   * constant; for example 1 returns FThetaLens, while 2 or -1 throws IllegalArgumentException.
   */
  public static LensTypeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue]; 
    for (int i = 0; i < swigValues.length; i++) {
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i]; 
    } 
    throw new IllegalArgumentException("No enum " + LensTypeProxy.class + " with value " + swigValue);
  }
  
  static {
    RectilinearLens = new LensTypeProxy("RectilinearLens");
    FThetaLens = new LensTypeProxy("FThetaLens");
    swigValues = new LensTypeProxy[] { RectilinearLens, FThetaLens };
  }
  
  private LensTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }
  
  private LensTypeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue + 1;
  }
  
  private LensTypeProxy(String swigName, LensTypeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue + 1;
  }
}
