/*
 * Java-side enumeration of four session states, each constant pairing a name rebuilt by
 * decodeString with an integer fetched from the native layer through WelvavexSsiGnssJNI. The
 * static initializer calls initStaticTables first, because decodeString reads the offsets and
 * tables it sets. swigValues is filled only after all four constants exist. swigToEnum maps a
 * native integer back to its constant, while swigValue and toString expose the two per-constant
 * fields.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public final class SessionStateProxy {
    private static short[] encodedShorts;
    private static int decodeBase;
    private static int decodeShift;
    private static int charOffset;
    private static byte[] encodedBytes;
    private static int cursorIndex = 1;
    private static int cursor;
    /**
     * Next value given out by the name-only constructor; the other two constructors reset it to
     * one past the value they store.
     */
    private static int swigNext;
    public static final SessionStateProxy SessionState_Undefined;
    public static final SessionStateProxy SessionState_Waiting;
    public static final SessionStateProxy SessionState_Active;
    public static final SessionStateProxy SessionState_Ready;
    /**
     * Lookup table for swigToEnum, in declaration order; the entry at the index equal to the value
     * is tried before any scan.
     */
    private static SessionStateProxy[] swigValues;
    private final String swigName;
    private final int swigValue;

    static {
        initStaticTables();
        SessionState_Undefined = new SessionStateProxy(decodeString((short) -45, (byte) 0, 2031960341, -74, 990054951).intern(),
                WelvavexSsiGnssJNI.SessionState_Undefined_get());
        SessionState_Waiting = new SessionStateProxy(decodeString((short) 89, (byte) 0, 2031960341, -74, 990054973).intern(),
                WelvavexSsiGnssJNI.SessionState_Waiting_get());
        SessionState_Active = new SessionStateProxy(decodeString((short) 95, (byte) 0, 2031960341, -74, 990054993).intern(),
                WelvavexSsiGnssJNI.SessionState_Active_get());
        SessionState_Ready = new SessionStateProxy(decodeString((short) -46, (byte) 0, 2031960341, -74, 990055012).intern(),
                WelvavexSsiGnssJNI.SessionState_Ready_get());
        swigValues = new SessionStateProxy[]{SessionState_Undefined, SessionState_Waiting, SessionState_Active,
                SessionState_Ready};
    }

    public final int swigValue() {
        return swigValue;
    }

    @Override
    public final String toString() {
        return swigName;
    }

    /**
     * Returns the constant whose swigValue equals value, or throws IllegalArgumentException naming
     * the class and the value when none matches.
     */
    public static SessionStateProxy swigToEnum(int value) {
        SessionStateProxy[] values = SessionStateProxy.swigValues;
        int notNegative = 28;
        // Fast path: when value is below the table length and the constant at that index carries
        // that same value, it is returned without scanning. Both branches chosen by the counter's
        // parity reduce to value >= 0, so a negative value always falls through to the scan.
        if ((value < values.length ? 59 : 28) == 59) {
            int counter = cursorIndex + 15;
            cursor = counter % 128;
            if (((counter % 2 != 0 ? 40 : 39) != 40 ? (value < 0 ? 12 : notNegative) != 12 : (value >= 0 ? 96 : 53) != 53)
                    && (SessionStateProxy.swigValues[value].swigValue == value ? 0 : 1) != 1) {
                return SessionStateProxy.swigValues[value];
            }
        }
        // Linear scan for native values that differ from their index; for example, if the getters
        // returned 0, 2, 5, 6, value 5 is found at index 2.
        for (int index = 0; (index < SessionStateProxy.swigValues.length ? 9 : 46) == 9; index++) {
            int counter = cursorIndex + 69;
            cursor = counter % 128;
            int parity = counter % 2;
            if ((SessionStateProxy.swigValues[index].swigValue == value ? 0 : 1) != 1) {
                int next = cursorIndex + 81;
                cursor = next % 128;
                // Both branches return the same entry, so the parity test never changes the
                // result.
                if ((next % 2 != 0 ? 7 : 90) != 7) {
                    return SessionStateProxy.swigValues[index];
                }
                return SessionStateProxy.swigValues[index];
            }
        }
        // Reached only when no constant carries value; the message joins two decoded fragments
        // with the class and the value.
        throw new IllegalArgumentException(decodeString((short) 114, (byte) 0, 2031960336, -74, 990054931).intern()
                + String.valueOf(SessionStateProxy.class)
                + decodeString((short) 104, (byte) 0, 2031960290, -74, 990054939).intern() + value);
    }

    private SessionStateProxy(String swigName) {
        this.swigName = swigName;
        swigValue = swigNext++;
    }

    /**
     * Explicit-value constructor used by every constant here; it moves swigNext to one past value,
     * so value 3 leaves swigNext at 4 for any later auto-numbered constant.
     */
    private SessionStateProxy(String swigName, int swigValue) {
        this.swigName = swigName;
        this.swigValue = swigValue;
        swigNext = swigValue + 1;
    }

    /**
     * Alias constructor: takes another constant's value under its own name and moves swigNext past
     * that value.
     */
    private SessionStateProxy(String swigName, SessionStateProxy proxy) {
        this.swigName = swigName;
        swigValue = proxy.swigValue;
        swigNext = swigValue + 1;
    }

    // Rebuilds an encoded string from the static tables, one char at a time.
    private static String decodeString(short delta, byte mask, int firstChar, int length, int start) {
        StringBuilder builder = new StringBuilder();
        // length plus decodeShift decides where the char count comes from; in every shown call -74
        // + 73 = -1, so the count is read from a table rather than derived from the argument.
        int count = length + SessionStateProxy.decodeShift;
        int fromTable;
        if ((count == -1 ? 49 : 53) != 49) {
            fromTable = 0;
        } else {
            int counter = cursorIndex + 47;
            cursor = counter % 128;
            int parity = counter % 2;
            fromTable = 1;
        }
        // The count entry sits at decodeBase + start; with decodeBase -990054931 and start
        // 990054951 that is index 20. The shorts table is read when encodedBytes is null and the
        // bytes table otherwise, whatever the counter's parity.
        if ((fromTable != 0 ? 1 : 0) != 0) {
            int counter = cursorIndex + 17;
            cursor = counter % 128;
            if ((counter % 2 != 0 ? 0 : 1) != 0 ? (SessionStateProxy.encodedBytes != null ? 4 : 35) == 35
                    : (SessionStateProxy.encodedBytes != null ? 76 : 27) != 76) {
                count = (short) (SessionStateProxy.encodedShorts[SessionStateProxy.decodeBase + start] + SessionStateProxy.decodeShift);
            } else {
                count = (byte) (SessionStateProxy.encodedBytes[SessionStateProxy.decodeBase + start] + SessionStateProxy.decodeShift);
            }
        }
        // A count of zero or less returns an empty string.
        if ((count > 0 ? 0 : 1) == 0) {
            // When the count came from a table, position starts at start + decodeBase + count - 1
            // and moves backward, so every char after the first is read in reverse table order.
            int position = start + count - 2 + SessionStateProxy.decodeBase + ((fromTable != 0 ? 0 : 1) != 1 ? 1 : 0);
            char current = (char) (firstChar + charOffset);
            builder.append(current);
            // Each further char is the previous one plus (entry + delta) XOR mask; mask is 0 in
            // every shown call, so the XOR leaves the sum unchanged.
            for (int index = 1; (index < count ? 94 : 76) != 76; index++) {
                int counter = cursor + 119;
                cursorIndex = counter % 128;
                int nextPosition;
                if ((counter % 2 == 0 ? 99 : 86) != 99 ? (SessionStateProxy.encodedBytes != null ? 0 : 1) != 0
                        : (SessionStateProxy.encodedBytes != null ? 58 : 30) != 58) {
                    short[] shorts = SessionStateProxy.encodedShorts;
                    nextPosition = position - 1;
                    current += (short) (shorts[position] + delta) ^ mask;
                } else {
                    byte[] bytes = SessionStateProxy.encodedBytes;
                    nextPosition = position - 1;
                    current += (byte) (bytes[position] + delta) ^ mask;
                }
                position = nextPosition;
                builder.append(current);
            }
        }
        return builder.toString();
    }

    static void initStaticTables() {
        // Must run before any decodeString call, which is why the static initializer calls it
        // first.
        decodeShift = 73;
        charOffset = -2031960258;
        decodeBase = -990054931;
        encodedBytes = new byte[]{};
    }
}
