/*
 * Java handle to a native vector of 360-degree prism target-lock modes. size, add and get forward
 * the stored pointer to WelvavexSsiTotalStationJNI. Modes are stored natively as their int
 * swigValue and turned back into Prism360DegreeTargetLockModeProxy constants on get. delete frees
 * the native vector once, and only when this handle owns it; finalize calls delete as a last
 * resort.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class Prism360DegreeTargetLockModeVector {
   private long swigCPtr;
   protected boolean swigCMemOwn;

   protected Prism360DegreeTargetLockModeVector(long cPtr, boolean cMemoryOwn) {
      this.swigCMemOwn = cMemoryOwn;
      this.swigCPtr = cPtr;
   }

   protected static long getCPtr(Prism360DegreeTargetLockModeVector obj) {
      return obj == null ? 0L : obj.swigCPtr;
   }

   @Override
   protected void finalize() {
      this.delete();
   }

   public synchronized void delete() {
      // A zero pointer means the handle was never bound or was already deleted, so nothing is
      // freed.
      if (this.swigCPtr != 0L) {
         if (this.swigCMemOwn) {
            this.swigCMemOwn = false;
            WelvavexSsiTotalStationJNI.delete_Prism360DegreeTargetLockModeVector(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

   }

   @Override
   public boolean equals(Object obj) {
      return obj instanceof Prism360DegreeTargetLockModeVector && ((Prism360DegreeTargetLockModeVector)obj).swigCPtr == this.swigCPtr;
   }

   @Override
   public int hashCode() {
      return (int)this.swigCPtr;
   }

   public long size() {
      return WelvavexSsiTotalStationJNI.Prism360DegreeTargetLockModeVector_size(this.swigCPtr, this);
   }

   public void add(Prism360DegreeTargetLockModeProxy value) {
      // Only the constant's int value is stored, not the Java object.
      WelvavexSsiTotalStationJNI.Prism360DegreeTargetLockModeVector_add(this.swigCPtr, this, value.swigValue());
   }

   public Prism360DegreeTargetLockModeProxy get(int index) {
      // The native int is mapped back through Prism360DegreeTargetLockModeProxy.swigToEnum, so the
      // same constant instance is returned for equal values.
      return Prism360DegreeTargetLockModeProxy.swigToEnum(WelvavexSsiTotalStationJNI.Prism360DegreeTargetLockModeVector_get(this.swigCPtr, this, index));
   }

   public Prism360DegreeTargetLockModeVector() {
      // The no-argument constructor creates a fresh native vector that this handle owns.
      this(WelvavexSsiTotalStationJNI.new_Prism360DegreeTargetLockModeVector(), true);
   }
}
