package UserObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import android.util.Base64;

/**
 * Encrypts the password that the login keeps in SmartTopoDB: AES-128/CBC/PKCS5 with a key taken
 * from the SHA-256 of the given key text and a random IV put in front; the result is Base64.
 * decrypt_New gives back the text, for the saved login that the start-up fills in.
 */
public class AESHelper {

	/**
	 * A fresh 16-byte IV per call makes equal passwords encrypt differently. Output is IV then
	 * ciphertext: 5 UTF-8 bytes pad to 16, giving 32 bytes, or 44 Base64 characters.
	 */
	public static String encrypt_New(String key, String plain) throws Exception {
		byte[] iv = new byte[16];
		new SecureRandom().nextBytes(iv);
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, keySpec(key), new IvParameterSpec(iv));
		byte[] body = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
		byte[] out = Arrays.copyOf(iv, iv.length + body.length);
		System.arraycopy(body, 0, out, iv.length, body.length);
		return Base64.encodeToString(out, Base64.NO_WRAP);
	}

	public static String decrypt_New(String key, String encrypted) throws Exception {
		byte[] in = Base64.decode(encrypted, Base64.NO_WRAP);
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		// The first 16 decoded bytes are the IV; input shorter than 16 bytes fails here.
		cipher.init(Cipher.DECRYPT_MODE, keySpec(key), new IvParameterSpec(in, 0, 16));
		return new String(cipher.doFinal(in, 16, in.length - 16), StandardCharsets.UTF_8);
	}

	private static SecretKeySpec keySpec(String key) throws Exception {
		byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
		// AES-128 keeps the first 16 of the 32 digest bytes; encrypt and decrypt must derive the
		// key the same way.
		return new SecretKeySpec(Arrays.copyOf(digest, 16), "AES");
	}
}
