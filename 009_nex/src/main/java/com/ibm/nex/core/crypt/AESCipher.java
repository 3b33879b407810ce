package com.ibm.nex.core.crypt;

import java.security.NoSuchAlgorithmException;

/**
 * The cipher of the values the product stores for itself (passwords in settings and system
 * properties, service requests sent between servers): every instance uses the product's own key.
 */
public class AESCipher extends AbstractAESCipher {

	private static final String DEFAULT_KEY = "com.ibm.nex.core.crypt.AESCipher"; //$NON-NLS-1$

	/**
	 * Every instance derives the same key from one constant pass phrase, so any instance decrypts
	 * what another encrypted.
	 */
	public AESCipher() {
		super(DEFAULT_KEY);
	}

	/**
	 * The JDK always has AES; the exception is declared because the callers of this cipher handle it.
	 */
	public String encrypt(String text) throws NoSuchAlgorithmException {
		// A null text throws IllegalArgumentException.
		return encryptText(text);
	}

	public String decrypt(String text) throws NoSuchAlgorithmException {
		return decryptText(text);
	}
}
