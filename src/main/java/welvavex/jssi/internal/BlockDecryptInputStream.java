/*
 * Decrypts a stream of 16-byte blocks with a table-driven inverse block cipher and returns the
 * plaintext one byte at a time. The constructor derives the round key words and inverts a
 * caller-supplied index table that chooses which state word feeds each byte row. fillBlock reads
 * one whole block at a time, always keeping one ciphertext byte read ahead so it can tell when the
 * current block is the last one. On the last block it strips trailing padding. Every read, skip
 * and available call goes through the shared outputBlock, outPos and outLimit state.
 */
package welvavex.jssi.internal;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

// AES-style inverse cipher input stream
public class BlockDecryptInputStream extends FilterInputStream {

    /**
     * Number of rounds: decryptBlock runs rounds-1 table rounds plus one final S-box round, so
     * roundKeys must hold at least 4*(rounds+1) words, for example 44 words when rounds is 10.
     */
    private final int rounds;
    private final int[] roundKeys;

    private static final byte[] finalSbox = Aes.inverseSbox;
    private static final int[] tableT0 = Aes.t0;
    private static final int[] tableT1 = Aes.t1;
    private static final int[] tableT2 = Aes.t2;
    private static final int[] tableT3 = Aes.t3;

    private final int[] workWords = new int[4];
    /**
     * The inverse of the constructor's index table; decryptBlock reads rows 0..3 and columns 0..3,
     * and each entry is used as an index into workWords, so each value must be in 0..3.
     */
    private final byte[][] invIndexTable;

    private final byte[] inputBlock = new byte[16];
    private final byte[] outputBlock = new byte[16];

    /**
     * Integer.MAX_VALUE means no byte has been read ahead yet; the first fillBlock call replaces
     * it with a real byte or -1, and no later step sets it back.
     */
    private int nextByte = Integer.MAX_VALUE;
    /**
     * Both start at 16 so the first fillBlock finds the block used up and decrypts a new one;
     * outLimit drops below 16 only when the last block is padded.
     */
    private int outPos = 16;
    private int outLimit = 16;

    public BlockDecryptInputStream(InputStream in, int rounds, byte[] key, byte[][] indexTable) {
        super(in);
        this.rounds = rounds;
        // Key words come from Aes.encryptBlock with the same round count and are used in order:
        // words 0..3 first, then 4 per table round, then the last 4.
        roundKeys = Aes.encryptBlock(key, rounds);
        invIndexTable = invertIndexTable(indexTable);
    }

    @Override
    public int read() throws IOException {
        fillBlock();
        if (outPos >= outLimit) return -1;
        return outputBlock[outPos++] & 0xFF;
    }

    @Override
    public int read(byte[] buf) throws IOException {
        return read(buf, 0, buf.length);
    }

    @Override
    public int read(byte[] buf, int off, int len) throws IOException {
        int end = off + len;
        for (int i = off; i < end; i++) {
            fillBlock();
            // Returns i - off bytes on a short read, for example off=2, len=10 stopping at i=7
            // gives 5, and returns -1 only if nothing was copied; len 0 skips the loop and returns
            // 0.
            if (outPos >= outLimit) return (i == off) ? -1 : (len - (end - i));
            buf[i] = outputBlock[outPos++];
        }
        return len;
    }

    @Override
    public long skip(long n) throws IOException {
        // Skipping goes through read, so skipped bytes are still decrypted and the padding at the
        // end is still applied.
        long i = 0;
        while (i < n && read() != -1) i++;
        return i;
    }

    @Override
    public int available() throws IOException {
        // Counts only plaintext left in the current decrypted block, so it is 0 before the first
        // read and never looks at the underlying stream.
        return outLimit - outPos;
    }

    @Override
    public void close() throws IOException {
        super.close();
    }

    @Override
    public synchronized void mark(int readlimit) { }

    @Override
    public synchronized void reset() throws IOException { }

    @Override
    public boolean markSupported() { return false; }

    /**
     * Builds the inverse permutation of each row, inv[r][idx[r][c]] = c; for example the row
     * {1,2,3,0} becomes {3,0,1,2}. A repeated entry overwrites an earlier one, and an entry
     * outside the row length throws.
     */
    private byte[][] invertIndexTable(byte[][] idx) {
        byte[][] inv = new byte[idx.length][];
        for (int r = 0; r < idx.length; r++) {
            inv[r] = new byte[idx[r].length];
            for (int c = 0; c < idx[r].length; c++) {
                inv[r][idx[r][c]] = (byte) c;
            }
        }
        return inv;
    }

    /** Reads and decrypts one 16-byte block when needed. */
    private int fillBlock() throws IOException {
        // Primes the read-ahead byte lazily, so nothing is read from the wrapped stream until the
        // first read call.
        if (nextByte == Integer.MAX_VALUE) {
            // prime read
            nextByte = in.read();
        }
        // A new block is read only after all 16 bytes are consumed; after a padded last block,
        // outPos stops at outLimit below 16, so no further block is requested.
        if (outPos == 16) {
            // the byte read ahead starts the next block
            inputBlock[0] = (byte) nextByte;
            int filled = 1;
            // Loops because in.read may return fewer bytes than asked; input whose length is not a
            // multiple of 16 fails here.
            while (filled < 16) {
                int n = in.read(inputBlock, filled, 16 - filled);
                if (n < 0) {
                    throw new IOException("Unexpected end of stream inside a cipher block");
                }
                filled += n;
            }
            decryptBlock(inputBlock, 0, outputBlock, 0);
            // The read-ahead byte is the only signal that this block is the last: -1 triggers
            // padding removal, otherwise it starts the next block.
            nextByte = in.read(); // for padding detection / next block priming
            outPos = 0;
            if (nextByte < 0) {
                // The last plaintext byte gives how many trailing bytes to drop, for example 5
                // gives outLimit 11. Values from 0 to 16 are accepted, and 0 keeps the whole
                // block.
                int pad = outputBlock[15] & 0xFF;
                if (pad > 16) {
                    throw new IOException("Invalid block padding");
                }
                outLimit = 16 - pad;
            } else {
                outLimit = 16;
            }
        }
        return outLimit;
    }

    /**
     * Loads the block as four big-endian words XORed with key words 0..3; in[0] needs no mask
     * because shifting left by 24 drops the sign-extended bits.
     */
    private void decryptBlock(byte[] in, int inOff, byte[] out, int outOff) {
        // initial add round key
        workWords[0] = ((((in[0] << 24)
                | ((in[1] & 0xFF) << 16)
                | ((in[2] & 0xFF) << 8)
                | (in[3] & 0xFF))) ^ roundKeys[0]);
        workWords[1] = (((in[4] << 24)
                | ((in[5] & 0xFF) << 16)
                | ((in[6] & 0xFF) << 8)
                | (in[7] & 0xFF)) ^ roundKeys[1]);
        workWords[2] = (((in[8] << 24)
                | ((in[9] & 0xFF) << 16)
                | ((in[10] & 0xFF) << 8)
                | (in[11] & 0xFF)) ^ roundKeys[2]);
        workWords[3] = ((((in[12] << 24)
                | ((in[13] & 0xFF) << 16)
                | ((in[14] & 0xFF) << 8))
                | (in[15] & 0xFF)) ^ roundKeys[3]);

        // k points at the next unused key word; after the loop it equals 4*rounds, and the final
        // round uses k through k+3.
        int k = 4;
        for (int round = 1; round < rounds; round++) {
            // Output word j takes byte row r from workWords[invIndexTable[r][j]] and passes each
            // byte through T-table r. All four words are computed into locals before any are
            // stored, because each one still reads the old state.
            int a = tableT0[workWords[invIndexTable[0][0]] >>> 24] ^
                    tableT1[(workWords[invIndexTable[1][0]] >>> 16) & 0xFF] ^
                    tableT2[(workWords[invIndexTable[2][0]] >>> 8) & 0xFF] ^
                    tableT3[(workWords[invIndexTable[3][0]]) & 0xFF] ^ roundKeys[k++];

            int b = tableT0[workWords[invIndexTable[0][1]] >>> 24] ^
                    tableT1[(workWords[invIndexTable[1][1]] >>> 16) & 0xFF] ^
                    tableT2[(workWords[invIndexTable[2][1]] >>> 8) & 0xFF] ^
                    tableT3[(workWords[invIndexTable[3][1]]) & 0xFF] ^ roundKeys[k++];

            int c = tableT0[workWords[invIndexTable[0][2]] >>> 24] ^
                    tableT1[(workWords[invIndexTable[1][2]] >>> 16) & 0xFF] ^
                    tableT2[(workWords[invIndexTable[2][2]] >>> 8) & 0xFF] ^
                    tableT3[(workWords[invIndexTable[3][2]]) & 0xFF] ^ roundKeys[k++];

            int d = tableT0[workWords[invIndexTable[0][3]] >>> 24] ^
                    tableT1[(workWords[invIndexTable[1][3]] >>> 16) & 0xFF] ^
                    tableT2[(workWords[invIndexTable[2][3]] >>> 8) & 0xFF] ^
                    tableT3[(workWords[invIndexTable[3][3]]) & 0xFF] ^ roundKeys[k++];

            workWords[0] = a; workWords[1] = b; workWords[2] = c; workWords[3] = d;
        }

        // final round (no InvMixColumns)
        int last = roundKeys[k];
        // The last round replaces the T-tables with the inverse S-box alone, XORs each byte with
        // the matching byte of the key word, and writes the bytes in big-endian order.
        out[0] = (byte) (finalSbox[workWords[invIndexTable[0][0]] >>> 24] ^ (last >>> 24));
        out[1] = (byte) (finalSbox[(workWords[invIndexTable[1][0]] >>> 16) & 0xFF] ^ (last >>> 16));
        out[2] = (byte) (finalSbox[(workWords[invIndexTable[2][0]] >>> 8) & 0xFF] ^ (last >>> 8));
        out[3] = (byte) (((last)) ^ finalSbox[(workWords[invIndexTable[3][0]]) & 0xFF]);

        last = roundKeys[k + 1];
        out[4] = (byte) (finalSbox[workWords[invIndexTable[0][1]] >>> 24] ^ (last >>> 24));
        out[5] = (byte) (finalSbox[(workWords[invIndexTable[1][1]] >>> 16) & 0xFF] ^ (last >>> 16));
        out[6] = (byte) (finalSbox[(workWords[invIndexTable[2][1]] >>> 8) & 0xFF] ^ (last >>> 8));
        out[7] = (byte) (((last)) ^ finalSbox[(workWords[invIndexTable[3][1]]) & 0xFF]);

        last = roundKeys[k + 2];
        out[8] = (byte) (finalSbox[workWords[invIndexTable[0][2]] >>> 24] ^ (last >>> 24));
        out[9] = (byte) (finalSbox[(workWords[invIndexTable[1][2]] >>> 16) & 0xFF] ^ (last >>> 16));
        out[10] = (byte) (finalSbox[(workWords[invIndexTable[2][2]] >>> 8) & 0xFF] ^ (last >>> 8));
        out[11] = (byte) (((last)) ^ finalSbox[(workWords[invIndexTable[3][2]]) & 0xFF]);

        last = roundKeys[k + 3];
        out[12] = (byte) (finalSbox[workWords[invIndexTable[0][3]] >>> 24] ^ (last >>> 24));
        out[13] = (byte) (finalSbox[(workWords[invIndexTable[1][3]] >>> 16) & 0xFF] ^ (last >>> 16));
        out[14] = (byte) (finalSbox[(workWords[invIndexTable[2][3]] >>> 8) & 0xFF] ^ (last >>> 8));
        out[15] = (byte) (((last)) ^ finalSbox[(workWords[invIndexTable[3][3]]) & 0xFF]);
    }
}
