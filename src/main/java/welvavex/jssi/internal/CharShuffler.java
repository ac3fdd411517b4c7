package welvavex.jssi.internal;

/**
 * Character permutation.
 */
public class CharShuffler {

    /**
     * Reorders c by key bits: the first four chars whose key bit is set go to
     * positions 0..3, the others follow from position 4 on.
     *
     * @param key bitmask
     * @param c   chars
     */
    public static char[] permuteChars(long key, char[] c) {
        char[] p = new char[c.length];
        int low = 4;
        int high = 0;
        for (int i = 0; i < c.length; i++) {
            if ((key >>> i & 1) == 1 && high < 4 || low >= p.length) {
                p[high++] = c[i];
            } else {
                p[low++] = c[i];
            }
        }
        return p;
    }
}
