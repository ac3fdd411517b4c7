/*
 * Wraps a native station-update object built from one ReferenceStationProxy. Both the station's
 * pointer and its wrapper are handed to the JNI constructor, and the result is owned until delete
 * or finalize frees it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ReferenceStationUpdateProxy
{
	private long swigCPtr;
	protected boolean swigCMemOwn;

	protected ReferenceStationUpdateProxy(long cPtr, boolean cMemoryOwn)
	{
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(ReferenceStationUpdateProxy obj)
	{
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	protected void finalize() {
		delete();
	}

	public synchronized void delete()
	{
		if (swigCPtr != 0)
		{
			if (swigCMemOwn)
			{
				swigCMemOwn = false;
				WelvavexSsiGnssJNI.delete_ReferenceStationUpdateProxy(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@Override
	public boolean equals(Object var)
	{
		if (!(var instanceof ReferenceStationUpdateProxy))
			return false;

		ReferenceStationUpdateProxy rhs = (ReferenceStationUpdateProxy) var;

		return rhs.swigCPtr == this.swigCPtr;
	}

	@Override
	public int hashCode()
	{
		return (int) this.swigCPtr;
	}

	public ReferenceStationUpdateProxy(ReferenceStationProxy _referenceStation)
	{
		// getCPtr turns a null station into pointer 0 before the call.
		this(WelvavexSsiGnssJNI.new_ReferenceStationUpdateProxy(ReferenceStationProxy.getCPtr(_referenceStation), _referenceStation), true);
	}

	public ReferenceStationProxy getReferenceStation()
	{
		// Each call wraps the returned pointer in a new ReferenceStationProxy marked as owner, so
		// every returned object frees its own pointer on delete.
		return new ReferenceStationProxy(WelvavexSsiGnssJNI.ReferenceStationUpdateProxy_getReferenceStation(swigCPtr, this), true);
	}
}
