package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * Defines the settings associated with a SBAS correction data source.
 */
public class ICorrectionDataSourceSBASSettingsProxy extends ICorrectionDataSourceProxy {
	/**
	 * This class's own view of the native object; it may differ from the upcast address held by
	 * the parent.
	 */
	private long swigCPtr;

	protected ICorrectionDataSourceSBASSettingsProxy(long cPtr, boolean cMemoryOwn) {
		// The parent receives the upcast address, the correct pointer for the native base
		// subobject.
		super(WelvavexSsiGnssJNI.ICorrectionDataSourceSBASSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	protected static long getCPtr(ICorrectionDataSourceSBASSettingsProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@SuppressWarnings("deprecation")
	protected void finalize() {
		delete();
	}

	/**
	 * Deletes at this level, then chains up; ownership is cleared first, so the native object is
	 * freed once.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiGnssJNI.delete_ICorrectionDataSourceSBASSettingsProxy(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof ICorrectionDataSourceSBASSettingsProxy))
			return false;
		else {
			ICorrectionDataSourceSBASSettingsProxy other = (ICorrectionDataSourceSBASSettingsProxy) obj;
			// Compares only this level's address, so an instance of the parent class is never
			// equal to an instance of this class.
			return (other.swigCPtr == this.swigCPtr);
		}
	}

	@Override
	public int hashCode() {
		return (int)swigCPtr;
	}

	/**
	 * Gets the WAAS service of SBAS enabled status.
	 */

	public boolean getWAAS() {
		// Each SBAS service has its own flag; reading or writing one leaves the others unchanged.
		return WelvavexSsiGnssJNI.ICorrectionDataSourceSBASSettingsProxy_getWAAS(swigCPtr, this);
	}

	/**
	 * Sets the WAAS service of SBAS enable status.
	 */

	public void setWAAS(boolean value) {
		// Writes straight through to the native settings; no value is cached in Java, so each get
		// reads from the native object.
		WelvavexSsiGnssJNI.ICorrectionDataSourceSBASSettingsProxy_setWAAS(swigCPtr, this, value);
	}

	/**
	 * Gets the EGNOS service of SBAS enable status.
	 */

	public boolean getEGNOS() {
		return WelvavexSsiGnssJNI.ICorrectionDataSourceSBASSettingsProxy_getEGNOS(swigCPtr, this);
	}

	/**
	 * Sets the EGNOS service of SBAS enable status.
	 */

	public void setEGNOS(boolean value) {
		WelvavexSsiGnssJNI.ICorrectionDataSourceSBASSettingsProxy_setEGNOS(swigCPtr, this, value);
	}

	/**
	 * Gets the GAGAN service of SBAS enable status.
	 */

	public boolean getGAGAN() {
		return WelvavexSsiGnssJNI.ICorrectionDataSourceSBASSettingsProxy_getGAGAN(swigCPtr, this);
	}

	/**
	 * Sets the GAGAN service of SBAS enable status.
	 */

	public void setGAGAN(boolean value) {
		// Like the other setters, this calls the native side directly; after delete() the address
		// is 0 and the call uses it unchecked.
		WelvavexSsiGnssJNI.ICorrectionDataSourceSBASSettingsProxy_setGAGAN(swigCPtr, this, value);
	}

	/**
	 * Gets the MSAS service of SBAS enable status.
	 */

	public boolean getMSAS() {
		return WelvavexSsiGnssJNI.ICorrectionDataSourceSBASSettingsProxy_getMSAS(swigCPtr, this);
	}

	/**
	 * Sets the MSAS service of SBAS enable status.
	 */

	public void setMSAS(boolean value) {
		WelvavexSsiGnssJNI.ICorrectionDataSourceSBASSettingsProxy_setMSAS(swigCPtr, this, value);
	}

	/**
	 * Gets the SDCM service of SBAS enable status.
	 */

	public boolean getSDCM() {
		return WelvavexSsiGnssJNI.ICorrectionDataSourceSBASSettingsProxy_getSDCM(swigCPtr, this);
	}

	/**
	 * Sets the SDCM service of SBAS enable status.
	 */

	public void setSDCM(boolean value) {
		// The last of five independent service flags (WAAS, EGNOS, GAGAN, MSAS, SDCM); several can
		// be enabled at once.
		WelvavexSsiGnssJNI.ICorrectionDataSourceSBASSettingsProxy_setSDCM(swigCPtr, this, value);
	}

}
