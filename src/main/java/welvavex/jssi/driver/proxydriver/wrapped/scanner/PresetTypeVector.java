/*
 * Java handle to a native list of PresetTypeProxy values, which are stored as int codes and turned
 * back into constants on read.
 */
package welvavex.jssi.driver.proxydriver.wrapped.scanner;

public class PresetTypeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  /**
   * When cMemoryOwn is false, the native list belongs to someone else and delete never frees it.
   */
  protected PresetTypeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(PresetTypeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Ownership is dropped before the native free and the address is zeroed, so repeated calls do
    // nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiScannerJNI.delete_PresetTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof PresetTypeVector && ((PresetTypeVector) other).swigCPtr == swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public long size() {
    return WelvavexSsiScannerJNI.PresetTypeVector_size(swigCPtr, this);
  }

  public void add(PresetTypeProxy position) {
    // Stores position.swigValue(), so passing null throws NullPointerException.
    WelvavexSsiScannerJNI.PresetTypeVector_add(swigCPtr, this, position.swigValue());
  }

  public PresetTypeProxy get(int idx) {
    // A code that matches no constant makes swigToEnum throw IllegalArgumentException.
    return PresetTypeProxy.swigToEnum(WelvavexSsiScannerJNI.PresetTypeVector_get(swigCPtr, this, idx));
  }

  public PresetTypeVector() {
    // Creates a new, empty native list that this proxy owns.
    this(WelvavexSsiScannerJNI.new_PresetTypeVector(), true);
  }
}
