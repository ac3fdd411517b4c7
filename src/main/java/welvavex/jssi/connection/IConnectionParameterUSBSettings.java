/*
 * Communicator-based parameter that also carries integer vendor and product IDs.
 */
package welvavex.jssi.connection;

/***
 * Characterizes USB settings.
 */
public interface IConnectionParameterUSBSettings extends IConnectionParameterExternalSettings {

	void setVendorId(int vendorId);
	int getVendorId();

	void setProductId(int productId);
	int getProductId();
}
