/*
 * Java handle to a native vector of measurement types, held as a pointer. Every call passes that
 * pointer and this object to WelvavexSsiTotalStationJNI. Elements cross the boundary as their int
 * swigValue and come back through MeasurementTypeProxy.swigToEnum. The native vector is freed only
 * by delete, called explicitly or from finalize, and only if this handle owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class MeasurementTypeVector {
   private long swigCPtr;
   protected boolean swigCMemOwn;

   protected MeasurementTypeVector(long cPtr, boolean cMemoryOwn) {
      this.swigCMemOwn = cMemoryOwn;
      this.swigCPtr = cPtr;
   }

   protected static long getCPtr(MeasurementTypeVector obj) {
      // A null handle maps to pointer 0.
      return obj == null ? 0L : obj.swigCPtr;
   }

   @Override
   protected void finalize() {
      this.delete();
   }

   public synchronized void delete() {
      if (this.swigCPtr != 0L) {
         if (this.swigCMemOwn) {
            // The flag is cleared before the native delete, so a repeated delete never frees
            // twice.
            this.swigCMemOwn = false;
            WelvavexSsiTotalStationJNI.delete_MeasurementTypeVector(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

   }

   @Override
   public boolean equals(Object obj) {
      // Two handles are equal when they wrap the same native pointer, not when their contents
      // match.
      return obj instanceof MeasurementTypeVector && ((MeasurementTypeVector)obj).swigCPtr == this.swigCPtr;
   }

   @Override
   public int hashCode() {
      return (int)this.swigCPtr;
   }

   public long size() {
      return WelvavexSsiTotalStationJNI.MeasurementTypeVector_size(this.swigCPtr, this);
   }

   public void add(MeasurementTypeProxy value) {
      WelvavexSsiTotalStationJNI.MeasurementTypeVector_add(this.swigCPtr, this, value.swigValue());
   }

   public MeasurementTypeProxy get(int index) {
      return MeasurementTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.MeasurementTypeVector_get(this.swigCPtr, this, index));
   }

   public MeasurementTypeVector() {
      this(WelvavexSsiTotalStationJNI.new_MeasurementTypeVector(), true);
   }
}
