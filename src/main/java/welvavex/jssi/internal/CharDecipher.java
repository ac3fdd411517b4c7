/*
 * Runs 16 TEA-style subtracting rounds in place on v[0] and v[1], and the char casts keep every
 * value to 16 bits.
 */
package welvavex.jssi.internal;

public class CharDecipher {
    public static void decipherChars(char[] v, char k1, char k2, char k3, char k4) {
        char n = '\ue370';
        for (int i = 0; i < 16; i++) {
            v[1] = (char) (v[1] - (((v[0] + n) ^ ((v[0] << 4) + k3)) ^ ((v[0] >>> 5) + k4)));
            int n2 = (v[1] + n) ^ ((v[1] << 4) + k1);
            v[0] = (char) (v[0] - (((v[1] >>> 5) + k2) ^ n2));
            n -= 40503;
        }
    }
}
