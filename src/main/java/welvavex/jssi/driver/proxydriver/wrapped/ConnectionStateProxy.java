/*
 * Defines six connection-state constants in the SWIG typesafe-enum style, each carrying an int
 * code for native calls and a name returned by toString. The static block fills the character
 * table first, then builds each constant with a name from decodeString, numbering them 0 to 5 in
 * declaration order through swigNext, and finally stores them in swigValues. swigToEnum maps a
 * native code back to its constant, and its failure message also comes from decodeString.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public final class ConnectionStateProxy {
    /**
     * Next code handed out by the one-argument constructor; it starts at 0, and the other
     * constructors reset it to one past their explicit value, so later constants continue from
     * there.
     */
    private static int swigNext;
    private static ConnectionStateProxy[] swigValues;
    public static final ConnectionStateProxy CS_CONNECTED;
    public static final ConnectionStateProxy CS_CONNECTING;
    public static final ConnectionStateProxy CS_DISCONNECTED;
    public static final ConnectionStateProxy CS_DISCONNECTING;
    public static final ConnectionStateProxy CS_LINKDOWN;
    public static final ConnectionStateProxy CS_LINKTEMPDOWN;
    // Counters updated alongside the string decoding; their values are never used for results.
    private static  int indexCursor = 1;
    private static int stepCounter;
    private static char[] encodedChars;

    private final int swigValue;
    private final String swigName;

    public final int swigValue() {
        return this.swigValue;
    }

    public final String toString() {
        return this.swigName;
    }

    /**
     * Tries the slot at index swigValue first, which hits whenever codes match positions, as they
     * do for these six constants; otherwise it scans every entry and throws
     * IllegalArgumentException naming the class and the code.
     */
    public static ConnectionStateProxy swigToEnum(int swigValue) {
        if ((swigValue < swigValues.length ? 0 : 1) == 0) {
            int next = indexCursor + 121;
            stepCounter = next % 128;
            int parity = next % 2;
            if ((swigValue >= 0 ? 0 : 1) == 0) {
                int nextCursor = stepCounter + 97;
                indexCursor = nextCursor % 128;
                int cursorParity = nextCursor % 2;
                if ((swigValues[swigValue].swigValue == swigValue ? 36 : 92) == 36) {
                    return swigValues[swigValue];
                }
            }
        }
        // Both arms of the parity test below compare the same code, so the scan returns the first
        // constant whose swigValue equals the argument, whatever the counters hold.
        for (int counter = 0; (counter < swigValues.length ? 25 : 76) == 25; counter++) {
            int next = stepCounter + 47;
            indexCursor = next % 128;
            if ((next % 2 == 0 ? 1 : 0) != 0 ? (swigValues[counter].swigValue == swigValue ? 72 : 8) != 8
                    : (swigValues[counter].swigValue == swigValue ? 34 : 96) != 96) {
                return swigValues[counter];
            }
        }
        throw new IllegalArgumentException(decodeString(true, new int[]{}, "").intern() + String.valueOf(ConnectionStateProxy.class)
                + decodeString(false, new int[]{}, "").intern() + swigValue);
    }

    private ConnectionStateProxy(String swigName) {
        this.swigName = swigName;
        int i = swigNext;
        swigNext = i + 1;
        this.swigValue = i;
    }

    private ConnectionStateProxy(String swigName, int swigValue) {
        this.swigName = swigName;
        this.swigValue = swigValue;
        swigNext = swigValue + 1;
    }

    /**
     * Aliases another constant's code, so two distinct objects can share one swigValue and later
     * constants continue after it.
     */
    private ConnectionStateProxy(String swigName, ConnectionStateProxy swigEnum) {
        this.swigName = swigName;
        this.swigValue = swigEnum.swigValue;
        swigNext = this.swigValue + 1;
    }

    static {
        // The table has to be filled before any decodeString call below, because each name is
        // sliced from it.
        initDecoderTable();
        CS_CONNECTED = new ConnectionStateProxy(decodeString(true, new int[]{}, "").intern());
        CS_CONNECTING = new ConnectionStateProxy(decodeString(true, new int[]{}, "").intern());
        CS_DISCONNECTED = new ConnectionStateProxy(decodeString(true, new int[]{}, "").intern());
        CS_DISCONNECTING = new ConnectionStateProxy(decodeString(true, new int[]{}, "").intern());
        CS_LINKDOWN = new ConnectionStateProxy(decodeString(false, new int[]{}, "").intern());
        CS_LINKTEMPDOWN = new ConnectionStateProxy(decodeString(true, new int[]{}, "").intern());
        // Built after all six constants, in the same order as their codes, which the index fast
        // path in swigToEnum relies on.
        swigValues = new ConnectionStateProxy[]{CS_CONNECTED, CS_CONNECTING, CS_DISCONNECTED, CS_DISCONNECTING, CS_LINKDOWN, CS_LINKTEMPDOWN};
    }

    // Decodes an obfuscated string from the encoded character table.
    private static String decodeString(boolean socketestablished_set, int[] portnum_serversock, String socketestablished_get)
    {

        try
        {
            // A non-null string is turned into its bytes, which then act as one flag per output
            // character.
            Object maxport = socketestablished_get;
            if ((socketestablished_get != null ? 0 : 1) == 0) {
                int next = indexCursor + 87;
                stepCounter = next % 128;
                int parity = next % 2;
                maxport = socketestablished_get.getBytes("");
            }
            byte[] serverport = (byte[])maxport;

            // The int array carries four parameters: the start offset into the table, the slice
            // length, an amount subtracted from every character, and a rotation count.
            int serversock = portnum_serversock[0];
            int arrayLength = portnum_serversock[1];
            int connectionserversock = portnum_serversock[2];
            int modulusvalue = portnum_serversock[3];

            char[] encodedStringchars = ConnectionStateProxy.encodedChars;
            char[] encodedStringChars = new char[arrayLength];
            System.arraycopy(encodedStringchars, serversock, encodedStringChars, 0, arrayLength);
            char[] resultBytesArray;
            if ((serverport != null ? 40 : 62) != 40) {
                resultBytesArray = encodedStringChars;
            } else {
                resultBytesArray = new char[arrayLength];
                char uncheckedpassword = '\0';
                // Each output character is the table character shifted left once, plus one when
                // its flag byte equals 1, minus the previous output character. For example, table
                // char 5 with flag 1 after a previous output of 3 gives 10+1-3=8.
                for (int counter1 = 0; (counter1 < arrayLength ? 0 : 1) != 1; counter1++) {
                    int next = indexCursor + 125;
                    stepCounter = next % 128;
                    if ((next % 2 != 0 ? 9 : 67) != 67 ? (serverport[counter1] == 1 ? 95 : 52) == 52 : (serverport[counter1] == 1 ? 21 : 37) != 21) {
                        resultBytesArray[counter1] = (char) ((encodedStringChars[counter1] << 1) - uncheckedpassword);
                    } else {
                        resultBytesArray[counter1] = (char) ((encodedStringChars[counter1] << 1) + 1 - uncheckedpassword);
                    }
                    uncheckedpassword = resultBytesArray[counter1];
                }
            }
            // A positive count rotates the characters left. With length 5 and count 2, abcde is
            // copied aside, its first two characters land at positions 3 and 4 and the rest at 0
            // to 2, giving cdeab.
            if ((modulusvalue > 0 ? 17 : 50) != 50) {
                int next = indexCursor + 15;
                stepCounter = next % 128;
                if (next % 2 != 0) {
                }
                char[] modCharsArray = new char[arrayLength];

                System.arraycopy(resultBytesArray, 0, modCharsArray, 0, arrayLength);

                int counter3 = arrayLength - modulusvalue;

                System.arraycopy(modCharsArray, 0, resultBytesArray, counter3, modulusvalue);

                System.arraycopy(modCharsArray, modulusvalue, resultBytesArray, 0, counter3);
            }
            char[] chars;
            // When the boolean flag is set, the characters are reversed, so position 0 takes the
            // last character.
            if ((socketestablished_set ? 48 : 69) != 69) {
                int next = stepCounter + 43;
                indexCursor = next % 128;
                if (next % 2 == 0) {
                }
                chars = new char[arrayLength];

                for (int serverserversock = 0; (serverserversock < arrayLength ? 1 : 0) != 0; serverserversock++) {
                    chars[serverserversock] = resultBytesArray[arrayLength - serverserversock - 1];
                }
            } else {
                chars = resultBytesArray;
            }
            // A positive third parameter is subtracted from every character; both parity branches
            // do the same subtraction.
            if ((connectionserversock > 0 ? 1 : 0) == 1) {
                for (int counter6 = 0; (counter6 < arrayLength ? 86 : 67) != 67; counter6++) {
                    int next = indexCursor + 1;
                    stepCounter = next % 128;
                    if ((next % 2 != 0 ? 16 : 74) != 16) {
                        chars[counter6] -= portnum_serversock[2];
                    } else {
                        chars[counter6] -= portnum_serversock[2];
                    }
                }
            }

            return new String(chars);
        }
        catch (Throwable throwable)
        {
            // Any failure, checked or not, propagates through rethrow unwrapped and without being
            // declared.
            throw rethrow(throwable);
        }
    }

    static void initDecoderTable() {
        encodedChars = new char[]{};
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
