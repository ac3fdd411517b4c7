package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * Defines differential correction data source that can be used by a rover.
 */
public class ICorrectionDataSourceProxy{
	/**
	 * Address of the native object this proxy wraps; 0 means none, or released by delete().
	 */
	private long swigCPtr;
	/**
	 * True only when this proxy must free the native object; the static accessors below always
	 * wrap with false, so those views never free it.
	 */
	protected boolean swigCMemOwn;

	protected ICorrectionDataSourceProxy(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	/**
	 * A null proxy maps to address 0, so the static accessors can pass null through to the native
	 * call.
	 */
	protected static long getCPtr(ICorrectionDataSourceProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	/**
	 * Relies on the garbage collector as a fallback release; call delete() explicitly to free
	 * native memory at a known time.
	 */
	@SuppressWarnings("deprecation")
	protected void finalize() {
		delete();
	}

	/**
	 * Synchronized and idempotent: ownership is cleared before the native delete and the address
	 * is zeroed afterward, so a second call, or a later finalize, frees nothing twice.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiGnssJNI.delete_ICorrectionDataSourceProxy(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@Override
	public boolean equals(Object obj) {
		// Equality is native identity: two proxies are equal when they wrap the same address, even
		// if they are separate Java objects.
		if (!(obj instanceof ICorrectionDataSourceProxy))
			return false;
		else {
			ICorrectionDataSourceProxy other = (ICorrectionDataSourceProxy) obj;
			return (other.swigCPtr == this.swigCPtr);
		}
	}

	@Override
	public int hashCode() {
		// Truncates the 64-bit address to its low 32 bits, so different objects can share a hash
		// code, but equal proxies always share one.
		return (int)swigCPtr;
	}

	/**
	 * Returns the CorrectionDataSource type.
	 */

	public CorrectionDataSourceTypeProxy getType() {
		// Maps the native integer to the Java enum; the type tells which of the static accessors
		// below applies to this source.
		CorrectionDataSourceTypeProxy retVal = CorrectionDataSourceTypeProxy.swigToEnum(WelvavexSsiGnssJNI.ICorrectionDataSourceProxy_getType(swigCPtr, this));
		return retVal;
	}

	/**
	 * Returns the “advanced” settings associated with the correction data
	 * source.
	 */

	public static ICorrectionDataSourceAdvancedProxy getCorrectionDataSourceAdvanced(ICorrectionDataSourceProxy proxy) {
		// Returns null when the native side yields no object at that address. The result is a
		// non-owning view, so it must not outlive this source.
		long cPtr = WelvavexSsiGnssJNI.ICorrectionDataSourceProxy_getCorrectionDataSourceAdvanced(getCPtr(proxy), proxy);
		return (cPtr == 0) ? null : new ICorrectionDataSourceAdvancedProxy(cPtr, false);
	}

	/**
	 * Returns the NTRIPSettings associated with the correction data source.
	 */

	public static ICorrectionDataSourceNTRIPSettingsProxy getCorrectionDataSourceNTRIPSettings(ICorrectionDataSourceProxy proxy) {
		// Same contract as the accessor above: null when the native result is 0, otherwise a
		// non-owning view.
		long cPtr = WelvavexSsiGnssJNI.ICorrectionDataSourceProxy_getCorrectionDataSourceNTRIPSettings(getCPtr(proxy), proxy);
		return (cPtr == 0) ? null : new ICorrectionDataSourceNTRIPSettingsProxy(cPtr, false);
	}

	/**
	 * Returns the radio station settings for the “rover” station associated with
	 * the correction data source.
	 */

	public static ICorrectionDataSourceRadioRoverSettingsProxy getCorrectionDataSourceRadioRoverSettings(ICorrectionDataSourceProxy proxy) {
		long cPtr = WelvavexSsiGnssJNI.ICorrectionDataSourceProxy_getCorrectionDataSourceRadioRoverSettings(getCPtr(proxy), proxy);
		return (cPtr == 0) ? null : new ICorrectionDataSourceRadioRoverSettingsProxy(cPtr, false);
	}

	/**
	 * Returns the radio station settings for the “base” station associated with the
	 * correction data source.
	 */

	public static ICorrectionDataSourceRadioBaseSettingsProxy getCorrectionDataSourceRadioBaseSettings(ICorrectionDataSourceProxy proxy) {
		long cPtr = WelvavexSsiGnssJNI.ICorrectionDataSourceProxy_getCorrectionDataSourceRadioBaseSettings(getCPtr(proxy), proxy);
		return (cPtr == 0) ? null : new ICorrectionDataSourceRadioBaseSettingsProxy(cPtr, false);
	}

	/**
	 * Returns the Bluetooth settings for the “rover” station associated with the
	 * correction data source.
	 */

	public static ICorrectionDataSourceBluetoothRoverSettingsProxy getCorrectionDataSourceBluetoothRoverSettings(ICorrectionDataSourceProxy proxy) {
		long cPtr = WelvavexSsiGnssJNI.ICorrectionDataSourceProxy_getCorrectionDataSourceBluetoothRoverSettings(getCPtr(proxy), proxy);
		return (cPtr == 0) ? null : new ICorrectionDataSourceBluetoothRoverSettingsProxy(cPtr, false);
	}

	/**
	 * Returns the Bluetooth settings for the “base” station associated with the
	 * correction data source.
	 */

	public static ICorrectionDataSourceBluetoothBaseSettingsProxy getCorrectionDataSourceBluetoothBaseSettings(ICorrectionDataSourceProxy proxy) {
		long cPtr = WelvavexSsiGnssJNI.ICorrectionDataSourceProxy_getCorrectionDataSourceBluetoothBaseSettings(getCPtr(proxy), proxy);
		return (cPtr == 0) ? null : new ICorrectionDataSourceBluetoothBaseSettingsProxy(cPtr, false);
	}

	/**
	 * Returns the RTX via satellite settings associated with the correction data
	 * source.
	 */

	public static ICorrectionDataSourceRTXViaSatelliteSettingsProxy getCorrectionDataSourceRTXViaSatelliteSettings(ICorrectionDataSourceProxy proxy) {
		long cPtr = WelvavexSsiGnssJNI.ICorrectionDataSourceProxy_getCorrectionDataSourceRTXViaSatelliteSettings(getCPtr(proxy), proxy);
		return (cPtr == 0) ? null : new ICorrectionDataSourceRTXViaSatelliteSettingsProxy(cPtr, false);
	}

	/**
	 * Returns the RTX via IP settings associated with the correction data source.
	 */

	public static ICorrectionDataSourceRTXViaIpSettingsProxy getCorrectionDataSourceRTXViaIpSettings(ICorrectionDataSourceProxy proxy) {
		long cPtr = WelvavexSsiGnssJNI.ICorrectionDataSourceProxy_getCorrectionDataSourceRTXViaIpSettings(getCPtr(proxy), proxy);
		return (cPtr == 0) ? null : new ICorrectionDataSourceRTXViaIpSettingsProxy(cPtr, false);
	}

	/**
	 * Returns the Welvavex Hub settings associated with the correction data source.
	 */

	public static ICorrectionDataSourceWelvavexHubSettingsProxy getCorrectionDataSourceWelvavexHubSettings(ICorrectionDataSourceProxy proxy) {
		long cPtr = WelvavexSsiGnssJNI.ICorrectionDataSourceProxy_getCorrectionDataSourceWelvavexHubSettings(getCPtr(proxy), proxy);
		return (cPtr == 0) ? null : new ICorrectionDataSourceWelvavexHubSettingsProxy(cPtr, false);
	}

	/**
	 * Returns the NTRIP settings with VRS position associated with the correction
	 * data source.
	 */

	public static ICorrectionDataSourceNTRIPWithVRSPositionSettingsProxy getCorrectionDataSourceNTRIPWithVRSPositionSettings(ICorrectionDataSourceProxy proxy) {
		long cPtr = WelvavexSsiGnssJNI.ICorrectionDataSourceProxy_getCorrectionDataSourceNTRIPWithVRSPositionSettings(getCPtr(proxy), proxy);
		return (cPtr == 0) ? null : new ICorrectionDataSourceNTRIPWithVRSPositionSettingsProxy(cPtr, false);
	}

	/**
	 * Returns the GSM base settings associated with the correction data source.
	 */

	public static ICorrectionDataSourceGSMBaseSettingsProxy getCorrectionDataSourceGSMBaseSettings(ICorrectionDataSourceProxy proxy) {
		long cPtr = WelvavexSsiGnssJNI.ICorrectionDataSourceProxy_getCorrectionDataSourceGSMBaseSettings(getCPtr(proxy), proxy);
		return (cPtr == 0) ? null : new ICorrectionDataSourceGSMBaseSettingsProxy(cPtr, false);
	}

	/**
	 * Returns the internal GSM settings associated with the correction data source.
	 */

	public static ICorrectionDataSourceGSMInternalSettingsProxy getCorrectionDataSourceGSMInternalSettings(ICorrectionDataSourceProxy proxy) {
		long cPtr = WelvavexSsiGnssJNI.ICorrectionDataSourceProxy_getCorrectionDataSourceGSMInternalSettings(getCPtr(proxy), proxy);
		return (cPtr == 0) ? null : new ICorrectionDataSourceGSMInternalSettingsProxy(cPtr, false);
	}

	/**
	 * Returns the SBAS settings associated with the correction data source.
	 */

	public static ICorrectionDataSourceSBASSettingsProxy getCorrectionDataSourceSBASSettings(ICorrectionDataSourceProxy proxy) {
		long cPtr = WelvavexSsiGnssJNI.ICorrectionDataSourceProxy_getCorrectionDataSourceSBASSettings(getCPtr(proxy), proxy);
		return (cPtr == 0) ? null : new ICorrectionDataSourceSBASSettingsProxy(cPtr, false);
	}

	/**
	 * Returns the direct IP settings associated with the correction data source.
	 */

	public static ICorrectionDataSourceDirectIPSettingsProxy getCorrectionDataSourceDirectIPSettings(ICorrectionDataSourceProxy proxy) {
		long cPtr = WelvavexSsiGnssJNI.ICorrectionDataSourceProxy_getCorrectionDataSourceDirectIPSettings(getCPtr(proxy), proxy);
		return (cPtr == 0) ? null : new ICorrectionDataSourceDirectIPSettingsProxy(cPtr, false);
	}

	/**
	 * Returns the direct IP base settings associated with the correction data
	 * source.
	 */

	public static ICorrectionDataSourceDirectIPBaseSettingsProxy getCorrectionDataSourceDirectIPBaseSettings(ICorrectionDataSourceProxy proxy) {
		long cPtr = WelvavexSsiGnssJNI.ICorrectionDataSourceProxy_getCorrectionDataSourceDirectIPBaseSettings(getCPtr(proxy), proxy);
		return (cPtr == 0) ? null : new ICorrectionDataSourceDirectIPBaseSettingsProxy(cPtr, false);
	}

	/**
	 * Returns the TCP settings associated with the correction data source.
	 */

	public static ICorrectionDataSourceTCPSettingsProxy getCorrectionDataSourceTCPSettings(ICorrectionDataSourceProxy proxy) {
		long cPtr = WelvavexSsiGnssJNI.ICorrectionDataSourceProxy_getCorrectionDataSourceTCPSettings(getCPtr(proxy), proxy);
		return (cPtr == 0) ? null : new ICorrectionDataSourceTCPSettingsProxy(cPtr, false);
	}

	/**
	 * Returns the base settings associated with the correction data source.
	 */

	public static ICorrectionDataSourceBaseSettingsProxy getCorrectionDataSourceBaseSettings(ICorrectionDataSourceProxy proxy) {
		// Same contract as the accessors above: null when the native result is 0, otherwise a
		// non-owning view whose delete() never frees native memory.
		long cPtr = WelvavexSsiGnssJNI.ICorrectionDataSourceProxy_getCorrectionDataSourceBaseSettings(getCPtr(proxy), proxy);
		return (cPtr == 0) ? null : new ICorrectionDataSourceBaseSettingsProxy(cPtr, false);
	}

}
