/*
 * A type-safe enumeration of satellite mask parameter kinds, in which each constant pairs a name
 * with an int code passed across the native boundary. At class load, decodeString rebuilds each
 * name from the shared decodeData and decodeKey, which the static block fills before any constant
 * is created. Codes come from swigNext in declaration order, and swigToEnum maps a code back to
 * its constant.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public final class SatelliteMaskParameterTypeProxy {

			  // must run before the constants below decode their names
			  static {
			    initDecodeState();
			  }

			  /**
			   * Each constant uses the one-argument constructor, so codes follow declaration order
			   * from the default zero in swigNext: MinElevation is 0 and TrackGPS, the eighth, is
			   * 7. The name slices lie end to end, so offset 20 plus length 12 gives the next
			   * offset, 32.
			   */
			  public final static SatelliteMaskParameterTypeProxy MinElevation = 
			      new SatelliteMaskParameterTypeProxy(decodeString(12, ((char) 0xc39a), 20).intern());
			  public final static SatelliteMaskParameterTypeProxy TrackGLONASS = 
			      new SatelliteMaskParameterTypeProxy(decodeString(12, ((char) 0x0000), 32).intern());
			  public final static SatelliteMaskParameterTypeProxy TrackGalileo = 
			      new SatelliteMaskParameterTypeProxy(decodeString(12, ((char) 0x0000), 44).intern());
			  public final static SatelliteMaskParameterTypeProxy TrackBeiDou = 
			      new SatelliteMaskParameterTypeProxy(decodeString(11, ((char) 0xae74), 56).intern());
			  public final static SatelliteMaskParameterTypeProxy TrackQZSS = 
			      new SatelliteMaskParameterTypeProxy(decodeString(9, ((char) 0x0000), 67).intern());
			  public final static SatelliteMaskParameterTypeProxy TrackL2C = 
			      new SatelliteMaskParameterTypeProxy(decodeString(8, ((char) 0x14bb), 76).intern());
			  public final static SatelliteMaskParameterTypeProxy TrackL5 = 
			      new SatelliteMaskParameterTypeProxy(decodeString(7, ((char) 0x2908), 84).intern());
			  public final static SatelliteMaskParameterTypeProxy TrackGPS = 
			      new SatelliteMaskParameterTypeProxy(decodeString(8, ((char) 0x0000), 91).intern());

			  public final int swigValue() {
			    return swigValue;
			  }

			  public final String toString() {
			    return swigName;
			  }

			  /**
			   * Tries the array index first, which succeeds whenever codes match positions;
			   * otherwise it scans the array. A code such as 8 or -1 fails both and throws
			   * IllegalArgumentException.
			   */
			  public static SatelliteMaskParameterTypeProxy swigToEnum(int swigValue) {
			    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
			      return swigValues[swigValue];
			    for (int i = 0; i < swigValues.length; i++)
			      if (swigValues[i].swigValue == swigValue)
			        return swigValues[i];
			    throw new IllegalArgumentException(decodeString(8, ((char) 0xfc8e), 0).intern() + SatelliteMaskParameterTypeProxy.class + decodeString(12, ((char) 0x0000), 8).intern() + swigValue);
			  }

			  private SatelliteMaskParameterTypeProxy(String swigName) {
			    this.swigName = swigName;
			    this.swigValue = swigNext++;
			  }

			  private SatelliteMaskParameterTypeProxy(String swigName, int swigValue) {
			    this.swigName = swigName;
			    this.swigValue = swigValue;
			    swigNext = swigValue+1;
			  }

			  private SatelliteMaskParameterTypeProxy(String swigName, SatelliteMaskParameterTypeProxy swigEnum) {
			    this.swigName = swigName;
			    this.swigValue = swigEnum.swigValue;
			    swigNext = this.swigValue+1;
			  }

			  private final String swigName;
			  private final int swigValue;
			  private static int swigNext;
			  /**
			   * Declared after the constants, so each entry is already assigned when the array is
			   * built; its order matches the codes, which lets the index shortcut in swigToEnum
			   * succeed.
			   */
			  private static SatelliteMaskParameterTypeProxy[] swigValues = 
			    { MinElevation, TrackGLONASS, TrackGalileo, TrackBeiDou, TrackQZSS, TrackL2C, TrackL5, TrackGPS };
			  
			  private static long decodeKey;
			  private static char decodeData[];
			  /**
			   * Each output char is the stored char XORed with i times decodeKey, narrowed to a
			   * char, and with the per-call key; offset plus length must stay inside decodeData.
			   */
			  private static String decodeString(int length, char key, int offset) {
			    char result[] = new char[length];
			    for (int i = 0; i < length; i++)
			    {
			      result[i] = (char) (decodeData[offset + i] ^ (i * decodeKey) ^ key);
			    }
			    return new String(result);
			  }
			  static void initDecodeState() {
			    decodeKey = 6586507302093181538L;
			    decodeData = new char[] {
			  };
			  }
			}
