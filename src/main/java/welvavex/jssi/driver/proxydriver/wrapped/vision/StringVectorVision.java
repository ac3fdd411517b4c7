/*
 * Wraps a handle to a string list reached through WelvavexSsiVisionJNI; add, get and size each
 * forward the handle together with this wrapper.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class StringVectorVision {
   protected boolean swigCMemOwn;
   private long swigCPtr;

   /**
    * Protected, so only this package and subclasses can adopt an existing handle; cMemoryOwn
    * decides whether delete releases it.
    */
   protected StringVectorVision(long cPtr, boolean cMemoryOwn) {
      this.swigCMemOwn = cMemoryOwn;
      this.swigCPtr = cPtr;
   }

   protected static long getCPtr(StringVectorVision vector) {
      return vector == null ? 0L : vector.swigCPtr;
   }

   protected void finalize() {
      this.delete();
   }

   public synchronized void delete() {
      if (this.swigCPtr != 0L) {
         if (this.swigCMemOwn) {
            this.swigCMemOwn = false;
            WelvavexSsiVisionJNI.delete_StringVectorVision(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

   }

   public boolean equals(Object other) {
      return other instanceof StringVectorVision && ((StringVectorVision) other).swigCPtr == this.swigCPtr;
   }

   public int hashCode() {
      return (int)this.swigCPtr;
   }

   public long size() {
      return WelvavexSsiVisionJNI.StringVectorVision_size(this.swigCPtr, this);
   }

   public void add(String value) {
      WelvavexSsiVisionJNI.StringVectorVision_add(this.swigCPtr, this, value);
   }

   public String get(int index) {
      return WelvavexSsiVisionJNI.StringVectorVision_get(this.swigCPtr, this, index);
   }

   public StringVectorVision() {
      // The no-argument constructor always owns what it creates, so finalize releases it if delete
      // was never called.
      this(WelvavexSsiVisionJNI.new_StringVectorVision(), true);
   }
}
