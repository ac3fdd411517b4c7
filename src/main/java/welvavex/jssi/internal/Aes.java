/*
 * Builds the AES S-box, its inverse, four InvMixColumns lookup tables and the round constants once
 * in the static initializer, then uses them to expand a 16-byte key. expandKey yields the forward
 * schedule as big-endian words, and encryptBlock derives the reversed schedule from it. Both read
 * only these static tables, which Java fills on first use of the class.
 */
package welvavex.jssi.internal;

public class Aes {
    static final byte[] sbox = new byte[256];
    static final byte[] inverseSbox = new byte[256];
    /**
     * t0[y] packs inverseSbox[y] times 14, 9, 13 and 11 in GF(2^8), high byte first; t1, t2 and t3
     * hold that word rotated right by 8, 16 and 24 bits.
     */
    static final int[] t0 = new int[256];
    static final int[] t1 = new int[256];
    static final int[] t2 = new int[256];
    static final int[] t3 = new int[256];
    private static int[] roundConstants = new int[10];

    /**
     * The result can keep bits above bit 7, which callers drop with a byte cast; e.g. 0x81 rotated
     * by 1 gives 0x103, stored as 0x03.
     */
    private static int rotateByte(byte octet, int bits) {
        int intVal = octet & 255;
        return (intVal << bits) | (intVal >> (8 - bits));
    }

    public static byte[][] splitWord(int word) {
        byte[][] quadOctet = new byte[4][];
        for (int i = 0; i < 4; i++) {
            int shifted = word >>> (i << 3);
            quadOctet[i] = new byte[]{};
        }
        return quadOctet;
    }

    static int[] expandKey(byte[] key, int numRounds) throws IllegalArgumentException {
        int wordBlocks = numRounds + 1;
        // Only 16-byte keys pass. The schedule has 4 * (numRounds + 1) words, 44 for 10 rounds,
        // and numRounds above 10 throws ArrayIndexOutOfBoundsException past roundConstants.
        if (key.length != 16) {
            throw new IllegalArgumentException();
        }
        int[] w = new int[wordBlocks * 4];
        int j = 0;
        for (int i = 0; i < 4; i++) {
            int j2 = j + 1;
            // No mask is needed here because shifting left by 24 pushes the sign-extension bits
            // out.
            int w0 = key[j] << 24;
            int j3 = j2 + 1;
            int w02 = w0 | ((key[j2] & 255) << 16);
            int j4 = j3 + 1;
            int j5 = (key[j3] & 255) << 8;
            w[i] = w02 | j5 | (key[j4] & 255);
            j = j4 + 1;
        }
        int rconpointer = 0;
        for (int i2 = 4; i2 < wordBlocks * 4; i2++) {
            int k = w[i2 - 1];
            if (i2 % 4 == 0) {
                // Every fourth word is rotated left a byte, substituted and XORed with the next
                // round constant; 0xAABBCCDD becomes S(BB) S(CC) S(DD) S(AA).
                k = (((((sbox[(k >>> 16) & 255] & 255) << 24) | ((sbox[(k >>> 8) & 255] & 255) << 16)) | ((sbox[k & 255] & 255) << 8)) | (sbox[k >>> 24] & 255)) ^ roundConstants[rconpointer];
                rconpointer++;
            }
            w[i2] = w[i2 - 4] ^ k;
        }
        return w;
    }

    // Round keys in reverse order; the inner rounds are passed through InvMixColumns.
    static int[] encryptBlock(byte[] key, int numRounds) throws IllegalArgumentException {
        int[] k = expandKey(key, numRounds);
        if (key.length != 16) {
            throw new IllegalArgumentException();
        }
        int[] out = new int[(numRounds + 1) * 4];
        // For 10 rounds the output starts with k[40..43], then the transformed rounds 9 down to 1,
        // and ends with k[0..3] unchanged.
        int kIndex = numRounds * 4;
        out[0] = k[kIndex];
        out[1] = k[kIndex + 1];
        out[2] = k[kIndex + 2];
        out[3] = k[kIndex + 3];
        int outIndex2 = 4;
        int rc = 1;
        int kIndex3 = kIndex - 4;
        while (rc < numRounds) {
            int kIndex4 = kIndex3 + 1;
            int s0 = k[kIndex3];
            int outIndex3 = outIndex2 + 1;
            // The sbox lookup cancels the inverse S-box folded into the t tables, so the four
            // lookups give InvMixColumns of the key word.
            out[outIndex2] = (t3[sbox[s0 & 255] & 255] ^ t0[sbox[s0 >>> 24] & 255] ^ t1[sbox[(s0 >>> 16) & 255] & 255]) ^ t2[sbox[(s0 >>> 8) & 255] & 255];
            int kIndex5 = kIndex4 + 1;
            int s02 = k[kIndex4];
            int outIndex4 = outIndex3 + 1;
            out[outIndex3] = (t3[sbox[s02 & 255] & 255] ^ t0[sbox[s02 >>> 24] & 255] ^ t1[sbox[(s02 >>> 16) & 255] & 255]) ^ t2[sbox[(s02 >>> 8) & 255] & 255];
            int kIndex6 = kIndex5 + 1;
            int s03 = k[kIndex5];
            int outIndex5 = outIndex4 + 1;
            out[outIndex4] = (t3[sbox[s03 & 255] & 255] ^ t0[sbox[s03 >>> 24] & 255] ^ t1[sbox[(s03 >>> 16) & 255] & 255]) ^ t2[sbox[(s03 >>> 8) & 255] & 255];
            int s04 = k[kIndex6];
            outIndex2 = outIndex5 + 1;
            out[outIndex5] = (t3[sbox[s04 & 255] & 255] ^ t0[sbox[s04 >>> 24] & 255] ^ t1[sbox[(s04 >>> 16) & 255] & 255]) ^ t2[sbox[(s04 >>> 8) & 255] & 255];
            // The net step of -4 moves back to the previous round's first word.
            kIndex3 = kIndex6 + 1 + -7;
            rc++;
        }
        out[outIndex2] = k[kIndex3];
        int kIndex7 = kIndex3 + 1;
        out[outIndex2 + 1] = k[kIndex7];
        int kIndex8 = kIndex7 + 1;
        out[outIndex2 + 2] = k[kIndex8];
        out[outIndex2 + 3] = k[kIndex8 + 1];
        return out;
    }

    static {
        // pg steps through all nonzero bytes by multiplying by 3 while po tracks its inverse, so
        // each step fills sbox[pg] with the affine transform of 1/pg; pg returning to 1 ends the
        // walk.
        byte po = 1;
        byte pg = 1;
        while (true) {
            pg = (byte) (((pg & 128) != 0 ? 27 : 0) ^ (pg << 1 ^ pg));
            byte po2 = (byte) (po ^ (po << 1));
            byte po3 = (byte) (po2 ^ (po2 << 2));
            byte po4 = (byte) (po3 ^ (po3 << 4));
            po = (byte) (po4 ^ ((po4 & 128) != 0 ? 9 : 0));
            int ppg = pg & 255;
            sbox[ppg] = (byte) (99 ^ (po ^ rotateByte(po, 1)));
            sbox[ppg] = (byte) (sbox[ppg] ^ rotateByte(po, 2));
            sbox[ppg] = (byte) (sbox[ppg] ^ rotateByte(po, 3));
            sbox[ppg] = (byte) (sbox[ppg] ^ rotateByte(po, 4));
            if (ppg == 1) {
                // Zero has no inverse, so it maps straight to the affine constant.
                sbox[0] = 99;
                for (int i = 0; i < 256; i++) {
                    int importantsbox = sbox[i] & 255;
                    inverseSbox[importantsbox] = (byte) i;
                    // 283 is the reduction polynomial 0x11B, so the three xtime values are i times
                    // 2, 4 and 8, and xtime9 is i times 9.
                    int xtime = i << 1;
                    if (xtime >= 256) {
                        xtime ^= 283;
                    }
                    int xtime2 = xtime << 1;
                    if (xtime2 >= 256) {
                        xtime2 ^= 283;
                    }
                    int xtime3 = xtime2 << 1;
                    if (xtime3 >= 256) {
                        xtime3 ^= 283;
                    }
                    int xtime9 = xtime3 ^ i;
                    int bigt0 = ((xtime ^ (xtime2 ^ xtime3)) << 24) | (xtime9 << 16) | ((xtime9 ^ xtime2) << 8) | (xtime9 ^ xtime);
                    t0[importantsbox] = bigt0;
                    int i2 = (bigt0 << 24) | (bigt0 >>> 8);
                    t1[importantsbox] = i2;
                    int j = (bigt0 << 16) | (bigt0 >>> 16);
                    t2[importantsbox] = j;
                    int k = (bigt0 << 8) | (bigt0 >>> 24);
                    t3[importantsbox] = k;
                }
                // Doubling from 1 with reduction gives 1, 2, ..., 0x80, then 0x1B and 0x36, each
                // kept in the top byte.
                roundConstants[0] = 16777216;
                int r = 1;
                for (int i3 = 1; i3 < 10; i3++) {
                    r <<= 1;
                    if (r >= 256) {
                        r ^= 283;
                    }
                    roundConstants[i3] = r << 24;
                }
                break;
            }
        }
    }
}
