package com.ibm.nex.mod.xml;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.NullCipher;

/**
 * This class is used to generate the encryption and decryption ciphers that
 * will be used to encrypt and decrypt work files.
 */
public class CipherPair {

	public final static String COPYRIGHT = "\ufffd Copyright Sample Vendor 2013";

	private Cipher fileEncryptCipher = null;
	private Cipher fileDecryptCipher = null;
	
	private String CIPHER_PROPERTY = "com.ibm.optim.debug.intermediate";

	public static int KEY_SIZE = 128;

	/**
	 * The String we use to generate the crypto provider
	 */
	private static final String CryptoProviderString = "AES/CBC/PKCS5Padding";

	/**
	 * The name of the algorithm we are using
	 */
	private static final String CryptoAlgorithmName = "AES";

	/**
	 * The constructor which can be used to generate a new encryption cipher for
	 * general use
	 */
	public CipherPair() {

		// When this system property equals "true" (any case), both ciphers pass data through
		// unchanged and no key is generated.
		String value = System.getProperty(CIPHER_PROPERTY);
		if ((value != null) && value.equalsIgnoreCase("true")) {
			// encryption disabled for intermediate file - use NullCiphers
			fileEncryptCipher = new NullCipher();
			fileDecryptCipher = new NullCipher();
		} else {
			try {
				fileEncryptCipher = Cipher.getInstance(CryptoProviderString);
				fileDecryptCipher = Cipher.getInstance(CryptoProviderString);

				// Generate the secret key specs.
				KeyGenerator keyGenerator;
				keyGenerator = KeyGenerator.getInstance(CryptoAlgorithmName);

				// Changing KEY_SIZE affects every later instance, since it is a mutable static.
				keyGenerator.init(KEY_SIZE);

				Key generatedKey = keyGenerator.generateKey();

				fileEncryptCipher.init(Cipher.ENCRYPT_MODE, generatedKey);
				// The decrypt cipher reuses the encrypt cipher's parameters, which carry the
				// random CBC IV chosen at init; without them decryption of the first block would
				// fail.
				fileDecryptCipher.init(Cipher.DECRYPT_MODE, generatedKey, fileEncryptCipher.getParameters());
			} catch (InvalidKeyException e) {
				e.printStackTrace();
				// Every crypto setup failure becomes an unchecked exception, so a half-built pair
				// is never returned.
				throw new RuntimeException(e);
			} catch (InvalidAlgorithmParameterException e) {
				e.printStackTrace();
				throw new RuntimeException(e);
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
				throw new RuntimeException(e);
			} catch (NoSuchPaddingException e) {
				e.printStackTrace();
				throw new RuntimeException(e);
			}
		}
	}

	public Cipher getFileEncryptCipher() {
		return fileEncryptCipher;
	}

	public Cipher getFileDecryptCipher() {
		return fileDecryptCipher;
	}

}
