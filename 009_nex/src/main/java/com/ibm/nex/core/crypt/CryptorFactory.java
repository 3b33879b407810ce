package com.ibm.nex.core.crypt;

import java.nio.charset.StandardCharsets;

/**
 * Gives the two cryptors of the product. The default cryptor returns raw encrypted bytes (callers
 * store them as Base64); the password cryptor returns the encrypted bytes as ASCII Base64 text,
 * so its output can be kept in a string and read back with getBytes.
 */
public final class CryptorFactory {

	/**
	 * Created when the class is loaded, so each cryptor exists once.
	 */
	private static final CryptorFactory INSTANCE = new CryptorFactory();

	/**
	 * Both cryptors are AESCipher subclasses and share its key; only their output format differs.
	 */
	private final Cryptor defaultCryptor = new DefaultCryptor();

	private final Cryptor passwordCryptor = new PasswordCryptor();

	private CryptorFactory() {
	}

	public static CryptorFactory getInstance() {
		return INSTANCE;
	}

	public Cryptor getDefaultCryptor() {
		return defaultCryptor;
	}

	public Cryptor getPasswordCryptor() {
		return passwordCryptor;
	}

	private static class DefaultCryptor extends AESCipher implements Cryptor {

		public byte[] encrypt(byte[] clear) {
			return encryptBytes(clear);
		}

		public byte[] decrypt(byte[] encrypted) {
			return decryptBytes(encrypted);
		}
	}

	private static class PasswordCryptor extends AESCipher implements Cryptor {

		public byte[] encrypt(byte[] clear) {
			// US-ASCII is enough because Base64 text is all ASCII. decrypt undoes both steps in
			// reverse order.
			return Base64.encode(encryptBytes(clear)).getBytes(StandardCharsets.US_ASCII);
		}

		public byte[] decrypt(byte[] encrypted) {
			return decryptBytes(Base64.decode(new String(encrypted, StandardCharsets.US_ASCII)));
		}
	}
}
