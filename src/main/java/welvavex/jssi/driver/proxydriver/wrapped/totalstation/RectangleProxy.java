/*
 * Java handle to a native rectangle with int X, Y, Width and Height fields. Each accessor reads or
 * writes the native object through WelvavexSsiTotalStationJNI, so changes show at once through
 * every handle that wraps the same pointer. The public constructors allocate an owned rectangle.
 * delete, reached directly or from finalize, frees it once and then zeroes the pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class RectangleProxy {
   private long swigCPtr;
   protected boolean swigCMemOwn;

   protected RectangleProxy(long cPtr, boolean cMemoryOwn) {
      this.swigCMemOwn = cMemoryOwn;
      this.swigCPtr = cPtr;
   }

   protected static long getCPtr(RectangleProxy obj) {
      return obj == null ? 0L : obj.swigCPtr;
   }

   @Override
   protected void finalize() {
      this.delete();
   }

   public synchronized void delete() {
      if (this.swigCPtr != 0L) {
         // Only an owning handle frees native memory; a borrowed handle just drops its pointer.
         if (this.swigCMemOwn) {
            this.swigCMemOwn = false;
            WelvavexSsiTotalStationJNI.delete_RectangleProxy(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

   }

   @Override
   public boolean equals(Object obj) {
      // Identity is by native pointer, so two separately built rectangles with the same fields are
      // not equal.
      return obj instanceof RectangleProxy && ((RectangleProxy)obj).swigCPtr == this.swigCPtr;
   }

   @Override
   public int hashCode() {
      return (int)this.swigCPtr;
   }

   public RectangleProxy() {
      this(WelvavexSsiTotalStationJNI.new_RectangleProxy__SWIG_0(), true);
   }

   public RectangleProxy(int X, int Y, int Width, int Height) {
      // Arguments go in the order X, Y, Width, Height; for example (0, 0, 10, 5) describes a 10 by
      // 5 rectangle at the origin.
      this(WelvavexSsiTotalStationJNI.new_RectangleProxy__SWIG_1(X, Y, Width, Height), true);
   }

   public void setX(int value) {
      WelvavexSsiTotalStationJNI.RectangleProxy_X_set(this.swigCPtr, this, value);
   }

   public int getX() {
      return WelvavexSsiTotalStationJNI.RectangleProxy_X_get(this.swigCPtr, this);
   }

   public void setY(int value) {
      WelvavexSsiTotalStationJNI.RectangleProxy_Y_set(this.swigCPtr, this, value);
   }

   public int getY() {
      return WelvavexSsiTotalStationJNI.RectangleProxy_Y_get(this.swigCPtr, this);
   }

   /**
    * Writes the native field directly; no range check is done on the Java side.
    */
   public void setWidth(int value) {
      WelvavexSsiTotalStationJNI.RectangleProxy_Width_set(this.swigCPtr, this, value);
   }

   public int getWidth() {
      return WelvavexSsiTotalStationJNI.RectangleProxy_Width_get(this.swigCPtr, this);
   }

   public void setHeight(int value) {
      WelvavexSsiTotalStationJNI.RectangleProxy_Height_set(this.swigCPtr, this, value);
   }

   public int getHeight() {
      return WelvavexSsiTotalStationJNI.RectangleProxy_Height_get(this.swigCPtr, this);
   }
}
