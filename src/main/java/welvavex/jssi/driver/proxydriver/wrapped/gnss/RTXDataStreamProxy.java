/*
 * Defines four typed constants for data stream choices, each pairing a display name with the int
 * value passed to native code. The static block first fills the character table, then builds the
 * constants in order so the shared counter hands out 0 to 3. It finally records them in the lookup
 * array that swigToEnum searches, and each name comes from decodeString reshaping a slice of that
 * table.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public final class RTXDataStreamProxy {
    public static final RTXDataStreamProxy RTXDataStream_RTXAUTO;
    public static final RTXDataStreamProxy RTXDataStream_RTXIP;
    public static final RTXDataStreamProxy RTXDataStream_RTXEU;
    public static final RTXDataStreamProxy RTXDataStream_RTXNA;
    /**
     * Holds the constants in creation order; swigToEnum relies on index i holding value i for its
     * direct hit.
     */
    private static RTXDataStreamProxy[] swigValues;
    /**
     * Next value for a constant built without an explicit one; each constructor moves it past the
     * value it used.
     */
    private static int swigNext;
    private final int swigValue;
    private final String swigName;

    public final int swigValue() {
        return this.swigValue;
    }

    @Override
    public final String toString() {
        return this.swigName;
    }

    public static RTXDataStreamProxy swigToEnum(int swigValue) {
        // With values 0 to 3 as built here, swigToEnum(2) reads index 2 directly; the loop below
        // covers arrays where an index and its value differ, and an unmatched value such as 7 ends
        // in the exception.
        if ((swigValue < swigValues.length) && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue) {
            return swigValues[swigValue];
        } else {
            for (int i = 0; i < swigValues.length; ++i) {
                if (swigValues[i].swigValue == swigValue) {
                    return swigValues[i];
                }
            }

            throw new IllegalArgumentException(decodeString(true, new int[0], "").intern() + RTXDataStreamProxy.class + decodeString(false, new int[0], "").intern() + swigValue);
        }
    }

    private RTXDataStreamProxy(String swigName) {
        this.swigName = swigName;
        this.swigValue = swigNext++;
    }

    private RTXDataStreamProxy(String swigName, int swigValue) {
        this.swigName = swigName;
        this.swigValue = swigValue;
        swigNext = swigValue + 1;
    }

    private RTXDataStreamProxy(String swigName, RTXDataStreamProxy swigEnum) {
        this.swigName = swigName;
        this.swigValue = swigEnum.swigValue;
        swigNext = this.swigValue + 1;
    }

    // Decodes a slice of charTable: p holds offset, length, shift and rotation; the key bits
    // rebuild each char from its predecessor, then the slice is rotated, optionally reversed and shifted.
    private static String decodeString(boolean reverse, int[] p, String s) {
        try {
            byte[] key = s != null ? s.getBytes("") : null;

            int offset = p[0];
            int len = p[1];
            int shift = p[2];
            int swap = p[3];
            char[] a = new char[len];

            System.arraycopy(charTable, offset, a, 0, len);
            if (key != null) {
                char[] result = new char[len];
                char previous = 0;

                for (int i = 0; i < len; ++i) {
                    if (key[i] == 1) {
                        result[i] = (char) ((a[i] << 1) + 1 - previous);
                    } else {
                        result[i] = (char) ((a[i] << 1) - previous);
                    }
                    previous = result[i];
                }

                a = result;
            }

            // Rotates left by swap places: for len 5 and swap 2, split is 3, so the first two
            // chars move to the end and the last three to the front.
            if (swap > 0) {
                char[] tmp = new char[len];
                System.arraycopy(a, 0, tmp, 0, len);
                int split = len - swap;
                System.arraycopy(tmp, 0, a, split, swap);
                System.arraycopy(tmp, swap, a, 0, split);
            }

            char[] out;
            if (reverse) {
                out = new char[len];

                for (int i = 0; i < len; ++i) {
                    out[i] = a[len - i - 1];
                }
            } else {
                out = a;
            }

            // The shift is applied after any reversal and lowers every char by the same amount.
            if (shift > 0) {
                for (int i = 0; i < len; ++i) {
                    out[i] -= p[2];
                }
            }

            return new String(out);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable leaves unchanged; the
        // RuntimeException return type only lets callers write throw rethrowUnchecked(...) as a
        // terminating statement.
        throw (T) thrown;
    }

    static {
        // Must run before any decodeString call, since decoding copies from charTable.
        initTables();
        RTXDataStream_RTXAUTO = new RTXDataStreamProxy(decodeString(false, new int[0], "").intern());
        RTXDataStream_RTXIP = new RTXDataStreamProxy(decodeString(true, new int[0], "").intern());
        RTXDataStream_RTXEU = new RTXDataStreamProxy(decodeString(false, new int[0], "").intern());
        RTXDataStream_RTXNA = new RTXDataStreamProxy(decodeString(true, new int[0], null).intern());
        // Array order matches construction order, so each constant sits at the index equal to its
        // value.
        swigValues = new RTXDataStreamProxy[]{RTXDataStream_RTXAUTO, RTXDataStream_RTXIP, RTXDataStream_RTXEU, RTXDataStream_RTXNA};
    }

    /**
     * Has no initializer, so this declaration after the static block does not overwrite the table
     * initTables set.
     */
    private static char[] charTable;

    static void initTables() {
        charTable = new char[0];
    }
}
