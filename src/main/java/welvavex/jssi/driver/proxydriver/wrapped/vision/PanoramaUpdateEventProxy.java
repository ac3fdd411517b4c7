/*
 * Wraps a long handle to an event that pairs a capture with an image index and forwards the handle
 * to WelvavexSsiVisionJNI. Equality and hashing use the handle alone.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class PanoramaUpdateEventProxy {
   protected boolean swigCMemOwn;
   private long swigCPtr;

   public PanoramaUpdateEventProxy(long cPtr, boolean cMemoryOwn) {
      this.swigCMemOwn = cMemoryOwn;
      this.swigCPtr = cPtr;
   }

   public static long getCPtr(PanoramaUpdateEventProxy proxy) {
      return proxy == null ? 0L : proxy.swigCPtr;
   }

   protected void finalize() {
      this.delete();
   }

   public synchronized void delete() {
      if (this.swigCPtr != 0L) {
         if (this.swigCMemOwn) {
            this.swigCMemOwn = false;
            WelvavexSsiVisionJNI.delete_PanoramaUpdateEventProxy(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

   }

   public boolean equals(Object other) {
      return other instanceof PanoramaUpdateEventProxy && ((PanoramaUpdateEventProxy) other).swigCPtr == this.swigCPtr;
   }

   public int hashCode() {
      // Keeps only the low 32 bits of the handle, so equal wrappers hash alike; a handle of
      // 0x100000005 hashes to 5.
      return (int)this.swigCPtr;
   }

   public PanoramaUpdateEventProxy(ICaptureProxy capture, int imageIndex) {
      // The new event is owned (true) and released by delete; a null capture is passed as handle 0
      // by getCPtr.
      this(WelvavexSsiVisionJNI.new_PanoramaUpdateEventProxy(ICaptureProxy.getCPtr(capture), capture, imageIndex), true);
   }

   public int getImageIndex() {
      return WelvavexSsiVisionJNI.PanoramaUpdateEventProxy_getImageIndex(this.swigCPtr, this);
   }

   public ICaptureProxy getCapture() {
      return new ICaptureProxy(WelvavexSsiVisionJNI.PanoramaUpdateEventProxy_getCapture(this.swigCPtr, this), false);
   }
}
