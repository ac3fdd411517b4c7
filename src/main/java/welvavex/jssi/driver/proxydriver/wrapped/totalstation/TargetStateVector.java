/*
 * Wraps a native vector of target-state codes held by its address, and passes that address and
 * this object to JNI calls for size, add and get. Elements cross the boundary as integers: add
 * sends a constant's swigValue, and get turns the returned code back into an instance through
 * TargetStateProxy.swigToEnum. The ownership flag decides whether delete frees the native vector.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class TargetStateVector {
   protected boolean swigCMemOwn;
   private long swigCPtr;

   protected TargetStateVector(long swigCPtr, boolean swigCMemOwn) {
      this.swigCMemOwn = swigCMemOwn;
      this.swigCPtr = swigCPtr;
   }

   protected static long getCPtr(TargetStateVector vector) {
      return vector == null?0L:vector.swigCPtr;
   }

   protected void finalize() {
      this.delete();
   }

   /**
    * Synchronized, and ownership is cleared before the native free, so an explicit call and the
    * finalizer free the vector at most once. The address is zeroed even when this wrapper is not
    * the owner.
    */
   public synchronized void delete() {
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            this.swigCMemOwn = false;
            WelvavexSsiTotalStationJNI.delete_TargetStateVector(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

   }

   /**
    * Equality is the native address, so two wrappers of the same vector are equal. hashCode keeps
    * the low 32 bits of that address.
    */
   public boolean equals(Object o) {
      return o instanceof TargetStateVector && ((TargetStateVector)o).swigCPtr == this.swigCPtr;
   }

   public int hashCode() {
      return (int)this.swigCPtr;
   }

   public long size() {
      return WelvavexSsiTotalStationJNI.TargetStateVector_size(this.swigCPtr, this);
   }

   public void add(TargetStateProxy proxy) {
      WelvavexSsiTotalStationJNI.TargetStateVector_add(this.swigCPtr, this, proxy.swigValue());
   }

   public TargetStateProxy get(int i) {
      return TargetStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.TargetStateVector_get(this.swigCPtr, this, i));
   }

   /**
    * Allocates a new native vector and takes ownership of it, so delete or finalize will free it.
    */
   public TargetStateVector() {
      this(WelvavexSsiTotalStationJNI.new_TargetStateVector(), true);
   }
}
