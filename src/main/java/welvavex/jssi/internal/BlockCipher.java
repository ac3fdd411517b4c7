/*
 * Runs a 16-round Feistel network over a 64-bit block held as four chars, writing the result back
 * into input and returning it as two ints. Round and whitening keys come from keys after an
 * in-place reversal that is undone before return, so the array is briefly altered.
 */
package welvavex.jssi.internal;

public class BlockCipher {
    public static int[] cipherBlock(char[] input, int[] keys, boolean decipher) {
        int n = 16;
        int i2 = (input[0] << 16) + input[1];
        int i3 = (input[2] << 16) + input[3];
        int i4 = 0;
        reverseArray(keys);
        while (i4 < n) {
            int g = keys[i4];
            int temp = g ^ i2;
            i2 = substitute(temp) ^ i3;
            i3 = temp;
            i4++;
            n = 16;
        }
        int i5 = i2 ^ keys[16];
        int i6 = keys[17] ^ i3;
        int[] out = {i6, i5};
        input[0] = (char) (i6 >>> 16);
        input[1] = (char) i6;
        input[2] = (char) (i5 >>> 16);
        input[3] = (char) i5;
        reverseArray(keys);
        return out;
    }

    private static void reverseArray(int[] arg) {
        for (int i = 0; i < arg.length / 2; i++) {
            int temp = arg[i];
            arg[i] = arg[arg.length - i - 1];
            arg[arg.length - i - 1] = temp;
        }
    }

    private static int substitute(int h) {
        CipherTables t = CipherTables.instance;
        // Computes ((S0 + S1) ^ S2) + S3 over the four bytes of h, high byte first, with int
        // wraparound.
        return t.sBoxes[3][h & 255] + ((t.sBoxes[0][h >>> 24] + t.sBoxes[1][(h >>> 16) & 255]) ^ t.sBoxes[2][(h >>> 8) & 255]);
    }
}
