/*
 * Decrypts 8-byte blocks with a TEA-like Feistel round and returns the plaintext one byte at a
 * time. Four 32-bit round keys are derived from a 64-bit key and an extra int, using one of two
 * schedules. One byte is read ahead to find the last block, whose trailing padding bytes become -1
 * in the int buffer. In mode 3, each decrypted block is XORed with the previous ciphertext block,
 * starting from the IV.
 */
package welvavex.jssi.internal;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * TEA-style decrypting input stream with selectable key schedule; mode 3 chains blocks CBC-style.
 */
public class TeaInputStream extends FilterInputStream {

    /**
     * The product is about 40503, and narrowing it to short makes it -25033, so DELTA is negative
     * in the int arithmetic of the rounds.
     */
    private static final short DELTA = (short) ((Math.sqrt(5) - 1) * Math.pow(2, 15));

    private int[] buffer;
    private int[] ivState;      // last ciphertext block
    private int[] ivCopy;       // current iv/feedback
    private int bufferPos;
    private int nextByte;

    private int rounds;
    private int mode;

    private int k1, k2, k3, k4;

    public TeaInputStream(InputStream in, int[] key, int xor, byte[] iv, int rounds, int mode) throws IOException {
        super(in);
        this.buffer = new int[8];
        this.ivState = new int[8];
        this.ivCopy = new int[8];
        this.bufferPos = 8;
        // Keeps the round count between 5 and 16.
        this.rounds = Math.min(Math.max(rounds, 5), 16);
        this.mode = mode;

        // Only mode 3 uses the IV; it must have at least 8 bytes, because the chaining step reads
        // and overwrites 8 entries.
        if (this.mode == 3) {
            ivCopy = toUnsignedInts(iv);
        }

        // Combine two 32-bit ints into 64-bit
        long k = ((long) (key[0] & 0xFFFFFFFFL)) << 32 | (key[1] & 0xFFFFFFFFL);
        // key[0] becomes the high 32 bits and key[1] the low 32 bits of k; masking with
        // 0xFFFFFFFFL stops key[1]'s sign from filling the high half.
        initKeys(k, xor);

        nextByte = in.read();
    }

    @Override
    public int read() throws IOException {
        if (bufferPos == 8) {
            if (nextByte == -1) {
                Arrays.fill(buffer, -1);
            } else {
                buffer[0] = nextByte;
                for (int i = 1; i < 8; i++) buffer[i] = in.read();

                if (mode == 3) {
                    System.arraycopy(buffer, 0, ivState, 0, buffer.length);
                }

                // get two 32-bit words
                int w0 = (buffer[0] << 24 & 0xFF000000)
                        + (buffer[1] << 16 & 0x00FF0000)
                        + (buffer[2] << 8 & 0x0000FF00)
                        + (buffer[3] & 0x000000FF);

                int w1 = (buffer[4] << 24 & 0xFF000000)
                        + (buffer[5] << 16 & 0x00FF0000)
                        + (buffer[6] << 8 & 0x0000FF00)
                        + (buffer[7] & 0x000000FF);

                // decipher (reverse rounds)
                for (int i = 0; i < rounds; i++) {
                    // Undoes the rounds in reverse order: the multiplier counts down from rounds
                    // to 1 (5, 4, 3, 2, 1 when rounds is 5), and w1 is updated before w0, the
                    // opposite of the forward order.
                    w1 -= ((w0 << 4) + k4) ^ (w0 + DELTA * (rounds - i)) ^ ((w0 >>> 5) + k3);
                    w0 -= ((w1 << 4) + k2) ^ (w1 + DELTA * (rounds - i)) ^ ((w1 >>> 5) + k1);
                }

                buffer[0] = w0 >>> 24;
                buffer[1] = (w0 >> 16) & 0xFF;
                buffer[2] = (w0 >> 8)  & 0xFF;
                buffer[3] =  w0        & 0xFF;

                buffer[4] = w1 >>> 24;
                buffer[5] = (w1 >> 16) & 0xFF;
                buffer[6] = (w1 >> 8)  & 0xFF;
                buffer[7] =  w1        & 0xFF;

                // Each plaintext byte is the decrypted byte XOR the chaining value, and then this
                // block's saved ciphertext becomes the chaining value for the next block.
                if (mode == 3) {
                    for (int i = 0; i < 8; i++) {
                        buffer[i] = (buffer[i] ^ ivCopy[i]) & 0xFF;
                    }
                    System.arraycopy(ivState, 0, ivCopy, 0, ivState.length);
                }

                nextByte = in.read();

                // check padding
                if (nextByte == -1) {
                    if (buffer[7] < 0 || buffer[7] > 8) {
                        throw new IOException("Invalid block padding");
                    }
                    // Here pad is the number of bytes kept: a last byte of 3 keeps 5 and sets
                    // indices 5..7 to -1, and a last byte of 0 keeps all 8.
                    int pad = 8 - buffer[7];
                    Arrays.fill(buffer, pad, 8, -1);
                }
            }
            bufferPos = 0;
        }
        return buffer[bufferPos++];
    }

    @Override
    public int read(byte[] b, int offset, int length) throws IOException {
        if (length == 0) return 0;

        int firstByte = read();
        if (firstByte == -1) return -1;

        b[offset] = (byte) firstByte;
        int read = 1;
        while (read < length) {
            int next = read();
            if (next == -1) return read;
            b[offset + read++] = (byte) next;
        }
        return read;
    }

    @Override
    public long skip(long count) throws IOException {
        long skipped = 0;
        while (skipped < count) {
            if (read() == -1) break;
            skipped++;
        }
        return skipped;
    }

    @Override
    public int available() throws IOException {
        return 8 - bufferPos;
    }

    /**
     * A zero xor picks the first schedule: k2 is the low word, k4 the high word, k3 is the low 32
     * bits of (k>>3)+DELTA, and k1 is bits 32..63 of DELTA*(k>>3). Any other value uses k2=low,
     * k1=low*xor, k4=xor^low, k3=high; for example low=2 and xor=3 give k1=6 and k4=1.
     */
    private void initKeys(long k, int sum) {
        if (sum == 0) {
            k2 = (int) k;
            long shifted = k >> 3;
            k1 = (int) ((DELTA * shifted) >> 32);
            k4 = (int) (k >> 32);                        // high word
            k3 = (int) (shifted + DELTA);
        } else {
            k2 = (int) k;
            k1 = k2 * sum;
            k4 = sum ^ k2;
            k3 = (int) (k >> 32);
        }
    }

    private int[] toUnsignedInts(byte b[]) {
        int c[] = new int[b.length];
        for (int i = 0; i < c.length; i++) {
            c[i] = b[i] & 0xFF;
        }
        return c;
    }

    @Override
    public boolean markSupported() {
        return false;
    }
}
