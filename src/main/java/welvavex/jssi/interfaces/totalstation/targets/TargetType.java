/*
 * Defines named target types whose identity is the name alone: equals and hashCode look only at
 * the name string, so two instances with equal names match whatever their generic parameter. When
 * the class loads, a static block first fills the decode tables and then builds each public
 * TargetTypeGeneric constant from a name produced by decodeString and interned. Each constant's
 * type parameter records the target interface that belongs to that type.
 */
package welvavex.jssi.interfaces.totalstation.targets;

/** Type of a target, identified by its name. */
public class TargetType {
  /**
   * Read by decodeString and set in initDecodeTables, which has to run before any name is decoded.
   */
  private static long xorKey;
  /**
   * Holds the characters of all names back to back; each constant reads its own slice.
   */
  private static char[] encodedChars;

  /**
   * Assigned once in the static block below; the generic parameter names the target interface for
   * this type.
   */
  public static TargetTypeGeneric<IDirectReflexTarget> DirectReflex;
  public static TargetTypeGeneric<IDirectReflexHighPowerLaserTarget> DirectReflexHighPowerLaser;
  public static TargetTypeGeneric<IDirectReflexAdvancedTarget> DirectReflexAdvanced;
  public static TargetTypeGeneric<IPrismTarget> Prism;
  public static TargetTypeGeneric<IPrismIdTarget> PrismId;
  public static TargetTypeGeneric<IPrismAdvancedTarget> PrismAdvanced;
  public static TargetTypeGeneric<IWelvavex360Target> Welvavex360;
  public static TargetTypeGeneric<IWelvavex360PassiveTarget> Welvavex360Passive;
  public static TargetTypeGeneric<IWelvavexMultiTrackTarget> WelvavexMultiTrack;
  public static TargetTypeGeneric<IWelvavexMultiTrackPassiveTarget> WelvavexMultiTrackPassive;
  public static TargetTypeGeneric<IWelvavexMultiTrackMachineControlTarget> WelvavexMultiTrackMachineControl;
  public static TargetTypeGeneric<IPrismFinelockTarget> PrismFinelock;
  public static TargetTypeGeneric<IPrismFinelockLongRangeTarget> PrismFinelockLongRange;
  public static TargetTypeGeneric<IPrismLongRangeTarget> PrismLongRange;
  public static TargetTypeGeneric<IWelvavex360MiniTarget> Welvavex360Mini;
  public static TargetTypeGeneric<IPrismWithSizeTarget> PrismWithSize;
  public static TargetTypeGeneric<IReflectiveFoilStickerTarget> ReflectiveFoilSticker;
  public static TargetTypeGeneric<ICateyeStickerTarget> CateyeSticker;
  public static TargetTypeGeneric<IPrism360DegreeTarget> Prism360Degree;
  public static TargetTypeGeneric<ICateye360DegreeTarget> Cateye360Degree;
  public static TargetTypeGeneric<IWelvavexActiveTrack360Target> WelvavexActiveTrack360;
  
  /**
   * The only state of a type; it drives equality, hashing and toString.
   */
  private String name;
  
  /**
   * Protected, so types are created through TargetTypeGeneric or other subclasses.
   */
  protected TargetType(String name) {
  	this.name = name;
  }
  
  @Override
  public int hashCode() {
  	// With a null name the result is 31; otherwise it is 31 plus the name's hash, so equal names
  	// give equal hashes, as equals requires.
  	final int prime = 31;
  	int result = 1;
  	result = prime * result + ((name == null) ? 0 : name.hashCode());
  	return result;
  }
  
  @Override
  public boolean equals(Object obj) {
  	if (this == obj)
  		return true;
  	if (obj == null)
  		return false;
  	// From here only the names are compared, and two null names count as equal.
  	TargetType other = (TargetType) obj;
  	if (name == null) {
  		if (other.name != null)
  			return false;
  	} else if (!name.equals(other.name))
  		return false;
  	return true;
  }
    
  @Override
  public String toString() {
  	// Returns the name itself, so a type built with a null name prints as null.
  	return name;
  }
    
  /**
   * Builds a string of length chars from encodedChars starting at index; each char is XORed with i
   * times xorKey, cut to 16 bits by the char cast, and with xorSeed, so the first char depends
   * only on the seed.
   */
  private static String decodeString(int length, char xorSeed, int index) {
      char[]  chars = new char[length];
      
      for(int i = 0 ; i < length ; i++)
      	chars[i] = (char)(encodedChars[index + i] ^ (i * xorKey) ^ xorSeed);
      
      return new String(chars);
  }
  
  /**
   * Package-private setup of the decode tables; the static block calls it before decoding
   * anything.
   */
  static void initDecodeTables() {
  	xorKey = 1111208998061446684L;
  	encodedChars = new char[] {};
  }
  
  static {
  	// Must come before every decodeString call, since decoding reads both tables.
  	initDecodeTables();
  	// Slices are consecutive: this one covers positions 0 to 12, the next starts at 13, then 13+30
  	// = 43, 43+22 = 65, and so on; interning makes equal names share one String instance.
  	DirectReflex = new TargetTypeGeneric<IDirectReflexTarget>(decodeString(13, (char)(0), 0).intern());
  	DirectReflexHighPowerLaser = new TargetTypeGeneric<IDirectReflexHighPowerLaserTarget>(decodeString(30, (char)(0), 13).intern());
  	DirectReflexAdvanced = new TargetTypeGeneric<IDirectReflexAdvancedTarget>(decodeString(22, (char)(0), 43).intern());
  	Prism = new TargetTypeGeneric<IPrismTarget>(decodeString(5, (char)(30704), 65).intern());
  	PrismId = new TargetTypeGeneric<IPrismIdTarget>(decodeString(8, (char)(0), 70).intern());
  	PrismAdvanced = new TargetTypeGeneric<IPrismAdvancedTarget>(decodeString(14, (char)(0), 78).intern());
  	Welvavex360 = new TargetTypeGeneric<IWelvavex360Target>(decodeString(11, (char)(28926), 92).intern());
  	Welvavex360Passive = new TargetTypeGeneric<IWelvavex360PassiveTarget>(decodeString(19, (char)(11226), 103).intern());
  	WelvavexMultiTrack = new TargetTypeGeneric<IWelvavexMultiTrackTarget>(decodeString(19, (char)(0), 122).intern());
  	WelvavexMultiTrackPassive = new TargetTypeGeneric<IWelvavexMultiTrackPassiveTarget>(decodeString(27, (char)(0), 141).intern());
  	WelvavexMultiTrackMachineControl = new TargetTypeGeneric<IWelvavexMultiTrackMachineControlTarget>(decodeString(35, (char)(0), 168).intern());
  	PrismFinelock = new TargetTypeGeneric<IPrismFinelockTarget>(decodeString(15, (char)(25657), 203).intern());
  	PrismFinelockLongRange = new TargetTypeGeneric<IPrismFinelockLongRangeTarget>(decodeString(25, (char)(0), 218).intern());
  	PrismLongRange = new TargetTypeGeneric<IPrismLongRangeTarget>(decodeString(16, (char)(0), 243).intern());
  	Welvavex360Mini = new TargetTypeGeneric<IWelvavex360MiniTarget>(decodeString(16, (char)(6818), 259).intern());
  	PrismWithSize = new TargetTypeGeneric<IPrismWithSizeTarget>(decodeString(15, (char)(15591), 275).intern());
  	ReflectiveFoilSticker = new TargetTypeGeneric<IReflectiveFoilStickerTarget>(decodeString(23, (char)(0), 290).intern());
  	CateyeSticker = new TargetTypeGeneric<ICateyeStickerTarget>(decodeString(14, (char)(0), 313).intern());
  	Prism360Degree = new TargetTypeGeneric<IPrism360DegreeTarget>(decodeString(16, (char)(0), 327).intern());
  	Cateye360Degree = new TargetTypeGeneric<ICateye360DegreeTarget>(decodeString(17, (char)(31088), 343).intern());
  	WelvavexActiveTrack360 = new TargetTypeGeneric<IWelvavexActiveTrack360Target>(decodeString(23, (char)(0), 360).intern());
  }
}
