/*
 * Java handle to a native search-observations event built around a TSObservationContainerProxy.
 * The constructor passes the container's raw pointer, taken through getCPtr, along with the
 * container object. getObservation wraps the native observation in a new handle that does not own
 * it. The event's own memory follows the usual rule: delete frees it once, and only if this handle
 * owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class SearchObservationsEventProxy {
   private long swigCPtr;
   protected boolean swigCMemOwn;

   protected SearchObservationsEventProxy(long cPtr, boolean cMemoryOwn) {
      this.swigCMemOwn = cMemoryOwn;
      this.swigCPtr = cPtr;
   }

   protected static long getCPtr(SearchObservationsEventProxy obj) {
      return obj == null ? 0L : obj.swigCPtr;
   }

   @Override
   protected void finalize() {
      this.delete();
   }

   public synchronized void delete() {
      if (this.swigCPtr != 0L) {
         if (this.swigCMemOwn) {
            this.swigCMemOwn = false;
            WelvavexSsiTotalStationJNI.delete_SearchObservationsEventProxy(this.swigCPtr);
         }

         // Zeroed whether or not the memory was owned, which makes later calls on this handle
         // no-ops.
         this.swigCPtr = 0L;
      }

   }

   @Override
   public boolean equals(Object obj) {
      return obj instanceof SearchObservationsEventProxy && ((SearchObservationsEventProxy)obj).swigCPtr == this.swigCPtr;
   }

   @Override
   public int hashCode() {
      return (int)this.swigCPtr;
   }

   public SearchObservationsEventProxy(TSObservationContainerProxy poObs) {
      // Both the raw pointer and the Java object are passed, so the native call receives the
      // container's pointer; a null container gives pointer 0.
      this(WelvavexSsiTotalStationJNI.new_SearchObservationsEventProxy(TSObservationContainerProxy.getCPtr(poObs), poObs), true);
   }

   public TSObservationContainerProxy getObservation() {
      // Each call makes a new wrapper with ownership false, so deleting or finalizing it never
      // frees the native observation.
      return new TSObservationContainerProxy(WelvavexSsiTotalStationJNI.SearchObservationsEventProxy_getObservation(this.swigCPtr, this), false);
   }
}
