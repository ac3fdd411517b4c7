/*
 * Wraps a native vector of display element objects: add passes each element's native address to
 * WelvavexSsiTotalStationJNI, and get wraps a returned address in a new IDisplayElementProxy.
 * size, add and get all use the stored address. The vector's own native memory is freed at most
 * once, by delete or finalize, and only when this wrapper owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class DisplayElementVector {
   /**
    * Native address of the vector; zero after delete.
    */
   private long swigCPtr;
   
  
   /**
    * When true, delete frees the native vector.
    */
   protected boolean swigCMemOwn;

  
   protected DisplayElementVector(long cPtr, boolean cMemoryOwn)
   {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
   }

  
   protected static long getCPtr(DisplayElementVector obj)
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
            WelvavexSsiTotalStationJNI.delete_DisplayElementVector(swigCPtr);
         }
         swigCPtr = 0;
      }
   }

  
   @Override
   public boolean equals(Object obj)
   {
      boolean equal = false;
      if (obj instanceof DisplayElementVector)
         equal = ((DisplayElementVector) obj).swigCPtr == this.swigCPtr;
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
      return WelvavexSsiTotalStationJNI.DisplayElementVector_size(swigCPtr, this);
   }

   
   public void add(IDisplayElementProxy x)
   {
      // Passes both the element's native address and the element wrapper itself.
      WelvavexSsiTotalStationJNI.DisplayElementVector_add(swigCPtr, this, IDisplayElementProxy.getCPtr(x), x);
   }

   
   public IDisplayElementProxy get(int i)
   {
      long cPtr = WelvavexSsiTotalStationJNI.DisplayElementVector_get(swigCPtr, this, i);
      // A zero address yields null; otherwise the new wrapper does not own its element, so
      // deleting it never frees the native element.
      return (cPtr == 0) ? null : new IDisplayElementProxy(cPtr, false);
   }

   
   public DisplayElementVector()
   {
      // The new native vector is owned by this wrapper.
      this(WelvavexSsiTotalStationJNI.new_DisplayElementVector(), true);
   }
}
