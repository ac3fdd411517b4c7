package welvavex.jssi.internal;

/*
 * Stand-in for CipherTables, part of the SDK's hidden part (not in this copy): the key schedule and
 * substitution tables that BlockCipher and FeedbackDecryptInputStream read. The tables are not
 * decoded or rebuilt here: making an instance throws, so the class (with its shared instance)
 * fails to initialise and says why.
 */
public final class CipherTables {
	public static final CipherTables instance = new CipherTables();

	public final int[][] sBoxes = null;
	public final int[][] sboxes = null;
	public final int[] subkeys = null;

	private CipherTables() {
		throw absent();
	}

	public CipherTables(int[] key, int rounds, boolean decrypt, boolean twoWordCipher) {
		throw absent();
	}

	private static UnsupportedOperationException absent() {
		return new UnsupportedOperationException("CipherTables: the SDK's cipher tables are not part of this copy");
	}
}
