package welvavex.jssi.internal;

/**
 * XOR by 64-bit mask flags.
 */
public class MaskXor {

    /**
     * XORs each byte b[i] with mask if bit i of maskFlags is set.
     *
     * @param b         bytes, changed in place
     * @param mask      value to XOR with
     * @param maskFlags per-byte selection bits
     */
    public static void xorByMask(byte[] b, byte mask, long maskFlags) {
        for (int i = 0; i < b.length; i++) {
            if ((maskFlags & (1L << i)) != 0) {
                b[i] ^= mask;
            }
        }
    }
}
