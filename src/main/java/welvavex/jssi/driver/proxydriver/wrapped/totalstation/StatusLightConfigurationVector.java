/*
 * Wraps a native vector of status light configuration objects and forwards size, add and get
 * through WelvavexSsiTotalStationJNI using the address in swigCPtr. add sends the element's native
 * address together with the Java object, and get wraps each returned address in a new
 * IStatusLightConfigurationProxy built with ownership false. The public constructor creates a
 * vector this wrapper owns.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class StatusLightConfigurationVector
{
   private long swigCPtr;
   protected boolean swigCMemOwn;
   protected StatusLightConfigurationVector(long cPtr, boolean cMemoryOwn) {
      this.swigCMemOwn = cMemoryOwn;
      this.swigCPtr = cPtr;
   }

   protected static long getCPtr(StatusLightConfigurationVector obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
   }

   protected void finalize() {
      delete();
   }

   /**
    * Freeing happens only for an owned vector, and ownership is dropped before the native call;
    * zeroing the handle afterwards makes later calls, including the one from finalize, do nothing.
    */
   public synchronized void delete() {
      if (swigCPtr != 0)
      {
         if (swigCMemOwn)
         {
            swigCMemOwn = false;
            WelvavexSsiTotalStationJNI.delete_StatusLightConfigurationVector(swigCPtr);
         }
         swigCPtr = 0;
      }
   }

   @Override
   public boolean equals(Object obj) {
      boolean equal = false;
      if (obj instanceof StatusLightConfigurationVector)
         equal = ((StatusLightConfigurationVector)obj).swigCPtr == this.swigCPtr;
      return equal;
   }

   @Override
   public int hashCode() {
      return (int)swigCPtr;
   }

   public long size() {
      return WelvavexSsiTotalStationJNI.StatusLightConfigurationVector_size(swigCPtr, this);
   }

   public void add(IStatusLightConfigurationProxy x) {
      WelvavexSsiTotalStationJNI.StatusLightConfigurationVector_add(swigCPtr, this, IStatusLightConfigurationProxy.getCPtr(x), x);
   }

   public IStatusLightConfigurationProxy get(int i) {
      long cPtr = WelvavexSsiTotalStationJNI.StatusLightConfigurationVector_get(swigCPtr, this, i);
      // A 0 address from native code yields null rather than a wrapper.
      return (cPtr == 0) ? null : new IStatusLightConfigurationProxy(cPtr, false);
   }

   public StatusLightConfigurationVector() {
      this(WelvavexSsiTotalStationJNI.new_StatusLightConfigurationVector(), true);
   }

}
