/*
 * Wraps a native vector of startup modes held by a raw pointer, storing each element as its
 * integer value and converting it back through StartupModeProxy.swigToEnum on read. Ownership, set
 * at construction, decides whether delete (also called from finalize) frees the native vector.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

/**
 * Sequence container of StartupMode.
 */
public class StartupModeVector
{
  protected boolean swigCMemOwn;

  public StartupModeVector(long cPtr, boolean bFutureUse)
  {
    // When true, this object frees the native vector; the no-argument constructor always passes
    // true.
    swigCMemOwn = bFutureUse;
    swigCPtr = cPtr;
  }

  public static long getCPtr(StartupModeVector obj)
  {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize()
  {
    delete();
  }

  public synchronized void delete()
  {
    if (swigCPtr != 0)
    {
      if (swigCMemOwn)
      {
        // Clearing ownership and zeroing the pointer make repeated delete or finalize calls free
        // the vector at most once.
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_StartupModeVector(swigCPtr);
      }

      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj)
  {
    return (obj instanceof StartupModeVector && ((StartupModeVector) obj).swigCPtr == this.swigCPtr);
  }

  public int hashCode()
  {
    // The cast keeps only the low 32 bits of the native address.
    return (int) this.swigCPtr;
  }

  public long size()
  {
    return WelvavexSsiCommonJNI.StartupModeVector_size(swigCPtr, this);
  }

  public void add(StartupModeProxy value)
  {
    WelvavexSsiCommonJNI.StartupModeVector_add(swigCPtr, this, value.swigValue());
  }

  public StartupModeProxy get(int i)
  {
    return StartupModeProxy.swigToEnum(WelvavexSsiCommonJNI.StartupModeVector_get(swigCPtr, this, i));
  }

  private long swigCPtr;

  public StartupModeVector()
  {
    this(WelvavexSsiCommonJNI.new_StartupModeVector(), true);
  }

}
