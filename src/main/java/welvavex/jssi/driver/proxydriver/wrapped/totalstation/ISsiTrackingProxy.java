package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

/**
 * Interface for tracking functionality.
 */
public class ISsiTrackingProxy extends ISsiInterfaceProxy
{
	private long swigCPtr;

	protected ISsiTrackingProxy(long cPtr, boolean cMemoryOwn)
	{
		// The base class gets the upcast address and the same ownership flag, so both levels share
		// one ownership decision.
		super(WelvavexSsiTotalStationJNI.ISsiTrackingProxy_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	/**
	 * A null wrapper yields address 0, which native code receives as a missing object.
	 */
	protected static long getCPtr(ISsiTrackingProxy obj)
	{
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	protected void finalize()
	{
		// Finalization falls back to delete(), which is guarded so an explicit earlier delete()
		// causes no second free.
		this.delete();
	}

	@Override
	public synchronized void delete()
	{
		// The flag is cleared before the native free and the address is zeroed afterwards, so
		// repeated calls do nothing more.
		if (swigCPtr != 0)
		{
			if (swigCMemOwn)
			{
				swigCMemOwn = false;
				WelvavexSsiTotalStationJNI.delete_ISsiTrackingProxy(swigCPtr);
			}
			swigCPtr = 0;
		}
		// The base class then releases its own view of the same native object.
		super.delete();
	}

	@Override
	public boolean equals(Object obj)
	{
		boolean equal = false;
		if (obj instanceof ISsiTrackingProxy)
			equal = ((ISsiTrackingProxy) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode()
	{
		// The 64-bit address is cut to int to stay consistent with equals; collisions between
		// different addresses are possible.
		return (int) this.swigCPtr;
	}

	/**
	 * Gets the supported tracking modes.
	 * 
	 * @return Returns the list of supported {@link welvavex.jssi.driver.proxydriver.wrapped.totalstation.TrackingModeProxy}.
	 */
	public TrackingModeVector listSupportedTrackingModes()
	{
		// The caller's vector owns the native list and frees it on delete or finalization.
		return new TrackingModeVector(
				WelvavexSsiTotalStationJNI.ISsiTrackingProxy_listSupportedTrackingModes(swigCPtr, this), true);
	}

	/**
	 * Checks if a tracking mode is supported.
	 * 
	 * @param[in] trackingMode
	 *            The {@link welvavex.jssi.driver.proxydriver.wrapped.totalstation.TrackingModeProxy} to check.
	 * @return Returns true - {@link welvavex.jssi.driver.proxydriver.wrapped.totalstation.TrackingModeProxy} is supported; else returns false.
	 */
	public boolean isTrackingModeSupported(TrackingModeProxy trackingMode)
	{
		return WelvavexSsiTotalStationJNI.ISsiTrackingProxy_isTrackingModeSupported(swigCPtr, this, trackingMode.swigValue());
	}

	/**
	 * Checks if a target type is supported during tracking.
	 * 
	 * @param[in] targetType
	 *            The {@link welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITargetProxy} to check.
	 * @return Returns true - {@link welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITargetProxy} is supported during tracking; else returns false.
	 */
	public boolean isTargetSupported(ITargetProxy targetType)
	{
		// Both the native address and the Java target object are passed; a null target becomes
		// address 0.
		return WelvavexSsiTotalStationJNI.ISsiTrackingProxy_isTargetSupported__SWIG_0(swigCPtr, this, ITargetProxy.getCPtr(targetType), targetType);
	}

	/**
	 * Checks if a target type is supported for a particular tracking mode.
	 * 
	 * @param[in] targetType
	 *            The {@link welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITargetProxy} to check.
	 * @param[in] trackingMode
	 *            The {@link welvavex.jssi.driver.proxydriver.wrapped.totalstation.TrackingModeProxy} to check.
	 * @return Returns true - {@link welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITargetProxy} is supported for a particular {@link welvavex.jssi.driver.proxydriver.wrapped.totalstation.TrackingModeProxy}; else returns false.
	 */
	public boolean isTargetSupported(ITargetProxy targetType, TrackingModeProxy trackingMode)
	{
		// The two-argument overload maps to a separate native entry point from the one-argument
		// form.
		return WelvavexSsiTotalStationJNI.ISsiTrackingProxy_isTargetSupported__SWIG_1(swigCPtr, this, ITargetProxy.getCPtr(targetType), targetType, trackingMode.swigValue());
	}

	/**
	 * Adds an event listener for receiving tracking observations.
	 * 
	 * @param[in] listener
	 *            The {@link welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITrackingObservationsListenerProxy} to add.
	 */
	public void addTrackingObservationsListener(ITrackingObservationsListenerProxy listener)
	{
		// The listener's Java object goes along with its address so native code can refer back to
		// it.
		WelvavexSsiTotalStationJNI.ISsiTrackingProxy_addTrackingObservationsListener(swigCPtr, this, ITrackingObservationsListenerProxy.getCPtr(listener), listener);
	}

	/**
	 * Removes an event listener for receiving tracking observations.
	 * 
	 * @param[in] listener
	 *            The {@link welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITrackingObservationsListenerProxy} to remove.
	 */
	public void removeTrackingObservationsListener(ITrackingObservationsListenerProxy listener)
	{
		WelvavexSsiTotalStationJNI.ISsiTrackingProxy_removeTrackingObservationsListener(swigCPtr, this, ITrackingObservationsListenerProxy.getCPtr(listener), listener);
	}

	/**
	 * Adds an event listener for tracking state changes.
	 * 
	 * @param[in] listener
	 *            The {@link welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITrackingStateChangedListenerProxy} to add.
	 */
	public void addTrackingStateChangedListener(ITrackingStateChangedListenerProxy listener)
	{
		WelvavexSsiTotalStationJNI.ISsiTrackingProxy_addTrackingStateChangedListener(swigCPtr, this, ITrackingStateChangedListenerProxy.getCPtr(listener), listener);
	}

	/**
	 * Removes an event listener for tracking state changes.
	 * 
	 * @param[in] listener
	 *            The {@link welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITrackingStateChangedListenerProxy} to remove.
	 */
	public void removeTrackingStateChangedListener(ITrackingStateChangedListenerProxy listener)
	{
		WelvavexSsiTotalStationJNI.ISsiTrackingProxy_removeTrackingStateChangedListener(swigCPtr, this, ITrackingStateChangedListenerProxy.getCPtr(listener), listener);
	}

	/**
	 * Gets the current {@link welvavex.jssi.driver.proxydriver.wrapped.totalstation.TrackingStateProxy} of the tracking process.
	 * 
	 * @return Returns a tracking state.
	 */
	public TrackingStateProxy getTrackingState()
	{
		return TrackingStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.ISsiTrackingProxy_getTrackingState(swigCPtr, this));
	}

	/**
	 * Starts the tracking process.
	 */
	public void startTracking()
	{
		// With no mode argument the mode is chosen on the native side; the overload taking a mode
		// calls a different entry point.
		WelvavexSsiTotalStationJNI.ISsiTrackingProxy_startTracking__SWIG_0(swigCPtr, this);
	}

	/**
	 * Starts the tracking process with a given {@link welvavex.jssi.driver.proxydriver.wrapped.totalstation.TrackingModeProxy}.
	 * 
	 * @param[in] trackingMode
	 *            The {@link welvavex.jssi.driver.proxydriver.wrapped.totalstation.TrackingModeProxy} to start.
	 */
	public void startTracking(TrackingModeProxy trackingMode)
	{
		// A null trackingMode throws before any native call, because swigValue() is called on it.
		WelvavexSsiTotalStationJNI.ISsiTrackingProxy_startTracking__SWIG_1(swigCPtr, this, trackingMode.swigValue());
	}

	/**
	 * Stops the tracking process.
	 */
	public void stopTracking()
	{
		WelvavexSsiTotalStationJNI.ISsiTrackingProxy_stopTracking(swigCPtr, this);
	}

	/**
	 * Gets the tracking ssi interface from a given ssi interface.
	 * <p>
	 * <b>Important:</b>
	 * <ul>
	 * <li>always check for null</li>
	 * </ul>
	 * 
	 * @param[in] implBinary
	 *            The parent {@link welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy}.
	 * @return Returns tracking ssi interface or null.
	 */
	public static ISsiTrackingProxy getSsiTracking(ISsiInterfaceProxy implBinary)
	{
		long cPtr = WelvavexSsiTotalStationJNI.ISsiTrackingProxy_getSsiTracking(ISsiInterfaceProxy.getCPtr(implBinary), implBinary);
		// Address 0 means the given interface has no tracking support; the non-owning wrapper
		// never frees the native object.
		return (cPtr == 0) ? null : new ISsiTrackingProxy(cPtr, false);
	}

}
