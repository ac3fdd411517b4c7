/*
 * Decrypts 8-byte blocks with a Feistel cipher whose subkeys and S-boxes come from CipherTables,
 * and hands out the plaintext one byte at a time. One byte is always read ahead so the last block
 * can be found and its padding stripped. In mode 2 each decrypted block is XORed with the previous
 * ciphertext block, starting from the given IV. Decrypted bytes are kept as ints in outBuffer,
 * where -1 marks slots past the end, so read() returns -1 there.
 */
package welvavex.jssi.internal;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

// Input stream that decrypts using the Feistel cipher; mode 2 chains blocks CBC-style.
public class FeedbackDecryptInputStream extends FilterInputStream {

    private final int rounds;
    private int bufferPos;
    private int nextByte;
    private int mode;

    private int[] outBuffer;      // working buffer (returned bytes)
    private int[] tempWords;      // cipher workspace: [left, right]
    private int[] ivState;        // carry for CBC
    private int[] prevBlock;      // carry for CBC

    private CipherTables cipher;

    public FeedbackDecryptInputStream(InputStream in, int[] key, byte[] iv, int rounds, boolean twoWordCipher, int mode) throws IOException {
        super(in);
        // Keeps the round count between 3 and 16, so 1 becomes 3 and 20 becomes 16.
        this.rounds = Math.min(Math.max(rounds, 3), 16);

        outBuffer = new int[8];
        ivState = new int[8];
        prevBlock = new int[8];
        tempWords = new int[2];
        bufferPos = 8;
        this.mode = mode;

        // Only mode 2 uses the IV, which must have at least 8 bytes; other modes ignore it.
        if (this.mode == 2) {
            System.arraycopy(toUnsignedInts(iv), 0, ivState, 0, 8);
        }

        cipher = new CipherTables(key, this.rounds, true, twoWordCipher);
        // The first ciphertext byte is read here, in the constructor, as the read-ahead for the
        // first block.
        nextByte = in.read();
    }

    @Override
    public int read() throws IOException {
        if (bufferPos == 8) {
            if (nextByte == -1) {
                Arrays.fill(outBuffer, -1);
            } else {
                outBuffer[0] = nextByte;

                // read the next 7 bytes (block = 8 bytes)
                for (int i = 1; i < 8; i++) outBuffer[i] = in.read();

                // Saves the raw ciphertext before it is overwritten, because it becomes the
                // chaining value for the next block.
                if (mode == 2) {
                    System.arraycopy(outBuffer, 0, prevBlock, 0, outBuffer.length);
                }

                // assemble two 32-bit words
                int w0 = (outBuffer[0] << 24 & 0xFF000000)
                        + (outBuffer[1] << 16 & 0x00FF0000)
                        + (outBuffer[2] << 8 & 0x0000FF00)
                        + (outBuffer[3] & 0x000000FF);

                int w1 = (outBuffer[4] << 24 & 0xFF000000)
                        + (outBuffer[5] << 16 & 0x00FF0000)
                        + (outBuffer[6] << 8 & 0x0000FF00)
                        + (outBuffer[7] & 0x000000FF);

                // Passing false makes feistelRounds reverse cipher.subkeys in place for the call
                // and then restore them; the result comes back through tempWords.
                FeistelCipher.feistelRounds(w0, w1, false, rounds, cipher.subkeys, cipher.sboxes, tempWords);
                w0 = tempWords[0];
                w1 = tempWords[1];

                outBuffer[0] = w0 >>> 24;
                outBuffer[1] = (w0 >> 16) & 0xFF;
                outBuffer[2] = (w0 >> 8) & 0xFF;
                outBuffer[3] =  w0 & 0xFF;

                outBuffer[4] = w1 >>> 24;
                outBuffer[5] = (w1 >> 16) & 0xFF;
                outBuffer[6] = (w1 >> 8) & 0xFF;
                outBuffer[7] =  w1 & 0xFF;

                // Chaining step: each plaintext byte is the decrypted byte XOR the previous
                // ciphertext byte (the IV for the first block), and then this block's ciphertext
                // becomes the next chaining value.
                if (mode == 2) {
                    for (int i = 0; i < 8; i++) {
                        outBuffer[i] = (outBuffer[i] ^ ivState[i]) & 0xFF;
                    }
                    System.arraycopy(prevBlock, 0, ivState, 0, prevBlock.length);
                }

                nextByte = in.read();

                // The last byte p, which must be from 0 to 8, says how many trailing bytes to drop
                // by setting them to -1; for example p=3 marks indices 5..7, so 5 bytes are
                // returned.
                if (nextByte == -1) {
                    // remove padding
                    if (outBuffer[7] < 0 || outBuffer[7] > 8) {
                        throw new IOException("Invalid block padding");
                    }
                    int pad = 8 - outBuffer[7];
                    Arrays.fill(outBuffer, pad, 8, -1);
                }
            }
            bufferPos = 0;
        }
        return outBuffer[bufferPos++];
    }

    @Override
    public int read(byte[] b, int offset, int length) throws IOException {
        if (length == 0) return 0;

        // Returns -1 only when no byte can be read; otherwise it returns how many bytes were
        // copied before the end.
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
        // Counts the remaining slots of the current block buffer without looking at the underlying
        // stream.
        return 8 - bufferPos;
    }

    private int[] toUnsignedInts(byte[] bytes) {
        int[] out = new int[bytes.length];
        for (int i = 0; i < out.length; i++) {
            out[i] = bytes[i] & 0xFF;
        }
        return out;
    }

    @Override
    public boolean markSupported() {
        return false;
    }
}
