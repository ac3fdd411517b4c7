/*
 * Formats a double temperature value as text using a printf-style pattern, and does not support
 * parsing. The pattern is built once per instance from two decoded text fragments with the
 * precision from getPrecision between them. Formatting uses the locale from getLocale. The static
 * initializer must fill the tables and offsets before any pattern is decoded.
 */
package welvavex.jssi.components.core.format;

import java.util.Locale;

public class UnitsTemperature extends Units {

    private static int indexOffset;
    private static byte[] byteTable;
    private static int stateSlot;
    private static int slotCounter = 1;

    private static int baseIndex;

    private static int charOffset;

    static {
        // Runs before any instance exists, so the field initializer at formatString always finds
        // the offsets and tables set.
        initTables();
    }

    private static short[] shortTable;

    /**
     * Field initializers run after super(Locale.ROOT, 1) returns, so getPrecision already reflects
     * whatever the superclass set up.
     */
    private final String formatString = decode(808072433, (short) 0, -1925836987, -21342, (byte) 0).intern() + getPrecision()
            + decode(808072435, (short) 0, -1925836922, -21342, (byte) 0).intern();

    public UnitsTemperature(){
        super(Locale.ROOT, 1);
    }

    @Override
    public String format(final double value){
        final Locale _local = getLocale();

        // The value is boxed because String.format takes varargs objects.
        final String format = String.format(_local, formatString, Double.valueOf(value));

        return format;
    }

    @Override
    public double parse(final String value){
        // Every call throws, with the rejected input embedded in the message.
        throw new RuntimeException(String.format(decode(808072439, (short) 0, -1925836912, -21342, (byte) 0).intern(), value));
    }

    // Decodes an obfuscated string from the static tables.
    private static String decode(final int index, final short addend, final int firstChar, final int lengthKey, final byte xorKey) {
        final StringBuilder sb = new StringBuilder();
        // The stored length is the sum of the key and indexOffset; when that sum is exactly -1,
        // the real length is read from a table entry at baseIndex + index instead.
        int length = lengthKey + indexOffset;
        int lengthFromTable;
        if (length == -1) {
            lengthFromTable = 1;
        } else {
            lengthFromTable = 0;
        }
        if ((lengthFromTable != 0 ? 20 : 60) != 60) {
            // The short table is used only when byteTable is null; otherwise the byte table
            // supplies the entry.
            if ((byteTable != null ? 72 : 58) != 72) {
                length = (short) (shortTable[baseIndex + index] + indexOffset);
            } else {
                length = (byte) (byteTable[baseIndex + index] + indexOffset);
            }
        }

        // A length of zero or less yields an empty string.
        if ((length > 0 ? 70 : 59) != 59) {
            int counter = slotCounter + 103;
            stateSlot = counter % 128;
            int parity = counter % 2;
            // Characters are read backwards from this start; the extra 1 applies only when the
            // length came from a table.
            int position = index + length - 2 + baseIndex + ((lengthFromTable != 0 ? 2 : 41) != 41 ? 1 : 0);
            // The first character comes straight from firstChar plus charOffset; each later one
            // adds the next table entry (plus addend, then XOR xorKey) to the previous character.
            char cs = (char) (firstChar + charOffset);
            sb.append(cs);

            for (int i = 1; (i < length ? 81 : 78) == 81; i++) {
                int loopCounter = slotCounter + 3;
                stateSlot = loopCounter % 128;
                int nextPosition;
                // Both parity branches reduce to the same test: shorts when byteTable is null,
                // bytes otherwise.
                if ((loopCounter % 2 != 0 ? 0 : 1) != 1 ? (byteTable != null ? 1 : 0) == 0
                        : (byteTable != null ? 80 : 83) != 80) {
                    short[] shorts = shortTable;
                    nextPosition = position - 1;
                    cs += (short) (shorts[position] + addend) ^ xorKey;
                } else {
                    byte[] bytes = byteTable;
                    nextPosition = position - 1;
                    cs += (byte) (bytes[position] + addend) ^ xorKey;
                }
                position = nextPosition;
                sb.append(cs);
            }
        }
        return sb.toString();
    }

    static void initTables() {
        shortTable = new short[]{};

        indexOffset = 21341;

        charOffset = 1925837024;

        baseIndex = -808072433;
    }
}
