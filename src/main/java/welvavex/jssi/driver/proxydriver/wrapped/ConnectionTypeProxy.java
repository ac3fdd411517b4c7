/*
 * Defines eighteen connection-type constants in the SWIG typesafe-enum style, each holding an int
 * code for native calls and a name for toString. Names come from decodeString, which XORs a slice
 * of a shared character table. The static block sets that table and its key first, then creates
 * the constants in order so they get codes 0 to 17, then stores them in swigValues for swigToEnum.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public final class ConnectionTypeProxy {
    private static int swigNext;
    private static ConnectionTypeProxy[] swigValues;
    public static final ConnectionTypeProxy CT_BLUETOOTH;
    public static final ConnectionTypeProxy CT_WIFI;
    public static final ConnectionTypeProxy CT_TCPIP;
    public static final ConnectionTypeProxy CT_BLUETOOTHRADIO;
    public static final ConnectionTypeProxy CT_USB;
    public static final ConnectionTypeProxy CT_ONBOARD_SERIAL;
    public static final ConnectionTypeProxy CT_EMPOWER;
    public static final ConnectionTypeProxy CT_INTERNAL;
    public static final ConnectionTypeProxy CT_INTERNAL_USB;
    public static final ConnectionTypeProxy CT_INTERNAL_SERIAL;
    public static final ConnectionTypeProxy CT_INTERNAL_BLUETOOTHSOCKET;
    public static final ConnectionTypeProxy CT_INTERNAL_TCPIP;
    public static final ConnectionTypeProxy CT_INTERNAL_BLUETOOTHRADIO;
    public static final ConnectionTypeProxy CT_INTERNAL_RADIO;
    public static final ConnectionTypeProxy CT_INTERNAL_BLUETOOTHRADIOBASE;
    public static final ConnectionTypeProxy CT_INTERNAL_RADIOBASE;
    public static final ConnectionTypeProxy CT_INTERNAL_DEVICESERVER;
    public static final ConnectionTypeProxy CT_INTERNAL_SERIALVIAIP;
    // Counters updated alongside the lookups; their values are never used for results.
    private static  int indexSeed = 0;
    private static int stepCounter = 1;
    private static long xorKey;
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
     * Accepts the slot at index swigValue only if that constant's code matches; otherwise it scans
     * all constants in order. An unmatched code raises IllegalArgumentException, whose message
     * pieces are decoded from table slices at offsets 0 and 8.
     */
    public static ConnectionTypeProxy swigToEnum(int swigValue) {
        ConnectionTypeProxy[] swigValues = ConnectionTypeProxy.swigValues;
        int matchFlag = 1;
        // Negative or too-large codes skip the fast path and go straight to the scan, which finds
        // nothing because the codes here run 0 to 17, and then throws.
        if ((swigValue < swigValues.length ? 0 : 1) != 1 && (swigValue >= 0 ? 0 : 1) == 0) {
            int next = stepCounter + 109;
            indexSeed = next % 128;
            int parity = next % 2;
            if ((ConnectionTypeProxy.swigValues[swigValue].swigValue != swigValue ? 0 : matchFlag) != 0) {
                return ConnectionTypeProxy.swigValues[swigValue];
            }
        }
        // The parity value computed in each pass has no effect on which constant is returned.
        for (int counter = 0; (counter < ConnectionTypeProxy.swigValues.length ? 48 : 85) == 48; counter++) {
            int next = stepCounter + 79;
            indexSeed = next % 128;
            int parity = next % 2;
            if ((ConnectionTypeProxy.swigValues[counter].swigValue == swigValue ? 39 : 66) == 39) {
                return ConnectionTypeProxy.swigValues[counter];
            }
        }
        throw new IllegalArgumentException(decodeString(8, '\0', 0).intern() + String.valueOf(ConnectionTypeProxy.class)
                + decodeString(12, '\u5647', 8).intern() + swigValue);
    }

    private ConnectionTypeProxy(String swigName) {
        this.swigName = swigName;
        // Codes come from swigNext, which starts at 0 and is bumped once per constant, so each
        // constant's position in the static block equals its code.
        int i = swigNext;
        swigNext = i + 1;
        this.swigValue = i;
    }

    /**
     * An explicit code also moves swigNext to one past it; for example, 20 makes the next
     * one-argument constant 21.
     */
    private ConnectionTypeProxy(String swigName, int swigValue) {
        this.swigName = swigName;
        this.swigValue = swigValue;
        swigNext = swigValue + 1;
    }

    private ConnectionTypeProxy(String swigName, ConnectionTypeProxy swigEnum) {
        this.swigName = swigName;
        this.swigValue = swigEnum.swigValue;
        swigNext = this.swigValue + 1;
    }

    static {
        initDecoderTable();
        // Each call reads the slice that follows the previous one: offset 20 plus length 12 gives
        // the next offset 32, then 32+7=39, and so on up to 303+23=326. The two exception-message
        // slices occupy 0 to 19.
        CT_BLUETOOTH = new ConnectionTypeProxy(decodeString(12, '\0', 20).intern());
        CT_WIFI = new ConnectionTypeProxy(decodeString(7, '\ubed2', 32).intern());
        CT_TCPIP = new ConnectionTypeProxy(decodeString(8, '\0', 39).intern());
        CT_BLUETOOTHRADIO = new ConnectionTypeProxy(decodeString(17, '\u51f8', 47).intern());
        CT_USB = new ConnectionTypeProxy(decodeString(6, '\0', 64).intern());
        CT_ONBOARD_SERIAL = new ConnectionTypeProxy(decodeString(17, '\0', 70).intern());
        CT_EMPOWER = new ConnectionTypeProxy(decodeString(10, '\ub3a4', 87).intern());
        CT_INTERNAL = new ConnectionTypeProxy(decodeString(11, '\0', 97).intern());
        CT_INTERNAL_USB = new ConnectionTypeProxy(decodeString(15, '\0', 108).intern());
        CT_INTERNAL_SERIAL = new ConnectionTypeProxy(decodeString(18, '\0', 123).intern());
        CT_INTERNAL_BLUETOOTHSOCKET = new ConnectionTypeProxy(decodeString(27, '\u680a', 141).intern());
        CT_INTERNAL_TCPIP = new ConnectionTypeProxy(decodeString(17, '\0', 168).intern());
        CT_INTERNAL_BLUETOOTHRADIO = new ConnectionTypeProxy(decodeString(26, '\ud630', 185).intern());
        CT_INTERNAL_RADIO = new ConnectionTypeProxy(decodeString(17, '\0', 211).intern());
        CT_INTERNAL_BLUETOOTHRADIOBASE = new ConnectionTypeProxy(decodeString(30, '\u95af', 228).intern());
        CT_INTERNAL_RADIOBASE = new ConnectionTypeProxy(decodeString(21, '\0', 258).intern());
        CT_INTERNAL_DEVICESERVER = new ConnectionTypeProxy(decodeString(24, '\0', 279).intern());
        CT_INTERNAL_SERIALVIAIP = new ConnectionTypeProxy(decodeString(23, '\0', 303).intern());
        swigValues = new ConnectionTypeProxy[]{
                CT_BLUETOOTH,
                CT_WIFI,
                CT_TCPIP,
                CT_BLUETOOTHRADIO,
                CT_USB,
                CT_ONBOARD_SERIAL,
                CT_EMPOWER,
                CT_INTERNAL,
                CT_INTERNAL_USB,
                CT_INTERNAL_SERIAL,
                CT_INTERNAL_BLUETOOTHSOCKET,
                CT_INTERNAL_TCPIP,
                CT_INTERNAL_BLUETOOTHRADIO,
                CT_INTERNAL_RADIO,
                CT_INTERNAL_BLUETOOTHRADIOBASE,
                CT_INTERNAL_RADIOBASE,
                CT_INTERNAL_DEVICESERVER,
                CT_INTERNAL_SERIALVIAIP
        };
    }

    // Decodes an obfuscated string from the encoded character table.
    private static String decodeString(int length, char key, int offset) {
        // Each character is the table character at offset+index XORed with index times xorKey and
        // with key. The result is cast to int and then to char, so only its low 16 bits survive;
        // at index 0 the xorKey term is 0.
        char[] decoded = new char[length];
        // offset+length must not exceed the table size, or the read throws
        // ArrayIndexOutOfBoundsException.
        for (int index = 0; (index < length ? 33 : 65) == 33; index++) {
            decoded[index] = (char) (int) (encodedChars[offset + index] ^ index * xorKey ^ key);
        }
        return new String(decoded);
    }

    static void initDecoderTable() {
        // Must run before any decodeString call, since both the key and the table are read there.
        xorKey = 2653308305452210070L;
        encodedChars = new char[]{};
    }

}
