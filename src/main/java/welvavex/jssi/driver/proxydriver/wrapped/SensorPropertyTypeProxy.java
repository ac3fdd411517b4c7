/*
 * Maps nine sensor property constants to the int codes 0 to 8 and back. The static block runs
 * initKeys, builds each constant's name with decodeString from a slice of keyTable, then fills
 * swigValues in declaration order, so swigToEnum can index it by code. All constructors share the
 * swigNext counter, so codes follow construction order unless a value is given.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public final class SensorPropertyTypeProxy {
  public  final  int swigValue() {
     return swigValue;
   }

   @Override
   public  final String toString() {
     return swigName;
   }

  /**
   * Both bounds are checked before indexing, so a code such as 9 or -1 goes straight to the scan,
   * matches nothing and throws IllegalArgumentException; the scan only finds something if an index
   * holds a different code.
   */
  public  static SensorPropertyTypeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0) {
      // bookkeeping counter, not used for the lookup
      cursorA = (cursorB + 13) % 128;
      if (swigValues[swigValue].swigValue == swigValue) {
        return swigValues[swigValue];
      }
    }
    for (int i = 0; i < swigValues.length; i++) {
      cursorB = (cursorA + 9) % 128;
      if (swigValues[i].swigValue == swigValue) {
        return swigValues[i];
      }
    }
    // The message is assembled from the slices at offsets 0 and 8, with the class and the rejected
    // code between and after them.
    throw new IllegalArgumentException(decodeString(8, '\0', 0).intern() + SensorPropertyTypeProxy.class
        + decodeString(12, '\u7d94', 8).intern() + swigValue);
  }

  private  SensorPropertyTypeProxy(final String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private  SensorPropertyTypeProxy(final String swigName, final int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private  SensorPropertyTypeProxy(final String swigName, final SensorPropertyTypeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

   private final  int swigValue;
   private final  String swigName;
   private static  SensorPropertyTypeProxy[] swigValues;
   private static  int swigNext = 0;

   public static final  SensorPropertyTypeProxy SPT_Firmware;
   public static final  SensorPropertyTypeProxy SPT_Model;
   public static final  SensorPropertyTypeProxy SPT_Name;
   public static final  SensorPropertyTypeProxy SPT_SerialNumber;
   public static final  SensorPropertyTypeProxy SPT_ReceiverId;
   public static final  SensorPropertyTypeProxy SPT_NumberOfChannels;
   public static final  SensorPropertyTypeProxy SPT_InstalledMemory;
   public static final  SensorPropertyTypeProxy SPT_FirmwareWarrantyDate;
   public static final  SensorPropertyTypeProxy SPT_FirmwareUpdateRecommended;

   static{
    initKeys();
    // The slices, given as length then offset, lie end to end in keyTable: 12 chars at 20 end at
    // 31, the next slice starts at 32, and so on up to 29 chars at 142, which end at index 170.
    SPT_Firmware=new SensorPropertyTypeProxy(decodeString(12, '\u9998', 20)
      .intern());
    SPT_Model=new SensorPropertyTypeProxy(decodeString(9, '\0', 32)
      .intern());
    SPT_Name=new SensorPropertyTypeProxy(decodeString(8, '\udcff', 41)
      .intern());
    SPT_SerialNumber=new SensorPropertyTypeProxy(decodeString(16, '\0', 49)
      .intern());
    SPT_ReceiverId=new SensorPropertyTypeProxy(decodeString(14, '\0', 65)
      .intern());
    SPT_NumberOfChannels=new SensorPropertyTypeProxy(decodeString(20, '\ufdb7', 79)
      .intern());
    SPT_InstalledMemory=new SensorPropertyTypeProxy(decodeString(19, '\ubcb8', 99)
      .intern());
    SPT_FirmwareWarrantyDate=new SensorPropertyTypeProxy(decodeString(24, '\0', 118)
      .intern());
    SPT_FirmwareUpdateRecommended=new SensorPropertyTypeProxy(decodeString(29, '\0', 142)
      .intern());

    swigValues = new  SensorPropertyTypeProxy[] { SPT_Firmware, SPT_Model, SPT_Name, SPT_SerialNumber, SPT_ReceiverId, SPT_NumberOfChannels, SPT_InstalledMemory, SPT_FirmwareWarrantyDate, SPT_FirmwareUpdateRecommended  };
   }


  /**
   * Declared after the static block: cursorA and cursorB are set to 0 and 1 once it finishes,
   * while keyTable and keyLong have no initializer and so keep what initKeys assigned.
   */
  private static int cursorA = 0;
  private static int cursorB = 1;

  private static char[] keyTable;
  private static long keyLong;

  /**
   * Decodes a string from a slice of the key table.
   * @param Length The length of the new String
   * @param keyMod modifies the given key
   * @param ptr points to the key values
   * @return The decoded string
   */
  private static String decodeString(final int Length, final char keyMod, final int ptr) {
    final char[] outputChars = new char[Length];
    for (int i = 0; i < outputChars.length; i++) {
      // i * keyLong is a long product that wraps on overflow, and the cast to char keeps only its
      // low 16 bits; at i = 0 that term is 0, so the first char is just keyTable[ptr] ^ keyMod.
      outputChars[i] = (char) (keyTable[ptr + i] ^ (i * keyLong) ^ keyMod);
    }
    return new String(outputChars);
  }

  static void initKeys() {
    keyLong = 4329081929914138461L;
keyTable = new char[]{
};
  }
}
