/*
 * Wraps a native angle precision observation as a subtype of ITSObservationProxy. The constructor
 * passes an upcast address to the parent and keeps the derived address, which the two getters use
 * to read horizontal and vertical precision as doubles. delete releases the derived object if
 * owned and then calls the parent's delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IAnglePrecisionObservationProxy extends ITSObservationProxy {
   /**
    * Derived-type address, separate from the upcast address that the parent holds.
    */
   private long swigCPtr;
   
   protected IAnglePrecisionObservationProxy(long cPtr, boolean cMemoryOwn)
   {
      // The parent receives the native upcast of cPtr along with the same ownership flag.
      super(WelvavexSsiTotalStationJNI.IAnglePrecisionObservationProxy_SWIGUpcast(cPtr), cMemoryOwn);
      swigCPtr = cPtr;
   }

  
   protected static long getCPtr(IAnglePrecisionObservationProxy obj)
   {
      return (obj == null) ? 0 : obj.swigCPtr;
   }

  
   @Override
   protected void finalize()
   {
      delete();
   }

  
   @Override
   public synchronized void delete()
   {
      // swigCMemOwn is inherited; it is cleared before the native delete, and the address is
      // zeroed so a repeat call skips it.
      if (swigCPtr != 0)
      {
         if (swigCMemOwn)
         {
            swigCMemOwn = false;
            WelvavexSsiTotalStationJNI.delete_IAnglePrecisionObservationProxy(swigCPtr);
         }
         swigCPtr = 0;
      }
      // Runs on every call so the parent can release its own state.
      super.delete();
   }

  
   @Override
   public boolean equals(Object obj)
   {
      boolean equal = false;
      if (obj instanceof IAnglePrecisionObservationProxy)
         equal = ((IAnglePrecisionObservationProxy) obj).swigCPtr == this.swigCPtr;
      return equal;
   }

  
   @Override
   public int hashCode()
   {
      // Narrows the derived address to int, consistent with equals.
      return (int) swigCPtr;
   }

   
   public double getHorizontalAnglePrecision()
   {
      return WelvavexSsiTotalStationJNI.IAnglePrecisionObservationProxy_getHorizontalAnglePrecision(swigCPtr, this);
   }

   
   public double getVerticalAnglePrecision()
   {
      return WelvavexSsiTotalStationJNI.IAnglePrecisionObservationProxy_getVerticalAnglePrecision(swigCPtr, this);
   }
}
