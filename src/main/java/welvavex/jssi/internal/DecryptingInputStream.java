/*
 * Wraps another stream and decrypts it in blocks of 4 to 8 bytes by XOR with a keystream taken
 * from two Lcg state arrays. The keystream advances once per block, and a phase from 0 to 3
 * rotates through the arrays. read() keeps one byte of lookahead so it can tell when a block is
 * the last one; the final decrypted byte of that block gives how many trailing padding slots to
 * hide. Bulk read and skip are built on read(), and mark is not supported.
 */
package welvavex.jssi.internal;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * Input stream that will emit decrypted data
 */
public class DecryptingInputStream extends FilterInputStream {

    private long stateA[];
    private long stateB[];
    private final int blockSize;
    private int[] buffer;
    private int position;
    private int nextByte;
    private short phase;

    public DecryptingInputStream(InputStream pInnerStream, final int pKey, final int pSalt, final short pBlockSize, final int pIV1, final int pIV2)
            throws IOException {
        super(pInnerStream);

        // The block size is clamped to the range 4 to 8: for example, 2 becomes 4, 16 becomes 8
        // and 6 stays 6.
        this.blockSize = Math.min(Math.max(pBlockSize, 4), 8);
        this.buffer = new int[this.blockSize];
        this.stateA = new long[4];
        this.stateB = new long[4];
        // Setting position to the block size makes the first read() load a block.
        this.position = this.blockSize;

        this.stateA = Lcg.seedState(pKey ^ pIV2, this.blockSize ^ pIV2);
        this.stateB = Lcg.seedState(pSalt ^ pIV2, pIV1 ^ pIV2);

        // get first byte
        // - checks for empty streams
        this.nextByte = this.in.read();
    }

    @Override
    public int read() throws IOException {
        // if block is depleted, read and decrypt
        if (this.position == this.blockSize) {
            // This branch runs when the stream is empty or the last block is used up, so every
            // later call returns -1.
            if (this.nextByte == -1) {
                Arrays.fill(this.buffer, -1);
            } else {
                // initialize buffer with the byte we got before
                this.buffer[0] = this.nextByte;

                // reload buffer from stream, -1 terminates
                for (int ii = 1; ii < this.blockSize; ++ii) {
                    this.buffer[ii] = this.in.read();
                }

                // The state is advanced before the key bytes are taken, so the current phase's
                // slot is updated for each block.
                Lcg.advance(this.stateA, this.stateB, this.phase);

                for (int ii = 0; ii < this.blockSize; ++ii) {
                    // Byte ii takes bits 8·ii to 8·ii+7 of the state word; for example, ii=2
                    // shifts by 16, so an 8-byte block uses all 64 bits.
                    this.buffer[ii] ^= (this.stateA[this.phase] >> (ii << 3)) & 0xFF;
                }

                // advance phase
                this.phase = (short) ((this.phase + 1) % 4);

                // advance and cache next byte; may be -1
                this.nextByte = this.in.read();

                // When no byte follows, this block is the last, and its final byte holds the pad
                // count. For example, with a block size of 8 and a last byte of 3, stop is 5, so
                // slots 5 to 7 become -1 and 5 data bytes are returned.
                if (this.nextByte == -1) {
                    int stop = this.blockSize - this.buffer[this.blockSize - 1];

                    // fill trailer with -1
                    Arrays.fill(this.buffer, stop, this.blockSize, -1);
                }
            }

            this.position = 0;
        }

        // advance pointer
        return this.buffer[this.position++];
    }

    @Override
    public int read(final byte b[], final int off, final int len) throws IOException {
        if (len == 0) {
            return 0;
        }

        // The first byte is read apart from the loop so that a stream already at its end yields -1
        // rather than 0.
        int jj = this.read();
        if (jj == -1) {
            return -1;
        }

        b[off] = (byte) jj;

        for (int ii = 1; ii < len; ++ii) {
            jj = this.read();
            if (jj == -1) {
                // At end of data, the count read so far is returned as a short read.
                return ii;
            }

            b[off + ii] = (byte) jj;
        }

        return len;
    }

    @Override
    public long skip(final long n) throws IOException {
        long jj = 0;

        // Each byte is decrypted in order to skip it, so fewer than n bytes are skipped when the
        // data ends.
        while (jj < n && this.read() != -1) {
            ++jj;
        }

        return jj;
    }

    @Override
    public int available() throws IOException {
        // This counts only the slots left in the current decoded block, padding included, and is 0
        // until the first read().
        return this.blockSize - this.position;
    }

    @Override
    public boolean markSupported() {
        return false;
    }
}
