/*
 * Holds a native search progress event: the short-taking constructor creates and owns one, and
 * getSearchProgress reads the value back from native memory on each call. delete(), also reached
 * from finalize, frees the event only if owned, then zeroes swigCPtr so later calls skip the free.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class SearchProgressEventProxy {
   private long swigCPtr;
   protected boolean swigCMemOwn;
   protected SearchProgressEventProxy(long cPtr, boolean cMemoryOwn) {
      this.swigCMemOwn = cMemoryOwn;
      this.swigCPtr = cPtr;
   }

   /**
    * Gives 0 for a null wrapper, the same value a deleted wrapper holds.
    */
   protected static long getCPtr(SearchProgressEventProxy obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
   }

   protected void finalize() {
      delete();
   }

   public synchronized void delete() {
      if (swigCPtr != 0) {
         if (swigCMemOwn) {
            swigCMemOwn = false;
            WelvavexSsiTotalStationJNI.delete_SearchProgressEventProxy(swigCPtr);
         }
         swigCPtr = 0;
      }
   }

   public boolean equals(Object obj) {
      boolean equal = false;
      if (obj instanceof SearchProgressEventProxy)
         equal = ((SearchProgressEventProxy)obj).swigCPtr == this.swigCPtr;
      return equal;
   }

   public int hashCode() {
      return (int)swigCPtr;
   }

   public SearchProgressEventProxy(short progress) {
      this(WelvavexSsiTotalStationJNI.new_SearchProgressEventProxy(progress), true);
   }

   public short getSearchProgress() {
      return WelvavexSsiTotalStationJNI.SearchProgressEventProxy_getSearchProgress(swigCPtr, this);
   }

}
