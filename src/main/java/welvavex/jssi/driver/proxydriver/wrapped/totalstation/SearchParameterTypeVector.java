/*
 * Wraps a native vector of search parameter types whose address sits in swigCPtr, and forwards
 * size, add and get to WelvavexSsiTotalStationJNI. Elements cross as ints: add sends swigValue(),
 * and get maps the result back through SearchParameterTypeProxy.swigToEnum. The public constructor
 * creates a vector this wrapper owns, which delete() frees at most once before zeroing the handle.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class SearchParameterTypeVector {
   private long swigCPtr;

   protected boolean swigCMemOwn;

   protected SearchParameterTypeVector(long cPtr, boolean cMemoryOwn) {
      this.swigCMemOwn = cMemoryOwn;
      this.swigCPtr = cPtr;
   }

   protected static long getCPtr(SearchParameterTypeVector obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
   }

   protected void finalize() {
      delete();
   }

   public synchronized void delete() {
      if (swigCPtr != 0) {
         if (swigCMemOwn) {
            swigCMemOwn = false;
            WelvavexSsiTotalStationJNI.delete_SearchParameterTypeVector(swigCPtr);
         }
         swigCPtr = 0;
      }
   }

   /**
    * Two wrappers are equal exactly when they hold the same native address; hashCode truncates
    * that address to int, so equal wrappers hash alike.
    */
   public boolean equals(Object obj) {
      boolean equal = false;
      if (obj instanceof SearchParameterTypeVector)
         equal = ((SearchParameterTypeVector)obj).swigCPtr == this.swigCPtr;
      return equal;
   }

   public int hashCode() {
      return (int)swigCPtr;
   }

   public long size() {
      return WelvavexSsiTotalStationJNI.SearchParameterTypeVector_size(swigCPtr, this);
   }

   public void add(SearchParameterTypeProxy x) {
      WelvavexSsiTotalStationJNI.SearchParameterTypeVector_add(swigCPtr, this, x.swigValue());
   }

   public SearchParameterTypeProxy get(int i) {
      return SearchParameterTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.SearchParameterTypeVector_get(swigCPtr, this, i));
   }

   public SearchParameterTypeVector() {
      this(WelvavexSsiTotalStationJNI.new_SearchParameterTypeVector(), true);
   }

}
