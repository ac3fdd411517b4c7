/*
 * Wraps the native settings shared by radio base and rover descriptions; it is the parent of both,
 * and its own parent is the advanced settings wrapper, which receives the upcast pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * Defines the settings common to a radio station description of a differential correction data source.
 */
public class ICorrectionDataSourceRadioSettingsProxy extends ICorrectionDataSourceAdvancedProxy {
	private long swigCPtr;

	protected ICorrectionDataSourceRadioSettingsProxy(long cPtr, boolean cMemoryOwn) {
		super(WelvavexSsiGnssJNI.ICorrectionDataSourceRadioSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	protected static long getCPtr(ICorrectionDataSourceRadioSettingsProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@SuppressWarnings("deprecation")
	protected void finalize() {
		delete();
	}

	/**
	 * Reached from the base and rover delete methods after they have cleared ownership, so on that
	 * path only the pointer is zeroed before the chain continues upward.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiGnssJNI.delete_ICorrectionDataSourceRadioSettingsProxy(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof ICorrectionDataSourceRadioSettingsProxy))
			return false;
		else {
			ICorrectionDataSourceRadioSettingsProxy other = (ICorrectionDataSourceRadioSettingsProxy) obj;
			return (other.swigCPtr == this.swigCPtr);
		}
	}

	@Override
	public int hashCode() {
		return (int)swigCPtr;
	}

}
