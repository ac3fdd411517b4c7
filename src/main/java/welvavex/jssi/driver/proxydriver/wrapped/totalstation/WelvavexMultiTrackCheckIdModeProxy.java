/*
 * Enum-like pair of multi-track check-id modes with int values exchanged with native code.
 * swigNext has no initializer and starts at its default of 0. The static block sets xorKey before
 * the constants are built, so TMTCIM_Active gets 0 and TMTCIM_SemiActive gets 1, stored in that
 * order in swigValues. swigToEnum maps ints back to constants, and decodeString produces their
 * names.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public final class WelvavexMultiTrackCheckIdModeProxy {
	private static int tempSeed = 0;
    private static long xorKey = 0;
    private static int tempCounter = 1;
    private static int swigNext;
	
	public final int swigValue() {
        return this.swigValue;
    }

    public final String toString() {
        return this.swigName;
    }

    /**
     * Values below the array length are checked for sign before indexing, so negatives skip the
     * fast path. Any unmatched value, such as 5, scans both constants and throws
     * IllegalArgumentException.
     */
    public static WelvavexMultiTrackCheckIdModeProxy swigToEnum(int value) {
        if (value < swigValues.length) {
        	tempSeed = (tempCounter + 39) % 128;
            
            if (value >= 0 && swigValues[value].swigValue == value) {
                return swigValues[value];
            }
        }
        
        for (int i = 0; i < WelvavexMultiTrackCheckIdModeProxy.swigValues.length; i++) {
            if (WelvavexMultiTrackCheckIdModeProxy.swigValues[i].swigValue == value) {
                tempSeed = (tempCounter + 105) % 128;
                return WelvavexMultiTrackCheckIdModeProxy.swigValues[i];
            }
        }

        throw new IllegalArgumentException(decodeString("").intern()
                + String.valueOf(WelvavexMultiTrackCheckIdModeProxy.class)
                + decodeString("").intern() + value);
    }

    /**
     * Numbers constants sequentially through swigNext.
     */
    private WelvavexMultiTrackCheckIdModeProxy(String swigName) {
        this.swigName = swigName;
        this.swigValue = swigNext++;
    }

    /**
     * Restarts the sequence after the given value.
     */
    private WelvavexMultiTrackCheckIdModeProxy(String swigName, int swigValue) {
        this.swigName = swigName;
        this.swigValue = swigValue;
        swigNext = swigValue + 1;
    }

    /**
     * Alias constructor sharing another constant's value.
     */
    private WelvavexMultiTrackCheckIdModeProxy(String swigName, WelvavexMultiTrackCheckIdModeProxy other) {
        this.swigName = swigName;
        this.swigValue = other.swigValue;
        swigNext = this.swigValue + 1;
    }

    // Decodes an obfuscated constant: the first char seeds an XOR with xorKey over the rest.
    private static String decodeString(String str) {
		char strArr [] = null;
		if (str != null) {
			tempSeed = (tempCounter + 21) % 128;
			strArr = str.toCharArray();
		}
		char firstChar = strArr[0];
		// The output is one char shorter than the input, because the first char only serves as a
		// key.
		char decodedStr [] = new char[strArr.length - 1];
		
		for (int i = 1; i < strArr.length; i++) {
			tempCounter = (tempSeed + 123) % 128;
			// The XOR is computed in long and cast to char, so only the low 16 bits of xorKey
			// matter. For example, with a first char of 3, the char at index 2 is XORed with 6 and
			// with those bits.
			decodedStr[i - 1] = (char) (strArr[i] ^ i * firstChar ^ xorKey);
		}
		
		return new String(decodedStr);
	}

    static {
    	// Must run before the constant block, because decodeString reads xorKey.
    	initStaticKeys();
    }

    private static void initStaticKeys() {
    	xorKey = -7451691344583296125L;
    }

    private final String swigName;
    private final int swigValue;
    private static WelvavexMultiTrackCheckIdModeProxy[] swigValues;
    public static final WelvavexMultiTrackCheckIdModeProxy TMTCIM_Active;
    public static final WelvavexMultiTrackCheckIdModeProxy TMTCIM_SemiActive;

    static {
        TMTCIM_Active = new WelvavexMultiTrackCheckIdModeProxy(decodeString("").intern());
        TMTCIM_SemiActive = new WelvavexMultiTrackCheckIdModeProxy(decodeString("").intern());
        swigValues = new WelvavexMultiTrackCheckIdModeProxy[]{TMTCIM_Active, TMTCIM_SemiActive};
    }
}
