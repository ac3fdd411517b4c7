/*
 * Wraps a native vector of search parameter objects and forwards size, add and get through
 * WelvavexSsiTotalStationJNI with the vector's address from swigCPtr. add passes the element's
 * native address together with the Java object, and get wraps the returned address in a new
 * ISearchParameterProxy. The public constructor creates a vector this wrapper owns; delete() frees
 * it once and leaves the handle at 0.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class SearchParameterVector {
   private long swigCPtr;

   protected boolean swigCMemOwn;

   protected SearchParameterVector(long cPtr, boolean cMemoryOwn) {
      this.swigCMemOwn = cMemoryOwn;
      this.swigCPtr = cPtr;
   }

   protected static long getCPtr(SearchParameterVector obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
   }

   protected void finalize() {
      delete();
   }

   public synchronized void delete() {
      if (swigCPtr != 0) {
         if (swigCMemOwn) {
            swigCMemOwn = false;
            WelvavexSsiTotalStationJNI.delete_SearchParameterVector(swigCPtr);
         }
         swigCPtr = 0;
      }
   }

   public boolean equals(Object obj) {
      boolean equal = false;
      if (obj instanceof SearchParameterVector)
         equal = ((SearchParameterVector)obj).swigCPtr == this.swigCPtr;
      return equal;
   }

   public int hashCode() {
      return (int)swigCPtr;
   }

   public long size() {
      return WelvavexSsiTotalStationJNI.SearchParameterVector_size(swigCPtr, this);
   }

   public void add(ISearchParameterProxy x) {
      WelvavexSsiTotalStationJNI.SearchParameterVector_add(swigCPtr, this, ISearchParameterProxy.getCPtr(x), x);
   }

   /**
    * Each call builds a fresh wrapper with ownership false over the element's address, and a 0
    * address yields null instead.
    */
   public ISearchParameterProxy get(int i) {
      long cPtr = WelvavexSsiTotalStationJNI.SearchParameterVector_get(swigCPtr, this, i);
      return (cPtr == 0) ? null : new ISearchParameterProxy(cPtr, false);
   }

   public SearchParameterVector() {
      this(WelvavexSsiTotalStationJNI.new_SearchParameterVector(), true);
   }

}
