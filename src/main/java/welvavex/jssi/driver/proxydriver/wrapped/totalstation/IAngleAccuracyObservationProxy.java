/*
 * Wraps a native angle accuracy observation as a subtype of ITSObservationProxy. The constructor
 * hands an upcast address to the parent and keeps the derived address for its own native calls,
 * which return horizontal and vertical accuracy as doubles. delete releases the derived object if
 * owned and then runs the parent's delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IAngleAccuracyObservationProxy extends ITSObservationProxy {
   /**
    * Derived-type address, kept apart from the upcast address that the parent holds.
    */
   private long swigCPtr;
   
   protected IAngleAccuracyObservationProxy(long cPtr, boolean cMemoryOwn)
   {
      // The parent receives the address converted by the native upcast, with the same ownership
      // flag.
      super(WelvavexSsiTotalStationJNI.IAngleAccuracyObservationProxy_SWIGUpcast(cPtr), cMemoryOwn);
      swigCPtr = cPtr;
   }

  
   protected static long getCPtr(IAngleAccuracyObservationProxy obj)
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
      // swigCMemOwn is inherited; it is cleared here before super.delete runs.
      if (swigCPtr != 0)
      {
         if (swigCMemOwn)
         {
            swigCMemOwn = false;
            WelvavexSsiTotalStationJNI.delete_IAngleAccuracyObservationProxy(swigCPtr);
         }
         swigCPtr = 0;
      }
      // The parent's delete runs even when this address is already zero.
      super.delete();
   }

  
   @Override
   public boolean equals(Object obj)
   {
      boolean equal = false;
      if (obj instanceof IAngleAccuracyObservationProxy)
         equal = ((IAngleAccuracyObservationProxy) obj).swigCPtr == this.swigCPtr;
      return equal;
   }

  
   @Override
   public int hashCode()
   {
      // Narrows the derived address to int, consistent with equals.
      return (int) swigCPtr;
   }

   
   public double getHorizontalAngleAccuracy()
   {
      return WelvavexSsiTotalStationJNI.IAngleAccuracyObservationProxy_getHorizontalAngleAccuracy(swigCPtr, this);
   }

   
   public double getVerticalAngleAccuracy()
   {
      return WelvavexSsiTotalStationJNI.IAngleAccuracyObservationProxy_getVerticalAngleAccuracy(swigCPtr, this);
   }
}
