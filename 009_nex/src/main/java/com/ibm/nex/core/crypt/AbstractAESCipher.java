package com.ibm.nex.core.crypt;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (GCM) over bytes with a key derived from a pass phrase: the output is a random 12-byte IV
 * followed by the cipher text and its tag, so decrypting anything this cipher did not produce with
 * the same key fails.
 */
public abstract class AbstractAESCipher {

	private static final String TRANSFORMATION = "AES/GCM/NoPadding"; //$NON-NLS-1$

	private static final int IV_LENGTH = 12;

	private static final int TAG_BITS = 128;

	private static final SecureRandom RANDOM = new SecureRandom();

	private final SecretKeySpec key;

	protected AbstractAESCipher(String passPhrase) {
		if (passPhrase == null) {
			throw new IllegalArgumentException("The argument 'passPhrase' is null"); //$NON-NLS-1$
		}
		try {
			byte[] digest = MessageDigest.getInstance("SHA-256").digest(passPhrase.getBytes(StandardCharsets.UTF_8)); //$NON-NLS-1$
			// The key is the first 16 bytes of the SHA-256 digest (AES-128). Changing the digest
			// or the length makes every stored value undecryptable.
			key = new SecretKeySpec(Arrays.copyOf(digest, 16), "AES"); //$NON-NLS-1$
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	protected byte[] encryptBytes(byte[] clear) {
		byte[] iv = new byte[IV_LENGTH];
		// A fresh random IV on every call, so the same text encrypts differently each time; GCM
		// must never reuse an IV with the same key.
		RANDOM.nextBytes(iv);
		try {
			// Cipher objects are not thread-safe, so each call gets its own.
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(TAG_BITS, iv));
			byte[] sealed = cipher.doFinal(clear);
			// The layout is a 12-byte IV, then the cipher text, then a 16-byte tag; for example, 5
			// clear bytes give 12 + 5 + 16 = 33 bytes.
			byte[] result = new byte[IV_LENGTH + sealed.length];
			System.arraycopy(iv, 0, result, 0, IV_LENGTH);
			System.arraycopy(sealed, 0, result, IV_LENGTH, sealed.length);
			return result;
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * @throws IllegalArgumentException if the bytes were not produced by {@link #encryptBytes(byte[])}
	 * with the same key
	 */
	protected byte[] decryptBytes(byte[] encrypted) {
		// Anything of 12 bytes or fewer cannot hold an IV and a sealed text, so it is rejected
		// before the cipher runs.
		if (encrypted == null || encrypted.length <= IV_LENGTH) {
			throw new IllegalArgumentException("Not an encrypted value"); //$NON-NLS-1$
		}
		try {
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(TAG_BITS, encrypted, 0, IV_LENGTH));
			return cipher.doFinal(encrypted, IV_LENGTH, encrypted.length - IV_LENGTH);
		} catch (GeneralSecurityException e) {
			// A wrong key or altered bytes fail the tag check, and that is reported the same way
			// as malformed input.
			throw new IllegalArgumentException("Not an encrypted value", e); //$NON-NLS-1$
		}
	}

	/**
	 * @return the Base64 text of the encrypted UTF-8 bytes of the text
	 */
	protected String encryptText(String text) {
		if (text == null) {
			throw new IllegalArgumentException("The argument 'text' is null"); //$NON-NLS-1$
		}
		return Base64.encode(encryptBytes(text.getBytes(StandardCharsets.UTF_8)));
	}

	/**
	 * @throws IllegalArgumentException if the text was not produced by {@link #encryptText(String)}
	 * with the same key
	 */
	protected String decryptText(String text) {
		if (text == null) {
			throw new IllegalArgumentException("The argument 'text' is null"); //$NON-NLS-1$
		}
		return new String(decryptBytes(Base64.decode(text)), StandardCharsets.UTF_8);
	}
}
