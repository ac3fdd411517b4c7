/*
 * Enum-like set of check-id modes, each holding a name and an int value exchanged with native
 * code. Static initialisation fills keyChars first, then resets swigNext to 0 and builds
 * TCID_Search, TCID_SearchAndMeasure and TCID_Always with values 0, 1 and 2. decodeString builds
 * each name from keyChars. swigToEnum maps ints back to constants through swigValues. Writes to
 * shiftKey and tempCounter do not affect any returned value.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public final class Welvavex360CheckIdModeProxy {
    private static int tempCounter = 1;
    private static char keyChars[] = null;
    private static int shiftKey = 0;

    public final int swigValue() {
        return this.swigValue;
    }

    public final String toString() {
        return this.swigName;
    }

    /**
     * Tries the array slot equal to value first; for example, 1 returns TCID_SearchAndMeasure
     * directly. Otherwise it scans every constant and throws IllegalArgumentException if none
     * matches.
     */
    public static Welvavex360CheckIdModeProxy swigToEnum(int value) {
        if (value < swigValues.length && value >= 0) {
            if (swigValues[value].swigValue == value) {
                shiftKey = (tempCounter + 9) % 128;
                return swigValues[value];
            }
        }
        
        int k = 0;
        while (k < Welvavex360CheckIdModeProxy.swigValues.length) {
            shiftKey = (tempCounter + 75) % 128;
            
        	if (Welvavex360CheckIdModeProxy.swigValues[k].swigValue == value) {
            	shiftKey = (tempCounter + 35) % 128;
                
                return Welvavex360CheckIdModeProxy.swigValues[k];
            }
            k++;
        }

        throw new IllegalArgumentException(decodeString(true, new int[]{}, "").intern()
                + String.valueOf(Welvavex360CheckIdModeProxy.class)
                + decodeString(true, new int[]{}, "").intern() + value);
    }

    /**
     * Numbers constants sequentially through swigNext.
     */
    private Welvavex360CheckIdModeProxy(String swigName) {
        this.swigName = swigName;
        this.swigValue = swigNext++;
    }

    /**
     * Restarts the sequence after the given value.
     */
    private Welvavex360CheckIdModeProxy(String swigName, int swigValue) {
        this.swigName = swigName;
        this.swigValue = swigValue;
        swigNext = swigValue + 1;
    }

    /**
     * Alias constructor sharing another constant's value.
     */
    private Welvavex360CheckIdModeProxy(String swigName, Welvavex360CheckIdModeProxy other) {
        this.swigName = swigName;
        this.swigValue = other.swigValue;
        swigNext = this.swigValue + 1;
    }

    // Decodes an obfuscated constant taken from keyChars at the offset and length given in params.
    private static String decodeString(boolean reverse, int[] params, String bits) {
        try {
            byte buffer [] = null;
            if (bits != null) {
                shiftKey = (tempCounter + 95) % 128;
                buffer = bits.getBytes("");
            }
            // params holds, in order, the keyChars offset, the length, a subtracted amount and a
            // rotation count.
            int offset = params[0];
            int length = params[1];
            int decryptionType = params[2];
            int rotate = params[3];
            char baseData[] = keyChars;

            char decodedString[] = new char[length];
            
            System.arraycopy(baseData, offset, decodedString, 0, length);

            // When bits is given, each char is doubled, gets 1 added where the matching byte is 1,
            // and has the previous output char subtracted. For chars 5 and 9 with bytes 1 and 0,
            // the first gives 5*2+1-0 = 11 and the second gives 9*2-11 = 7.
            if (buffer != null) {
                char encodedString[] = new char[length];
                char lastChar = 0;
                for (int i = 0; i < length; i++) {
                	tempCounter = (shiftKey + 25) % 128;
                    
                	if (buffer[i] == 1) {
                    	shiftKey = (tempCounter + 93) % 128;
                        encodedString[i] = (char) ((decodedString[i] << 1) + 1 - lastChar);
                    } else {
                        encodedString[i] = (char) ((decodedString[i] << 1) - lastChar);
                    }
                    lastChar = encodedString[i];
                }
                decodedString = encodedString;
            }

            // Left rotation: length 4 and rotate 1 turn "abcd" into "bcda".
            if (rotate > 0) {
                char rotateString[] = new char[length];
                System.arraycopy(decodedString, 0, rotateString, 0, length);
                System.arraycopy(rotateString, 0, decodedString, length - rotate, rotate);
                System.arraycopy(rotateString, rotate, decodedString, 0, length - rotate);
            }

            if (reverse) {
            	shiftKey = (tempCounter + 21) % 128;
                
                char reverseString[] = new char[length];
                for (int i = 0; i < length; i++) {
                	shiftKey = (tempCounter + 107) % 128;
                    
                	reverseString[i] = decodedString[length - i - 1];
                }
                decodedString = reverseString;
            }

            // params[2] is subtracted from every char, so a value of 3 turns 'd' into 'a'.
            if (decryptionType > 0) {
                shiftKey = (tempCounter + 49) % 128;
                
                for (int i = 0; i < length; i++) {
                    decodedString[i] -= params[2];
                }
            }

            return new String(decodedString);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static {
    	// Placed before the constant block so that keyChars is filled before any name is built
    	// from it.
    	initStaticKeys();
    }

    private static void initStaticKeys() {
    	keyChars = new char[]{};
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private final String swigName;
    private final int swigValue;
    private static Welvavex360CheckIdModeProxy[] swigValues;
    private static int swigNext = 0;
    public static final Welvavex360CheckIdModeProxy TCID_Search;
    public static final Welvavex360CheckIdModeProxy TCID_SearchAndMeasure;
    public static final Welvavex360CheckIdModeProxy TCID_Always;

    static {
        // Sequential numbering gives TCID_Search 0, TCID_SearchAndMeasure 1 and TCID_Always 2;
        // swigValues keeps that order for the index fast path.
        TCID_Search = new Welvavex360CheckIdModeProxy(decodeString(true, new int[]{}, "").intern());
        TCID_SearchAndMeasure = new Welvavex360CheckIdModeProxy(decodeString(false, new int[]{}, "").intern());
        TCID_Always = new Welvavex360CheckIdModeProxy(decodeString(true, new int[]{}, "").intern());
        swigValues = new Welvavex360CheckIdModeProxy[]{TCID_Search, TCID_SearchAndMeasure, TCID_Always};
    }
}
