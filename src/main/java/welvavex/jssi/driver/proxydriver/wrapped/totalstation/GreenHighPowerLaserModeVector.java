package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class GreenHighPowerLaserModeVector {
   private long swigCPtr;
   
  
   protected boolean swigCMemOwn;

  
   protected GreenHighPowerLaserModeVector(long cPtr, boolean cMemoryOwn)
   {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
   }

  
   protected static long getCPtr(GreenHighPowerLaserModeVector obj)
   {
      return (obj == null) ? 0 : obj.swigCPtr;
   }

  
   protected void finalize()
   {
      delete();
   }

  
   public synchronized void delete()
   {
      if (swigCPtr != 0)
      {
         if (swigCMemOwn)
         {
            swigCMemOwn = false;
            WelvavexSsiTotalStationJNI.delete_GreenHighPowerLaserModeVector(swigCPtr);
         }
         swigCPtr = 0;
      }
   }

  
   @Override
   public boolean equals(Object obj)
   {
      boolean equal = false;
      if (obj instanceof GreenHighPowerLaserModeVector)
         equal = ((GreenHighPowerLaserModeVector) obj).swigCPtr == this.swigCPtr;
      return equal;
   }

  
   @Override
   public int hashCode()
   {
      return (int) swigCPtr;
   }

   
   public long size()
   {
      return WelvavexSsiTotalStationJNI.GreenHighPowerLaserModeVector_size(swigCPtr, this);
   }

   
   public void add(GreenHighPowerLaserModeProxy x)
   {
      WelvavexSsiTotalStationJNI.GreenHighPowerLaserModeVector_add(swigCPtr, this, x.swigValue());
   }

   
   public GreenHighPowerLaserModeProxy get(int i)
   {
      return GreenHighPowerLaserModeProxy.swigToEnum(WelvavexSsiTotalStationJNI.GreenHighPowerLaserModeVector_get(swigCPtr, this, i));
   }

   
   public GreenHighPowerLaserModeVector()
   {
      this(WelvavexSsiTotalStationJNI.new_GreenHighPowerLaserModeVector(), true);
   }
}
