package welvavex.licensing.internal;

import java.util.Set;

/**
 * The protected header of a JWE: its algorithm, encryption method and critical parameters, with
 * its Base64URL form (the additional authenticated data of the content cipher).
 */
public final class JweHeader {

	/**
	 * Null when the header carries no "crit" parameter; the constructor stores whatever it is
	 * given.
	 */
	private final JweAlgorithm algorithm;
	private final EncryptionMethod encryptionMethod;
	private final Set<String> criticalParams;
	private final Base64UrlValue encoded;

	/**
	 * constructor.
	 * @param algorithm the "alg" header
	 * @param encryptionMethod the "enc" header
	 * @param criticalParams the "crit" header, or null
	 * @param encoded the Base64URL form of the header
	 */
	public JweHeader(final JweAlgorithm algorithm, final EncryptionMethod encryptionMethod,
			final Set<String> criticalParams, final Base64UrlValue encoded) {
		this.algorithm = algorithm;
		this.encryptionMethod = encryptionMethod;
		this.criticalParams = criticalParams;
		this.encoded = encoded;
	}

	public JweAlgorithm getAlgorithm() {
		return algorithm;
	}

	public EncryptionMethod getEncryptionMethod() {
		return encryptionMethod;
	}

	public Set<String> getCriticalParams() {
		return criticalParams;
	}

	/**
	 * Returns the encoded form as passed in, not one rebuilt from the fields, because these exact
	 * characters are the content cipher's additional authenticated data.
	 */
	public Base64UrlValue toBase64UrlValue() {
		return encoded;
	}
}
