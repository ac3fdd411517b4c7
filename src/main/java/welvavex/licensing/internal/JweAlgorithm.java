package welvavex.licensing.internal;

/**
 * A JWE key management algorithm ("alg" header).
 */
public final class JweAlgorithm {

	/** Direct use of a shared symmetric key as the content encryption key. */
	public static final JweAlgorithm DIRECT = new JweAlgorithm("dir");

	/** the algorithm name */
	private final String name;

	/**
	 * The constructor is private, so DIRECT is the only instance; equality is by identity.
	 */
	private JweAlgorithm(final String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
