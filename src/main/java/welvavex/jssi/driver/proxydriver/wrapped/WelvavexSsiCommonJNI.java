/*
 * Connects the Java side of the sensor driver layer to its native library through SWIG-style JNI.
 * Each native method forwards one C++ operation (construction, destruction, accessors, vector
 * access, upcasts, listener registration), passing native object addresses as long, enum values as
 * int, and strings and byte arrays directly. Proxy types in this package call these static methods
 * with their stored address and with themselves. The static initializer runs swig_module_init
 * once, when the class loads. In the other direction, the SwigDirector_ methods at the end are
 * entered from native code and hand each native virtual call to the Java object that implements a
 * license, listener or communicator.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

/**
 * Holds only static members, so there is no instance state. Everything shared lives on the native
 * side, behind the long addresses that callers pass in. JNI binds each native method by its fully
 * qualified name, or by a registration made in swig_module_init. Renaming a method, its class or
 * its package therefore compiles cleanly but fails with UnsatisfiedLinkError on the first call.
 */
public class WelvavexSsiCommonJNI {
  static {
    // Runs once, during class initialization and before any other member of this class can run. If
    // the native library has not been loaded by then, the call throws UnsatisfiedLinkError.
    // Because that is an Error, it propagates unwrapped, and later uses of the class fail with
    // NoClassDefFoundError.
    swig_module_init();
  }

  /**
   * Builds a native power source event around the power source at jarg1 and returns the new
   * object's address for a proxy to hold. jarg1_proxy is the Java wrapper of that address, passed
   * alongside so it stays reachable while native code uses the pointer.
   */
  public final static native long new_PowerSourceEventProxy(long jarg1, IPowerSourceProxy jarg1_proxy);
  /**
   * Returns the address of the power source held by the event. The long result is wrapped on the
   * Java side and is not a new allocation made by this call.
   */
  public final static native long PowerSourceEventProxy_getPowerSource(long jarg1, PowerSourceEventProxy jarg1_proxy);
  /**
   * Frees the native event at jarg1. Only the proxy that owns that address should call this, and
   * only once, because nothing here tracks whether the address is still live.
   */
  public final static native void delete_PowerSourceEventProxy(long jarg1);
  /**
   * Creates an empty native vector of power source pointers and returns its address.
   */
  public final static native long new_IPowerSourceVector();
  /**
   * Appends the power source at jarg2 to the vector at jarg1. Both proxies travel with their
   * addresses so that neither Java wrapper becomes unreachable during the call.
   */
  public final static native void IPowerSourceVector_add(long jarg1, IPowerSourceVector jarg1_proxy, long jarg2, IPowerSourceProxy jarg2_proxy);
  /**
   * Reads the element at index jarg2 and returns it as an address. The index is an int while size
   * returns a long, so callers that loop up to size have to narrow the count to int first.
   */
  public final static native long IPowerSourceVector_get(long jarg1, IPowerSourceVector jarg1_proxy, int jarg2);
  /**
   * Returns the element count as a long. For example, after three add calls on a new vector this
   * yields 3, and valid indexes for get are 0 to 2.
   */
  public final static native long IPowerSourceVector_size(long jarg1, IPowerSourceVector jarg1_proxy);
  public final static native void delete_IPowerSourceVector(long jarg1);
  /**
   * Each of these three accessors returns the address of one typed view of the same power source:
   * internal battery, external power or radio battery. Which view is meaningful can be decided
   * from getPowerSourceType.
   */
  public final static native long IPowerSourceProxy_getInternalBattery(long jarg1, IPowerSourceProxy jarg1_proxy);
  public final static native long IPowerSourceProxy_getExternalPower(long jarg1, IPowerSourceProxy jarg1_proxy);
  public final static native long IPowerSourceProxy_getRadioBattery(long jarg1, IPowerSourceProxy jarg1_proxy);
  /**
   * Returns the power source type as the int value of a native enum. The Java proxy turns it back
   * into its enum type.
   */
  public final static native int IPowerSourceProxy_getPowerSourceType(long jarg1, IPowerSourceProxy jarg1_proxy);
  public final static native void delete_IPowerSourceProxy(long jarg1);
  /**
   * Constructs a native RGB colour from three components, passed as Java short, and returns the
   * address. The component order is red, green, blue, matching the getters and setters that
   * follow.
   */
  public final static native long new_RGBColorModelProxy(short jarg1, short jarg2, short jarg3);
  public final static native short RGBColorModelProxy_getRed(long jarg1, RGBColorModelProxy jarg1_proxy);
  /**
   * The setters below write a single colour component in place on the native object at jarg1.
   * Nothing is copied back to Java, so a later get call reads the new value from native memory.
   */
  public final static native void RGBColorModelProxy_setRed(long jarg1, RGBColorModelProxy jarg1_proxy, short jarg2);
  public final static native short RGBColorModelProxy_getGreen(long jarg1, RGBColorModelProxy jarg1_proxy);
  public final static native void RGBColorModelProxy_setGreen(long jarg1, RGBColorModelProxy jarg1_proxy, short jarg2);
  public final static native short RGBColorModelProxy_getBlue(long jarg1, RGBColorModelProxy jarg1_proxy);
  public final static native void RGBColorModelProxy_setBlue(long jarg1, RGBColorModelProxy jarg1_proxy, short jarg2);
  /**
   * Converts the address of an RGB colour into the address of its native base class. The native
   * side may adjust the pointer during the conversion, so the raw long must not be reused as a
   * base pointer without this call.
   */
  public final static native long RGBColorModelProxy_SWIGUpcast(long jarg1);
  public final static native void delete_RGBColorModelProxy(long jarg1);
  /**
   * Allocates a native luminance object and returns its address. The one-byte luminance view of it
   * is obtained through getOneByteLuminance.
   */
  public final static native long new_ILuminanceProxy();
  public final static native long ILuminanceProxy_getOneByteLuminance(long jarg1, ILuminanceProxy jarg1_proxy);
  public final static native void delete_ILuminanceProxy(long jarg1);
  /**
   * Constructs a one-byte luminance holding the value jarg1, which is passed as a Java short.
   */
  public final static native long new_OneByteLuminanceProxy(short jarg1);
  public final static native short OneByteLuminanceProxy_getLuminance(long jarg1, OneByteLuminanceProxy jarg1_proxy);
  public final static native void OneByteLuminanceProxy_setLuminance(long jarg1, OneByteLuminanceProxy jarg1_proxy, short jarg2);
  /**
   * Maps a one-byte luminance address to its base-class address, for the same pointer-adjustment
   * reason as the other upcasts in this class.
   */
  public final static native long OneByteLuminanceProxy_SWIGUpcast(long jarg1);
  public final static native void delete_OneByteLuminanceProxy(long jarg1);
  public final static native long new_IColorProxy();
  /**
   * Returns the address of the RGB model inside the colour object at jarg1.
   */
  public final static native long IColorProxy_getRGBColorModel(long jarg1, IColorProxy jarg1_proxy);
  public final static native void delete_IColorProxy(long jarg1);
  /**
   * Allocates a native 2D point. It exposes three facets through the getters that follow: colour,
   * luminance and Cartesian coordinates, each returned as its own address.
   */
  public final static native long new_I2DPointProxy();
  public final static native long I2DPointProxy_getColor(long jarg1, I2DPointProxy jarg1_proxy);
  public final static native long I2DPointProxy_getLuminance(long jarg1, I2DPointProxy jarg1_proxy);
  public final static native long I2DPointProxy_getCartesian2DPoint(long jarg1, I2DPointProxy jarg1_proxy);
  public final static native void delete_I2DPointProxy(long jarg1);
  /**
   * Appends the calibration container at jarg2 to the vector at jarg1. Indexing and counting work
   * like the power source vector: get takes an int index, and size returns a long.
   */
  public final static native void CalibrationContainerVector_add(long jarg1, CalibrationContainerVector jarg1_proxy, long jarg2, ICalibrationContainerProxy jarg2_proxy);
  public final static native long CalibrationContainerVector_get(long jarg1, CalibrationContainerVector jarg1_proxy, int jarg2);
  public final static native long CalibrationContainerVector_size(long jarg1, CalibrationContainerVector jarg1_proxy);
  public final static native long new_CalibrationContainerVector();
  public final static native void delete_CalibrationContainerVector(long jarg1);
  /**
   * Upcasts a string sensor property to its base property type. getValue on the next line returns
   * its content as a Java String.
   */
  public final static native long IStringSensorProperty_SWIGUpcast(long jarg1);
  public final static native String IStringSensorProperty_getValue(long jarg1, IStringSensorProperty jarg1_proxy);
  public final static native void delete_IStringSensorProperty(long jarg1);
  /**
   * Reads a constant from the native library each time it is called. The constant marks an angle
   * as invalid, and its numeric value is defined only on the native side.
   */
  public final static native double INVALID_RADIAN_get();
  public final static native double HaVaAnglesProxy_getHorizontalAngle(long jarg1, HaVaAnglesProxy jarg1_proxy);
  public final static native void HaVaAnglesProxy_setHorizontalAngle(long jarg1, HaVaAnglesProxy jarg1_proxy, double jarg2);
  public final static native double HaVaAnglesProxy_getVerticalAngle(long jarg1, HaVaAnglesProxy jarg1_proxy);
  public final static native void HaVaAnglesProxy_setVerticalAngle(long jarg1, HaVaAnglesProxy jarg1_proxy, double jarg2);
  /**
   * Asks the native angle pair whether it is empty, a test that is made natively rather than in
   * Java.
   */
  public final static native boolean HaVaAnglesProxy_isEmpty(long jarg1, HaVaAnglesProxy jarg1_proxy);
  /**
   * The three constructor variants carry _SWIG_ suffixes because JNI method names cannot be
   * overloaded cleanly. They are the default constructor, the copy constructor from another angle
   * pair at jarg1, and the constructor from a horizontal and a vertical angle.
   */
  public final static native long new_HaVaAnglesProxy__SWIG_0();
  public final static native long new_HaVaAnglesProxy__SWIG_1(long jarg1, HaVaAnglesProxy jarg1_proxy);
  public final static native long new_HaVaAnglesProxy__SWIG_2(double jarg1, double jarg2);
  /**
   * Both add variants return a new address instead of changing the receiver: one adds raw
   * horizontal and vertical angles, the other adds another angle pair. The void add on
   * SphericalAnglesProxy works differently and modifies its object in place.
   */
  public final static native long HaVaAnglesProxy_add__SWIG_0(long jarg1, HaVaAnglesProxy jarg1_proxy, double jarg2, double jarg3);
  public final static native long HaVaAnglesProxy_add__SWIG_1(long jarg1, HaVaAnglesProxy jarg1_proxy, long jarg2, HaVaAnglesProxy jarg2_proxy);
  /**
   * Returns the address of a native copy of the angle pair at jarg1, so later changes to the copy
   * do not affect the original.
   */
  public final static native long HaVaAnglesProxy_clone(long jarg1, HaVaAnglesProxy jarg1_proxy);
  /**
   * Static helper with no object argument; it normalizes a single radian value natively. The exact
   * range it maps into is defined by the native code.
   */
  public final static native double HaVaAnglesProxy_getNormalizedRadianAngle(double jarg1);
  public final static native void delete_HaVaAnglesProxy(long jarg1);
  /**
   * Vector of angle pairs, used for instance as the vertex list of a polygonal frame. Its add,
   * get, size, new and delete follow the same pattern as the other pointer vectors in this class.
   */
  public final static native void HaVaAnglesVector_add(long jarg1, HaVaAnglesVector jarg1_proxy, long jarg2, HaVaAnglesProxy jarg2_proxy);
  public final static native long HaVaAnglesVector_get(long jarg1, HaVaAnglesVector jarg1_proxy, int jarg2);
  public final static native long HaVaAnglesVector_size(long jarg1, HaVaAnglesVector jarg1_proxy);
  public final static native long new_HaVaAnglesVector();
  public final static native void delete_HaVaAnglesVector(long jarg1);
  /**
   * Upcasts a long-valued sensor property to its base type; getValue then returns the stored value
   * as a Java long.
   */
  public final static native long ILongSensorProperty_SWIGUpcast(long jarg1);
  public final static native long ILongSensorProperty_getValue(long jarg1, ILongSensorProperty jarg1_proxy);
  public final static native void delete_ILongSensorProperty(long jarg1);
  /**
   * Each pair below covers one concrete sensor property type: an upcast to its base property type
   * and a destructor. All of their values are read through the base type's getValue.
   */
  public final static native long ISensorFirmwarePropertyProxy_SWIGUpcast(long jarg1);
  public final static native void delete_ISensorFirmwarePropertyProxy(long jarg1);
  public final static native long ISensorModelPropertyProxy_SWIGUpcast(long jarg1);
  public final static native void delete_ISensorModelPropertyProxy(long jarg1);
  public final static native long ISensorNamePropertyProxy_SWIGUpcast(long jarg1);
  public final static native void delete_ISensorNamePropertyProxy(long jarg1);
  public final static native long ISensorSerialNumberPropertyProxy_SWIGUpcast(long jarg1);
  public final static native void delete_ISensorSerialNumberPropertyProxy(long jarg1);
  public final static native long IFirmwareUpdateRecommendedPropertyProxy_SWIGUpcast(long jarg1);
  public final static native void delete_IFirmwareUpdateRecommendedPropertyProxy(long jarg1);
  public final static native long IInstalledMemoryPropertyProxy_SWIGUpcast(long jarg1);
  public final static native void delete_IInstalledMemoryPropertyProxy(long jarg1);
  public final static native long ISensorFirmwareWarrantyDatePropertyProxy_SWIGUpcast(long jarg1);
  public final static native void delete_ISensorFirmwareWarrantyDatePropertyProxy(long jarg1);
  /**
   * Vectors of enum values hold plain ints, not addresses. add stores the int, and get returns it
   * for the Java side to turn back into an enum constant.
   */
  public final static native void CalibrationRequirementTypeVector_add(long jarg1, CalibrationRequirementTypeVector jarg1_proxy, int jarg2);
  public final static native int CalibrationRequirementTypeVector_get(long jarg1, CalibrationRequirementTypeVector jarg1_proxy, int jarg2);
  public final static native long CalibrationRequirementTypeVector_size(long jarg1, CalibrationRequirementTypeVector jarg1_proxy);
  public final static native long new_CalibrationRequirementTypeVector();
  public final static native void delete_CalibrationRequirementTypeVector(long jarg1);
  /**
   * Returns the requirement's type as an enum int.
   */
  public final static native int ICalibrationRequirementProxy_getType(long jarg1, ICalibrationRequirementProxy jarg1_proxy);
  public final static native void delete_ICalibrationRequirementProxy(long jarg1);
  /**
   * The three TimeEstimate getters return long values: predicted duration, elapsed time and
   * remaining time. Their unit is set by the native type.
   */
  public final static native long TimeEstimateProxy_getPredictedDuration(long jarg1, TimeEstimateProxy jarg1_proxy);
  public final static native long TimeEstimateProxy_getTimeElapsed(long jarg1, TimeEstimateProxy jarg1_proxy);
  public final static native long TimeEstimateProxy_getTimeRemaining(long jarg1, TimeEstimateProxy jarg1_proxy);
  /**
   * TimeEstimate constructors: default, one taking the three long values, and one taking a single
   * long. The single long is the address of another estimate, which makes that variant a copy
   * constructor.
   */
  public final static native long new_TimeEstimateProxy__SWIG_0();
  public final static native long new_TimeEstimateProxy__SWIG_1(long jarg1, long jarg2, long jarg3);
  public final static native long new_TimeEstimateProxy__SWIG_2(long jarg1);
  public final static native void delete_TimeEstimateProxy(long jarg1);
  /**
   * Constructor variants for a 2D Cartesian point: from two doubles, or a copy of the point at
   * jarg1 (the SWIG_1 variant further down).
   */
  public final static native long new_Cartesian2DPointProxy__SWIG_0(double jarg1, double jarg2);
  public final static native double Cartesian2DPointProxy_getX(long jarg1, Cartesian2DPointProxy jarg1_proxy);
  public final static native void Cartesian2DPointProxy_setX(long jarg1, Cartesian2DPointProxy jarg1_proxy, double jarg2);
  public final static native double Cartesian2DPointProxy_getY(long jarg1, Cartesian2DPointProxy jarg1_proxy);
  public final static native void Cartesian2DPointProxy_setY(long jarg1, Cartesian2DPointProxy jarg1_proxy, double jarg2);
  public final static native long new_Cartesian2DPointProxy__SWIG_1(long jarg1, Cartesian2DPointProxy jarg1_proxy);
  public final static native long Cartesian2DPointProxy_SWIGUpcast(long jarg1);
  public final static native void delete_Cartesian2DPointProxy(long jarg1);
  /**
   * Native constants read through getters each time they are called. The caller must not assume
   * their values match Java's Math.PI or any Java epsilon.
   */
  public final static native double M_PI_get();
  public final static native double EPSILON_get();
  public final static native double SphericalAnglesProxy_getHorizontalAngle(long jarg1, SphericalAnglesProxy jarg1_proxy);
  public final static native double SphericalAnglesProxy_getVerticalAngle(long jarg1, SphericalAnglesProxy jarg1_proxy);
  /**
   * Adds the horizontal and vertical offsets in place on the object at jarg1 and returns nothing.
   * This differs from HaVaAnglesProxy add, which returns a new address.
   */
  public final static native void SphericalAnglesProxy_add(long jarg1, SphericalAnglesProxy jarg1_proxy, double jarg2, double jarg3);
  /**
   * invalidate and isValid work as a pair: after invalidate, isValid on the same object reports
   * the native validity flag. Whether add also changes that flag is decided natively.
   */
  public final static native void SphericalAnglesProxy_invalidate(long jarg1, SphericalAnglesProxy jarg1_proxy);
  public final static native boolean SphericalAnglesProxy_isValid(long jarg1, SphericalAnglesProxy jarg1_proxy);
  /**
   * Constructor variants: from horizontal and vertical angles, default, or a copy of another
   * object at jarg1.
   */
  public final static native long new_SphericalAnglesProxy__SWIG_0(double jarg1, double jarg2);
  public final static native long new_SphericalAnglesProxy__SWIG_1();
  public final static native long new_SphericalAnglesProxy__SWIG_2(long jarg1, SphericalAnglesProxy jarg1_proxy);
  public final static native void delete_SphericalAnglesProxy(long jarg1);
  /**
   * The connection parameter, interface, calibration parameter and connection type vectors below
   * share one layout. Each stores enum ints, takes an int index in get and returns its count as a
   * long from size.
   */
  public final static native void ConnectionParameterTypeVector_add(long jarg1, ConnectionParameterTypeVector jarg1_proxy, int jarg2);
  public final static native int ConnectionParameterTypeVector_get(long jarg1, ConnectionParameterTypeVector jarg1_proxy, int jarg2);
  public final static native long ConnectionParameterTypeVector_size(long jarg1, ConnectionParameterTypeVector jarg1_proxy);
  public final static native long new_ConnectionParameterTypeVector();
  public final static native void delete_ConnectionParameterTypeVector(long jarg1);
  public final static native void SsiInterfaceTypeVector_add(long jarg1, SsiInterfaceTypeVector jarg1_proxy, int jarg2);
  public final static native int SsiInterfaceTypeVector_get(long jarg1, SsiInterfaceTypeVector jarg1_proxy, int jarg2);
  public final static native long SsiInterfaceTypeVector_size(long jarg1, SsiInterfaceTypeVector jarg1_proxy);
  public final static native long new_SsiInterfaceTypeVector();
  public final static native void delete_SsiInterfaceTypeVector(long jarg1);
  public final static native void CalibrationParameterTypeVector_add(long jarg1, CalibrationParameterTypeVector jarg1_proxy, int jarg2);
  public final static native int CalibrationParameterTypeVector_get(long jarg1, CalibrationParameterTypeVector jarg1_proxy, int jarg2);
  public final static native long CalibrationParameterTypeVector_size(long jarg1, CalibrationParameterTypeVector jarg1_proxy);
  public final static native long new_CalibrationParameterTypeVector();
  public final static native void delete_CalibrationParameterTypeVector(long jarg1);
  /**
   * The first variant builds settings from a connection type int alone. The second also takes a
   * vector of connection parameters at jarg2, passed together with its proxy.
   */
  public final static native long new_ConnectionSettingsProxy__SWIG_0(int jarg1);
  public final static native long new_ConnectionSettingsProxy__SWIG_1(int jarg1, long jarg2, IConnectionParameterVector jarg2_proxy);
  /**
   * Returns the address of the settings' parameter vector and getConnectionType returns the type
   * as an int. A single parameter is looked up by its type int through the two methods that
   * follow.
   */
  public final static native long ConnectionSettingsProxy_getConnectionParameters(long jarg1, ConnectionSettingsProxy jarg1_proxy);
  public final static native int ConnectionSettingsProxy_getConnectionType(long jarg1, ConnectionSettingsProxy jarg1_proxy);
  /**
   * Looks up one parameter by its type int and returns its address. hasConnectionParameter on the
   * next line tests for the same type, so callers can check before fetching.
   */
  public final static native long ConnectionSettingsProxy_getConnectionParameter(long jarg1, ConnectionSettingsProxy jarg1_proxy, int jarg2);
  public final static native boolean ConnectionSettingsProxy_hasConnectionParameter(long jarg1, ConnectionSettingsProxy jarg1_proxy, int jarg2);
  public final static native void delete_ConnectionSettingsProxy(long jarg1);
  /**
   * Upcasts the calibration interface to its base SSI interface type.
   */
  public final static native long ISsiCalibrationProxy_SWIGUpcast(long jarg1);
  /**
   * Returns the active calibration type as an enum int. Calibrations are looked up by type int
   * through hasCalibration and getCalibration, and listSupportedCalibrations returns a vector
   * address.
   */
  public final static native int ISsiCalibrationProxy_getActiveCalibrationType(long jarg1, ISsiCalibrationProxy jarg1_proxy);
  public final static native boolean ISsiCalibrationProxy_hasCalibration(long jarg1, ISsiCalibrationProxy jarg1_proxy, int jarg2);
  public final static native long ISsiCalibrationProxy_getCalibration(long jarg1, ISsiCalibrationProxy jarg1_proxy, int jarg2);
  public final static native long ISsiCalibrationProxy_listSupportedCalibrations(long jarg1, ISsiCalibrationProxy jarg1_proxy);
  /**
   * Registers the listener at jarg2 on the native calibration interface, and the next method
   * removes it. A Java object subclassing the listener reaches Java code only if it was
   * director-connected, in which case callbacks arrive through
   * SwigDirector_IActiveCalibrationChangedListenerProxy_activeCalibrationTypeChanged.
   */
  public final static native void ISsiCalibrationProxy_addActiveCalibrationChangeListener(long jarg1, ISsiCalibrationProxy jarg1_proxy, long jarg2, IActiveCalibrationChangedListenerProxy jarg2_proxy);
  public final static native void ISsiCalibrationProxy_removeActiveCalibrationChangeListener(long jarg1, ISsiCalibrationProxy jarg1_proxy, long jarg2, IActiveCalibrationChangedListenerProxy jarg2_proxy);
  public final static native void delete_ISsiCalibrationProxy(long jarg1);
  /**
   * The one-byte luminance interface: an upcast, a getter that returns the value as a short, and a
   * destructor.
   */
  public final static native long IOneByteLuminanceProxy_SWIGUpcast(long jarg1);
  public final static native short IOneByteLuminanceProxy_getLuminance(long jarg1, IOneByteLuminanceProxy jarg1_proxy);
  public final static native void delete_IOneByteLuminanceProxy(long jarg1);
  /**
   * Allocates a native 3D point whose spherical and Cartesian forms are returned as separate
   * addresses. It also has its own upcast to a base type.
   */
  public final static native long new_I3DPointProxy();
  public final static native long I3DPointProxy_getSpherical3DPoint(long jarg1, I3DPointProxy jarg1_proxy);
  public final static native long I3DPointProxy_getCartesian3DPoint(long jarg1, I3DPointProxy jarg1_proxy);
  public final static native long I3DPointProxy_SWIGUpcast(long jarg1);
  public final static native void delete_I3DPointProxy(long jarg1);
  /**
   * The connection type and disconnect mode vectors below hold enum ints, following the same add,
   * get and size pattern as the other enum vectors.
   */
  public final static native void ConnectionTypeVector_add(long jarg1, ConnectionTypeVector jarg1_proxy, int jarg2);
  public final static native int ConnectionTypeVector_get(long jarg1, ConnectionTypeVector jarg1_proxy, int jarg2);
  public final static native long ConnectionTypeVector_size(long jarg1, ConnectionTypeVector jarg1_proxy);
  public final static native long new_ConnectionTypeVector();
  public final static native void delete_ConnectionTypeVector(long jarg1);
  public final static native void DisconnectModeVector_add(long jarg1, DisconnectModeVector jarg1_proxy, int jarg2);
  public final static native int DisconnectModeVector_get(long jarg1, DisconnectModeVector jarg1_proxy, int jarg2);
  public final static native long DisconnectModeVector_size(long jarg1, DisconnectModeVector jarg1_proxy);
  public final static native long new_DisconnectModeVector();
  public final static native void delete_DisconnectModeVector(long jarg1);
  /**
   * Takes the address of a general SSI interface and returns the address of its firmware update
   * facet. The other get... accessors that take an ISsiInterfaceProxy work the same way.
   */
  public final static native long ISsiFirmwareUpdateProxy_getSsiFirmwareUpdate(long jarg1, ISsiInterfaceProxy jarg1_proxy);
  /**
   * Passes a Java String to the firmware update object at jarg1. firmwareUpdate on the next line
   * is then invoked separately on the same object.
   */
  public final static native void ISsiFirmwareUpdateProxy_initialize(long jarg1, ISsiFirmwareUpdateProxy jarg1_proxy, String jarg2);
  public final static native void ISsiFirmwareUpdateProxy_firmwareUpdate(long jarg1, ISsiFirmwareUpdateProxy jarg1_proxy);
  public final static native long ISsiFirmwareUpdateProxy_SWIGUpcast(long jarg1);
  public final static native void delete_ISsiFirmwareUpdateProxy(long jarg1);
  /**
   * setCancel stores a boolean on the native results event and getCancel reads it back. A listener
   * can set it during a callback and the native side can then read it.
   */
  public final static native void CalibrationResultsEventProxy_setCancel(long jarg1, CalibrationResultsEventProxy jarg1_proxy, boolean jarg2);
  public final static native boolean CalibrationResultsEventProxy_getCancel(long jarg1, CalibrationResultsEventProxy jarg1_proxy);
  /**
   * Results are keyed by a result type int: hasCalibrationResult tests for one, and
   * getCalibrationResult returns its address.
   */
  public final static native boolean CalibrationResultsEventProxy_hasCalibrationResult(long jarg1, CalibrationResultsEventProxy jarg1_proxy, int jarg2);
  public final static native long CalibrationResultsEventProxy_getCalibrationResult(long jarg1, CalibrationResultsEventProxy jarg1_proxy, int jarg2);
  /**
   * Builds a results event over the result vector at jarg1.
   */
  public final static native long new_CalibrationResultsEventProxy(long jarg1, ICalibrationResultVector jarg1_proxy);
  public final static native void delete_CalibrationResultsEventProxy(long jarg1);
  /**
   * Getters and setters for horizontal angle, vertical angle and slope distance, all read and
   * written directly on the native object.
   */
  public final static native double Spherical3DPointProxy_getHorizontalAngle(long jarg1, Spherical3DPointProxy jarg1_proxy);
  public final static native void Spherical3DPointProxy_setHorizontalAngle(long jarg1, Spherical3DPointProxy jarg1_proxy, double jarg2);
  public final static native double Spherical3DPointProxy_getVerticalAngle(long jarg1, Spherical3DPointProxy jarg1_proxy);
  public final static native void Spherical3DPointProxy_setVerticalAngle(long jarg1, Spherical3DPointProxy jarg1_proxy, double jarg2);
  public final static native double Spherical3DPointProxy_getSlopeDistance(long jarg1, Spherical3DPointProxy jarg1_proxy);
  public final static native void Spherical3DPointProxy_setSlopeDistance(long jarg1, Spherical3DPointProxy jarg1_proxy, double jarg2);
  /**
   * Constructs a spherical point from horizontal angle, vertical angle and slope distance, in that
   * order, matching the getters above.
   */
  public final static native long new_Spherical3DPointProxy(double jarg1, double jarg2, double jarg3);
  public final static native long Spherical3DPointProxy_SWIGUpcast(long jarg1);
  public final static native void delete_Spherical3DPointProxy(long jarg1);
  /**
   * Subscription type and startup mode vectors, each holding enum ints, with the same add, get and
   * size pattern.
   */
  public final static native long new_SubscriptionTypeVector();
  public final static native void SubscriptionTypeVector_add(long jarg1, SubscriptionTypeVector jarg1_proxy, int jarg2);
  public final static native int SubscriptionTypeVector_get(long jarg1, SubscriptionTypeVector jarg1_proxy, int jarg2);
  public final static native long SubscriptionTypeVector_size(long jarg1, SubscriptionTypeVector jarg1_proxy);
  public final static native void delete_SubscriptionTypeVector(long jarg1);
  public final static native long new_StartupModeVector();
  public final static native void StartupModeVector_add(long jarg1, StartupModeVector jarg1_proxy, int jarg2);
  public final static native int StartupModeVector_get(long jarg1, StartupModeVector jarg1_proxy, int jarg2);
  public final static native long StartupModeVector_size(long jarg1, StartupModeVector jarg1_proxy);
  public final static native void delete_StartupModeVector(long jarg1);
  /**
   * Creates a streaming state event from a state int; getStreamingState returns that state as an
   * int.
   */
  public final static native long new_StreamingStateChangedEventProxy(int jarg1);
  public final static native int StreamingStateChangedEventProxy_getStreamingState(long jarg1, StreamingStateChangedEventProxy jarg1_proxy);
  public final static native void delete_StreamingStateChangedEventProxy(long jarg1);
  public final static native String IDriverInformationProxy_getDisplayName(long jarg1, IDriverInformationProxy jarg1_proxy);
  public final static native String IDriverInformationProxy_getUniqueId(long jarg1, IDriverInformationProxy jarg1_proxy);
  public final static native String IDriverInformationProxy_getVersion(long jarg1, IDriverInformationProxy jarg1_proxy);
  public final static native String IDriverInformationProxy_getCopyright(long jarg1, IDriverInformationProxy jarg1_proxy);
  public final static native String IDriverInformationProxy_getLicenseName(long jarg1, IDriverInformationProxy jarg1_proxy);
  public final static native void delete_IDriverInformationProxy(long jarg1);
  /**
   * The first constructor variant takes a message and an error code int. The second takes two
   * strings and an error code. The third, further down, copies another exception at jarg1.
   */
  public final static native long new_SsiExceptionProxy__SWIG_0(String jarg1, int jarg2);
  public final static native long new_SsiExceptionProxy__SWIG_1(String jarg1, String jarg2, int jarg3);
  /**
   * Returns the native error code; what and getOperationDescirption return the message strings.
   */
  public final static native int SsiExceptionProxy_getErrorCode(long jarg1, SsiExceptionProxy jarg1_proxy);
  public final static native long new_SsiExceptionProxy__SWIG_2(long jarg1, SsiExceptionProxy jarg1_proxy);
  public final static native String SsiExceptionProxy_what(long jarg1, SsiExceptionProxy jarg1_proxy);
  public final static native String SsiExceptionProxy_getOperationDescirption(long jarg1, SsiExceptionProxy jarg1_proxy);
  public final static native void delete_SsiExceptionProxy(long jarg1);
  /**
   * Vector of calibration result pointers, the type passed to the CalibrationResultsEventProxy
   * constructor.
   */
  public final static native long new_ICalibrationResultVector();
  public final static native void ICalibrationResultVector_add(long jarg1, ICalibrationResultVector jarg1_proxy, long jarg2, ICalibrationResultProxy jarg2_proxy);
  public final static native long ICalibrationResultVector_get(long jarg1, ICalibrationResultVector jarg1_proxy, int jarg2);
  public final static native long ICalibrationResultVector_size(long jarg1, ICalibrationResultVector jarg1_proxy);
  public final static native void delete_ICalibrationResultVector(long jarg1);
  /**
   * Calibration type event, built from and read back as an enum int.
   */
  public final static native int CalibrationTypeEventProxy_getCalibrationType(long jarg1, CalibrationTypeEventProxy jarg1_proxy);
  public final static native long new_CalibrationTypeEventProxy(int jarg1);
  public final static native void delete_CalibrationTypeEventProxy(long jarg1);
  /**
   * Allocates the native side of a communicator. Java subclasses are then bound to it through
   * ICommunicatorProxy_director_connect so native calls reach Java.
   */
  public final static native long new_ICommunicatorProxy();
  /**
   * Binds the Java object obj to the native director at cptr. mem_own states whether the Java side
   * owns that native object, and weak_global states whether native code keeps only a weak global
   * reference to obj. With a weak reference, the Java object can be collected while native code
   * still holds the director.
   */
  public final static native void IRawMessageListenerProxy_director_connect(IRawMessageListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * Switches ownership of the director at cptr: take_or_release true makes the Java side the
   * owner, false hands ownership back to native code.
   */
  public final static native void IRawMessageListenerProxy_change_ownership(IRawMessageListenerProxy obj, long cptr, boolean take_or_release);
  public final static native long new_IRawMessageListenerProxy();
  /**
   * Forwards a raw message update to the native listener: an int value and the raw bytes. The byte
   * array crosses JNI as-is, and the int is not interpreted here.
   */
  public final static native void IRawMessageListenerProxy_onRawMessageUpdate(long jarg1, IRawMessageListenerProxy jarg1_proxy, int jarg2, byte[] jarg3);
  public final static native void delete_IRawMessageListenerProxy(long jarg1);
  /**
   * Allocates the native sensor property container. Its getters below each return the address of
   * one property: name, firmware, model, serial number, firmware-update-recommended flag,
   * installed memory and firmware warranty date.
   */
  public final static native long new_ISensorPropertyProxy();
  public final static native long ISensorPropertyProxy_getSensorNameProperty(long jarg1, ISensorPropertyProxy jarg1_proxy);
  public final static native long ISensorPropertyProxy_getSensorFirmwareProperty(long jarg1, ISensorPropertyProxy jarg1_proxy);
  public final static native long ISensorPropertyProxy_getSensorModelProperty(long jarg1, ISensorPropertyProxy jarg1_proxy);
  public final static native long ISensorPropertyProxy_getSensorSerialNumberProperty(long jarg1, ISensorPropertyProxy jarg1_proxy);
  public final static native long ISensorPropertyProxy_getFirmwareUpdateRecommendedProperty(long jarg1, ISensorPropertyProxy jarg1_proxy);
  public final static native long ISensorPropertyProxy_getInstalledMemoryProperty(long jarg1, ISensorPropertyProxy jarg1_proxy);
  public final static native long ISensorPropertyProxy_getSensorFirmwareWarrantyDateProperty(long jarg1, ISensorPropertyProxy jarg1_proxy);
  public final static native void delete_ISensorPropertyProxy(long jarg1);
  /**
   * Calibration state event: created from and read back as an enum int.
   */
  public final static native int CalibrationStateChangedEventProxy_getState(long jarg1, CalibrationStateChangedEventProxy jarg1_proxy);
  public final static native long new_CalibrationStateChangedEventProxy(int jarg1);
  public final static native void delete_CalibrationStateChangedEventProxy(long jarg1);
  /**
   * Progress is an int that can also be set after construction; the constructor takes the starting
   * value.
   */
  public final static native int CalibrationProgressProxy_getProgress(long jarg1, CalibrationProgressProxy jarg1_proxy);
  public final static native void CalibrationProgressProxy_setProgress(long jarg1, CalibrationProgressProxy jarg1_proxy, int jarg2);
  public final static native long new_CalibrationProgressProxy(int jarg1);
  public final static native void delete_CalibrationProgressProxy(long jarg1);
  /**
   * Returns the address of the calibration step carried by the event, the same step passed to the
   * constructor on the next line.
   */
  public final static native long CalibrationStepChangedEventProxy_getStep(long jarg1, CalibrationStepChangedEventProxy jarg1_proxy);
  public final static native long new_CalibrationStepChangedEventProxy(long jarg1, ICalibrationStepProxy jarg1_proxy);
  public final static native void delete_CalibrationStepChangedEventProxy(long jarg1);
  public final static native long IRGBColorModelProxy_SWIGUpcast(long jarg1);
  /**
   * Returns the ignore-warning facet of a calibration parameter as an address, and its parameter
   * type as an int.
   */
  public final static native long ICalibrationParameterProxy_getCalibrationParameterIgnoreWarning(long jarg1, ICalibrationParameterProxy jarg1_proxy);
  public final static native int ICalibrationParameterProxy_getCalibrationParameterType(long jarg1, ICalibrationParameterProxy jarg1_proxy);
  /**
   * Returns the address of a native copy of the frame at jarg1.
   */
  public final static native long IFrameProxy_clone(long jarg1, IFrameProxy jarg1_proxy);
  /**
   * Reads a boolean sensor property, which has its own upcast and destructor.
   */
  public final static native boolean IBoolSensorProperty_getValue(long jarg1, IBoolSensorProperty jarg1_proxy);
  public final static native long IBoolSensorProperty_SWIGUpcast(long jarg1);
  public final static native void delete_IBoolSensorProperty(long jarg1);
  /**
   * Allocates the native license object. A Java subclass is then tied to it through
   * IApplicationLicenseProxy_director_connect, so native queries reach the
   * SwigDirector_IApplicationLicenseProxy methods below.
   */
  public final static native long new_IApplicationLicenseProxy();
  public final static native void IApplicationLicenseProxy_director_connect(IApplicationLicenseProxy obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void IApplicationLicenseProxy_change_ownership(IApplicationLicenseProxy obj, long cptr, boolean take_or_release);
  /**
   * Native-side entry points for the license queries: application id, host serial number, whether
   * the driver with the given id is allowed, and two feature permissions.
   */
  public final static native String IApplicationLicenseProxy_getApplicationId(long jarg1, IApplicationLicenseProxy jarg1_proxy);
  public final static native String IApplicationLicenseProxy_getHostSerialNumber(long jarg1, IApplicationLicenseProxy jarg1_proxy);
  public final static native boolean IApplicationLicenseProxy_isSensorDriverAllowed(long jarg1, IApplicationLicenseProxy jarg1_proxy, String jarg2);
  public final static native boolean IApplicationLicenseProxy_isGNSSAdvancedAllowed(long jarg1, IApplicationLicenseProxy jarg1_proxy);
  public final static native boolean IApplicationLicenseProxy_isTotalStationAdvancedAllowed(long jarg1, IApplicationLicenseProxy jarg1_proxy);
  public final static native void delete_IApplicationLicenseProxy(long jarg1);
  public final static native long ISsiStartupConfigurationProxy_SWIGUpcast(long jarg1);
  /**
   * Asks the driver at jarg1 to destroy the sensor at jarg2. After this call the sensor address
   * should no longer be used through any proxy.
   */
  public final static native void IDriverProxy_destroySensor(long jarg1, IDriverProxy jarg1_proxy, long jarg2, ISensorProxy jarg2_proxy);
  public final static native void delete_IDriverProxy(long jarg1);
  /**
   * Loads a driver identified by the string jarg2 and checks it against the license at jarg3. It
   * returns the new driver's address, which is later given back to freeDriver on the same manager.
   */
  public final static native long IDriverManagerProxy_loadDriver(long jarg1, IDriverManagerProxy jarg1_proxy, String jarg2, long jarg3, IApplicationLicenseProxy jarg3_proxy);
  public final static native long IFrameFullProxy_SWIGUpcast(long jarg1);
  /**
   * Releases a driver obtained from loadDriver. freeSensor takes the driver and sensor together,
   * so sensors should be freed before their driver.
   */
  public final static native void IDriverManagerProxy_freeDriver(long jarg1, IDriverManagerProxy jarg1_proxy, long jarg2, IDriverProxy jarg2_proxy);
  /**
   * Returns the manager's serial number string.
   */
  public final static native String IDriverManagerProxy_getSerialNumber(long jarg1, IDriverManagerProxy jarg1_proxy);
  public final static native long ISensorProxy_SWIGUpcast(long jarg1);
  /**
   * Registers a connection state listener on the sensor. The native side reports state changes
   * through the listener's onConnectionStateChanged, which for Java listeners goes through the
   * director path.
   */
  public final static native void ISensorProxy_addConnectionStateChangedListener(long jarg1, ISensorProxy jarg1_proxy, long jarg2, IConnectionStateChangedListenerProxy jarg2_proxy);
  public final static native long IDriverProxy_getDriverInformation(long jarg1, IDriverProxy jarg1_proxy);
  /**
   * Returns the address of the sensor's current connection settings object.
   */
  public final static native long ISensorProxy_getConnectionSettings(long jarg1, ISensorProxy jarg1_proxy);
  /**
   * Creates a sensor from the driver and returns its address. It is released through destroySensor
   * or IDriverManagerProxy_freeSensor.
   */
  public final static native long IDriverProxy_createSensor(long jarg1, IDriverProxy jarg1_proxy);
  public final static native void IConnectionStateChangedListenerProxy_director_connect(IConnectionStateChangedListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void IConnectionStateChangedListenerProxy_change_ownership(IConnectionStateChangedListenerProxy obj, long cptr, boolean take_or_release);
  /**
   * Creates a connection parameter of the type int jarg2 and returns its address, usually so it
   * can be added to an IConnectionParameterVector for ConnectionSettingsProxy.
   */
  public final static native long ISensorProxy_createConnectionParameter(long jarg1, ISensorProxy jarg1_proxy, int jarg2);
  /**
   * Sets the license the driver uses; getApplicationLicense returns the address set here.
   */
  public final static native void IDriverProxy_setApplicationLicense(long jarg1, IDriverProxy jarg1_proxy, long jarg2, IApplicationLicenseProxy jarg2_proxy);
  public final static native void IConnectionParameterVector_add(long jarg1, IConnectionParameterVector jarg1_proxy, long jarg2, IConnectionParameterProxy jarg2_proxy);
  public final static native void ICommunicatorProxy_director_connect(ICommunicatorProxy obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void ICommunicatorProxy_change_ownership(ICommunicatorProxy obj, long cptr, boolean take_or_release);
  /**
   * Reads and writes the driver log file path as a Java String.
   */
  public final static native String IDriverManagerProxy_getDriverLogFilePath(long jarg1, IDriverManagerProxy jarg1_proxy);
  public final static native void IDriverManagerProxy_setDriverLogFilePath(long jarg1, IDriverManagerProxy jarg1_proxy, String jarg2);
  /**
   * Upcasts a radio battery to its base battery type.
   */
  public final static native long IRadioBatteryProxy_SWIGUpcast(long jarg1);
  public final static native short IRGBColorModelProxy_getGreen(long jarg1, IRGBColorModelProxy jarg1_proxy);
  public final static native void ICurrentPowerSourceChangedListenerProxy_director_connect(ICurrentPowerSourceChangedListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * Sets the dome frame's vertical angle; getVerticalAngle reads it back.
   */
  public final static native void IFrameDomeProxy_setVerticalAngle(long jarg1, IFrameDomeProxy jarg1_proxy, double jarg2);
  public final static native void ITCPCommunicatorProxy_change_ownership(ITCPCommunicatorProxy obj, long cptr, boolean take_or_release);
  public final static native void IActiveCalibrationChangedListenerProxy_change_ownership(IActiveCalibrationChangedListenerProxy obj, long cptr, boolean take_or_release);
  public final static native void IActiveCalibrationChangedListenerProxy_director_connect(IActiveCalibrationChangedListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native int IConnectionParameterProxy_getConnectionParameterType(long jarg1, IConnectionParameterProxy jarg1_proxy);
  /**
   * Passes received bytes to the native communicator. The byte array crosses JNI directly.
   */
  public final static native void ICommunicatorProxy_onNewMessageReceived(long jarg1, ICommunicatorProxy jarg1_proxy, byte[] jarg2);
  public final static native long ISensorProxy_listSupportedDisconnectModes(long jarg1, ISensorProxy jarg1_proxy);
  /**
   * Frees the sensor at jarg3 created by the driver at jarg2. The manager needs both addresses.
   */
  public final static native void IDriverManagerProxy_freeSensor(long jarg1, IDriverManagerProxy jarg1_proxy, long jarg2, IDriverProxy jarg2_proxy, long jarg3, ISensorProxy jarg3_proxy);
  /**
   * Sets the TCP target from a host string and a port int, and returns whether the native side
   * accepted it.
   */
  public final static native boolean ITCPCommunicatorProxy_setTarget(long jarg1, ITCPCommunicatorProxy jarg1_proxy, String jarg2, int jarg3);
  /**
   * Connects the sensor using the settings at jarg2, typically built from a connection type and a
   * parameter vector.
   */
  public final static native void ISensorProxy_connect(long jarg1, ISensorProxy jarg1_proxy, long jarg2, ConnectionSettingsProxy jarg2_proxy);
  /**
   * Sends bytes through the communicator. On the Java director path this reaches
   * SwigDirector_ICommunicatorProxy_pushMessage.
   */
  public final static native void ICommunicatorProxy_pushMessage(long jarg1, ICommunicatorProxy jarg1_proxy, byte[] jarg2);
  /**
   * Creates an empty native vector of calibration step pointers, which setSteps accepts.
   */
  public final static native long new_ICalibrationStepVector();
  public final static native void ICalibrationProgressListenerProxy_director_connect(ICalibrationProgressListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * Allocates the native listener for connection state changes; Java subclasses bind to it through
   * director_connect.
   */
  public final static native long new_IConnectionStateChangedListenerProxy();
  /**
   * Returns which SSI interface this is, as an enum int.
   */
  public final static native int ISsiInterfaceProxy_getInterfaceType(long jarg1, ISsiInterfaceProxy jarg1_proxy);
  public final static native void ICalibrationProgressListenerProxy_change_ownership(ICalibrationProgressListenerProxy obj, long cptr, boolean take_or_release);
  /**
   * Stores the PIN string on the native authentication interface; getAuthenticationPin reads it
   * back.
   */
  public final static native void ISsiAuthenticationProxy_setAuthenticationPin(long jarg1, ISsiAuthenticationProxy jarg1_proxy, String jarg2);
  public final static native long new_ITCPCommunicatorProxy();
  /**
   * Installs the single message received listener on the communicator. It is a setter, not an add,
   * so each call names the one listener to use.
   */
  public final static native void ICommunicatorProxy_setMessageReceivedListener(long jarg1, ICommunicatorProxy jarg1_proxy, long jarg2, IMessageReceivedListenerProxy jarg2_proxy);
  /**
   * Returns the address of the currently active power source; getPowerSources returns the vector
   * of all of them.
   */
  public final static native long ISsiPowerProxy_getCurrentPowersource(long jarg1, ISsiPowerProxy jarg1_proxy);
  public final static native long IBatteryProxy_SWIGUpcast(long jarg1);
  public final static native void IConnectionStateChangedListenerProxy_onConnectionStateChanged(long jarg1, IConnectionStateChangedListenerProxy jarg1_proxy, int jarg2);
  public final static native long new_ICalibrationProgressListenerProxy();
  /**
   * Tests whether a subscription of type jarg2 exists. getSubscription returns its address, and
   * listSupportedSubscriptionTypes returns a vector address.
   */
  public final static native boolean ISsiSubscriptionsProxy_hasSubscription(long jarg1, ISsiSubscriptionsProxy jarg1_proxy, int jarg2);
  public final static native void IActiveCalibrationChangedListenerProxy_activeCalibrationTypeChanged(long jarg1, IActiveCalibrationChangedListenerProxy jarg1_proxy, long jarg2, CalibrationTypeEventProxy jarg2_proxy);
  public final static native void ICalibrationStepChangedListenerProxy_change_ownership(ICalibrationStepChangedListenerProxy obj, long cptr, boolean take_or_release);
  /**
   * The first onMessageReceived variant takes only bytes; the second, further down, also takes a
   * long.
   */
  public final static native void IMessageReceivedListenerProxy_onMessageReceived__SWIG_0(long jarg1, IMessageReceivedListenerProxy jarg1_proxy, byte[] jarg2);
  /**
   * Starts a connection and returns the native boolean result; cancelConnect and disconnect below
   * also return booleans.
   */
  public final static native boolean ICommunicatorProxy_connect(long jarg1, ICommunicatorProxy jarg1_proxy);
  public final static native void IStreamingStateChangedListenerProxy_director_connect(IStreamingStateChangedListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * Checks support for a connection parameter type within a connection type; both arguments are
   * enum ints.
   */
  public final static native boolean ISensorProxy_isConnectionParameterTypeSupported(long jarg1, ISensorProxy jarg1_proxy, int jarg2, int jarg3);
  /**
   * Returns the sensor's connection state as an int, which the proxy turns into
   * ConnectionStateProxy.
   */
  public final static native int ISensorProxy_getConnectionState(long jarg1, ISensorProxy jarg1_proxy);
  /**
   * Lists supported parameter types for the connection type jarg2 and returns the address of an
   * enum vector.
   */
  public final static native long ISensorProxy_listSupportedConnectionParameterTypes(long jarg1, ISensorProxy jarg1_proxy, int jarg2);
  /**
   * Runs the calibration with the parameter vector at jarg2. The native method returns only when
   * the calibration has finished, so the calling Java thread is held for its whole duration.
   */
  public final static native void ICalibrationContainerProxy_runCalibrationBlocking(long jarg1, ICalibrationContainerProxy jarg1_proxy, long jarg2, ICalibrationParameterVector jarg2_proxy);
  /**
   * Delivers a progress object to the native listener. Java listeners are reached through
   * SwigDirector_ICalibrationProgressListenerProxy_onCalibrationProgressUpdate.
   */
  public final static native void ICalibrationProgressListenerProxy_onCalibrationProgressUpdate(long jarg1, ICalibrationProgressListenerProxy jarg1_proxy, long jarg2, CalibrationProgressProxy jarg2_proxy);
  /**
   * Returns the automatic facet of a calibration step as an address.
   */
  public final static native long ICalibrationStepProxy_getCalibrationStepAutomatic(long jarg1, ICalibrationStepProxy jarg1_proxy);
  public final static native long Cartesian3DPointProxy_SWIGUpcast(long jarg1);
  /**
   * Reads and writes the Z coordinate. X and Y come from the Cartesian 2D base reached through the
   * upcast.
   */
  public final static native double Cartesian3DPointProxy_getZ(long jarg1, Cartesian3DPointProxy jarg1_proxy);
  public final static native void Cartesian3DPointProxy_setZ(long jarg1, Cartesian3DPointProxy jarg1_proxy, double jarg2);
  /**
   * Battery charging state and battery state come back as enum ints, and the level as a plain int.
   */
  public final static native int IBatteryProxy_getBatteryChargingState(long jarg1, IBatteryProxy jarg1_proxy);
  public final static native int IBatteryProxy_getBatteryState(long jarg1, IBatteryProxy jarg1_proxy);
  public final static native int IBatteryProxy_getLevel(long jarg1, IBatteryProxy jarg1_proxy);
  /**
   * Registers a step-changed listener on the container; removeCalibrationStepChangedListener
   * undoes it.
   */
  public final static native void ICalibrationContainerProxy_addCalibrationStepChangedListener(long jarg1, ICalibrationContainerProxy jarg1_proxy, long jarg2, ICalibrationStepChangedListenerProxy jarg2_proxy);
  /**
   * Creates a calibration parameter of the type int jarg2 and returns its address, for use in an
   * ICalibrationParameterVector passed to runCalibrationBlocking or runAction.
   */
  public final static native long ICalibrationContainerProxy_createParameter(long jarg1, ICalibrationContainerProxy jarg1_proxy, int jarg2);
  /**
   * Returns the requirement of type jarg2 as an address. listSupportedCalibrationRequirementTypes
   * says which types exist.
   */
  public final static native long ICalibrationContainerProxy_getCalibrationRequirement(long jarg1, ICalibrationContainerProxy jarg1_proxy, int jarg2);
  /**
   * getSteps returns the address of the container's step vector, and setSteps further down
   * replaces it with another vector.
   */
  public final static native long ICalibrationContainerProxy_getSteps(long jarg1, ICalibrationContainerProxy jarg1_proxy);
  public final static native int ICalibrationContainerProxy_getType(long jarg1, ICalibrationContainerProxy jarg1_proxy);
  public final static native boolean ICalibrationContainerProxy_isSupported(long jarg1, ICalibrationContainerProxy jarg1_proxy, int jarg2);
  public final static native long ICalibrationContainerProxy_listSupportedCalibrationParameterTypes(long jarg1, ICalibrationContainerProxy jarg1_proxy);
  public final static native long ICalibrationContainerProxy_listSupportedCalibrationRequirementTypes(long jarg1, ICalibrationContainerProxy jarg1_proxy);
  /**
   * Tells the container that the step at jarg2 changed.
   */
  public final static native void ICalibrationContainerProxy_onCalibrationStepChanged(long jarg1, ICalibrationContainerProxy jarg1_proxy, long jarg2, ICalibrationStepProxy jarg2_proxy);
  public final static native void ICalibrationContainerProxy_removeCalibrationStepChangedListener(long jarg1, ICalibrationContainerProxy jarg1_proxy, long jarg2, ICalibrationStepChangedListenerProxy jarg2_proxy);
  public final static native void ICalibrationContainerProxy_setSteps(long jarg1, ICalibrationContainerProxy jarg1_proxy, long jarg2, ICalibrationStepVector jarg2_proxy);
  public final static native int ICalibrationParameterIgnoreWarningProxy_getCalibrationParameterType(long jarg1, ICalibrationParameterIgnoreWarningProxy jarg1_proxy);
  public final static native boolean ICalibrationParameterIgnoreWarningProxy_getIgnore(long jarg1, ICalibrationParameterIgnoreWarningProxy jarg1_proxy);
  /**
   * Sets the ignore-warning flag; getIgnore reads it back from native memory.
   */
  public final static native void ICalibrationParameterIgnoreWarningProxy_setIgnore(long jarg1, ICalibrationParameterIgnoreWarningProxy jarg1_proxy, boolean jarg2);
  /**
   * Vector of calibration parameter pointers, with the same add, get and size pattern as the other
   * pointer vectors.
   */
  public final static native void ICalibrationParameterVector_add(long jarg1, ICalibrationParameterVector jarg1_proxy, long jarg2, ICalibrationParameterProxy jarg2_proxy);
  public final static native long ICalibrationParameterVector_get(long jarg1, ICalibrationParameterVector jarg1_proxy, int jarg2);
  public final static native long ICalibrationParameterVector_size(long jarg1, ICalibrationParameterVector jarg1_proxy);
  /**
   * Returns the result's type as an enum int.
   */
  public final static native int ICalibrationResultProxy_getCalibrationResultType(long jarg1, ICalibrationResultProxy jarg1_proxy);
  /**
   * Calls the native listener with a results event. Java listeners get it through
   * SwigDirector_ICalibrationResultsListenerProxy_calibrationResults.
   */
  public final static native void ICalibrationResultsListenerProxy_calibrationResults(long jarg1, ICalibrationResultsListenerProxy jarg1_proxy, long jarg2, CalibrationResultsEventProxy jarg2_proxy);
  public final static native void ICalibrationResultsListenerProxy_change_ownership(ICalibrationResultsListenerProxy obj, long cptr, boolean take_or_release);
  public final static native void ICalibrationResultsListenerProxy_director_connect(ICalibrationResultsListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * Native calls for the calibration state listener: dispatch, ownership change, and binding a
   * Java object to the native director.
   */
  public final static native void ICalibrationStateChangedListenerProxy_calibrationStateChanged(long jarg1, ICalibrationStateChangedListenerProxy jarg1_proxy, long jarg2, CalibrationStateChangedEventProxy jarg2_proxy);
  public final static native void ICalibrationStateChangedListenerProxy_change_ownership(ICalibrationStateChangedListenerProxy obj, long cptr, boolean take_or_release);
  public final static native void ICalibrationStateChangedListenerProxy_director_connect(ICalibrationStateChangedListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native long ICalibrationStepAutomaticProxy_SWIGUpcast(long jarg1);
  /**
   * Returns the automatic action of the step as an enum int; the manual facet has a matching
   * getManualAction.
   */
  public final static native int ICalibrationStepAutomaticProxy_getAutomaticAction(long jarg1, ICalibrationStepAutomaticProxy jarg1_proxy);
  /**
   * Native calls for the step-changed listener: dispatch and director binding.
   */
  public final static native void ICalibrationStepChangedListenerProxy_calibrationStepChanged(long jarg1, ICalibrationStepChangedListenerProxy jarg1_proxy, long jarg2, CalibrationStepChangedEventProxy jarg2_proxy);
  public final static native void ICalibrationStepChangedListenerProxy_director_connect(ICalibrationStepChangedListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native long ICalibrationStepManualProxy_SWIGUpcast(long jarg1);
  public final static native int ICalibrationStepManualProxy_getManualAction(long jarg1, ICalibrationStepManualProxy jarg1_proxy);
  /**
   * Calibration steps take progress and state listeners separately. Each add has a matching remove
   * below, taking the same listener address.
   */
  public final static native void ICalibrationStepProxy_addCalibrationProgressListener(long jarg1, ICalibrationStepProxy jarg1_proxy, long jarg2, ICalibrationProgressListenerProxy jarg2_proxy);
  public final static native void ICalibrationStepProxy_addCalibrationStateChangedListener(long jarg1, ICalibrationStepProxy jarg1_proxy, long jarg2, ICalibrationStateChangedListenerProxy jarg2_proxy);
  /**
   * cancel and confirm act on the step; isCanceled and isConfirmed read those flags back.
   */
  public final static native void ICalibrationStepProxy_cancel(long jarg1, ICalibrationStepProxy jarg1_proxy);
  public final static native void ICalibrationStepProxy_confirm(long jarg1, ICalibrationStepProxy jarg1_proxy);
  /**
   * Returns the manual facet and the result facet of the step as addresses.
   */
  public final static native long ICalibrationStepProxy_getCalibrationStepManual(long jarg1, ICalibrationStepProxy jarg1_proxy);
  public final static native long ICalibrationStepProxy_getCalibrationStepResult(long jarg1, ICalibrationStepProxy jarg1_proxy);
  /**
   * getState and getType return enum ints; setState further down writes a state int.
   */
  public final static native int ICalibrationStepProxy_getState(long jarg1, ICalibrationStepProxy jarg1_proxy);
  public final static native int ICalibrationStepProxy_getType(long jarg1, ICalibrationStepProxy jarg1_proxy);
  public final static native boolean ICalibrationStepProxy_isCanceled(long jarg1, ICalibrationStepProxy jarg1_proxy);
  public final static native boolean ICalibrationStepProxy_isConfirmed(long jarg1, ICalibrationStepProxy jarg1_proxy);
  /**
   * Reports whether this step sends progress updates. If it does not, listeners added through
   * addCalibrationProgressListener might not be called.
   */
  public final static native boolean ICalibrationStepProxy_isProgressUpdateSupported(long jarg1, ICalibrationStepProxy jarg1_proxy);
  /**
   * prepare, reset and runAction drive the step natively; runAction takes a calibration parameter
   * vector.
   */
  public final static native void ICalibrationStepProxy_prepare(long jarg1, ICalibrationStepProxy jarg1_proxy);
  public final static native void ICalibrationStepProxy_removeCalibrationProgressListener(long jarg1, ICalibrationStepProxy jarg1_proxy, long jarg2, ICalibrationProgressListenerProxy jarg2_proxy);
  public final static native void ICalibrationStepProxy_removeCalibrationStateChangedListener(long jarg1, ICalibrationStepProxy jarg1_proxy, long jarg2, ICalibrationStateChangedListenerProxy jarg2_proxy);
  public final static native void ICalibrationStepProxy_reset(long jarg1, ICalibrationStepProxy jarg1_proxy);
  public final static native void ICalibrationStepProxy_runAction(long jarg1, ICalibrationStepProxy jarg1_proxy, long jarg2, ICalibrationParameterVector jarg2_proxy);
  public final static native void ICalibrationStepProxy_setState(long jarg1, ICalibrationStepProxy jarg1_proxy, int jarg2);
  /**
   * Step result interface: an upcast, lookup of a single result by type int, the full result
   * vector, and a test for a given type.
   */
  public final static native long ICalibrationStepResultProxy_SWIGUpcast(long jarg1);
  public final static native long ICalibrationStepResultProxy_getCalibrationResult(long jarg1, ICalibrationStepResultProxy jarg1_proxy, int jarg2);
  public final static native long ICalibrationStepResultProxy_getCalibrationResults(long jarg1, ICalibrationStepResultProxy jarg1_proxy);
  public final static native boolean ICalibrationStepResultProxy_hasCalibrationResult(long jarg1, ICalibrationStepResultProxy jarg1_proxy, int jarg2);
  /**
   * Vector of calibration step pointers, passed to setSteps.
   */
  public final static native void ICalibrationStepVector_add(long jarg1, ICalibrationStepVector jarg1_proxy, long jarg2, ICalibrationStepProxy jarg2_proxy);
  public final static native long ICalibrationStepVector_get(long jarg1, ICalibrationStepVector jarg1_proxy, int jarg2);
  public final static native long ICalibrationStepVector_size(long jarg1, ICalibrationStepVector jarg1_proxy);
  /**
   * Connection state listener add and remove on a communicator, plus the remaining native
   * communicator calls. For Java communicators these are served by the
   * SwigDirector_ICommunicatorProxy methods below.
   */
  public final static native void ICommunicatorProxy_addConnectionStateChangedListener(long jarg1, ICommunicatorProxy jarg1_proxy, long jarg2, IConnectionStateChangedListenerProxy jarg2_proxy);
  public final static native boolean ICommunicatorProxy_cancelConnect(long jarg1, ICommunicatorProxy jarg1_proxy);
  public final static native boolean ICommunicatorProxy_disconnect(long jarg1, ICommunicatorProxy jarg1_proxy);
  public final static native int ICommunicatorProxy_getConnectionState(long jarg1, ICommunicatorProxy jarg1_proxy);
  public final static native void ICommunicatorProxy_removeConnectionStateChangedListener(long jarg1, ICommunicatorProxy jarg1_proxy, long jarg2, IConnectionStateChangedListenerProxy jarg2_proxy);
  /**
   * Bluetooth parameter: an upcast, a parameter type int, and an address string with its getter
   * and setter.
   */
  public final static native long IConnectionParameterBluetoothSettingsProxy_SWIGUpcast(long jarg1);
  public final static native String IConnectionParameterBluetoothSettingsProxy_getAddress(long jarg1, IConnectionParameterBluetoothSettingsProxy jarg1_proxy);
  public final static native int IConnectionParameterBluetoothSettingsProxy_getConnectionParameterType(long jarg1, IConnectionParameterBluetoothSettingsProxy jarg1_proxy);
  public final static native void IConnectionParameterBluetoothSettingsProxy_setAddress(long jarg1, IConnectionParameterBluetoothSettingsProxy jarg1_proxy, String jarg2);
  public final static native long IConnectionParameterDiagnosticSettingsProxy_SWIGUpcast(long jarg1);
  public final static native int IConnectionParameterDiagnosticSettingsProxy_getConnectionParameterType(long jarg1, IConnectionParameterDiagnosticSettingsProxy jarg1_proxy);
  /**
   * Passes two strings to the diagnostic parameter; their meaning is defined natively.
   */
  public final static native void IConnectionParameterDiagnosticSettingsProxy_set(long jarg1, IConnectionParameterDiagnosticSettingsProxy jarg1_proxy, String jarg2, String jarg3);
  public final static native long IConnectionParameterExternalSettingsProxy_SWIGUpcast(long jarg1);
  /**
   * Gets and sets the communicator used by an external connection parameter. A Java
   * ICommunicatorProxy passed here can serve native traffic through the director path.
   */
  public final static native long IConnectionParameterExternalSettingsProxy_getCommunicator(long jarg1, IConnectionParameterExternalSettingsProxy jarg1_proxy);
  public final static native void IConnectionParameterExternalSettingsProxy_setCommunicator(long jarg1, IConnectionParameterExternalSettingsProxy jarg1_proxy, long jarg2, ICommunicatorProxy jarg2_proxy);
  /**
   * PIN parameter: an upcast, a type int, and the PIN string.
   */
  public final static native long IConnectionParameterPinProxy_SWIGUpcast(long jarg1);
  public final static native int IConnectionParameterPinProxy_getConnectionParameterType(long jarg1, IConnectionParameterPinProxy jarg1_proxy);
  public final static native String IConnectionParameterPinProxy_getPin(long jarg1, IConnectionParameterPinProxy jarg1_proxy);
  public final static native void IConnectionParameterPinProxy_setPin(long jarg1, IConnectionParameterPinProxy jarg1_proxy, String jarg2);
  /**
   * Each getter returns the address of one typed view of the same connection parameter: Bluetooth,
   * diagnostic, external, PIN, PUK, radio, serial number, serial, TCP/IP, USB or Wi-Fi. Only the
   * view matching getConnectionParameterType is meaningful.
   */
  public final static native long IConnectionParameterProxy_getBluetoothSettings(long jarg1, IConnectionParameterProxy jarg1_proxy);
  public final static native long IConnectionParameterProxy_getDiagnosticSettings(long jarg1, IConnectionParameterProxy jarg1_proxy);
  public final static native long IConnectionParameterProxy_getExternalSettings(long jarg1, IConnectionParameterProxy jarg1_proxy);
  public final static native long IConnectionParameterProxy_getPinSettings(long jarg1, IConnectionParameterProxy jarg1_proxy);
  public final static native long IConnectionParameterProxy_getPukSettings(long jarg1, IConnectionParameterProxy jarg1_proxy);
  public final static native long IConnectionParameterProxy_getRadioSettings(long jarg1, IConnectionParameterProxy jarg1_proxy);
  public final static native long IConnectionParameterProxy_getSerialNumberSettings(long jarg1, IConnectionParameterProxy jarg1_proxy);
  public final static native long IConnectionParameterProxy_getSerialSettings(long jarg1, IConnectionParameterProxy jarg1_proxy);
  public final static native long IConnectionParameterProxy_getTCPIPSettings(long jarg1, IConnectionParameterProxy jarg1_proxy);
  public final static native long IConnectionParameterProxy_getUSBSettings(long jarg1, IConnectionParameterProxy jarg1_proxy);
  public final static native long IConnectionParameterProxy_getWifiSettings(long jarg1, IConnectionParameterProxy jarg1_proxy);
  /**
   * PUK parameter: an upcast, a type int, and the PUK string.
   */
  public final static native long IConnectionParameterPukProxy_SWIGUpcast(long jarg1);
  public final static native int IConnectionParameterPukProxy_getConnectionParameterType(long jarg1, IConnectionParameterPukProxy jarg1_proxy);
  public final static native String IConnectionParameterPukProxy_getPuk(long jarg1, IConnectionParameterPukProxy jarg1_proxy);
  public final static native void IConnectionParameterPukProxy_setPuk(long jarg1, IConnectionParameterPukProxy jarg1_proxy, String jarg2);
  public final static native long IConnectionParameterRadioSettingsProxy_SWIGUpcast(long jarg1);
  /**
   * Radio settings report channel and network id together with their minimum and maximum. The
   * range is read from the native object, so checking a value before setChannel or setNetworkId
   * uses these bounds.
   */
  public final static native int IConnectionParameterRadioSettingsProxy_getChannel(long jarg1, IConnectionParameterRadioSettingsProxy jarg1_proxy);
  public final static native int IConnectionParameterRadioSettingsProxy_getChannelMaximum(long jarg1, IConnectionParameterRadioSettingsProxy jarg1_proxy);
  public final static native int IConnectionParameterRadioSettingsProxy_getChannelMinimum(long jarg1, IConnectionParameterRadioSettingsProxy jarg1_proxy);
  public final static native int IConnectionParameterRadioSettingsProxy_getConnectionParameterType(long jarg1, IConnectionParameterRadioSettingsProxy jarg1_proxy);
  public final static native int IConnectionParameterRadioSettingsProxy_getNetworkId(long jarg1, IConnectionParameterRadioSettingsProxy jarg1_proxy);
  public final static native int IConnectionParameterRadioSettingsProxy_getNetworkIdMaximum(long jarg1, IConnectionParameterRadioSettingsProxy jarg1_proxy);
  public final static native int IConnectionParameterRadioSettingsProxy_getNetworkIdMinimum(long jarg1, IConnectionParameterRadioSettingsProxy jarg1_proxy);
  public final static native void IConnectionParameterRadioSettingsProxy_setChannel(long jarg1, IConnectionParameterRadioSettingsProxy jarg1_proxy, int jarg2);
  public final static native void IConnectionParameterRadioSettingsProxy_setNetworkId(long jarg1, IConnectionParameterRadioSettingsProxy jarg1_proxy, int jarg2);
  /**
   * Serial number parameter: an upcast, a type int, and the serial number string.
   */
  public final static native long IConnectionParameterSerialNumberProxy_SWIGUpcast(long jarg1);
  public final static native int IConnectionParameterSerialNumberProxy_getConnectionParameterType(long jarg1, IConnectionParameterSerialNumberProxy jarg1_proxy);
  public final static native String IConnectionParameterSerialNumberProxy_getSerialNumber(long jarg1, IConnectionParameterSerialNumberProxy jarg1_proxy);
  public final static native void IConnectionParameterSerialNumberProxy_setSerialNumber(long jarg1, IConnectionParameterSerialNumberProxy jarg1_proxy, String jarg2);
  public final static native long IConnectionParameterSerialSettingsProxy_SWIGUpcast(long jarg1);
  public final static native int IConnectionParameterSerialSettingsProxy_getConnectionParameterType(long jarg1, IConnectionParameterSerialSettingsProxy jarg1_proxy);
  /**
   * Serial port, as an int.
   */
  public final static native int IConnectionParameterSerialSettingsProxy_getPort(long jarg1, IConnectionParameterSerialSettingsProxy jarg1_proxy);
  public final static native void IConnectionParameterSerialSettingsProxy_setPort(long jarg1, IConnectionParameterSerialSettingsProxy jarg1_proxy, int jarg2);
  public final static native long IConnectionParameterTCPIPSettingsProxy_SWIGUpcast(long jarg1);
  public final static native int IConnectionParameterTCPIPSettingsProxy_getConnectionParameterType(long jarg1, IConnectionParameterTCPIPSettingsProxy jarg1_proxy);
  /**
   * TCP/IP parameter: an address string and a port int. The Wi-Fi parameter further down has the
   * same pair.
   */
  public final static native String IConnectionParameterTCPIPSettingsProxy_getIPV4Address(long jarg1, IConnectionParameterTCPIPSettingsProxy jarg1_proxy);
  public final static native int IConnectionParameterTCPIPSettingsProxy_getTCPIPPort(long jarg1, IConnectionParameterTCPIPSettingsProxy jarg1_proxy);
  public final static native void IConnectionParameterTCPIPSettingsProxy_setIPV4Address(long jarg1, IConnectionParameterTCPIPSettingsProxy jarg1_proxy, String jarg2);
  public final static native void IConnectionParameterTCPIPSettingsProxy_setTCPIPPort(long jarg1, IConnectionParameterTCPIPSettingsProxy jarg1_proxy, int jarg2);
  public final static native long IConnectionParameterUSBSettingsProxy_SWIGUpcast(long jarg1);
  public final static native int IConnectionParameterUSBSettingsProxy_getConnectionParameterType(long jarg1, IConnectionParameterUSBSettingsProxy jarg1_proxy);
  /**
   * USB product and vendor ids, as ints.
   */
  public final static native int IConnectionParameterUSBSettingsProxy_getProductId(long jarg1, IConnectionParameterUSBSettingsProxy jarg1_proxy);
  public final static native int IConnectionParameterUSBSettingsProxy_getVendorId(long jarg1, IConnectionParameterUSBSettingsProxy jarg1_proxy);
  public final static native void IConnectionParameterUSBSettingsProxy_setProductId(long jarg1, IConnectionParameterUSBSettingsProxy jarg1_proxy, int jarg2);
  public final static native void IConnectionParameterUSBSettingsProxy_setVendorId(long jarg1, IConnectionParameterUSBSettingsProxy jarg1_proxy, int jarg2);
  /**
   * get takes an int index and size returns a long, like the other vectors.
   */
  public final static native long IConnectionParameterVector_get(long jarg1, IConnectionParameterVector jarg1_proxy, int jarg2);
  public final static native long IConnectionParameterVector_size(long jarg1, IConnectionParameterVector jarg1_proxy);
  public final static native long IConnectionParameterWifiSettingsProxy_SWIGUpcast(long jarg1);
  public final static native int IConnectionParameterWifiSettingsProxy_getConnectionParameterType(long jarg1, IConnectionParameterWifiSettingsProxy jarg1_proxy);
  /**
   * Wi-Fi parameter address and port, with the same shape as the TCP/IP settings.
   */
  public final static native String IConnectionParameterWifiSettingsProxy_getIPV4Address(long jarg1, IConnectionParameterWifiSettingsProxy jarg1_proxy);
  public final static native int IConnectionParameterWifiSettingsProxy_getTCPIPPort(long jarg1, IConnectionParameterWifiSettingsProxy jarg1_proxy);
  public final static native void IConnectionParameterWifiSettingsProxy_setIPV4Address(long jarg1, IConnectionParameterWifiSettingsProxy jarg1_proxy, String jarg2);
  public final static native void IConnectionParameterWifiSettingsProxy_setTCPIPPort(long jarg1, IConnectionParameterWifiSettingsProxy jarg1_proxy, int jarg2);
  /**
   * Native calls for the power source listener: ownership change and dispatch with a
   * PowerSourceEventProxy.
   */
  public final static native void ICurrentPowerSourceChangedListenerProxy_change_ownership(ICurrentPowerSourceChangedListenerProxy obj, long cptr, boolean take_or_release);
  public final static native void ICurrentPowerSourceChangedListenerProxy_onCurrentPowerSourceChanged(long jarg1, ICurrentPowerSourceChangedListenerProxy jarg1_proxy, long jarg2, PowerSourceEventProxy jarg2_proxy);
  /**
   * Returns the address of the license last set through IDriverProxy_setApplicationLicense.
   */
  public final static native long IDriverProxy_getApplicationLicense(long jarg1, IDriverProxy jarg1_proxy);
  public final static native long IExternalPowerProxy_SWIGUpcast(long jarg1);
  /**
   * Returns the external power state as an enum int.
   */
  public final static native int IExternalPowerProxy_getExternalPowerState(long jarg1, IExternalPowerProxy jarg1_proxy);
  public final static native long IFrameAreaProxy_SWIGUpcast(long jarg1);
  /**
   * Area frame start and stop horizontal angles, as doubles read and written natively.
   */
  public final static native double IFrameAreaProxy_getStartHorizontalAngle(long jarg1, IFrameAreaProxy jarg1_proxy);
  public final static native double IFrameAreaProxy_getStopHorizontalAngle(long jarg1, IFrameAreaProxy jarg1_proxy);
  public final static native void IFrameAreaProxy_setStartHorizontalAngle(long jarg1, IFrameAreaProxy jarg1_proxy, double jarg2);
  public final static native void IFrameAreaProxy_setStopHorizontalAngle(long jarg1, IFrameAreaProxy jarg1_proxy, double jarg2);
  /**
   * Returns the bounding frame's address together with its horizontal and vertical spans.
   */
  public final static native long IFrameBoundsProxy_getBoundingFrame(long jarg1, IFrameBoundsProxy jarg1_proxy);
  public final static native double IFrameBoundsProxy_getHorizontalSpan(long jarg1, IFrameBoundsProxy jarg1_proxy);
  public final static native double IFrameBoundsProxy_getVerticalSpan(long jarg1, IFrameBoundsProxy jarg1_proxy);
  public final static native long IFrameDomeProxy_SWIGUpcast(long jarg1);
  public final static native double IFrameDomeProxy_getVerticalAngle(long jarg1, IFrameDomeProxy jarg1_proxy);
  public final static native long IFramePolygonalProxy_SWIGUpcast(long jarg1);
  /**
   * Gets and sets the polygon as an angle-pair vector; getNumberOfVertices on the base frame
   * returns the vertex count.
   */
  public final static native long IFramePolygonalProxy_getVertexList(long jarg1, IFramePolygonalProxy jarg1_proxy);
  public final static native void IFramePolygonalProxy_setVertexList(long jarg1, IFramePolygonalProxy jarg1_proxy, long jarg2, HaVaAnglesVector jarg2_proxy);
  /**
   * Compares two native frames and returns the native equality result, not Java reference
   * equality.
   */
  public final static native boolean IFrameProxy_equals(long jarg1, IFrameProxy jarg1_proxy, long jarg2, IFrameProxy jarg2_proxy);
  /**
   * Each getter returns the address of one typed view of the frame (area, bounds, dome, full,
   * polygonal, rectangular, ring); getFrameType says which one applies.
   */
  public final static native long IFrameProxy_getFrameArea(long jarg1, IFrameProxy jarg1_proxy);
  public final static native long IFrameProxy_getFrameBounds(long jarg1, IFrameProxy jarg1_proxy);
  public final static native long IFrameProxy_getFrameDome(long jarg1, IFrameProxy jarg1_proxy);
  public final static native long IFrameProxy_getFrameFull(long jarg1, IFrameProxy jarg1_proxy);
  public final static native long IFrameProxy_getFramePolygonal(long jarg1, IFrameProxy jarg1_proxy);
  public final static native long IFrameProxy_getFrameRectangular(long jarg1, IFrameProxy jarg1_proxy);
  public final static native long IFrameProxy_getFrameRing(long jarg1, IFrameProxy jarg1_proxy);
  public final static native int IFrameProxy_getFrameType(long jarg1, IFrameProxy jarg1_proxy);
  /**
   * Returns the vertical limits view; getNumberOfVertices returns an int count.
   */
  public final static native long IFrameProxy_getFrameVerticalLimits(long jarg1, IFrameProxy jarg1_proxy);
  public final static native int IFrameProxy_getNumberOfVertices(long jarg1, IFrameProxy jarg1_proxy);
  public final static native long IFrameRectangularProxy_SWIGUpcast(long jarg1);
  /**
   * Rectangular frame corners are returned as angle-pair addresses and set together through
   * setOppositeCorners.
   */
  public final static native long IFrameRectangularProxy_getLowerRightCorner(long jarg1, IFrameRectangularProxy jarg1_proxy);
  public final static native long IFrameRectangularProxy_getUpperLeftCorner(long jarg1, IFrameRectangularProxy jarg1_proxy);
  public final static native void IFrameRectangularProxy_setOppositeCorners(long jarg1, IFrameRectangularProxy jarg1_proxy, long jarg2, HaVaAnglesProxy jarg2_proxy, long jarg3, HaVaAnglesProxy jarg3_proxy);
  public final static native long IFrameRingProxy_SWIGUpcast(long jarg1);
  /**
   * Ring start and stop vertical angles, as doubles.
   */
  public final static native double IFrameRingProxy_getStartVerticalAngle(long jarg1, IFrameRingProxy jarg1_proxy);
  public final static native double IFrameRingProxy_getStopVerticalAngle(long jarg1, IFrameRingProxy jarg1_proxy);
  public final static native void IFrameRingProxy_setStartVerticalAngle(long jarg1, IFrameRingProxy jarg1_proxy, double jarg2);
  public final static native void IFrameRingProxy_setStopVerticalAngle(long jarg1, IFrameRingProxy jarg1_proxy, double jarg2);
  /**
   * Vertical limit maximum and minimum, as doubles.
   */
  public final static native double IFrameVerticalLimitsProxy_getVerticalLimitMax(long jarg1, IFrameVerticalLimitsProxy jarg1_proxy);
  public final static native double IFrameVerticalLimitsProxy_getVerticalLimitMin(long jarg1, IFrameVerticalLimitsProxy jarg1_proxy);
  public final static native long IInternalBatteryProxy_SWIGUpcast(long jarg1);
  public final static native long IMagnetometerAlignmentProxy_SWIGUpcast(long jarg1);
  /**
   * Takes the address of a calibration container and returns its magnetometer alignment view.
   * Magnetometer calibration and tilt calibration are reached the same way.
   */
  public final static native long IMagnetometerAlignmentProxy_getMagnetometerAlignment(long jarg1, ICalibrationContainerProxy jarg1_proxy);
  public final static native long IMagnetometerCalibrationProxy_SWIGUpcast(long jarg1);
  public final static native long IMagnetometerCalibrationProxy_getMagnetometerCalibration(long jarg1, ICalibrationContainerProxy jarg1_proxy);
  /**
   * The second onMessageReceived variant passes bytes plus a long value to the native listener.
   */
  public final static native void IMessageReceivedListenerProxy_onMessageReceived__SWIG_1(long jarg1, IMessageReceivedListenerProxy jarg1_proxy, byte[] jarg2, long jarg3);
  /**
   * Remaining RGB colour model getters and setters, each acting on a single component.
   */
  public final static native short IRGBColorModelProxy_getBlue(long jarg1, IRGBColorModelProxy jarg1_proxy);
  public final static native short IRGBColorModelProxy_getRed(long jarg1, IRGBColorModelProxy jarg1_proxy);
  public final static native void IRGBColorModelProxy_setBlue(long jarg1, IRGBColorModelProxy jarg1_proxy, short jarg2);
  public final static native void IRGBColorModelProxy_setGreen(long jarg1, IRGBColorModelProxy jarg1_proxy, short jarg2);
  public final static native void IRGBColorModelProxy_setRed(long jarg1, IRGBColorModelProxy jarg1_proxy, short jarg2);
  /**
   * cancelConnect stops a connection attempt. The two disconnect variants are plain, or with a
   * disconnect mode int from listSupportedDisconnectModes.
   */
  public final static native void ISensorProxy_cancelConnect(long jarg1, ISensorProxy jarg1_proxy);
  public final static native void ISensorProxy_disconnect__SWIG_0(long jarg1, ISensorProxy jarg1_proxy);
  public final static native void ISensorProxy_disconnect__SWIG_1(long jarg1, ISensorProxy jarg1_proxy, int jarg2);
  /**
   * Capability checks on the sensor; both take an enum int and return a native boolean.
   */
  public final static native boolean ISensorProxy_isConnectionTypeSupported(long jarg1, ISensorProxy jarg1_proxy, int jarg2);
  public final static native boolean ISensorProxy_isSupported(long jarg1, ISensorProxy jarg1_proxy, int jarg2);
  public final static native long ISensorProxy_listSupportedConnectionTypes(long jarg1, ISensorProxy jarg1_proxy);
  public final static native void ISensorProxy_removeConnectionStateChangedListener(long jarg1, ISensorProxy jarg1_proxy, long jarg2, IConnectionStateChangedListenerProxy jarg2_proxy);
  /**
   * Authentication interface: an upcast, lookup from a general interface address, and PIN and PUK
   * getters.
   */
  public final static native long ISsiAuthenticationProxy_SWIGUpcast(long jarg1);
  public final static native long ISsiAuthenticationProxy_getAuthentication(long jarg1, ISsiInterfaceProxy jarg1_proxy);
  public final static native String ISsiAuthenticationProxy_getAuthenticationPin(long jarg1, ISsiAuthenticationProxy jarg1_proxy);
  public final static native String ISsiAuthenticationProxy_getAuthenticationPuk(long jarg1, ISsiAuthenticationProxy jarg1_proxy);
  /**
   * These lookups take a general interface address and return the specific calibration,
   * diagnostics, power, sensor properties, startup configuration or subscriptions interface.
   */
  public final static native long ISsiCalibrationProxy_getSsiCalibration(long jarg1, ISsiInterfaceProxy jarg1_proxy);
  public final static native long ISsiDiagnosticsProxy_SWIGUpcast(long jarg1);
  /**
   * Raw message listener registration on the diagnostics interface; remove takes the same listener
   * address.
   */
  public final static native void ISsiDiagnosticsProxy_addRawMessageListener(long jarg1, ISsiDiagnosticsProxy jarg1_proxy, long jarg2, IRawMessageListenerProxy jarg2_proxy);
  public final static native long ISsiDiagnosticsProxy_getSsiDiagnostics(long jarg1, ISsiInterfaceProxy jarg1_proxy);
  public final static native void ISsiDiagnosticsProxy_removeRawMessageListener(long jarg1, ISsiDiagnosticsProxy jarg1_proxy, long jarg2, IRawMessageListenerProxy jarg2_proxy);
  /**
   * Sends a get command made of short and byte array arguments and returns a long. The bytes cross
   * JNI directly, and their layout is defined by the native side.
   */
  public final static native long ISsiDiagnosticsProxy_sendGetCommand(long jarg1, ISsiDiagnosticsProxy jarg1_proxy, short jarg2, byte[] jarg3, short jarg4, byte[] jarg5);
  /**
   * Sends a set command made of two shorts and a byte array.
   */
  public final static native void ISsiDiagnosticsProxy_sendSetCommand(long jarg1, ISsiDiagnosticsProxy jarg1_proxy, short jarg2, byte[] jarg3, short jarg4);
  /**
   * Returns the interface of type jarg2. isInterfaceTypeSupported and listSupportedInterfaces tell
   * which types exist before asking.
   */
  public final static native long ISsiInterfaceProviderProxy_getInterface(long jarg1, ISsiInterfaceProviderProxy jarg1_proxy, int jarg2);
  public final static native boolean ISsiInterfaceProviderProxy_isInterfaceTypeSupported(long jarg1, ISsiInterfaceProviderProxy jarg1_proxy, int jarg2);
  public final static native long ISsiInterfaceProviderProxy_listSupportedInterfaces(long jarg1, ISsiInterfaceProviderProxy jarg1_proxy);
  public final static native long ISsiPowerProxy_SWIGUpcast(long jarg1);
  /**
   * Power source listener add and remove, plus the vector of all sources.
   */
  public final static native void ISsiPowerProxy_addCurrentPowerSourceChangedListener(long jarg1, ISsiPowerProxy jarg1_proxy, long jarg2, ICurrentPowerSourceChangedListenerProxy jarg2_proxy);
  public final static native long ISsiPowerProxy_getPowerSources(long jarg1, ISsiPowerProxy jarg1_proxy);
  public final static native long ISsiPowerProxy_getSsiPower(long jarg1, ISsiInterfaceProxy jarg1_proxy);
  public final static native void ISsiPowerProxy_removeCurrentPowerSourceChangedListener(long jarg1, ISsiPowerProxy jarg1_proxy, long jarg2, ICurrentPowerSourceChangedListenerProxy jarg2_proxy);
  public final static native long ISsiSensorPropertiesProxy_SWIGUpcast(long jarg1);
  /**
   * Returns the property selected by the type int jarg2 as an address.
   */
  public final static native long ISsiSensorPropertiesProxy_getProperty(long jarg1, ISsiSensorPropertiesProxy jarg1_proxy, int jarg2);
  public final static native long ISsiSensorPropertiesProxy_getSsiSensorProperties(long jarg1, ISsiInterfaceProxy jarg1_proxy);
  public final static native long ISsiStartupConfigurationProxy_getSsiStartupConfiguration(long jarg1, ISsiInterfaceProxy jarg1_proxy);
  /**
   * Startup mode is read and written as an enum int. isSupported and listSupportedStartupModes
   * tell which modes setStartupMode can take.
   */
  public final static native int ISsiStartupConfigurationProxy_getStartupMode(long jarg1, ISsiStartupConfigurationProxy jarg1_proxy);
  public final static native boolean ISsiStartupConfigurationProxy_isSupported(long jarg1, ISsiStartupConfigurationProxy jarg1_proxy, int jarg2);
  public final static native long ISsiStartupConfigurationProxy_listSupportedStartupModes(long jarg1, ISsiStartupConfigurationProxy jarg1_proxy);
  public final static native void ISsiStartupConfigurationProxy_setStartupMode(long jarg1, ISsiStartupConfigurationProxy jarg1_proxy, int jarg2);
  public final static native long ISsiSubscriptionsProxy_SWIGUpcast(long jarg1);
  public final static native long ISsiSubscriptionsProxy_getSsiSubscriptions(long jarg1, ISsiInterfaceProxy jarg1_proxy);
  /**
   * Subscription lookup by type int, and the list of supported types as a vector address.
   */
  public final static native long ISsiSubscriptionsProxy_getSubscription(long jarg1, ISsiSubscriptionsProxy jarg1_proxy, int jarg2);
  public final static native long ISsiSubscriptionsProxy_listSupportedSubscriptionTypes(long jarg1, ISsiSubscriptionsProxy jarg1_proxy);
  public final static native void IStreamingStateChangedListenerProxy_change_ownership(IStreamingStateChangedListenerProxy obj, long cptr, boolean take_or_release);
  public final static native void IStreamingStateChangedListenerProxy_streamingStateChanged(long jarg1, IStreamingStateChangedListenerProxy jarg1_proxy, long jarg2, StreamingStateChangedEventProxy jarg2_proxy);
  /**
   * Subscription start and end are returned as longs, the option as a string, and the type as an
   * enum int.
   */
  public final static native long ISubscriptionProxy_getEnd(long jarg1, ISubscriptionProxy jarg1_proxy);
  public final static native String ISubscriptionProxy_getOption(long jarg1, ISubscriptionProxy jarg1_proxy);
  public final static native long ISubscriptionProxy_getStart(long jarg1, ISubscriptionProxy jarg1_proxy);
  public final static native int ISubscriptionProxy_getSubscriptionType(long jarg1, ISubscriptionProxy jarg1_proxy);
  /**
   * TCP communicator: an upcast to its communicator base and director binding for Java subclasses.
   */
  public final static native long ITCPCommunicatorProxy_SWIGUpcast(long jarg1);
  public final static native void ITCPCommunicatorProxy_director_connect(ITCPCommunicatorProxy obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native long ITiltCalibrationProxy_SWIGUpcast(long jarg1);
  public final static native long ITiltCalibrationProxy_getTiltCalibration(long jarg1, ICalibrationContainerProxy jarg1_proxy);
  /**
   * Destructors, one per type, each freeing the native object at jarg1. Each should be called once
   * per address, by the owning proxy, after which that address must not be passed to any other
   * method here.
   */
  public final static native void delete_Cartesian3DPointProxy(long jarg1);
  public final static native void delete_IActiveCalibrationChangedListenerProxy(long jarg1);
  public final static native void delete_IBatteryProxy(long jarg1);
  public final static native void delete_ICalibrationContainerProxy(long jarg1);
  public final static native void delete_ICalibrationParameterIgnoreWarningProxy(long jarg1);
  public final static native void delete_ICalibrationParameterProxy(long jarg1);
  public final static native void delete_ICalibrationParameterVector(long jarg1);
  public final static native void delete_ICalibrationProgressListenerProxy(long jarg1);
  public final static native void delete_ICalibrationResultProxy(long jarg1);
  public final static native void delete_ICalibrationResultsListenerProxy(long jarg1);
  public final static native void delete_ICalibrationStateChangedListenerProxy(long jarg1);
  public final static native void delete_ICalibrationStepAutomaticProxy(long jarg1);
  public final static native void delete_ICalibrationStepChangedListenerProxy(long jarg1);
  public final static native void delete_ICalibrationStepManualProxy(long jarg1);
  public final static native void delete_ICalibrationStepProxy(long jarg1);
  public final static native void delete_ICalibrationStepResultProxy(long jarg1);
  public final static native void delete_ICalibrationStepVector(long jarg1);
  public final static native void delete_ICommunicatorProxy(long jarg1);
  public final static native void delete_IConnectionParameterBluetoothSettingsProxy(long jarg1);
  public final static native void delete_IConnectionParameterDiagnosticSettingsProxy(long jarg1);
  public final static native void delete_IConnectionParameterExternalSettingsProxy(long jarg1);
  public final static native void delete_IConnectionParameterPinProxy(long jarg1);
  public final static native void delete_IConnectionParameterProxy(long jarg1);
  public final static native void delete_IConnectionParameterPukProxy(long jarg1);
  public final static native void delete_IConnectionParameterRadioSettingsProxy(long jarg1);
  public final static native void delete_IConnectionParameterSerialNumberProxy(long jarg1);
  public final static native void delete_IConnectionParameterSerialSettingsProxy(long jarg1);
  public final static native void delete_IConnectionParameterTCPIPSettingsProxy(long jarg1);
  public final static native void delete_IConnectionParameterUSBSettingsProxy(long jarg1);
  public final static native void delete_IConnectionParameterVector(long jarg1);
  public final static native void delete_IConnectionParameterWifiSettingsProxy(long jarg1);
  public final static native void delete_IConnectionStateChangedListenerProxy(long jarg1);
  public final static native void delete_ICurrentPowerSourceChangedListenerProxy(long jarg1);
  public final static native void delete_IDriverManagerProxy(long jarg1);
  public final static native void delete_IExternalPowerProxy(long jarg1);
  public final static native void delete_IFrameAreaProxy(long jarg1);
  public final static native void delete_IFrameBoundsProxy(long jarg1);
  public final static native void delete_IFrameDomeProxy(long jarg1);
  public final static native void delete_IFrameFullProxy(long jarg1);
  public final static native void delete_IFramePolygonalProxy(long jarg1);
  public final static native void delete_IFrameProxy(long jarg1);
  public final static native void delete_IFrameRectangularProxy(long jarg1);
  public final static native void delete_IFrameRingProxy(long jarg1);
  public final static native void delete_IFrameVerticalLimitsProxy(long jarg1);
  public final static native void delete_IInternalBatteryProxy(long jarg1);
  public final static native void delete_IMagnetometerAlignmentProxy(long jarg1);
  public final static native void delete_IMagnetometerCalibrationProxy(long jarg1);
  public final static native void delete_IMessageReceivedListenerProxy(long jarg1);
  public final static native void delete_IRGBColorModelProxy(long jarg1);
  public final static native void delete_IRadioBatteryProxy(long jarg1);
  public final static native void delete_ISensorProxy(long jarg1);
  public final static native void delete_ISsiAuthenticationProxy(long jarg1);
  public final static native void delete_ISsiDiagnosticsProxy(long jarg1);
  public final static native void delete_ISsiInterfaceProviderProxy(long jarg1);
  public final static native void delete_ISsiInterfaceProxy(long jarg1);
  public final static native void delete_ISsiPowerProxy(long jarg1);
  public final static native void delete_ISsiSensorPropertiesProxy(long jarg1);
  public final static native void delete_ISsiStartupConfigurationProxy(long jarg1);
  public final static native void delete_ISsiSubscriptionsProxy(long jarg1);
  public final static native void delete_IStreamingStateChangedListenerProxy(long jarg1);
  public final static native void delete_ISubscriptionProxy(long jarg1);
  public final static native void delete_ITCPCommunicatorProxy(long jarg1);
  public final static native void delete_ITiltCalibrationProxy(long jarg1);
  /**
   * Cartesian 3D point constructors: from three coordinates, or a copy of the point at jarg1.
   */
  public final static native long new_Cartesian3DPointProxy__SWIG_0(double jarg1, double jarg2, double jarg3);
  public final static native long new_Cartesian3DPointProxy__SWIG_1(long jarg1, Cartesian3DPointProxy jarg1_proxy);
  /**
   * Allocate native directors for the listener types and the parameter vectors. Java subclasses of
   * these listeners bind through their director_connect methods.
   */
  public final static native long new_IActiveCalibrationChangedListenerProxy();
  public final static native long new_ICalibrationParameterVector();
  public final static native long new_ICalibrationResultsListenerProxy();
  public final static native long new_ICalibrationStateChangedListenerProxy();
  public final static native long new_ICalibrationStepChangedListenerProxy();
  public final static native long new_IConnectionParameterVector();
  public final static native long new_ICurrentPowerSourceChangedListenerProxy();
  public final static native long new_IStreamingStateChangedListenerProxy();

  /**
   * Private entry that prepares the native module; it is invoked only by the static initializer.
   */
  private final static native void swig_module_init();
  
// SWIG Director Interface Methods Implementation for wrapped Native Callbacks 

  // for IApplicationLicenseProxy class

  public static java.lang.String SwigDirector_IApplicationLicenseProxy_getApplicationId(IApplicationLicenseProxy swigSelf) {
    // Native code looks these static SwigDirector_ methods up by name and JNI signature. Changing
    // a name or parameter type compiles but breaks native callbacks at run time. Here the
    // application id is taken straight from the Java implementation.
    java.lang.String applicationId = swigSelf.getApplicationId();
    return applicationId;
  }

  public static java.lang.String SwigDirector_IApplicationLicenseProxy_getHostSerialNumber(IApplicationLicenseProxy swigSelf) {
    // Returns the Java implementation's host serial number to the native caller unchanged.
    java.lang.String hostSerialNumber = swigSelf.getHostSerialNumber();
    return hostSerialNumber;
  }

  public static boolean SwigDirector_IApplicationLicenseProxy_isSensorDriverAllowed(IApplicationLicenseProxy swigSelf, java.lang.String driverId) {
    // Passes the driver id string through and returns the Java implementation's decision.
    boolean isAllowed = swigSelf.isSensorDriverAllowed(driverId);
    return isAllowed;
  }

  public static boolean SwigDirector_IApplicationLicenseProxy_isGNSSAdvancedAllowed(IApplicationLicenseProxy swigSelf) {
    // Forwards the GNSS advanced permission query to the Java implementation.
    boolean isGNSSAdvancedAllowed = swigSelf.isGNSSAdvancedAllowed();
    return isGNSSAdvancedAllowed;
  }

  public static boolean SwigDirector_IApplicationLicenseProxy_isTotalStationAdvancedAllowed(IApplicationLicenseProxy swigSelf) {
    // Forwards the total station advanced permission query to the Java implementation.
    boolean isTotalStationAdvancedAllowed = swigSelf.isTotalStationAdvancedAllowed();
    return isTotalStationAdvancedAllowed;
  }
  // for IStreamingStateChangedListenerProxy class
  
  public static void SwigDirector_IStreamingStateChangedListenerProxy_streamingStateChanged(IStreamingStateChangedListenerProxy swigSelf,long streamingStateChangedEventProxy)
  {
	  // Wraps the native event address in a proxy built with false, the SWIG ownership flag, so
	  // the Java wrapper is not responsible for freeing the event, then calls the Java listener
	  // with it.
	  StreamingStateChangedEventProxy arg0_proxy = new StreamingStateChangedEventProxy(streamingStateChangedEventProxy,false);
	  swigSelf.streamingStateChanged(arg0_proxy);
  }

  // for ICurrentPowerSourceChangedListenerProxy class

  public static void SwigDirector_ICurrentPowerSourceChangedListenerProxy_onCurrentPowerSourceChanged(ICurrentPowerSourceChangedListenerProxy arg0, long arg1)
  {
	  // Same pattern as the streaming listener: the event address is wrapped without ownership and
	  // passed to the Java handler.
	  PowerSourceEventProxy arg1_proxy = new PowerSourceEventProxy(arg1,false);
	  arg0.onCurrentPowerSourceChanged(arg1_proxy);
  }
  // for ICalibrationStateChangedListenerProxy class

  public static void SwigDirector_ICalibrationStateChangedListenerProxy_calibrationStateChanged(ICalibrationStateChangedListenerProxy arg0, long arg1)
  {
	  // Wraps the native state event without ownership and hands it to the Java listener.
	  CalibrationStateChangedEventProxy arg1_proxy = new CalibrationStateChangedEventProxy(arg1,false);
	  arg0.calibrationStateChanged(arg1_proxy);
  }

  // for ICalibrationProgressListenerProxy class

  public static void SwigDirector_ICalibrationProgressListenerProxy_onCalibrationProgressUpdate(ICalibrationProgressListenerProxy arg0, long arg1)
  {
	  // Wraps the native progress object without ownership before calling the Java listener.
	  CalibrationProgressProxy arg1_proxy = new CalibrationProgressProxy(arg1,false);
	  arg0.onCalibrationProgressUpdate(arg1_proxy);
  }
  
  // for ICalibrationStepChangedListenerProxy class

  public static void SwigDirector_ICalibrationStepChangedListenerProxy_calibrationStepChanged(ICalibrationStepChangedListenerProxy arg0, long arg1)
  {
	  // Wraps the step-changed event address without ownership and passes it to the Java listener.
	  CalibrationStepChangedEventProxy arg1_proxy = new CalibrationStepChangedEventProxy(arg1,false);
	  arg0.calibrationStepChanged(arg1_proxy);
  }

  // for ICalibrationResultsListenerProxy class

  public static void SwigDirector_ICalibrationResultsListenerProxy_calibrationResults(ICalibrationResultsListenerProxy arg0, long arg1)
  {
	  // Wraps the results event without ownership. If the Java listener calls setCancel on it, the
	  // flag is written into the native event, where the native caller can read it.
	  CalibrationResultsEventProxy arg1_proxy = new CalibrationResultsEventProxy(arg1,false);
	  arg0.calibrationResults(arg1_proxy);
  }

  // for IActiveCalibrationChangedListenerProxy class

  public static void SwigDirector_IActiveCalibrationChangedListenerProxy_activeCalibrationTypeChanged(IActiveCalibrationChangedListenerProxy arg0, long arg1)
  {
	  // Wraps the calibration type event without ownership and calls the Java listener.
	  CalibrationTypeEventProxy arg1_proxy = new CalibrationTypeEventProxy(arg1,false);
	  arg0.activeCalibrationTypeChanged(arg1_proxy);
  }

  // for IConnectionStateChangedListenerProxy class

  public static void SwigDirector_IConnectionStateChangedListenerProxy_onConnectionStateChanged(IConnectionStateChangedListenerProxy arg0, int arg1)
  {
	  // The state arrives as an int and is converted to ConnectionStateProxy through swigToEnum
	  // before the Java listener sees it.
	  ConnectionStateProxy arg1_proxy = ConnectionStateProxy.swigToEnum(arg1);
	  arg0.onConnectionStateChanged(arg1_proxy);
  }

  // for IRawMessageListenerProxy class

  public static void SwigDirector_IRawMessageListenerProxy_onRawMessageUpdate(IRawMessageListenerProxy arg0, int arg1, byte[] arg2)
  {
	  // Passes the int value and the byte array to the Java listener unchanged.
	  arg0.onRawMessageUpdate(arg1, arg2);
  }

  // for ICommunicatorProxy class

  public static boolean SwigDirector_ICommunicatorProxy_connect(ICommunicatorProxy arg0)
  {
	  // Returns the Java communicator's connect result to the native caller.
	  return arg0.connect();
  }

  public static boolean SwigDirector_ICommunicatorProxy_cancelConnect(ICommunicatorProxy arg0)
  {
	  // Returns the Java implementation's cancelConnect result.
	  return arg0.cancelConnect();
  }

  public static boolean SwigDirector_ICommunicatorProxy_disconnect(ICommunicatorProxy arg0)
  {
	  // Returns the Java implementation's disconnect result.
	  return arg0.disconnect();
  }
  
  public static void SwigDirector_ICommunicatorProxy_addConnectionStateChangedListener(ICommunicatorProxy arg0, long arg1)
  {
	  // Wraps the native listener's address in a proxy built with false for the ownership flag
	  // before handing it to the Java communicator. That proxy is a new wrapper of the native
	  // listener, so a Java communicator that stores it holds an object the native side still
	  // manages.
	  IConnectionStateChangedListenerProxy arg1_proxy = new IConnectionStateChangedListenerProxy(arg1,false);
	  arg0.addConnectionStateChangedListener(arg1_proxy);
  }

  public static void SwigDirector_ICommunicatorProxy_removeConnectionStateChangedListener(ICommunicatorProxy arg0, long arg1)
  {
	  // Builds another wrapper of the same native address, so remove receives a different Java
	  // object from the one given to add. A Java communicator that matches listeners by reference
	  // identity would not find the earlier one.
	  IConnectionStateChangedListenerProxy arg1_proxy = new IConnectionStateChangedListenerProxy(arg1,false);
	  arg0.removeConnectionStateChangedListener(arg1_proxy);
  }

  public static int SwigDirector_ICommunicatorProxy_getConnectionState(ICommunicatorProxy arg0)
  {	
	// Asks the Java communicator for its state as an enum.
	ConnectionStateProxy RetValue= arg0.getConnectionState();
	
	  // Converts the enum back to its native int. A null state from the Java implementation throws
	  // NullPointerException here, inside the native callback.
	  return RetValue.swigValue();
  }

  public static void SwigDirector_ICommunicatorProxy_pushMessage(ICommunicatorProxy arg0, byte[] arg1)
  {
	  // Hands the outgoing bytes to the Java communicator.
	  arg0.pushMessage(arg1);
  }

  public static void SwigDirector_ICommunicatorProxy_setMessageReceivedListener(ICommunicatorProxy arg0, long arg1)
  {
	  // Wraps the native message listener without ownership so the Java communicator can forward
	  // received data to it.
	  IMessageReceivedListenerProxy arg1_proxy  = new IMessageReceivedListenerProxy(arg1,false);
	  arg0.setMessageReceivedListener(arg1_proxy);
  }

  public static void SwigDirector_ICommunicatorProxy_onNewMessageReceived(ICommunicatorProxy arg0, byte[] arg1)
  {	
	  // Forwards the received bytes to the Java communicator.
	  arg0.onNewMessageReceived(arg1);
  }
  
  // for ITCPCommunicatorProxy class

  public static boolean SwigDirector_ITCPCommunicatorProxy_connect(ITCPCommunicatorProxy arg0)
  {
	  // The TCP communicator callbacks below mirror the ICommunicatorProxy ones, with the same
	  // wrapping and enum conversion, plus setTarget.
	  return arg0.connect();
  }

  public static boolean SwigDirector_ITCPCommunicatorProxy_cancelConnect(ITCPCommunicatorProxy arg0)
  {
	  return arg0.cancelConnect();
  }

  public static boolean SwigDirector_ITCPCommunicatorProxy_disconnect(ITCPCommunicatorProxy arg0)
  {
	  return arg0.disconnect();
  }
 
  
  public static void SwigDirector_ITCPCommunicatorProxy_addConnectionStateChangedListener(ITCPCommunicatorProxy arg0, long arg1)
  {
	  // Wraps the listener address without ownership for the Java TCP communicator.
	  IConnectionStateChangedListenerProxy arg1_proxy= new IConnectionStateChangedListenerProxy(arg1,false);
	  arg0.addConnectionStateChangedListener(arg1_proxy);
  }

  public static void SwigDirector_ITCPCommunicatorProxy_removeConnectionStateChangedListener(ITCPCommunicatorProxy arg0, long arg1)
  {
	  // Creates a new wrapper for remove, just as the add path does, so the TCP communicator
	  // receives a different object from the one it was given in add.
	  IConnectionStateChangedListenerProxy arg1_proxy= new IConnectionStateChangedListenerProxy(arg1,false);
	  arg0.removeConnectionStateChangedListener(arg1_proxy);
  }

  public static int SwigDirector_ITCPCommunicatorProxy_getConnectionState(ITCPCommunicatorProxy arg0)
  {
	// Gets the state from the Java TCP communicator.
	ConnectionStateProxy RetValue= arg0.getConnectionState();
	
	  // Converts the returned state to its int value for the native side; a null return throws
	  // NullPointerException.
	  return RetValue.swigValue();
  }

  public static void SwigDirector_ITCPCommunicatorProxy_pushMessage(ITCPCommunicatorProxy arg0, byte[] arg1)
  {
	  // Hands the outgoing bytes to the Java TCP communicator.
	  arg0.pushMessage(arg1);
  }

  public static void SwigDirector_ITCPCommunicatorProxy_setMessageReceivedListener(ITCPCommunicatorProxy arg0, long arg1)
  {
	  // Wraps the native message listener without ownership for the Java TCP communicator.
	  IMessageReceivedListenerProxy arg1_proxy= new IMessageReceivedListenerProxy(arg1,false);
	  arg0.setMessageReceivedListener(arg1_proxy);
  }

  public static void SwigDirector_ITCPCommunicatorProxy_onNewMessageReceived(ITCPCommunicatorProxy arg0, byte[] arg1)
  {
	  // Forwards received bytes to the Java TCP communicator.
	  arg0.onNewMessageReceived(arg1);
  }

  public static boolean SwigDirector_ITCPCommunicatorProxy_setTarget(ITCPCommunicatorProxy arg0, java.lang.String arg1, int arg2)
  {
	  // Passes the host string and port to the Java implementation and returns its boolean answer
	  // to the native caller.
	  return arg0.setTarget(arg1, arg2);
  }
}
