/*
 * seedState packs the seed into the high 32 bits and the salt into the low 32 bits of the first of
 * four words, then derives the rest. advance updates one slot per phase using multiply-add modulo
 * 2^31−1.
 */
package welvavex.jssi.internal;

public class Lcg {
    static long[] seedState(int seed, int salt) {
        long[] s = new long[4];
        s[0] = ((seed & 0xFFFFFFFFL) << 32) | (salt & 0xFFFFFFFFL);
        for (int i = 1; i < s.length; i++) {
            s[i] = (1812433253L * (s[i - 1] ^ (s[i - 1] >> 30))) + i;
        }
        return s;
    }

    static void advance(final long[] state1, final long[] state2, int phase) {
        long mul1 = (2147483085L * state1[phase % 4]);
        long mod1 = (mul1 + state2[(phase + 2) % 4]) % 2147483647L;
        long mul2 = 2147483085L * state1[(phase + 3) % 4] + state2[(phase + 2) % 4];
        state2[(phase + 3) % 4] = mul2 / 2147483647L;
        state1[(phase + 3) % 4] = mod1;
    }
}
