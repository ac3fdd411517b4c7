package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * Progress of a file import.
 */
public class FileImportProgressProxy
{
  protected FileImportProgressProxy(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(FileImportProgressProxy obj)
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
    if (swigCPtr != 0)
    {
      if (swigCMemOwn)
      {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_FileImportProgressProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj)
  {
    return ((obj instanceof FileImportProgressProxy) && (((FileImportProgressProxy) obj).swigCPtr == this.swigCPtr));
  }

  @Override
  public int hashCode()
  {
    return (int) this.swigCPtr;
  }

  /**
   * Initializes a new instance.
   * 
   * @param progress progress value for which this object is created
   */
  public FileImportProgressProxy(int progress)
  {
    this(WelvavexSsiGnssJNI.new_FileImportProgressProxy(progress), true);
  }

  /**
   * Returns the progress.
   * 
   * @return The progress value.
   */
  public int getProgress()
  {
    int temp = WelvavexSsiGnssJNI.FileImportProgressProxy_getProgress(swigCPtr, this);
    return temp;
  }

  /**
   * Sets the progress value.
   * 
   * @param progress progress value to be set to this object.
   */
  public void setProgress(int progress)
  {
    WelvavexSsiGnssJNI.FileImportProgressProxy_setProgress(swigCPtr, this, progress);
  }

  private long swigCPtr;
  protected boolean swigCMemOwn;
}
