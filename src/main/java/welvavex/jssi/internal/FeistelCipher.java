package welvavex.jssi.internal;

/**
 * Two-word Feistel rounds with forward/reverse key order.
 */
public class FeistelCipher {

    /**
     * @param w0 left word of the block
     * @param w1 right word of the block
     * @param forward2Reverse if false, the key array is used in reverse order (and restored afterwards)
     * @param rounds rounds count
     * @param keys round key array
     * @param tables S-box tables
     * @param out output buffer for the two result words
     */
    public static void feistelRounds(int w0, int w1, boolean forward2Reverse, int rounds, int[] keys, int[][] tables, int[] out) {
        if (!forward2Reverse)
            reverseWords(keys);
        for (int r = 0; r < rounds; r++) {
            int t = w0 ^ keys[r];
            int mix = ((tables[0][t >>> 24]
                    + tables[1][(t >>> 16) & 0xFF])
                    ^ tables[2][(t >>> 8) & 0xFF])
                    + tables[3][t & 0xFF];
            w0 = w1 ^ mix;
            w1 = t;
        }
        out[0] = w1 ^ keys[keys.length - 1];
        out[1] = w0 ^ keys[keys.length - 2];
        if (!forward2Reverse)
            reverseWords(keys);
    }

    /** In-place word-order flip. */
    private static void reverseWords(int[] ks) {
        for (int i = 0; i < ks.length / 2; i++) {
            int t = ks[i];
            ks[i] = ks[ks.length - i - 1];
            ks[ks.length - i - 1] = t;
        }
    }
}
