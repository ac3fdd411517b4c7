package welvavex.licensing.internal;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.crypto.SecretKey;

/**
 * Abstract AES content cipher for JSON Web Encryption (JWE).
 */
abstract class AbstractAesContentCipher extends AbstractJweProcessor {

	/**
	 * Supports these AES algorithms.
	 */
	public static final Set<JweAlgorithm> SUPPORTED_JWE_ALGORITHMS;
	
	 
	
	/** content encryption key */
	private final SecretKey contentKey;
	
	
	static {
		final Set<EncryptionMethod> methods = JweContentCipher.SUPPORTED_ENCRYPTION_METHODS;

		final Set<JweAlgorithm> algs = new LinkedHashSet<JweAlgorithm>();
		// Only direct mode is listed, so the content key is used as given. LinkedHashSet keeps
		// insertion order.
		algs.add(JweAlgorithm.DIRECT);

		// The set is read-only, so callers cannot widen the supported algorithms.
		SUPPORTED_JWE_ALGORITHMS = Collections.unmodifiableSet(algs);
	}

	/**
	 * .ctor 
	 * 
	 * @param contentKey content encryption key
	 * @throws KeyLengthException exception due to mismatch in key length
	 */
	protected AbstractAesContentCipher(final SecretKey contentKey)
			throws KeyLengthException {

		// methodsForKey runs before the base constructor, so a key of the wrong length throws
		// before any field is set.
		super(SUPPORTED_JWE_ALGORITHMS, methodsForKey(contentKey));
		
		this.contentKey = contentKey;
	}

	/**
	 * Looks up the encryption methods matching the key length.
	 * 
	 * @param contentKey content encryption key
	 * @return the encryption methods for the key's bit length
	 * @throws KeyLengthException if no method fits the key length
	 */
	private static Set<EncryptionMethod> methodsForKey(
			final SecretKey contentKey) throws KeyLengthException {
		int keyLength;
		byte[]  encoded  = contentKey.getEncoded();
		if (encoded == null) {
			// A key without an encoding is treated as length 0 here rather than failing with a
			// null error.
			keyLength = 0;
		}else {
		   // Bytes are converted to bits; for example, 32 bytes gives 256.
		   keyLength = encoded.length << 3;
		}

		final Set<EncryptionMethod> encMethods = JweContentCipher.COMPATIBLE_ENCRYPTION_METHODS.get(keyLength);

		// A null lookup means no encryption method fits this key length.
		if (encMethods == null) {
			throw new KeyLengthException("The Content Encryption Key length "
					+ "must be 128 bits (16 bytes), 192 bits (24 bytes), "
					+ "256 bits (32 bytes), 384 bits (48 bytes) or 512 bites "
					+ "(64 bytes)");
		}

		return encMethods;
	}

 

	/**
	 * Returns content encryption key.
	 * 
	 * @return The JWE content encryption key.
	 */
	public SecretKey getContentKey() {
		return contentKey;
	}
}
