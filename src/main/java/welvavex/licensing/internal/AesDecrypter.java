package welvavex.licensing.internal;

import javax.crypto.spec.SecretKeySpec;

/**
 * AES decrypter for JWE
 */
public final class AesDecrypter extends AbstractAesContentCipher 
implements JweDecrypter {

	/** internal criticalHeaderChecker */
	private final CriticalHeaderChecker integrityChecker;
	
	/** whether an encrypted key is accepted */
	private final boolean encryptedKeyAllowed;
	
 
	/**
	 * Constructor 
	 * 
	 * @param cek content Encryption Key
	 * @throws KeyLengthException key length does not correspond to key algorithm
	 */
	private AesDecrypter(final SecretKeySpec cek, 
			final boolean allowEncryptedKey)
		throws KeyLengthException {

		super(cek);

		integrityChecker = new CriticalHeaderChecker();
		// encryptedKeyAllowed is always false here, so decrypt always requires the direct
		// algorithm and rejects any encrypted key.
		this.encryptedKeyAllowed = false;
		
	}
	

	/**
	 * Constructs builder passing content encryption key.
	 * 
	 * @param cek Constructor.
	 * @throws KeyLengthException key length does not correspond to key algorithm
	 */
	public AesDecrypter(final byte[] cek) throws KeyLengthException {
		// SecretKeySpec throws IllegalArgumentException for a null or empty array. The length is
		// checked afterwards by the base class.
		this(new SecretKeySpec(cek, "AES"), false );
	}
	
	/** 
	 * Override JweDecrypter.decrypt(JweHeader, Base64UrlValue, Base64UrlValue, Base64UrlValue, Base64UrlValue)
	 * 
	 */
	@Override
	public final byte[] decrypt(final JweHeader header, 
			final Base64UrlValue encryptedKey, final Base64UrlValue iv, 
			final Base64UrlValue cipherText, final Base64UrlValue authTag) 
			throws JoseException  {
		  
		
		if (encryptedKeyAllowed == false)	{
			final JweAlgorithm alg = header.getAlgorithm();
			final boolean equals = alg.equals(JweAlgorithm.DIRECT);
			
			if (equals == false) {
				String formattedValues = AlgorithmNames.unsupportedAlgorithmMessage(alg, SUPPORTED_JWE_ALGORITHMS);
				throw new JoseException(formattedValues);
			}
			
			// In direct mode the content key is the shared key itself, so an encrypted key part
			// must be absent.
			if (encryptedKey != null) {
				throw new JoseException("Unexpected present JWE encrypted key");
			} 
		} 
		
		// Both the IV and the authentication tag are required before decryption starts.
		if (iv == null) {
			throw new JoseException("Unexpected present JWE initialization vector (IV)");
		} 

		if (authTag == null) {
			throw new JoseException("Missing JWE authentication tag");
		}
		
		 
		// Critical headers are checked after the structural checks and before decryption, so an
		// unknown crit parameter stops processing.
		integrityChecker.checkCriticalHeaders(header);

		// Null is passed for the encrypted key because direct mode never uses one.
		return JweContentCipher.decrypt(header, 
				null, iv, cipherText, authTag, 
				super.getContentKey(), super.getContext());
	}
	

}
