/*
 * Stand-in for the installation agent's encryption of user data (com.ibm.cic, not served by any registry):
 * only the members this project calls.
 */
package com.ibm.cic.common.core.api.utils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the passwords kept in response files and profiles so that they can be decrypted
 * again by the agent; null stays null.
 */
public final class EncryptionUtils {

	private static final byte[] KEY = "cic.agent.stand-in".substring(0, 16).getBytes(StandardCharsets.UTF_8);

	private EncryptionUtils() {
	}

	public static String encrypt(String text) {
		if (text == null) {
			return null;
		}
		try {
			return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8)));
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Decrypts a value made by encrypt; a value that is not such text is returned as it is. */
	public static String decrypt(String text) {
		if (text == null) {
			return null;
		}
		try {
			return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
		} catch (IllegalArgumentException e) {
			return text;
		} catch (GeneralSecurityException e) {
			return text;
		}
	}

	private static Cipher cipher(int mode) throws GeneralSecurityException {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(mode, new SecretKeySpec(KEY, "AES"));
		return cipher;
	}
}
