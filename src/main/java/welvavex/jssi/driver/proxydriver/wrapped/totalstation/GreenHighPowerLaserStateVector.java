/*
 * Wraps a native vector of GreenHighPowerLaserStateProxy values: add sends the constant's int code
 * through WelvavexSsiTotalStationJNI, and get maps the returned code back with swigToEnum. size,
 * add and get all use the stored native address. The native memory is freed at most once, by
 * delete or finalize, and only when this wrapper owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class GreenHighPowerLaserStateVector {
   /**
    * Native address of the vector; zero after delete.
    */
   private long swigCPtr;
   
  
   /**
    * When true, delete frees the native vector.
    */
   protected boolean swigCMemOwn;

  
   protected GreenHighPowerLaserStateVector(long cPtr, boolean cMemoryOwn)
   {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
   }

  
   protected static long getCPtr(GreenHighPowerLaserStateVector obj)
   {
      // A null wrapper maps to address zero.
      return (obj == null) ? 0 : obj.swigCPtr;
   }

  
   protected void finalize()
   {
      delete();
   }

  
   public synchronized void delete()
   {
      // Clearing ownership first and zeroing the address afterwards lets repeated calls free the
      // vector at most once.
      if (swigCPtr != 0)
      {
         if (swigCMemOwn)
         {
            swigCMemOwn = false;
            WelvavexSsiTotalStationJNI.delete_GreenHighPowerLaserStateVector(swigCPtr);
         }
         swigCPtr = 0;
      }
   }

  
   @Override
   public boolean equals(Object obj)
   {
      boolean equal = false;
      if (obj instanceof GreenHighPowerLaserStateVector)
         equal = ((GreenHighPowerLaserStateVector) obj).swigCPtr == this.swigCPtr;
      return equal;
   }

  
   @Override
   public int hashCode()
   {
      // Narrows the address to int, consistent with the address-based equals.
      return (int) swigCPtr;
   }

   
   public long size()
   {
      return WelvavexSsiTotalStationJNI.GreenHighPowerLaserStateVector_size(swigCPtr, this);
   }

   
   public void add(GreenHighPowerLaserStateProxy x)
   {
      // A null x throws NullPointerException before the native call.
      WelvavexSsiTotalStationJNI.GreenHighPowerLaserStateVector_add(swigCPtr, this, x.swigValue());
   }

   
   public GreenHighPowerLaserStateProxy get(int i)
   {
      // Throws IllegalArgumentException if the native code matches no constant.
      return GreenHighPowerLaserStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.GreenHighPowerLaserStateVector_get(swigCPtr, this, i));
   }

   
   public GreenHighPowerLaserStateVector()
   {
      // The new native vector is owned by this wrapper.
      this(WelvavexSsiTotalStationJNI.new_GreenHighPowerLaserStateVector(), true);
   }
}
