/*
 * Exposes the AES cipher of its base class through one cipher method whose direction is fixed at
 * construction; a mode other than the two constants fails at once with IllegalArgumentException.
 */
package com.ibm.nex.runservice.tool;

import java.security.GeneralSecurityException;

import com.ibm.nex.core.crypt.AbstractAESCipher;

/**
 * Encrypts or decrypts bytes with a key phrase; the mode follows
 * <code>javax.crypto.Cipher</code>: 1 encrypts, 2 decrypts.
 */
public class Cipher extends AbstractAESCipher {

	public static final int ENCRYPT_MODE = javax.crypto.Cipher.ENCRYPT_MODE;

	public static final int DECRYPT_MODE = javax.crypto.Cipher.DECRYPT_MODE;

	private int mode;

	public Cipher(int mode, String key) {
		super(key);
		if (mode != ENCRYPT_MODE && mode != DECRYPT_MODE) {
			throw new IllegalArgumentException("Unknown mode " + mode); //$NON-NLS-1$
		}
		this.mode = mode;
	}

	public byte[] cipher(byte[] data) throws GeneralSecurityException {
		// Because the constructor allows only two modes, any value other than ENCRYPT_MODE here is
		// DECRYPT_MODE.
		return mode == ENCRYPT_MODE ? encryptBytes(data) : decryptBytes(data);
	}
}
