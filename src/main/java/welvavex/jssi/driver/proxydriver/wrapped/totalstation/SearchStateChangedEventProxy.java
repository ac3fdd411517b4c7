/*
 * Holds a native event that reports a new search state. The public constructor turns a
 * SearchStateProxy into its int with swigValue() and creates an owned native event. getSearchState
 * maps the stored int back to a constant, so a value with no matching constant makes swigToEnum
 * throw IllegalArgumentException.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class SearchStateChangedEventProxy {
   private long swigCPtr;

   protected boolean swigCMemOwn;

   protected SearchStateChangedEventProxy(long cPtr, boolean cMemoryOwn) {
      this.swigCMemOwn = cMemoryOwn;
      this.swigCPtr = cPtr;
   }

   protected static long getCPtr(SearchStateChangedEventProxy obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
   }

   protected void finalize() {
      delete();
   }

   /**
    * Zeroing swigCPtr even for a non-owning wrapper makes every later delete, including the one
    * from finalize, do nothing.
    */
   public synchronized void delete() {
      if (swigCPtr != 0) {
         if (swigCMemOwn) {
            swigCMemOwn = false;
            WelvavexSsiTotalStationJNI.delete_SearchStateChangedEventProxy(swigCPtr);
         }
         swigCPtr = 0;
      }
   }

   public boolean equals(Object obj) {
      boolean equal = false;
      if (obj instanceof SearchStateChangedEventProxy)
         equal = ((SearchStateChangedEventProxy)obj).swigCPtr == this.swigCPtr;
      return equal;
   }

   public int hashCode() {
      return (int)swigCPtr;
   }

   public SearchStateChangedEventProxy(SearchStateProxy state) {
      this(WelvavexSsiTotalStationJNI.new_SearchStateChangedEventProxy(state.swigValue()), true);
   }

   public SearchStateProxy getSearchState() {
      return SearchStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.SearchStateChangedEventProxy_getSearchState(swigCPtr, this));
   }

}
