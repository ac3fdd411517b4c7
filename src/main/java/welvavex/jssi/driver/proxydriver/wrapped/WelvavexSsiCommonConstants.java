/*
 * Holds three double constants, each read once from a native getter when the interface is first
 * initialized.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public interface WelvavexSsiCommonConstants {
  final static double M_PI = WelvavexSsiCommonJNI.M_PI_get();
  final static double INVALID_RADIAN = WelvavexSsiCommonJNI.INVALID_RADIAN_get();
  final static double EPSILON = WelvavexSsiCommonJNI.EPSILON_get();
}
