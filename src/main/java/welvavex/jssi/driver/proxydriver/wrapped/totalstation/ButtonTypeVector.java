/*
 * Wraps a native vector of button types, reached through a pointer and the calls in
 * WelvavexSsiTotalStationJNI. Elements travel as integers: add sends swigValue and get converts
 * the result back with ButtonTypeProxy.swigToEnum.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ButtonTypeVector {
   private long swigCPtr;
   protected boolean swigCMemOwn;


   protected ButtonTypeVector(long cPtr, boolean cMemoryOwn) {
      this.swigCMemOwn = cMemoryOwn;
      this.swigCPtr = cPtr;
   }

   protected static long getCPtr(ButtonTypeVector obj) {
      return obj == null?0L:obj.swigCPtr;
   }

   protected void finalize() {
      this.delete();
   }

   /**
    * Frees native memory only when this wrapper owns it, and clears the flag before the call so a
    * second delete or finalize does nothing.
    */
   public synchronized void delete() {
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            this.swigCMemOwn = false;
            WelvavexSsiTotalStationJNI.delete_ButtonTypeVector(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

   }

   public boolean equals(Object obj) {
      // Two wrappers are equal when they hold the same native pointer, even if they are separate
      // Java objects.
      return obj instanceof ButtonTypeVector?((ButtonTypeVector)obj).swigCPtr == this.swigCPtr:false;
   }

   public int hashCode() {
      return (int)this.swigCPtr;
   }

   public long size() {
      return WelvavexSsiTotalStationJNI.ButtonTypeVector_size(this.swigCPtr, this);
   }

   public void add(ButtonTypeProxy x) {
      WelvavexSsiTotalStationJNI.ButtonTypeVector_add(this.swigCPtr, this, x.swigValue());
   }

   public ButtonTypeProxy get(int n) {
      return ButtonTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.ButtonTypeVector_get(this.swigCPtr, this, n));
   }

   public ButtonTypeVector() {
      // A vector made here owns its native storage, so delete or finalize releases it.
      this(WelvavexSsiTotalStationJNI.new_ButtonTypeVector(), true);
   }
}
