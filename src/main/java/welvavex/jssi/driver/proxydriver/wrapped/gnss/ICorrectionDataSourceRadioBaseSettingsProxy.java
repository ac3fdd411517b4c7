/*
 * Wraps a native radio base-station settings object, adding nothing to the radio settings parent;
 * instances from ICorrectionDataSourceProxy.getCorrectionDataSourceRadioBaseSettings are built
 * with cMemoryOwn false, so delete then frees nothing and only clears pointers.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * Defines the settings for the radio base station description of a differential correction data source.
 */
public class ICorrectionDataSourceRadioBaseSettingsProxy extends ICorrectionDataSourceRadioSettingsProxy {
	private long swigCPtr;

	protected ICorrectionDataSourceRadioBaseSettingsProxy(long cPtr, boolean cMemoryOwn) {
		// The parent gets the upcast pointer, which may differ from cPtr, so this class keeps cPtr
		// in its own field.
		super(WelvavexSsiGnssJNI.ICorrectionDataSourceRadioBaseSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	protected static long getCPtr(ICorrectionDataSourceRadioBaseSettingsProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@SuppressWarnings("deprecation")
	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiGnssJNI.delete_ICorrectionDataSourceRadioBaseSettingsProxy(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	@Override
	public boolean equals(Object obj) {
		// Comparison uses this level's pointer only; anything that is not an instance, including
		// null, is unequal.
		if (!(obj instanceof ICorrectionDataSourceRadioBaseSettingsProxy))
			return false;
		else {
			ICorrectionDataSourceRadioBaseSettingsProxy other = (ICorrectionDataSourceRadioBaseSettingsProxy) obj;
			return (other.swigCPtr == this.swigCPtr);
		}
	}

	@Override
	public int hashCode() {
		return (int)swigCPtr;
	}

}
