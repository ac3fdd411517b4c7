/*
 * Enum-like set of tracking states, each holding a name and an int value that is exchanged with
 * native code. Static initialisation runs in textual order. shiftKey is set first, then swigNext
 * starts at 0, and then the four constants are built with sequential values 0 to 3 and stored in
 * swigValues in that order. swigToEnum maps an int back to its constant. The tempSeed and
 * tempCounter updates feed into no returned value.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public final class TrackingStateProxy {
	private static int tempSeed = 0;
	private static int tempCounter = 1;
	private static int shiftKey = 0;
	
    public final int swigValue() {
        return this.swigValue;
    }

    public final String toString() {
        return this.swigName;
    }

    /**
     * Fast path: since array order matches values, value 2 indexes swigValues[2], OTS_Stopping,
     * directly. Any other value falls through to a linear scan, and a value such as 7 that no
     * constant holds ends in IllegalArgumentException.
     */
    public static TrackingStateProxy swigToEnum(int value) {
        if (value < swigValues.length && value >= 0) {
            tempCounter = (tempSeed + 69) % 128;
            
            if (swigValues[value].swigValue == value) {
                tempCounter = (tempSeed + 71) % 128;
                return swigValues[value];
            }
        }
        
        int k = 0;
        while (k < TrackingStateProxy.swigValues.length) {
        	tempCounter = (tempSeed + 17) % 128;
            
            if (TrackingStateProxy.swigValues[k].swigValue == value) {
                return TrackingStateProxy.swigValues[k];
            }
            k++;
        }

        throw new IllegalArgumentException(decodeString(8, 2, false, 104, "").intern()
                + String.valueOf(TrackingStateProxy.class)
                + decodeString(12, 11, false, 108, "").intern() + value);
    }

    /**
     * Takes the next sequential value and advances swigNext, so constants built this way are
     * numbered in creation order.
     */
    private TrackingStateProxy(String swigName) {
        this.swigName = swigName;
        this.swigValue = swigNext++;
    }

    /**
     * Uses an explicit value and restarts the sequence after it, so a later single-argument
     * constant gets swigValue + 1.
     */
    private TrackingStateProxy(String swigName, int swigValue) {
        this.swigName = swigName;
        this.swigValue = swigValue;
        swigNext = swigValue + 1;
    }

    /**
     * Makes an alias sharing the other constant's value; the sequence continues after it.
     */
    private TrackingStateProxy(String swigName, TrackingStateProxy other) {
        this.swigName = swigName;
        this.swigValue = other.swigValue;
        swigNext = this.swigValue + 1;
    }

    static {
    	// Must run before the constant block, because decodeString subtracts shiftKey from every
    	// char.
    	initStaticKeys();
    }
    
    // Decodes an obfuscated constant: shifts each char, rotates by rot and optionally reverses.
    private static String decodeString(int len, int rot, boolean rev, int oShift, String str) {
		char strArr [] = null;
		if (str != null) {
			tempSeed = (tempCounter + 33) % 128;
			strArr = str.toCharArray();
		}
		
		// Each output char is the input char plus oShift minus shiftKey, so the net shift is
		// oShift - 18.
		char decodedStr [] = new char[len];
		
		for (int i = 0; i < len; i++) {
			tempCounter = (tempSeed + 105) % 128;
			decodedStr[i] = (char) (strArr[i] + oShift);
			decodedStr[i] = (char) (decodedStr[i] - shiftKey);
		}
		
		// Left rotation by rot: with len 4 and rot 1, "abcd" becomes "bcda".
		if (rot > 0) {
			tempSeed = (tempCounter + 65) % 128;
			char tempArr [] = new char[len];
			System.arraycopy(decodedStr, 0, tempArr, 0, len);
			int rest = len - rot;
			System.arraycopy(tempArr, 0, decodedStr, rest, rot);
			System.arraycopy(tempArr, rot, decodedStr, 0, rest);
		}
		
		char revDecodedStr [];
		if (rev) {
			tempSeed = (tempCounter + 37) % 128;
			revDecodedStr = new char[len];
			for (int j = 0; j < len; j++) {
				tempSeed = (tempCounter + 121) % 128;
				revDecodedStr[j] = decodedStr[len - j - 1];
			}
		} else {
			revDecodedStr = decodedStr;
		}
		
		return new String(revDecodedStr);
	}
    
    private static void initStaticKeys() {
    	shiftKey = 18;
	}

	private final String swigName;
    private final int swigValue;
    private static TrackingStateProxy[] swigValues;
    private static int swigNext = 0;
    public static final TrackingStateProxy OTS_Starting;
    public static final TrackingStateProxy OTS_Tracking;
    public static final TrackingStateProxy OTS_Stopping;
    public static final TrackingStateProxy OTS_NotTracking;

    static {
    	// Single-argument constructors give OTS_Starting 0, OTS_Tracking 1, OTS_Stopping 2 and
    	// OTS_NotTracking 3.
    	OTS_Starting = new TrackingStateProxy(decodeString(12, 9, false, 116, "").intern());
        OTS_Tracking = new TrackingStateProxy(decodeString(12, 2, true, 114, "").intern());
        OTS_Stopping = new TrackingStateProxy(decodeString(12, 5, true, 117, "").intern());
        OTS_NotTracking = new TrackingStateProxy(decodeString(15, 2, false, 115, "").intern());
    	swigValues = new TrackingStateProxy[]{OTS_Starting, OTS_Tracking, OTS_Stopping, OTS_NotTracking};
    }
}
