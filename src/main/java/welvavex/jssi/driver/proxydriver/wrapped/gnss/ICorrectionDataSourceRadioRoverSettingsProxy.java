/*
 * Wraps a native radio rover-station settings object and adds a readable and writable base station
 * index; reads and writes go straight to the native object through WelvavexSsiGnssJNI, so no value
 * is cached on the Java side.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * Defines the settings for the radio rover station description of a differential correction data source.
 */
public class ICorrectionDataSourceRadioRoverSettingsProxy extends ICorrectionDataSourceRadioSettingsProxy {
	private long swigCPtr;

	protected ICorrectionDataSourceRadioRoverSettingsProxy(long cPtr, boolean cMemoryOwn) {
		super(WelvavexSsiGnssJNI.ICorrectionDataSourceRadioRoverSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	protected static long getCPtr(ICorrectionDataSourceRadioRoverSettingsProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@SuppressWarnings("deprecation")
	protected void finalize() {
		delete();
	}

	/**
	 * Frees the native object only when this wrapper owns it, then lets the parent chain clear its
	 * own handles; a second call finds the pointer zero and goes straight to super.delete().
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiGnssJNI.delete_ICorrectionDataSourceRadioRoverSettingsProxy(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof ICorrectionDataSourceRadioRoverSettingsProxy))
			return false;
		else {
			ICorrectionDataSourceRadioRoverSettingsProxy other = (ICorrectionDataSourceRadioRoverSettingsProxy) obj;
			return (other.swigCPtr == this.swigCPtr);
		}
	}

	@Override
	public int hashCode() {
		return (int)swigCPtr;
	}

	/**
	 * Returns the base station index number.
	 */

	public short getBaseStationIndex() {
		return WelvavexSsiGnssJNI.ICorrectionDataSourceRadioRoverSettingsProxy_getBaseStationIndex(swigCPtr, this);
	}

	/**
	 * Sets the base station index number.
	 */

	public void setBaseStationIndex(short value) {
		WelvavexSsiGnssJNI.ICorrectionDataSourceRadioRoverSettingsProxy_setBaseStationIndex(swigCPtr, this, value);
	}

}
