/*
 * Gives Java access to a native vector of doubles through a long handle: size, add and get each
 * pass the handle and this to WelvavexSsiGnssJNI, and the no-argument constructor allocates a new
 * native vector that this object owns. delete frees it at most once, and wrappers are equal when
 * they hold the same handle.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * Wrapper for std::vector<double>.
 */
public class DoubleVectorGNSS 
{
  protected DoubleVectorGNSS(long cPtr, boolean cMemoryOwn) 
  {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

 protected static long getCPtr(DoubleVectorGNSS obj) 
 {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

  @Override
	protected void finalize() 
	{
		delete();
	}

  public synchronized void delete() 
  {
		// A zero handle means nothing is held or it was already released; a wrapper built with
		// cMemoryOwn false only drops its handle and frees nothing.
		if (swigCPtr != 0) 
		{
			if (swigCMemOwn) 
			{
				swigCMemOwn = false;
				WelvavexSsiGnssJNI.delete_DoubleVectorGNSS(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

  @Override
  public boolean equals(Object obj) 
  {
    return ((obj instanceof DoubleVectorGNSS) && (((DoubleVectorGNSS) obj).swigCPtr == this.swigCPtr));
  }

  @Override
  public int hashCode() 
  {
    // The cast keeps only the low 32 bits, so handle 0x100000005 hashes to 5; equal handles still
    // give equal hashes.
    return (int) this.swigCPtr;
  }

  /** Returns number of elements */
  public long size() 
  {
    return WelvavexSsiGnssJNI.DoubleVectorGNSS_size(this.swigCPtr, this);
  }

  /** Adds a double to the vector. */
  public void add(double n) 
  {
    WelvavexSsiGnssJNI.DoubleVectorGNSS_add(this.swigCPtr, this, n);
  }

  /** Get double at specified position */
  public double get(int i) 
  {
    double temp = WelvavexSsiGnssJNI.DoubleVectorGNSS_get(this.swigCPtr, this, i);
    return temp;
  }

  public DoubleVectorGNSS() 
  {
    this(WelvavexSsiGnssJNI.new_DoubleVectorGNSS(), true);
  }

 private long swigCPtr;
 protected boolean swigCMemOwn;
}
