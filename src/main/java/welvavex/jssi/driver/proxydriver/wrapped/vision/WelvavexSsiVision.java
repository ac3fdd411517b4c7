/*
 * Declares an empty class with no fields or methods; nothing here runs.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class WelvavexSsiVision {
}
