/*
 * Wraps a handle to a list of white balance types, storing each WhiteBalanceTypeProxy as its int
 * value and mapping it back on get.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class WhiteBalanceTypeVector {
   protected boolean swigCMemOwn;
   private long swigCPtr;

   protected WhiteBalanceTypeVector(long cPtr, boolean cMemoryOwn) {
      this.swigCMemOwn = cMemoryOwn;
      this.swigCPtr = cPtr;
   }

   protected static long getCPtr(WhiteBalanceTypeVector vector) {
      // Returns 0 for a null wrapper, so callers can pass null through as a zero handle.
      return vector == null ? 0L : vector.swigCPtr;
   }

   protected void finalize() {
      this.delete();
   }

   public synchronized void delete() {
      if (this.swigCPtr != 0L) {
         if (this.swigCMemOwn) {
            this.swigCMemOwn = false;
            WelvavexSsiVisionJNI.delete_WhiteBalanceTypeVector(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

   }

   public boolean equals(Object other) {
      return other instanceof WhiteBalanceTypeVector && ((WhiteBalanceTypeVector) other).swigCPtr == this.swigCPtr;
   }

   public int hashCode() {
      return (int)this.swigCPtr;
   }

   public long size() {
      // Asks WelvavexSsiVisionJNI on every call; nothing is cached on the Java side.
      return WelvavexSsiVisionJNI.WhiteBalanceTypeVector_size(this.swigCPtr, this);
   }

   public void add(WhiteBalanceTypeProxy whiteBalanceType) {
      WelvavexSsiVisionJNI.WhiteBalanceTypeVector_add(this.swigCPtr, this, whiteBalanceType.swigValue());
   }

   public WhiteBalanceTypeProxy get(int index) {
      return WhiteBalanceTypeProxy.swigToEnum(WelvavexSsiVisionJNI.WhiteBalanceTypeVector_get(this.swigCPtr, this, index));
   }

   public WhiteBalanceTypeVector() {
      // Starts owned, so delete or finalize releases the list exactly once.
      this(WelvavexSsiVisionJNI.new_WhiteBalanceTypeVector(), true);
   }
}
