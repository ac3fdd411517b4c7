/*
 * Wraps a long handle to an event holding a panorama estimate and passes it to
 * WelvavexSsiVisionJNI on every call. Only a wrapper built with ownership set releases the
 * handle's object, in delete or in finalize.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class PanoramaStatusUpdateEventProxy {
   protected boolean swigCMemOwn;
   private long swigCPtr;

   public PanoramaStatusUpdateEventProxy(long cPtr, boolean cMemoryOwn) {
      this.swigCMemOwn = cMemoryOwn;
      this.swigCPtr = cPtr;
   }

   public static long getCPtr(PanoramaStatusUpdateEventProxy proxy) {
      return proxy == null ? 0L : proxy.swigCPtr;
   }

   protected void finalize() {
      this.delete();
   }

   public synchronized void delete() {
      if (this.swigCPtr != 0L) {
         if (this.swigCMemOwn) {
            // Cleared before the release call, so a later delete or finalize never releases the
            // same handle twice.
            this.swigCMemOwn = false;
            WelvavexSsiVisionJNI.delete_PanoramaStatusUpdateEventProxy(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

   }

   public boolean equals(Object other) {
      return other instanceof PanoramaStatusUpdateEventProxy && ((PanoramaStatusUpdateEventProxy) other).swigCPtr == this.swigCPtr;
   }

   public int hashCode() {
      return (int)this.swigCPtr;
   }

   public PanoramaStatusUpdateEventProxy(IPanoramaEstimateProxy estimate) {
      this(WelvavexSsiVisionJNI.new_PanoramaStatusUpdateEventProxy(IPanoramaEstimateProxy.getCPtr(estimate), estimate), true);
   }

   public IPanoramaEstimateProxy getEstimate() {
      // Ownership is false here, so deleting the returned wrapper only zeroes its handle.
      return new IPanoramaEstimateProxy(WelvavexSsiVisionJNI.PanoramaStatusUpdateEventProxy_getEstimate(this.swigCPtr, this), false);
   }
}
