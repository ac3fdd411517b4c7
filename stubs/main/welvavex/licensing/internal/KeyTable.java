package welvavex.licensing.internal;

/*
 * Stand-in for KeyTable, part of the SDK's hidden part (not in this copy): the inverse S-box, the
 * inverse round tables and the decryption key schedule that KeyedInputStream reads. No table is
 * decoded or rebuilt here: the class fails to initialise and says why.
 */
public final class KeyTable {
	public static final byte[] INVERSE_SBOX = absentBytes();
	public static final int[] INVERSE_T0 = absentInts();
	public static final int[] INVERSE_T1 = absentInts();
	public static final int[] INVERSE_T2 = absentInts();
	public static final int[] INVERSE_T3 = absentInts();

	private KeyTable() {
	}

	public static int[] expandDecryptionKey(byte[] key, int rounds) {
		throw absent();
	}

	private static byte[] absentBytes() {
		throw absent();
	}

	private static int[] absentInts() {
		throw absent();
	}

	private static UnsupportedOperationException absent() {
		return new UnsupportedOperationException("KeyTable: the licensing key tables are not part of this copy");
	}
}
