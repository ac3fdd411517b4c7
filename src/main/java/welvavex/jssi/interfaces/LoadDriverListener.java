package welvavex.jssi.interfaces;

/**
 * Interface whose implementations are used as a listeners after driver is loaded.
 */
public interface LoadDriverListener {
	
    void onLicenseException(Exception exception);

	void onLoadDriver(IDriverManagerEx driverManagerEx);
}
