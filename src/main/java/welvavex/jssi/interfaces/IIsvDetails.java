/*
 * Supplies an application ID and an ISV name, which DriverManagerInstance.getInstance can pass on.
 */
package welvavex.jssi.interfaces;

public interface IIsvDetails {
	String getApplicationId();

	String getIsvName();
}
