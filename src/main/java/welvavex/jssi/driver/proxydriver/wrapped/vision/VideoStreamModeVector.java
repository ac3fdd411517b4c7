/*
 * Wraps a handle to a list of video stream modes; each VideoStreamModeProxy crosses as its int
 * swigValue and is rebuilt by VideoStreamModeProxy.swigToEnum on get.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class VideoStreamModeVector {
   protected boolean swigCMemOwn;
   private long swigCPtr;

   protected VideoStreamModeVector(long cPtr, boolean cMemoryOwn) {
      this.swigCMemOwn = cMemoryOwn;
      this.swigCPtr = cPtr;
   }

   protected static long getCPtr(VideoStreamModeVector vector) {
      return vector == null ? 0L : vector.swigCPtr;
   }

   /**
    * Lets the garbage collector release an owned list that was never deleted explicitly.
    */
   protected void finalize() {
      this.delete();
   }

   public synchronized void delete() {
      if (this.swigCPtr != 0L) {
         if (this.swigCMemOwn) {
            this.swigCMemOwn = false;
            WelvavexSsiVisionJNI.delete_VideoStreamModeVector(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

   }

   /**
    * Two wrappers are equal only when they hold the same handle, so a non-owning wrapper equals
    * its owner.
    */
   public boolean equals(Object other) {
      return other instanceof VideoStreamModeVector && ((VideoStreamModeVector) other).swigCPtr == this.swigCPtr;
   }

   public int hashCode() {
      return (int)this.swigCPtr;
   }

   public long size() {
      return WelvavexSsiVisionJNI.VideoStreamModeVector_size(this.swigCPtr, this);
   }

   public void add(VideoStreamModeProxy mode) {
      // mode must not be null, since swigValue is read from it before the call.
      WelvavexSsiVisionJNI.VideoStreamModeVector_add(this.swigCPtr, this, mode.swigValue());
   }

   public VideoStreamModeProxy get(int index) {
      return VideoStreamModeProxy.swigToEnum(WelvavexSsiVisionJNI.VideoStreamModeVector_get(this.swigCPtr, this, index));
   }

   public VideoStreamModeVector() {
      this(WelvavexSsiVisionJNI.new_VideoStreamModeVector(), true);
   }
}
