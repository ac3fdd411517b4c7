/*
 * Holds a pointer to a native reference station and forwards every query to the JNI layer. Each of
 * the three public constructors builds a new native station and owns it: one takes advanced base
 * data, one goes without it, and one copies another station. Because the constructors own their
 * station, delete or finalize frees it. getCoordinates and getAdvancedBaseData wrap the returned
 * pointer in a fresh owning proxy, so each call yields a separate object.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ReferenceStationProxy
{
	private long swigCPtr;
	protected boolean swigCMemOwn;

	protected ReferenceStationProxy(long cPtr, boolean cMemoryOwn)
	{
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(ReferenceStationProxy obj)
	{
		// A null wrapper maps to pointer 0, which is how a null argument reaches the native side.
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
				WelvavexSsiGnssJNI.delete_ReferenceStationProxy(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@Override
	public boolean equals(Object var)
	{
		if (!(var instanceof ReferenceStationProxy))
			return false;

		ReferenceStationProxy rhs = (ReferenceStationProxy) var;

		return rhs.swigCPtr == this.swigCPtr;
	}

	@Override
	public int hashCode()
	{
		// Agrees with equals: two wrappers are equal only when they hold the same pointer, and the
		// hash is that pointer cut to its low 32 bits.
		return (int) this.swigCPtr;
	}

	public ReferenceStationProxy(CoordinatesProxy coords, String id, int solutionID, double _double, AdvancedBaseDataProxy advData)
	{
		this(WelvavexSsiGnssJNI.new_ReferenceStationProxy__SWIG_0(CoordinatesProxy.getCPtr(coords), coords, id, solutionID, _double, AdvancedBaseDataProxy.getCPtr(advData), advData), true);
	}

	public ReferenceStationProxy(CoordinatesProxy coords, String id, int solutionID, double _double)
	{
		this(WelvavexSsiGnssJNI.new_ReferenceStationProxy__SWIG_1(CoordinatesProxy.getCPtr(coords), coords, id, solutionID, _double), true);
	}

	public ReferenceStationProxy(ReferenceStationProxy other)
	{
		this(WelvavexSsiGnssJNI.new_ReferenceStationProxy__SWIG_2(ReferenceStationProxy.getCPtr(other), other), true);
	}

	public CoordinatesProxy getCoordinates()
	{
		return new CoordinatesProxy(WelvavexSsiGnssJNI.ReferenceStationProxy_getCoordinates(swigCPtr, this), true);
	}

	public String getName()
	{
		return WelvavexSsiGnssJNI.ReferenceStationProxy_getName(swigCPtr, this);
	}

	public int getID()
	{
		return WelvavexSsiGnssJNI.ReferenceStationProxy_getID(swigCPtr, this);
	}

	public double getAntennaHeight()
	{
		return WelvavexSsiGnssJNI.ReferenceStationProxy_getAntennaHeight(swigCPtr, this);
	}

	public AdvancedBaseDataProxy getAdvancedBaseData()
	{
		return new AdvancedBaseDataProxy(WelvavexSsiGnssJNI.ReferenceStationProxy_getAdvancedBaseData(swigCPtr, this), true);
	}

	public boolean hasAdvancedBaseData()
	{
		return WelvavexSsiGnssJNI.ReferenceStationProxy_hasAdvancedBaseData(swigCPtr, this);
	}
}
