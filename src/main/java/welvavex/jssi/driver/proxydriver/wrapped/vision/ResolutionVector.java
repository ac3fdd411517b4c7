/*
 * Wraps a handle to a list of resolution values, converting each ResolutionProxy to its int value
 * on add and back again on get.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ResolutionVector {
   protected boolean swigCMemOwn;
   private long swigCPtr;

   protected ResolutionVector(long cPtr, boolean cMemoryOwn) {
      this.swigCMemOwn = cMemoryOwn;
      this.swigCPtr = cPtr;
   }

   protected static long getCPtr(ResolutionVector vector) {
      return vector == null ? 0L : vector.swigCPtr;
   }

   protected void finalize() {
      this.delete();
   }

   /**
    * Zeroes the handle even for a non-owned wrapper, so later calls pass 0; the release function
    * runs at most once per owned wrapper.
    */
   public synchronized void delete() {
      if (this.swigCPtr != 0L) {
         if (this.swigCMemOwn) {
            this.swigCMemOwn = false;
            WelvavexSsiVisionJNI.delete_ResolutionVector(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

   }

   public boolean equals(Object other) {
      return other instanceof ResolutionVector && ((ResolutionVector) other).swigCPtr == this.swigCPtr;
   }

   public int hashCode() {
      return (int)this.swigCPtr;
   }

   public long size() {
      return WelvavexSsiVisionJNI.ResolutionVector_size(this.swigCPtr, this);
   }

   public void add(ResolutionProxy resolution) {
      WelvavexSsiVisionJNI.ResolutionVector_add(this.swigCPtr, this, resolution.swigValue());
   }

   public ResolutionProxy get(int index) {
      // The index is an int while size returns a long; the stored int is mapped back to a constant
      // by ResolutionProxy.swigToEnum.
      return ResolutionProxy.swigToEnum(WelvavexSsiVisionJNI.ResolutionVector_get(this.swigCPtr, this, index));
   }

   public ResolutionVector() {
      this(WelvavexSsiVisionJNI.new_ResolutionVector(), true);
   }
}
