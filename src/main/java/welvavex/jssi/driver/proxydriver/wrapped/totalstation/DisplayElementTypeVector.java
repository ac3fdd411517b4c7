/*
 * Wraps a native vector of display element type values: WelvavexSsiTotalStationJNI creates it, add
 * and get send and read DisplayElementTypeProxy int codes, and size, add and get all pass the
 * stored address. The native memory is freed at most once, by delete or finalize, and only when
 * this wrapper owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class DisplayElementTypeVector {
   /**
    * Native address of the vector; zero means it was released or never set.
    */
   private long swigCPtr;
   
  
   /**
    * When true, delete frees the native vector; wrappers built with false only borrow it.
    */
   protected boolean swigCMemOwn;

  
   protected DisplayElementTypeVector(long cPtr, boolean cMemoryOwn)
   {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
   }

  
   protected static long getCPtr(DisplayElementTypeVector obj)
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
      // Clearing the flag before the native delete and zeroing the address afterwards lets
      // finalize and user calls overlap without a second free.
      if (swigCPtr != 0)
      {
         if (swigCMemOwn)
         {
            swigCMemOwn = false;
            WelvavexSsiTotalStationJNI.delete_DisplayElementTypeVector(swigCPtr);
         }
         swigCPtr = 0;
      }
   }

  
   @Override
   public boolean equals(Object obj)
   {
      boolean equal = false;
      if (obj instanceof DisplayElementTypeVector)
         equal = ((DisplayElementTypeVector) obj).swigCPtr == this.swigCPtr;
      return equal;
   }

  
   @Override
   public int hashCode()
   {
      // Narrows the 64-bit address to int, matching equals, which compares addresses rather than
      // contents.
      return (int) swigCPtr;
   }

   
   public long size()
   {
      return WelvavexSsiTotalStationJNI.DisplayElementTypeVector_size(swigCPtr, this);
   }

   
   public void add(DisplayElementTypeProxy x)
   {
      // Only the int code crosses to native code; a null x throws NullPointerException here.
      WelvavexSsiTotalStationJNI.DisplayElementTypeVector_add(swigCPtr, this, x.swigValue());
   }

   
   public DisplayElementTypeProxy get(int i)
   {
      // swigToEnum throws IllegalArgumentException if no constant carries the returned code.
      return DisplayElementTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.DisplayElementTypeVector_get(swigCPtr, this, i));
   }

   
   public DisplayElementTypeVector()
   {
      // A newly created native vector is owned, so delete will free it.
      this(WelvavexSsiTotalStationJNI.new_DisplayElementTypeVector(), true);
   }
}
