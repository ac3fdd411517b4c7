package welvavex.licensing.internal;

/**
 * Decrypts the parts of a JWE.
 */
public interface JweDecrypter {

	/**
	 * @return the plain text
	 * @throws JoseException if the JWE cannot be decrypted
	 */
	byte[] decrypt(JweHeader header, Base64UrlValue encryptedKey, Base64UrlValue iv,
			Base64UrlValue cipherText, Base64UrlValue authTag) throws JoseException;
}
