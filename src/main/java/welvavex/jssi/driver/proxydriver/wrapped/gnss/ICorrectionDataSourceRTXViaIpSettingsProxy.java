package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * Defines the settings for the RTX via IP description of a differential correction data source.
 */
public class ICorrectionDataSourceRTXViaIpSettingsProxy extends ICorrectionDataSourceTCPSettingsProxy {
	/**
	 * This class's own view of the native object; it may differ from the base-class address
	 * produced by the upcast.
	 */
	private long swigCPtr;

	protected ICorrectionDataSourceRTXViaIpSettingsProxy(long cPtr, boolean cMemoryOwn) {
		// The base class must receive the upcast address, because a native base subobject may sit
		// at a different offset from the derived one.
		super(WelvavexSsiGnssJNI.ICorrectionDataSourceRTXViaIpSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	protected static long getCPtr(ICorrectionDataSourceRTXViaIpSettingsProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@SuppressWarnings("deprecation")
	protected void finalize() {
		delete();
	}

	/**
	 * Releases this level's native object first, then the parent's delete() zeroes its own
	 * address; with ownership already cleared, the parent frees nothing again.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiGnssJNI.delete_ICorrectionDataSourceRTXViaIpSettingsProxy(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof ICorrectionDataSourceRTXViaIpSettingsProxy))
			return false;
		else {
			ICorrectionDataSourceRTXViaIpSettingsProxy other = (ICorrectionDataSourceRTXViaIpSettingsProxy) obj;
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
	 * List the supported RTX data streams.
	 */

	public RTXDataStreamVector listSupportedRTXDataStreams() {
		// The returned vector owns its native memory (flag true), so the caller should delete() it
		// when done.
		return new RTXDataStreamVector(WelvavexSsiGnssJNI.ICorrectionDataSourceRTXViaIpSettingsProxy_listSupportedRTXDataStreams(swigCPtr, this), true);
	}

	/**
	 * Returns the RTX data stream used in RTX via IP.
	 */

	public RTXDataStreamProxy getStream() {
		RTXDataStreamProxy retVal = RTXDataStreamProxy.swigToEnum(WelvavexSsiGnssJNI.ICorrectionDataSourceRTXViaIpSettingsProxy_getStream(swigCPtr, this));
		return retVal;
	}

	/**
	 * Sets the RTX stream to use in RTX via IP.
	 */

	public void setStream(RTXDataStreamProxy value) {
		// A null value throws NullPointerException here, before anything reaches the native side.
		WelvavexSsiGnssJNI.ICorrectionDataSourceRTXViaIpSettingsProxy_setStream(swigCPtr, this, value.swigValue());
	}

}
