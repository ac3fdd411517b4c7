/*
 * Wraps a native RTX-via-satellite settings object without adding operations; each level of the
 * class chain keeps its own native handle, and delete releases this level before the parent's.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * Defines the settings for the RTX via Satellite description of a differential correction data source.
 */
public class ICorrectionDataSourceRTXViaSatelliteSettingsProxy extends ICorrectionDataSourceProxy {
	private long swigCPtr;

	protected ICorrectionDataSourceRTXViaSatelliteSettingsProxy(long cPtr, boolean cMemoryOwn) {
		super(WelvavexSsiGnssJNI.ICorrectionDataSourceRTXViaSatelliteSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	protected static long getCPtr(ICorrectionDataSourceRTXViaSatelliteSettingsProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@SuppressWarnings("deprecation")
	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			// Clearing the shared ownership flag first makes the following super.delete() only
			// zero the parent's pointer rather than free the native object a second time.
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiGnssJNI.delete_ICorrectionDataSourceRTXViaSatelliteSettingsProxy(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof ICorrectionDataSourceRTXViaSatelliteSettingsProxy))
			return false;
		else {
			ICorrectionDataSourceRTXViaSatelliteSettingsProxy other = (ICorrectionDataSourceRTXViaSatelliteSettingsProxy) obj;
			return (other.swigCPtr == this.swigCPtr);
		}
	}

	@Override
	public int hashCode() {
		// Truncates the 64-bit pointer to int, so 4294967301 hashes to 5; pointers that are equal
		// under equals always hash alike.
		return (int)swigCPtr;
	}

}
