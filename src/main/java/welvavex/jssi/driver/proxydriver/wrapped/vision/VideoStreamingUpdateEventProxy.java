/*
 * Wraps a long handle to an event carrying an image capture. The one-argument constructor creates
 * and owns a new event, while the (handle, flag) constructor adopts an existing one.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class VideoStreamingUpdateEventProxy {
   protected boolean swigCMemOwn;
   private long swigCPtr;

   public VideoStreamingUpdateEventProxy(long cPtr, boolean cMemoryOwn) {
      this.swigCMemOwn = cMemoryOwn;
      this.swigCPtr = cPtr;
   }

   public static long getCPtr(VideoStreamingUpdateEventProxy proxy) {
      return proxy == null ? 0L : proxy.swigCPtr;
   }

   protected void finalize() {
      this.delete();
   }

   /**
    * Synchronized so a concurrent explicit delete and finalize cannot both see the ownership flag
    * set.
    */
   public synchronized void delete() {
      if (this.swigCPtr != 0L) {
         if (this.swigCMemOwn) {
            this.swigCMemOwn = false;
            WelvavexSsiVisionJNI.delete_VideoStreamingUpdateEventProxy(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

   }

   public boolean equals(Object other) {
      return other instanceof VideoStreamingUpdateEventProxy && ((VideoStreamingUpdateEventProxy) other).swigCPtr == this.swigCPtr;
   }

   public int hashCode() {
      return (int)this.swigCPtr;
   }

   public VideoStreamingUpdateEventProxy(IImageCaptureProxy imageCapture) {
      this(WelvavexSsiVisionJNI.new_VideoStreamingUpdateEventProxy(IImageCaptureProxy.getCPtr(imageCapture), imageCapture), true);
   }

   public IImageCaptureProxy getImageCapture() {
      // The returned wrapper is created with ownership false, so its delete never releases the
      // capture.
      return new IImageCaptureProxy(WelvavexSsiVisionJNI.VideoStreamingUpdateEventProxy_getImageCapture(this.swigCPtr, this), false);
   }
}
