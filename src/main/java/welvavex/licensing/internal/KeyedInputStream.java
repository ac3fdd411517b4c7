package welvavex.licensing.internal;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Key Aware input stream.
 * 
 * The stream is initialized with a key and a binary data stream. The rounds parameter indicates how many 
 * rounds/iterations to use for decryption. The input data is assumed to be a multiple of the cipher block size.
 * 
 * After decryption, it is assumed that there is padding at the end of the input block. The length of the valid data 
 * in the block depends on the last byte. For example, if there are 5 valid bytes in the block, then the last byte 
 * will contain the number of pad bytes, i.e. 11 (0x0B).
 */
public class KeyedInputStream extends FilterInputStream {

	/** inverse S Box */
	private static final byte[] inverseSbox = KeyTable.INVERSE_SBOX;
	/** Table used for traversing multiple rounds. */
	private static final int[] inverseTable0 = KeyTable.INVERSE_T0;
	/** Table used for traversing multiple rounds. */
	private static final int[] inverseTable1 = KeyTable.INVERSE_T1;
	/** Table used for traversing multiple rounds. */
	private static final int[] inverseTable2 = KeyTable.INVERSE_T2;
	/** Table used for traversing multiple rounds. */
	private static final int[] inverseTable3 = KeyTable.INVERSE_T3;

	/** The number of  iterations to perform */
	private final int rounds;
	/** Round keys */
	private final int[] roundKeys;
	/** Useful for traversing the rounds */
	private final byte[][] inversePermutations;

	/** State that is modified during the decryption process. */
	private final int[] state = new int[4];
	/** Read 1 block at a time. */
	private final byte[] inputBlock = new byte[16];
	/** read in block decrypted */
	private final byte[] outputBlock = new byte[16];
	/** save one byte of lookahead. */
	private int currentByte = Integer.MAX_VALUE;
	/** index into the output block */
	private int outputOffset = 16;
	/** end index into the output block */
	private int outputLimit = 16;

	/**
	 * Constructor.
	 * 
	 * @param in - 
	 *            the input stream from which to read the data
	 * @param rounds - 
	 *            the number of iterations to perform
	 * @param key - 
	 *            the decryption key
	 * @param keyPermutation - 
	 *            the permutation to decrypt the key
	 */
	public KeyedInputStream(InputStream in,
			final int rounds, final byte[] key, final byte[][] keyPermutation) {
		super(in);

		this.rounds = rounds;

		// Round keys are expanded once per stream. decryptBlock reads words 0 to 4*rounds+3, so
		// the schedule must hold 4*(rounds+1) words; for example, rounds 10 needs 44.
		this.roundKeys = KeyTable.expandDecryptionKey(key, rounds);
		// Each row must hold each value 0 to 3 exactly once. A duplicate leaves an inverse entry
		// at 0, and an out-of-range value throws.
		this.inversePermutations = invertPermutations(keyPermutation);
	}

	/**
	 * Attempt to read one block if the current one is used up.
	 * 
	 * @return 
	 *            the end index of the valid data in the decrypted output block. Will block if all 
	 *            bytes required are not available.
	 * @throws IOException 
	 *            if reading the underlying stream fails
	 */
	private int fillBuffer() throws IOException {

		// Integer.MAX_VALUE marks that no lookahead byte has been read yet, which is only true on
		// the first call.
		if (currentByte == Integer.MAX_VALUE) {
			currentByte = in.read();
		}

		// A new block is decoded only after the previous one is fully consumed. The initial offset
		// and limit of 16 force a read on the first call.
		if (outputOffset == 16) {
			// The lookahead byte becomes the first byte of the block, so only 15 more are needed
			// from the stream.
			inputBlock[0] = (byte) currentByte;

			int offset = 1;
			// This loops because a single read may return fewer bytes than requested.
			while (offset < inputBlock.length) {
				offset += in.read(inputBlock, offset, inputBlock.length
						- offset);
			} // while

			decryptBlock(inputBlock, 0, outputBlock, 0);

			// Reading one byte past the block shows whether this was the last block. Only the last
			// block has its padding stripped.
			currentByte = in.read();
			outputOffset = 0;
			// The pad count is the decrypted last byte; for example, 0x0B gives a limit of 5. With
			// a pad of at least 1, outputOffset stops below 16, so no further reads happen.
			outputLimit = currentByte < 0 ? 16 - (outputBlock[15] & 0xFF) : 16;
		}

		return outputLimit;
	}

	/**
	 * Decrypt 1 block of input data.
	 * 
	 * @param in
	 *            - the input buffer
	 * @param inOff 
	 *            the offset at which to start reading the input buffer
	 * @param out -
	 *            the output buffer
	 * @param outOff - 
	 *            the offset at which to start writing the output buffer
	 */
	private void decryptBlock(final byte[] in, final int inOff,
			final byte[] out, final int outOff) {

		// Each group of four input bytes is packed big-endian into one state word and XORed with
		// the first four round-key words.
		state[0] = ((in[0] & 0xFF) << 24 | (in[1] & 0xFF) << 16
				| (in[2] & 0xFF) << 8 | in[3] & 0xFF)
				^ roundKeys[0];
		state[1] = ((in[4] & 0xFF) << 24 | (in[5] & 0xFF) << 16
				| (in[6] & 0xFF) << 8 | in[7] & 0xFF)
				^ roundKeys[1];
		state[2] = ((in[8] & 0xFF) << 24 | (in[9] & 0xFF) << 16
				| (in[10] & 0xFF) << 8 | in[11] & 0xFF)
				^ roundKeys[2];
		state[3] = ((in[12] & 0xFF) << 24 | (in[13] & 0xFF) << 16
				| (in[14] & 0xFF) << 8 | in[15] & 0xFF)
				^ roundKeys[3];

		int offset = 4;

		int round = 1;
		// This runs rounds-1 table rounds, each taking the next four round-key words. The last
		// round follows without the tables.
		while (round < rounds) {
			// Row k of the inverse permutation picks which state word supplies byte position k of
			// the new word.
			final int s0 = inverseTable0[state[inversePermutations[0][0]] >>> 24]
					^ inverseTable1[(state[inversePermutations[1][0]] >>> 16) & 0xFF]
					^ inverseTable2[(state[inversePermutations[2][0]] >>> 8) & 0xFF]
					^ inverseTable3[state[inversePermutations[3][0]] & 0xFF]
					^ roundKeys[offset];

			final int s1 = inverseTable0[state[inversePermutations[0][1]] >>> 24]
					^ inverseTable1[(state[inversePermutations[1][1]] >>> 16) & 0xFF]
					^ inverseTable2[(state[inversePermutations[2][1]] >>> 8) & 0xFF]
					^ inverseTable3[state[inversePermutations[3][1]] & 0xFF]
					^ roundKeys[offset + 1];

			final int s2 = inverseTable0[state[inversePermutations[0][2]] >>> 24]
					^ inverseTable1[(state[inversePermutations[1][2]] >>> 16) & 0xFF]
					^ inverseTable2[(state[inversePermutations[2][2]] >>> 8) & 0xFF]
					^ inverseTable3[state[inversePermutations[3][2]] & 0xFF]
					^ roundKeys[offset + 2];

			final int s3 = inverseTable0[state[inversePermutations[0][3]] >>> 24]
					^ inverseTable1[(state[inversePermutations[1][3]] >>> 16) & 0xFF]
					^ inverseTable2[(state[inversePermutations[2][3]] >>> 8) & 0xFF]
					^ inverseTable3[state[inversePermutations[3][3]] & 0xFF]
					^ roundKeys[offset + 3];

			// The state is overwritten only after all four words are computed, because each new
			// word reads the old ones.
			state[0] = s0;
			state[1] = s1;
			state[2] = s2;
			state[3] = s3;

			round++;
			offset += 4;
		} // while

		// The final round uses the inverse S box alone and the last four key words. The (byte)
		// cast keeps only the low 8 bits of each shifted key word.
		final int s0 = roundKeys[offset];
		out[outOff] = (byte) ((inverseSbox[state[inversePermutations[0][0]] >>> 24] ^ s0 >>> 24));
		out[outOff + 1] = (byte) ((inverseSbox[(state[inversePermutations[1][0]] >>> 16) & 0xFF] ^ s0 >>> 16));
		out[outOff + 2] = (byte) ((inverseSbox[(state[inversePermutations[2][0]] >>> 8) & 0xFF] ^ s0 >>> 8));
		out[outOff + 3] = (byte) ((inverseSbox[state[inversePermutations[3][0]] & 0xFF] ^ s0));

		final int s1 = roundKeys[offset + 1];
		out[outOff + 4] = (byte) ((inverseSbox[state[inversePermutations[0][1]] >>> 24] ^ s1 >>> 24));
		out[outOff + 5] = (byte) ((inverseSbox[(state[inversePermutations[1][1]] >>> 16) & 0xFF] ^ s1 >>> 16));
		out[outOff + 6] = (byte) ((inverseSbox[(state[inversePermutations[2][1]] >>> 8) & 0xFF] ^ s1 >>> 8));
		out[outOff + 7] = (byte) ((inverseSbox[state[inversePermutations[3][1]] & 0xFF] ^ s1));

		final int s2 = roundKeys[offset + 2];
		out[outOff + 8] = (byte) ((inverseSbox[state[inversePermutations[0][2]] >>> 24] ^ s2 >>> 24));
		out[outOff + 9] = (byte) ((inverseSbox[(state[inversePermutations[1][2]] >>> 16) & 0xFF] ^ s2 >>> 16));
		out[outOff + 10] = (byte) ((inverseSbox[(state[inversePermutations[2][2]] >>> 8) & 0xFF] ^ s2 >>> 8));
		out[outOff + 11] = (byte) ((inverseSbox[state[inversePermutations[3][2]] & 0xFF] ^ s2));

		final int s3 = roundKeys[offset + 3];
		out[outOff + 12] = (byte) ((inverseSbox[state[inversePermutations[0][3]] >>> 24] ^ s3 >>> 24));
		out[outOff + 13] = (byte) ((inverseSbox[(state[inversePermutations[1][3]] >>> 16) & 0xFF] ^ s3 >>> 16));
		out[outOff + 14] = (byte) ((inverseSbox[(state[inversePermutations[2][3]] >>> 8) & 0xFF] ^ s3 >>> 8));
		out[outOff + 15] = (byte) ((inverseSbox[state[inversePermutations[3][3]] & 0xFF] ^ s3));
	}

	/**
	 * Inverts each permutation row.
	 * 
	 * @param permutations the permutations to invert
	 * @return the inverse permutations
	 */
	private byte[][] invertPermutations(final byte[][] permutations) {
		final byte[][] result = new byte[permutations.length][];

		int round = 0;
		while (round < permutations.length) {
			// Example: the row {1,2,3,0} becomes {3,0,1,2}.
			result[round] = new byte[permutations[round].length];

			int i = 0;
			while (i < permutations[round].length) {
				result[round][permutations[round][i]] = (byte) i;
				i++;
			} // while

			round++;
		} // while

		return result;
	}

	/**
	 * Bytes available in the decoded buffer. Does not include bytes that have not been read in yet.
	 */
	@Override
	public int available() throws IOException {
		// Only bytes already decoded are counted, so this is 0 right after construction even if
		// the underlying stream has data.
		return outputLimit - outputOffset;
	}

	/**
	 * Closes the underlying stream.
	 */
	@Override
	public void close() throws IOException {
		super.close();
	}

	/**
	 * Do nothing.
	 */
	@Override
	public synchronized void mark(int readLimit) {
	}

	/**
	 * Mark not supported.
	 */
	@Override
	public boolean markSupported() {
		// Mark and reset do nothing, so this must stay false to keep callers from relying on them.
		return false;
	}

	/**
	 * Read 1 byte and return it.
	 */
	@Override
	public int read() throws IOException {

		// The return value of fillBuffer is not used; the test below reads outputOffset and
		// outputLimit directly.
		int result = fillBuffer();
		if (outputOffset < outputLimit) {
			result = outputBlock[outputOffset++] & 0xFF;
		} else {
			result = -1;
		}

		return result;
	}

	/**
	 * Read bytes into buffer.
	 */
	@Override
	public int read(byte[] buffer) throws IOException {
		return read(buffer, 0, buffer.length);
	}

	/**
	 * Read bytes into buffer.
	 */
	@Override
	public int read(byte[] buffer, int offset, int length) throws IOException {
		// The result is length when the buffer is filled, the count on a partial read, and -1 only
		// when nothing was read. A length of 0 returns 0 without touching the stream.
		int result = length;

		final int end = offset + length;
		int index = offset;
		while (index < end) {
			fillBuffer();
			if (outputOffset < outputLimit) {
				buffer[index] = outputBlock[outputOffset++];
			} else break;
			index++;
		} // while

		if (index < end) {
			if (index == offset) {
				// no bytes read because we never read a byte.
				result = -1;
			} else result = length - (end - index);
		}

		return result;
	}

	/**
	 * Do nothing.
	 */
	@Override
	public synchronized void reset() throws IOException {
	}

	/**
	 * Skip the number of bytes requested. Returns the number of bytes skipped, which should be the same number that was
	 * requested.
	 */
	@Override
	public long skip(long n) throws IOException {
		long result = 0;

		// Skipping goes through read one byte at a time, so padding is never counted. For n of 0
		// or less the result is 0; it falls short of n only at end of stream.
		while (result < n && read() != -1) {
			result++;
		}

		return result;
	}
} // KeyedInputStream
