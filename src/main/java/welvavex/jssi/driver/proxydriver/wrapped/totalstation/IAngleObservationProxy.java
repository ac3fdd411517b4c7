/*
 * Wraps a native angle observation as a subtype of ITSObservationProxy. The parent receives an
 * upcast address, while this class keeps the derived address for getAngles. getAngles returns the
 * observed angles as a SphericalAnglesProxy that does not own its native data. delete frees the
 * derived object if owned, then delegates to the parent.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.SphericalAnglesProxy;

public class IAngleObservationProxy extends ITSObservationProxy {
   private long swigCPtr;
   
   protected IAngleObservationProxy(long cPtr, boolean cMemoryOwn)
   {
      // The parent is given the upcast address and the same ownership flag.
      super(WelvavexSsiTotalStationJNI.IAngleObservationProxy_SWIGUpcast(cPtr), cMemoryOwn);
      swigCPtr = cPtr;
   }

  
   protected static long getCPtr(IAngleObservationProxy obj)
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
      // Clears the inherited ownership flag and zeroes the address before calling super.delete, so
      // a repeat call skips the native delete.
      if (swigCPtr != 0)
      {
         if (swigCMemOwn)
         {
            swigCMemOwn = false;
            WelvavexSsiTotalStationJNI.delete_IAngleObservationProxy(swigCPtr);
         }
         swigCPtr = 0;
      }
      super.delete();
   }

  
   @Override
   public boolean equals(Object obj)
   {
      boolean equal = false;
      if (obj instanceof IAngleObservationProxy)
         equal = ((IAngleObservationProxy) obj).swigCPtr == this.swigCPtr;
      return equal;
   }

  
   @Override
   public int hashCode()
   {
      return (int) swigCPtr;
   }

   
   public SphericalAnglesProxy getAngles()
   {
      // Each call creates a new non-owning wrapper, so deleting it never frees the angles, and two
      // results compare by address.
      return new SphericalAnglesProxy(WelvavexSsiTotalStationJNI.IAngleObservationProxy_getAngles(swigCPtr, this), false);
   }
}
