/*
 * Java handle over a native hub correction-source settings object, using the same ownership and
 * pointer-forwarding scheme as the TCP settings wrapper: each accessor passes swigCPtr and this to
 * WelvavexSsiGnssJNI. Apart from the three flags and listener registration, the accessors are
 * get/set pairs for the local connection: server address and port, user, password, mount point,
 * correction type and data format. Enum values cross the native boundary as ints. Setters send
 * swigValue(), and getters map the returned int back through swigToEnum. The nested
 * LocalCorrectionTypeProxy holds three constants numbered in declaration order from 0.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ICorrectionDataSourceWelvavexHubSettingsProxy extends ICorrectionDataSourceProxy {
  private long swigCPtr;
  
  protected ICorrectionDataSourceWelvavexHubSettingsProxy(long cPtr, boolean cMemoryOwn)
  {
    // The base class gets the natively upcast pointer, and swigCPtr keeps the derived one.
    super(WelvavexSsiGnssJNI.ICorrectionDataSourceWelvavexHubSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(ICorrectionDataSourceWelvavexHubSettingsProxy obj)
  {
    // Null maps to 0L, so a missing wrapper can still be passed to native calls.
    return obj == null ? 0L : obj.swigCPtr;
  }
  
  protected void finalize()
  {
    // Releases owned native memory at collection if delete was never called. This is harmless
    // after an explicit delete because swigCPtr is then 0.
    delete();
  }
  
  public synchronized void delete()
  {
    if (swigCPtr != 0L)
    {
      if (swigCMemOwn)
      {
        // Ownership is dropped before the native delete, so the object is freed at most once.
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ICorrectionDataSourceWelvavexHubSettingsProxy(swigCPtr);
      }
      swigCPtr = 0L;
    }
    // Chained even when swigCPtr was already 0, so the base wrapper also clears its own handle.
    super.delete();
  }
  
  public boolean equals(Object paramObject)
  {
    boolean bool = paramObject instanceof ICorrectionDataSourceWelvavexHubSettingsProxy;
    if (bool) {
      // Equality compares native addresses, not field values.
      bool = ((ICorrectionDataSourceWelvavexHubSettingsProxy)paramObject).swigCPtr == this.swigCPtr;
    }
    return bool;
  }
  
  public int hashCode()
  {
    // Truncates the 64-bit address to an int, consistent with equals.
    return (int)swigCPtr;
  }
  
  public boolean getUseLocalSettings() {

    return WelvavexSsiGnssJNI.ICorrectionDataSourceWelvavexHubSettingsProxy_getUseLocalSettings(swigCPtr, this);
  }
  
  public void setUseLocalSettings(boolean paramBoolean) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceWelvavexHubSettingsProxy_setUseLocalSettings(swigCPtr, this, paramBoolean);
  }
  
  public boolean getUseRTXFallBack() {
    return WelvavexSsiGnssJNI.ICorrectionDataSourceWelvavexHubSettingsProxy_getUseRTXFallBack(swigCPtr, this);
  }
  
  public void setUseRTXFallBack(boolean paramBoolean) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceWelvavexHubSettingsProxy_setUseRTXFallBack(swigCPtr, this, paramBoolean);
  }
  
  public boolean getUseSurveyMonitor() {
    return WelvavexSsiGnssJNI.ICorrectionDataSourceWelvavexHubSettingsProxy_getUseSurveyMonitor(swigCPtr, this);
  }
  
  public void setUseSurveyMonitor(boolean paramBoolean) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceWelvavexHubSettingsProxy_setUseSurveyMonitor(swigCPtr, this, paramBoolean);
  }
  
  public void addConnectionStateListener(IRTKConnectionStatusListenerProxy paramIRTKConnectionStatusListener) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceWelvavexHubSettingsProxy_addConnectionStateListener(swigCPtr, this, IRTKConnectionStatusListenerProxy.getCPtr(paramIRTKConnectionStatusListener), paramIRTKConnectionStatusListener);
  }
  
  public void removeConnectionStateListener(IRTKConnectionStatusListenerProxy paramIRTKConnectionStatusListener) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceWelvavexHubSettingsProxy_removeConnectionStateListener(swigCPtr, this, IRTKConnectionStatusListenerProxy.getCPtr(paramIRTKConnectionStatusListener), paramIRTKConnectionStatusListener);
  }
  
  public LocalCorrectionTypeProxy getLocalCorrectionType() {
    // The native int is mapped through swigToEnum, which throws IllegalArgumentException for a
    // value that matches none of the three constants.
    return LocalCorrectionTypeProxy.swigToEnum(WelvavexSsiGnssJNI.ICorrectionDataSourceWelvavexHubSettingsProxy_getLocalCorrectionType(swigCPtr, this));
  }
  
  public void setLocalCorrectionType(LocalCorrectionTypeProxy paramLocalCorrectionType) {
    // A null argument throws NullPointerException before any native call is made.
    WelvavexSsiGnssJNI.ICorrectionDataSourceWelvavexHubSettingsProxy_setLocalCorrectionType(swigCPtr, this, paramLocalCorrectionType.swigValue());
  }
  
  public String getLocalServerAddress() {
    return WelvavexSsiGnssJNI.ICorrectionDataSourceWelvavexHubSettingsProxy_getLocalServerAddress(swigCPtr, this);
  }
  
  public void setLocalServerAddress(String paramString) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceWelvavexHubSettingsProxy_setLocalServerAddress(swigCPtr, this, paramString);
  }
  
  public int getLocalServerPort() {
    return WelvavexSsiGnssJNI.ICorrectionDataSourceWelvavexHubSettingsProxy_getLocalServerPort(swigCPtr, this);
  }
  
  public void setLocalServerPort(int paramInt) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceWelvavexHubSettingsProxy_setLocalServerPort(swigCPtr, this, paramInt);
  }
  
  public String getLocalUser() {
    return WelvavexSsiGnssJNI.ICorrectionDataSourceWelvavexHubSettingsProxy_getLocalUser(swigCPtr, this);
  }
  
  public void setLocalUser(String paramString) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceWelvavexHubSettingsProxy_setLocalUser(swigCPtr, this, paramString);
  }
  
  public String getLocalPassword() {
    return WelvavexSsiGnssJNI.ICorrectionDataSourceWelvavexHubSettingsProxy_getLocalPassword(swigCPtr, this);
  }
  
  public void setLocalPassword(String paramString) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceWelvavexHubSettingsProxy_setLocalPassword(swigCPtr, this, paramString);
  }
  
  public String getLocalMountPoint() {
    return WelvavexSsiGnssJNI.ICorrectionDataSourceWelvavexHubSettingsProxy_getLocalMountPoint(swigCPtr, this);
  }
  
  public void setLocalMountPoint(String paramString) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceWelvavexHubSettingsProxy_setLocalMountPoint(swigCPtr, this, paramString);
  }
  
  public CorrectionDataFormatProxy getLocalCorrectionDataFormat() {
    // The native int is converted by CorrectionDataFormatProxy.swigToEnum.
    return CorrectionDataFormatProxy.swigToEnum(WelvavexSsiGnssJNI.ICorrectionDataSourceWelvavexHubSettingsProxy_getLocalCorrectionDataFormat(swigCPtr, this));
  }
  
  public void setLocalCorrectionDataFormat(CorrectionDataFormatProxy paramCorrectionDataFormat) {
    // As with the correction type, a null format throws NullPointerException here.
    WelvavexSsiGnssJNI.ICorrectionDataSourceWelvavexHubSettingsProxy_setLocalCorrectionDataFormat(swigCPtr, this, paramCorrectionDataFormat.swigValue());
  }
  
  /**
   * Enum-like class: each constant pairs a display name with the int used natively, and swigValues
   * lets swigToEnum find a constant by that int.
   */
  public static final class LocalCorrectionTypeProxy
  {
    private final String swigName;
    private final int swigValue;
    /**
     * The value for the next constant built by the name-only constructor. The other two
     * constructors reset it to one past their value.
     */
    private static int swigNext = 0;
    /**
     * Sized for exactly the three constants placed in it by the static block.
     */
    private static LocalCorrectionTypeProxy[] swigValues = new LocalCorrectionTypeProxy[3];
    // Key and data for the encoded strings below; must be set before the constants are built.
    private static long cipherKey = 3810312525704621616L;
    private static char[] cipherData = new char[]{};
    
    /**
     * All three use the name-only constructor in this order, so Unknown gets 0, NTRIP gets 1 and
     * DirectIP gets 2.
     */
    public static final LocalCorrectionTypeProxy LocalCorrectionType_Unknown = new LocalCorrectionTypeProxy(decode(27, '\0', 20).intern());
    public static final LocalCorrectionTypeProxy LocalCorrectionType_NTRIP = new LocalCorrectionTypeProxy(decode(25, '\u0dfa', 47).intern());
    public static final LocalCorrectionTypeProxy LocalCorrectionType_DirectIP = new LocalCorrectionTypeProxy(decode(28, '\u8383', 72).intern());
    
    /**
     * Builds a string of length chars taken from cipherData[offset] through cipherData[offset +
     * length - 1].
     */
    private static String decode(int length, char key, int offset)
    {
      char[] chars = new char[length];
      for (int i = 0; i < length; i++) {
        // i * cipherKey is a long, XORed with the widened data char and key, and the cast keeps
        // the low 16 bits. For i = 0 the product is 0, so the first char is cipherData[offset] ^
        // key.
        chars[i] = (char) (cipherData[offset + i] ^ i * cipherKey ^ key);
      }
      return new String(chars);
    }
    
    public final int swigValue()
    {
      return this.swigValue;
    }
    
    public final String toString()
    {
      return this.swigName;
    }
    
    public static LocalCorrectionTypeProxy swigToEnum(int paramInt)
    {
      // Fast path for when a constant sits at the index equal to its value. The range checks keep
      // a negative or too-large value from indexing past the array.
      if ((paramInt < swigValues.length) && (paramInt >= 0) && (swigValues[paramInt].swigValue == paramInt)) {
        return swigValues[paramInt];
      }
      // The linear scan finds constants whose value differs from their index, which the
      // two-argument constructors could produce.
      for (int i = 0; i < swigValues.length; i++) {
        if (swigValues[i].swigValue == paramInt) {
          return swigValues[i];
        }
      }
      // Reached for any value with no matching constant, such as 3 or -1.
      throw new IllegalArgumentException(decode(8, '\0', 0).intern() + LocalCorrectionTypeProxy.class + decode(12, '\u397b', 8).intern() + paramInt);
    }
    
    private LocalCorrectionTypeProxy(String paramString)
    {
      this.swigName = paramString;
      // Post-increment gives the constant the current counter and then advances it. For example,
      // the second constant gets 1 and leaves swigNext at 2.
      this.swigValue = (this.swigNext++);
    }
    
    private LocalCorrectionTypeProxy(String paramString, int paramInt)
    {
      this.swigName = paramString;
      this.swigValue = paramInt;
      // Later name-only constants continue numbering from paramInt + 1.
      this.swigNext = (paramInt + 1);
    }
    
    private LocalCorrectionTypeProxy(String paramString, LocalCorrectionTypeProxy paramLocalCorrectionType)
    {
      this.swigName = paramString;
      // The new constant shares another constant's value, so swigToEnum returns whichever of them
      // is found first.
      this.swigValue = paramLocalCorrectionType.swigValue;
      this.swigNext = (this.swigValue + 1);
    }
    
    static
    {
      // Index equals value for each entry, which is what the fast path in swigToEnum relies on.
      swigValues[0] = LocalCorrectionType_Unknown;
      swigValues[1] = LocalCorrectionType_NTRIP;
      swigValues[2] = LocalCorrectionType_DirectIP;
    }
  }
}
