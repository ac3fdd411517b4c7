/*
 * Java handle to a native vector of correction value types, working through
 * WelvavexSsiTotalStationJNI and a stored pointer. add passes each element as its swigValue, and
 * get maps the returned integer back through CorrectionValueTypeProxy.swigToEnum, which throws for
 * unknown values.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class CorrectionValueTypeVector {
   private long swigCPtr;
   protected boolean swigCMemOwn;


   protected CorrectionValueTypeVector(long cPtr, boolean cMemoryOwn) {
      this.swigCMemOwn = cMemoryOwn;
      this.swigCPtr = cPtr;
   }

   protected static long getCPtr(CorrectionValueTypeVector obj) {
      return obj == null?0L:obj.swigCPtr;
   }

   protected void finalize() {
      this.delete();
   }

   /**
    * A zero pointer marks an already released or empty handle, so repeated calls are no-ops.
    */
   public synchronized void delete() {
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            // Clearing ownership before the native delete keeps a later call from releasing the
            // same memory twice.
            this.swigCMemOwn = false;
            WelvavexSsiTotalStationJNI.delete_CorrectionValueTypeVector(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

   }

   public boolean equals(Object obj) {
      // Equality and hashCode both depend only on the native pointer, so two wrappers around one
      // native vector compare equal.
      return obj instanceof CorrectionValueTypeVector?((CorrectionValueTypeVector)obj).swigCPtr == this.swigCPtr:false;
   }

   public int hashCode() {
      return (int)this.swigCPtr;
   }

   public long size() {
      return WelvavexSsiTotalStationJNI.CorrectionValueTypeVector_size(this.swigCPtr, this);
   }

   public void add(CorrectionValueTypeProxy x) {
      WelvavexSsiTotalStationJNI.CorrectionValueTypeVector_add(this.swigCPtr, this, x.swigValue());
   }

   public CorrectionValueTypeProxy get(int n) {
      return CorrectionValueTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.CorrectionValueTypeVector_get(this.swigCPtr, this, n));
   }

   public CorrectionValueTypeVector() {
      // The public constructor creates a new native vector and takes ownership of it.
      this(WelvavexSsiTotalStationJNI.new_CorrectionValueTypeVector(), true);
   }
}
