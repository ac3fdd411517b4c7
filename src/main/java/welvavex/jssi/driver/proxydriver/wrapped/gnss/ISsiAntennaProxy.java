package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

/**
 * ISsiAntenna interface to the Antenna
 */
public class ISsiAntennaProxy extends ISsiInterfaceProxy
{
  /**
   * Native pointer to this interface type, kept apart from the upcast pointer held by the base
   * class; zero once deleted.
   */
  private long swigCPtr;
  
  protected ISsiAntennaProxy(long cPtr, boolean cMemoryOwn)
  {
    // The base class receives the upcast pointer, which may differ from cPtr, so each level
    // deletes only its own pointer.
    super(WelvavexSsiGnssJNI.ISsiAntennaProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  /**
   * A null proxy maps to pointer 0, which the native side receives in place of an object.
   */
  protected static long getCPtr(ISsiAntennaProxy obj)
  { return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @SuppressWarnings("deprecation")
  protected void finalize()
  { delete(); }
  
  /**
   * Only the owner frees native memory; the flag is cleared before the call so a second delete or
   * a later finalize never frees twice.
   */
  @Override
  public synchronized void delete()
  { if(swigCPtr != 0)
    {
      if(swigCMemOwn)
      {
        swigCMemOwn=false;
        WelvavexSsiGnssJNI.delete_ISsiAntennaProxy(swigCPtr);
      }
      // Cleared even when not owned, so later calls on this proxy pass 0 to native code.
      swigCPtr=0;
    }
    super.delete();
  }
  
  @Override
  public boolean equals(Object o)
  {
    boolean equal = false;
    // Equality is identity of the native object, not of the Java wrapper, so two wrappers from
    // separate lookups compare equal.
    if(o instanceof ISsiAntennaProxy)
    { equal=(((ISsiAntennaProxy)o).swigCPtr == this.swigCPtr); }
    return equal;
  }
  
  /**
   * Truncates the pointer to its low 32 bits; consistent with equals because equal pointers give
   * equal hashes.
   */
  public int hashCode() {
	  return (int) swigCPtr;
  }
  
  /**
   * Gets the list of the supported AntennaTypes.
   * @return A vector which holds the supported AntennaTypes.
   */
  public AntennaTypeVector listSupportedAntennaTypes()
  { return new AntennaTypeVector(WelvavexSsiGnssJNI.ISsiAntennaProxy_listSupportedAntennaTypes(swigCPtr, this), true); }
  
  /**
   * Gets the supprt state of the given AntennaType.
   * @param antennaType the AntennaType to check.
   * @return true if supported.
   */
  public boolean isSupported(AntennaTypeProxy antennaType)
  { return WelvavexSsiGnssJNI.ISsiAntennaProxy_isSupported(swigCPtr, this, antennaType.swigValue()); }
  
  /**
   * Gets the an Antenna.
   * @param antennaType the AntennaType of the wanted Antenna Object.
   * @return An Object of the requested type.
   */
  public IAntennaProxy getAntenna(AntennaTypeProxy antennaType)
  { return new IAntennaProxy(WelvavexSsiGnssJNI.ISsiAntennaProxy_getAntenna(swigCPtr, this, antennaType.swigValue()), true); }
  
  
  /**
   * The Java object is passed next to its pointer so it stays reachable for the length of the
   * native call.
   */
  public void setAntenna(IAntennaExternalProxy a)
  { WelvavexSsiGnssJNI.ISsiAntennaProxy_setAntenna(swigCPtr, this, IAntennaExternalProxy.getCPtr(a), a); }
  
  /**
   * Interface checks and cast to ISsiAntennaProxy
   * @param ssiGnssInterface interface to casted
   * @return ISsiAntennaProxy on success, null otherwise
   */
  public static ISsiAntennaProxy getSsiAntenna(ISsiInterfaceProxy ssiGnssInterface) {
    // Returns null when the native side reports the interface is not implemented; the result is
    // not owned, so deleting it never frees the native interface.
    long cPtr = WelvavexSsiGnssJNI.ISsiAntennaProxy_getSsiAntenna(ISsiInterfaceProxy.getCPtr(ssiGnssInterface), ssiGnssInterface);
    return (cPtr == 0) ? null : new ISsiAntennaProxy(cPtr, false);
  }
}
