/*
 * Java handle to a native vector of radio modes. Each method forwards the stored pointer and this
 * object to WelvavexSsiTotalStationJNI. RadioModeProxy constants go in as their int values and
 * come out through RadioModeProxy.swigToEnum. Ownership decides whether delete frees the native
 * vector, and delete runs at most one native free.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class RadioModeVector {
   private long swigCPtr;
   protected boolean swigCMemOwn;

   protected RadioModeVector(long cPtr, boolean cMemoryOwn) {
      this.swigCMemOwn = cMemoryOwn;
      this.swigCPtr = cPtr;
   }

   protected static long getCPtr(RadioModeVector obj) {
      // Static, so other wrappers can read the pointer; a null handle maps to pointer 0.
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
            WelvavexSsiTotalStationJNI.delete_RadioModeVector(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

   }

   @Override
   public boolean equals(Object obj) {
      return obj instanceof RadioModeVector && ((RadioModeVector)obj).swigCPtr == this.swigCPtr;
   }

   @Override
   public int hashCode() {
      // Truncates the 64-bit pointer to int; distinct handles can collide, but equal ones never
      // differ.
      return (int)this.swigCPtr;
   }

   public long size() {
      return WelvavexSsiTotalStationJNI.RadioModeVector_size(this.swigCPtr, this);
   }

   public void add(RadioModeProxy value) {
      WelvavexSsiTotalStationJNI.RadioModeVector_add(this.swigCPtr, this, value.swigValue());
   }

   public RadioModeProxy get(int index) {
      return RadioModeProxy.swigToEnum(WelvavexSsiTotalStationJNI.RadioModeVector_get(this.swigCPtr, this, index));
   }

   public RadioModeVector() {
      // Allocates a new empty native vector and takes ownership of it.
      this(WelvavexSsiTotalStationJNI.new_RadioModeVector(), true);
   }
}
