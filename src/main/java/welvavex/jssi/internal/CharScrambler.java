/*
 * One carry-based mixing step that writes a value mod 65535 into arr and a quotient into result,
 * both at slot (pos + 3) % 4.
 */
package welvavex.jssi.internal;

public class CharScrambler {
    public static void scramble(char[] arr, char[] result, int pos) {
        char m1 = arr[pos % 4];
        char dr1 = result[(pos + 2) % 4];
        char resn = (char) ((m1 * 32718 + dr1) % 65535);
        char dr2 = result[(pos + 2) % 4];
        char m2 = arr[(pos + 3) % 4];
        result[(pos + 3) % 4] = (char) ((dr2 + (m2 * 32718)) / 65535);
        arr[(pos + 3) % 4] = resn;
    }
}
