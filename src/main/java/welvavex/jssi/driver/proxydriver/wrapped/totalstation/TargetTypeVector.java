/*
 * Wraps a native vector of target-type codes held by its address, and forwards size, add and get
 * to JNI with that address and this object. add sends a constant's swigValue, and get maps the
 * returned code back through TargetTypeProxy.swigToEnum. Only a wrapper that owns the vector frees
 * it in delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class TargetTypeVector {
   protected boolean swigCMemOwn;
   private long swigCPtr;

   protected TargetTypeVector(long swigCPtr, boolean swigCMemOwn) {
      this.swigCMemOwn = swigCMemOwn;
      this.swigCPtr = swigCPtr;
   }

   protected static long getCPtr(TargetTypeVector vector) {
      return vector == null?0L:vector.swigCPtr;
   }

   protected void finalize() {
      this.delete();
   }

   /**
    * Synchronized, and ownership is cleared before the native free, so explicit and finalizer
    * calls free the vector at most once. The address is zeroed either way.
    */
   public synchronized void delete() {
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            this.swigCMemOwn = false;
            WelvavexSsiTotalStationJNI.delete_TargetTypeVector(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

   }

   /**
    * Equality and hashCode both come from the native address, so wrappers of the same vector
    * compare equal.
    */
   public boolean equals(Object o) {
      return o instanceof TargetTypeVector && ((TargetTypeVector)o).swigCPtr == this.swigCPtr;
   }

   public int hashCode() {
      return (int)this.swigCPtr;
   }

   public long size() {
      return WelvavexSsiTotalStationJNI.TargetTypeVector_size(this.swigCPtr, this);
   }

   public void add(TargetTypeProxy proxy) {
      WelvavexSsiTotalStationJNI.TargetTypeVector_add(this.swigCPtr, this, proxy.swigValue());
   }

   public TargetTypeProxy get(int i) {
      return TargetTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.TargetTypeVector_get(this.swigCPtr, this, i));
   }

   /**
    * Allocates a fresh native vector and owns it.
    */
   public TargetTypeVector() {
      this(WelvavexSsiTotalStationJNI.new_TargetTypeVector(), true);
   }
}
