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

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2013"; //$NON-NLS-1$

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
			key = new SecretKeySpec(Arrays.copyOf(digest, 16), "AES"); //$NON-NLS-1$
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	protected byte[] encryptBytes(byte[] clear) throws GeneralSecurityException {
		byte[] iv = new byte[IV_LENGTH];
		RANDOM.nextBytes(iv);
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(TAG_BITS, iv));
		byte[] sealed = cipher.doFinal(clear);
		byte[] result = new byte[IV_LENGTH + sealed.length];
		System.arraycopy(iv, 0, result, 0, IV_LENGTH);
		System.arraycopy(sealed, 0, result, IV_LENGTH, sealed.length);
		return result;
	}

	protected byte[] decryptBytes(byte[] encrypted) throws GeneralSecurityException {
		if (encrypted == null || encrypted.length <= IV_LENGTH) {
			throw new GeneralSecurityException("Not an encrypted value"); //$NON-NLS-1$
		}
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(TAG_BITS, encrypted, 0, IV_LENGTH));
		return cipher.doFinal(encrypted, IV_LENGTH, encrypted.length - IV_LENGTH);
	}

	/**
	 * @return the Base64 text of the encrypted UTF-8 bytes of the text
	 */
	public String encrypt(String text) throws GeneralSecurityException {
		if (text == null) {
			throw new IllegalArgumentException("The argument 'text' is null"); //$NON-NLS-1$
		}
		return Base64.encode(encryptBytes(text.getBytes(StandardCharsets.UTF_8)));
	}

	/**
	 * @throws GeneralSecurityException if the text was not produced by {@link #encrypt(String)}
	 * with the same key
	 */
	public String decrypt(String text) throws GeneralSecurityException {
		if (text == null) {
			throw new IllegalArgumentException("The argument 'text' is null"); //$NON-NLS-1$
		}
		byte[] encrypted;
		try {
			encrypted = Base64.decode(text);
		} catch (IllegalArgumentException e) {
			throw new GeneralSecurityException("Not an encrypted value", e); //$NON-NLS-1$
		}
		return new String(decryptBytes(encrypted), StandardCharsets.UTF_8);
	}
}
