/*
 * Wraps a native interface for files on a receiver, reached through getSsiReceiverFiles from a
 * general ISsiInterfaceProxy. Callers read the file list, then pass a ReceiverFileInfoProxy from
 * it to importFile or deleteFile, or delete all files at once. Import and delete-all each have a
 * cancel call. Progress listeners are added and removed in matching pairs. Every call sends
 * swigCPtr and the proxy itself to WelvavexSsiGnssJNI, and once delete has run, swigCPtr is 0.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiReceiverFilesProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  protected ISsiReceiverFilesProxy(long cPtr, boolean cMemoryOwn) {
    // The superclass stores the pointer from the Upcast call, while swigCPtr keeps the original
    // for the calls in this class.
    super(WelvavexSsiGnssJNI.ISsiReceiverFilesProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISsiReceiverFilesProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // swigCMemOwn is reset before the native delete, so a later finalize or second delete cannot
      // free the same object again.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ISsiReceiverFilesProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISsiReceiverFilesProxy)
      equal = ((ISsiReceiverFilesProxy)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  public int hashCode() {
    // The low 32 bits of the pointer become the hash, so 0x100000010 gives 16.
    return (int)swigCPtr;
  }

  public void addFileImportProgressListener(IFileImportProgressListenerProxy listener) {
    // Each listener goes across as its pointer from getCPtr, 0 for null, plus the Java listener
    // object.
    WelvavexSsiGnssJNI.ISsiReceiverFilesProxy_addFileImportProgressListener(swigCPtr, this, IFileImportProgressListenerProxy.getCPtr(listener), listener);
  }

  public void removeFileImportProgressListener(IFileImportProgressListenerProxy listener) {
    WelvavexSsiGnssJNI.ISsiReceiverFilesProxy_removeFileImportProgressListener(swigCPtr, this, IFileImportProgressListenerProxy.getCPtr(listener), listener);
  }

  public void addDeleteFilesProgressListener(IDeleteFilesProgressListenerProxy listener) {
    WelvavexSsiGnssJNI.ISsiReceiverFilesProxy_addDeleteFilesProgressListener(swigCPtr, this, IDeleteFilesProgressListenerProxy.getCPtr(listener), listener);
  }

  public void removeDeleteFilesProgressListener(IDeleteFilesProgressListenerProxy listener) {
    WelvavexSsiGnssJNI.ISsiReceiverFilesProxy_removeDeleteFilesProgressListener(swigCPtr, this, IDeleteFilesProgressListenerProxy.getCPtr(listener), listener);
  }

  public void importFile(ReceiverFileInfoProxy receiverFileInfo, String filePath) {
    // The file info is passed as pointer and object, and filePath is passed unchanged as a Java
    // String.
    WelvavexSsiGnssJNI.ISsiReceiverFilesProxy_importFile(swigCPtr, this, ReceiverFileInfoProxy.getCPtr(receiverFileInfo), receiverFileInfo, filePath);
  }

  public void cancelImport() {
    WelvavexSsiGnssJNI.ISsiReceiverFilesProxy_cancelImport(swigCPtr, this);
  }

  public void deleteFile(ReceiverFileInfoProxy receiverFileInfo) {
    WelvavexSsiGnssJNI.ISsiReceiverFilesProxy_deleteFile(swigCPtr, this, ReceiverFileInfoProxy.getCPtr(receiverFileInfo), receiverFileInfo);
  }

  public ReceiverFileListContainerProxy readFileList() {
    // The container is wrapped with ownership false and without a zero check, so deleting the
    // returned proxy leaves the native list in place.
    return new ReceiverFileListContainerProxy(WelvavexSsiGnssJNI.ISsiReceiverFilesProxy_readFileList(swigCPtr, this), false);
  }

  public void deleteAllFiles() {
    WelvavexSsiGnssJNI.ISsiReceiverFilesProxy_deleteAllFiles(swigCPtr, this);
  }

  public void cancelDeleteAllFiles() {
    WelvavexSsiGnssJNI.ISsiReceiverFilesProxy_cancelDeleteAllFiles(swigCPtr, this);
  }

  static public ISsiReceiverFilesProxy getSsiReceiverFiles(ISsiInterfaceProxy ssiObject) {
    long cPtr = WelvavexSsiGnssJNI.ISsiReceiverFilesProxy_getSsiReceiverFiles(ISsiInterfaceProxy.getCPtr(ssiObject), ssiObject);
    // A zero pointer returns null. Otherwise the wrapper is built with ownership false, so delete
    // only clears its pointers.
    return (cPtr == 0) ? null : new ISsiReceiverFilesProxy(cPtr, false);
  }

}
