/*
 * Wraps a native vector of reference-frame values behind a Java handle. The public constructor has
 * the JNI layer allocate the vector and takes ownership of it. add and get carry each element
 * across as its integer swigValue and rebuild it with ReferenceFrameProxy.swigToEnum, and delete
 * or finalize frees the native vector.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ReferenceFrameVector
{
	private long swigCPtr;
	protected boolean swigCMemOwn;

	protected ReferenceFrameVector(long cPtr, boolean cMemoryOwn)
	{
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(ReferenceFrameVector obj)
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
				// Dropping ownership first and zeroing the pointer afterwards makes a repeat call,
				// such as finalize after an explicit delete, do nothing.
				swigCMemOwn = false;
				WelvavexSsiGnssJNI.delete_ReferenceFrameVector(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@Override
	public boolean equals(Object var)
	{
		if (!(var instanceof ReferenceFrameVector))
			return false;

		ReferenceFrameVector rhs = (ReferenceFrameVector) var;

		return rhs.swigCPtr == this.swigCPtr;
	}

	@Override
	public int hashCode()
	{
		return (int) this.swigCPtr;
	}

	public long size()
	{
		return WelvavexSsiGnssJNI.ReferenceFrameVector_size(swigCPtr, this);
	}

	public void add(ReferenceFrameProxy referenceFrame)
	{
		WelvavexSsiGnssJNI.ReferenceFrameVector_add(swigCPtr, this, referenceFrame.swigValue());
	}

	public ReferenceFrameProxy get(int index)
	{
		return ReferenceFrameProxy.swigToEnum(WelvavexSsiGnssJNI.ReferenceFrameVector_get(swigCPtr, this, index));
	}

	public ReferenceFrameVector()
	{
		this(WelvavexSsiGnssJNI.new_ReferenceFrameVector(), true);
	}
}
