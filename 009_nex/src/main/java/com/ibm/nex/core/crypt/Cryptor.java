package com.ibm.nex.core.crypt;

/**
 * Encrypts and decrypts bytes; obtained from {@link CryptorFactory}.
 */
public interface Cryptor {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2013"; //$NON-NLS-1$

	public byte[] encrypt(byte[] clear);

	public byte[] decrypt(byte[] encrypted);
}
