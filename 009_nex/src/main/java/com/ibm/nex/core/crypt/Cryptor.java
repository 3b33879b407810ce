package com.ibm.nex.core.crypt;

/**
 * Encrypts and decrypts bytes; obtained from {@link CryptorFactory}.
 */
public interface Cryptor {

	public byte[] encrypt(byte[] clear);

	/**
	 * Accepts only what encrypt of the same kind of cryptor returned.
	 */
	public byte[] decrypt(byte[] encrypted);
}
