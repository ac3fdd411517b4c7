/*
 * Java handle to a native point with int X and Y fields. The getters and setters go straight to
 * the native object through WelvavexSsiTotalStationJNI, so no coordinate is kept on the Java side.
 * The public constructors create a point this handle owns and must free. The protected constructor
 * wraps an existing pointer with whatever ownership it is given.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class PointProxy {
   private long swigCPtr;
   protected boolean swigCMemOwn;

   protected PointProxy(long cPtr, boolean cMemoryOwn) {
      this.swigCMemOwn = cMemoryOwn;
      this.swigCPtr = cPtr;
   }

   protected static long getCPtr(PointProxy obj) {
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
            WelvavexSsiTotalStationJNI.delete_PointProxy(this.swigCPtr);
         }

         // The pointer is zeroed even for a handle that does not own it, so every later delete is
         // a no-op.
         this.swigCPtr = 0L;
      }

   }

   @Override
   public boolean equals(Object obj) {
      return obj instanceof PointProxy && ((PointProxy)obj).swigCPtr == this.swigCPtr;
   }

   @Override
   public int hashCode() {
      // The hash is the low 32 bits of the pointer. This stays consistent with equals, because
      // equal pointers give equal hashes.
      return (int)this.swigCPtr;
   }

   public PointProxy() {
      this(WelvavexSsiTotalStationJNI.new_PointProxy__SWIG_0(), true);
   }

   public PointProxy(int X, int Y) {
      // Creates a native point already holding the given coordinates, such as (3, 4), and owns it.
      this(WelvavexSsiTotalStationJNI.new_PointProxy__SWIG_1(X, Y), true);
   }

   public void setX(int value) {
      WelvavexSsiTotalStationJNI.PointProxy_X_set(this.swigCPtr, this, value);
   }

   public int getX() {
      return WelvavexSsiTotalStationJNI.PointProxy_X_get(this.swigCPtr, this);
   }

   public void setY(int value) {
      WelvavexSsiTotalStationJNI.PointProxy_Y_set(this.swigCPtr, this, value);
   }

   public int getY() {
      return WelvavexSsiTotalStationJNI.PointProxy_Y_get(this.swigCPtr, this);
   }
}
