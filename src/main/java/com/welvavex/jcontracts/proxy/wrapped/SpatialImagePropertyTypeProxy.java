/*
 * Defines the spatial image property kinds as a class of eight constants, each with a name and an
 * integer code, and maps integer codes from the native side back to those constants;
 * ISpatialImagePropertyProxy.getType uses swigToEnum for that. The first constant takes its code
 * from WelvavexContractsJNI, and the rest are numbered on from it in declaration order.
 */
package com.welvavex.jcontracts.proxy.wrapped;

public final class SpatialImagePropertyTypeProxy {
  public static final SpatialImagePropertyTypeProxy SpatialImagePropertyType_Unknown;
  
  public static final SpatialImagePropertyTypeProxy SpatialImagePropertyType_Intrinsic;
  
  public static final SpatialImagePropertyTypeProxy SpatialImagePropertyType_IntrinsicCropping;
  
  public static final SpatialImagePropertyTypeProxy SpatialImagePropertyType_IntrinsicDistortion;
  
  public static final SpatialImagePropertyTypeProxy SpatialImagePropertyType_ExtrinsicCameraRelativeToTelescope;
  
  public static final SpatialImagePropertyTypeProxy SpatialImagePropertyType_ExtrinsicEdmRelativeToTelescope;
  
  public static final SpatialImagePropertyTypeProxy SpatialImagePropertyType_ExtrinsicTelescopeRelativeToInstrument;
  
  public static final SpatialImagePropertyTypeProxy SpatialImagePropertyType_Camera;
  
  private static SpatialImagePropertyTypeProxy[] swigValues;
  
  /**
   * Set by the explicit-value constructor to one past the given code, then read and incremented by
   * the name-only constructor for each following constant.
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
   * The bounds checks come before the array access, so an out-of-range code skips the fast path
   * instead of throwing. The index lookup only matches when codes equal positions; otherwise the
   * loop scans all eight, and a code that no constant has throws IllegalArgumentException.
   */
  public static SpatialImagePropertyTypeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue]; 
    for (int i = 0; i < swigValues.length; i++) {
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i]; 
    } 
    throw new IllegalArgumentException("No enum " + SpatialImagePropertyTypeProxy.class + " with value " + swigValue);
  }
  
  static {
    // Unknown is built first with the native code, so if that code is v, Intrinsic gets v+1 and so
    // on up to Camera at v+7; when v is 0, swigToEnum(3) finds IntrinsicDistortion through the
    // index lookup.
    SpatialImagePropertyType_Unknown = new SpatialImagePropertyTypeProxy("SpatialImagePropertyType_Unknown", WelvavexContractsJNI.SpatialImagePropertyType_Unknown_get());
    SpatialImagePropertyType_Intrinsic = new SpatialImagePropertyTypeProxy("SpatialImagePropertyType_Intrinsic");
    SpatialImagePropertyType_IntrinsicCropping = new SpatialImagePropertyTypeProxy("SpatialImagePropertyType_IntrinsicCropping");
    SpatialImagePropertyType_IntrinsicDistortion = new SpatialImagePropertyTypeProxy("SpatialImagePropertyType_IntrinsicDistortion");
    SpatialImagePropertyType_ExtrinsicCameraRelativeToTelescope = new SpatialImagePropertyTypeProxy("SpatialImagePropertyType_ExtrinsicCameraRelativeToTelescope");
    SpatialImagePropertyType_ExtrinsicEdmRelativeToTelescope = new SpatialImagePropertyTypeProxy("SpatialImagePropertyType_ExtrinsicEdmRelativeToTelescope");
    SpatialImagePropertyType_ExtrinsicTelescopeRelativeToInstrument = new SpatialImagePropertyTypeProxy("SpatialImagePropertyType_ExtrinsicTelescopeRelativeToInstrument");
    SpatialImagePropertyType_Camera = new SpatialImagePropertyTypeProxy("SpatialImagePropertyType_Camera");
    // Array order matches declaration order, which the index lookup in swigToEnum depends on.
    swigValues = new SpatialImagePropertyTypeProxy[] { SpatialImagePropertyType_Unknown, SpatialImagePropertyType_Intrinsic, SpatialImagePropertyType_IntrinsicCropping, SpatialImagePropertyType_IntrinsicDistortion, SpatialImagePropertyType_ExtrinsicCameraRelativeToTelescope, SpatialImagePropertyType_ExtrinsicEdmRelativeToTelescope, SpatialImagePropertyType_ExtrinsicTelescopeRelativeToInstrument, SpatialImagePropertyType_Camera };
  }
  
  private SpatialImagePropertyTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }
  
  private SpatialImagePropertyTypeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue + 1;
  }
  
  private SpatialImagePropertyTypeProxy(String swigName, SpatialImagePropertyTypeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue + 1;
  }
}
