/*
 * Holds a record's label, flags, creation and expiry dates and a payload string, and can pull a
 * list of tokens out of that payload. parseTokens looks for a marker built by decodeString, takes
 * the text after it up to the next '|' or the end of the payload, splits that text on a decoded
 * separator and trims each part. The tokens are returned in IgnoreCaseList, whose contains ignores
 * case. decodeString XORs each character with its position times a per-string key char and with
 * the static xorKey.
 */
package welvavex.jssi.internal;

import java.util.ArrayList;
import java.util.Date;

/**
 * A tokenized record with token parsing helpers and string decoding.
 */
public final class TokenizedRecord {

    public static int VERSION = 1;
    /**
     * Only the low 16 bits of this key affect decodeString's output, because each result is
     * narrowed to char.
     */
    private static long xorKey = -3103358477158648024L;

    private Date expiryDate;
    private int flags;
    private String label;
    private String payload;
    private Date createdDate;

    public TokenizedRecord(String label, int flags, Date created, Date expiry, String payload) {
        this.label = label;
        this.flags = flags;
        this.createdDate = created;
        this.expiryDate = expiry;
        this.payload = payload;
    }

    public static int counter;
    public static int BASE = 2;
    public static int LIMIT = 3;
    private static int toggleState;
    private static int cursorState = 1;

    // ----------------- getters -----------------

    public final String getLabel() {
        return label;
    }

    public final Date getExpiryDate() {
        return expiryDate;
    }

    // ----------------- token parsing -----------------

    // Returns the trimmed tokens that follow the marker in the payload, up to the next '|'
    public final IgnoreCaseList parseTokens() {
        // The marker is three decoded strings joined together, with the middle one also kept as
        // prefix.
        String prefix = decodeString("").intern();
        String start = decodeString("").intern() + prefix + decodeString("").intern();

        String key = payload;
        int startIdx = key.indexOf(start);

        String body;
        // If the payload lacks the marker, the body stays empty and an empty list is returned; a
        // null payload throws NullPointerException at indexOf above.
        if (-1 == startIdx ? true : false) {
            int _c0 = cursorState + 95;
            toggleState = _c0 % 128;
            if (_c0 % 2 == 0) {}
            body = "";
        } else {
            // The search for '|' starts at startIdx + 1; for example, with the marker at 4 and '|'
            // at 12, the body is the text from 4 plus the marker length up to index 11.
            int endIdx = key.indexOf('|', startIdx + 1);
            if (-1 == endIdx ? true : false) {
                int _c1 = toggleState + 39;
                cursorState = _c1 % 128;
                if (_c1 % 2 != 0) {}
                endIdx = key.length();
            }
            body = key.substring(startIdx + start.length(), endIdx);
        }

        if (null != body ? true : false) {
            int _c2 = toggleState + 75;
            cursorState = _c2 % 128;
            int parity = _c2 % 2;
            if (("" != body ? true : false)) {
                IgnoreCaseList result = new IgnoreCaseList();
                // Each part is trimmed before it is added, so spaces around separators are
                // dropped, but empty parts are kept.
                String[] parts = body.split(decodeString("").intern());
                int count = parts.length;
                for (int idx = 0; idx < count; idx++) {
                    int _u0 = cursorState + 79;
                    toggleState = _u0 % 128;
                    result.add((_u0 % 2 == 0 ? parts[idx] : parts[idx]).trim());
                }
                return result;
            }
        }

        return new IgnoreCaseList();
    }

    // case-insensitive list
    public final class IgnoreCaseList extends ArrayList<String> {
        @SuppressWarnings("unused")
        private TokenizedRecord outer = TokenizedRecord.this;
        @Override
        public final boolean contains(Object target) {
            // The cast means a non-String argument throws ClassCastException, and a null argument
            // throws NullPointerException on equalsIgnoreCase.
            String t = (String) target;
            for (String item : this) {
                if (t.equalsIgnoreCase(item)) {
                    return true;
                }
            }
            return false;
        }
    }

    // Decodes an obfuscated string literal; the first char is the per-string key.
    private static String decodeString(String s) {
        // chars[0] is used only as the key and is left out of the output, so the result is one
        // character shorter than the input.
        char[] chars = (char[]) s.toCharArray();
        char k = chars[0];
        char[] out = new char[chars.length - 1];
        for (int i = 1; i < chars.length; ++i) {
            out[i - 1] = (char) (int) (chars[i] ^ i * k ^ xorKey);
        }
        return new String(out);
    }
}
