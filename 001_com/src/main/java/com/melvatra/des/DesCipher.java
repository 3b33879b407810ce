package com.melvatra.des;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES block cipher over 8-byte blocks with an 8-byte key.
 */
public class DesCipher {

	public static final int BLOCK_SIZE = 8;

	private final Cipher m_cipher;

	public DesCipher(byte[] key) {
		try {
			// ECB without padding encrypts each 8-byte block on its own, so every call must supply
			// a whole block.
			m_cipher = Cipher.getInstance("DES/ECB/NoPadding");
			// Only the first 8 bytes of the key are used; a key array shorter than 8 bytes makes
			// SecretKeySpec throw.
			m_cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, 0, BLOCK_SIZE, "DES"));
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	/**
	 * Encrypts the block of 8 bytes at clearOff into cipherText at cipherOff.
	 */
	public void encrypt(byte[] clearText, int clearOff, byte[] cipherText, int cipherOff) {
		try {
			// With no padding, doFinal leaves the cipher ready for the next block, so one instance
			// serves the whole stream.
			m_cipher.doFinal(clearText, clearOff, BLOCK_SIZE, cipherText, cipherOff);
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}
}
