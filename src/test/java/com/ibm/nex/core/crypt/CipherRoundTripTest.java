package com.ibm.nex.core.crypt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * The cipher round trips the servers, the console and the designer rely on, and the failure on
 * text that was never encrypted, which their "decrypt, else take it as plain" code depends on.
 */
public class CipherRoundTripTest {

	@Test
	public void aesCipherRoundTripAcrossInstances() throws Exception {
		// Decrypting with a fresh instance shows that no per-instance key is involved. The
		// non-ASCII character checks that the text survives the encoding round trip.
		String encrypted = new AESCipher().encrypt("s3cret p\u00e4ss");
		assertFalse(encrypted.contains("s3cret"));
		assertEquals("s3cret p\u00e4ss", new AESCipher().decrypt(encrypted));
	}

	@Test
	public void plainTextIsNotDecrypted() throws Exception {
		// Both a plain word and a Base64-shaped string must throw IllegalArgumentException, which
		// callers rely on to take a value as plain text.
		for (String plain : new String[] { "password", "cGFvb9ysxaQhKzK9HTK1HKdyULFpWAE2Lbr4MJ==" }) {
			try {
				new AESCipher().decrypt(plain);
				fail("plain text '" + plain + "' decrypted");
			} catch (IllegalArgumentException expected) {
			}
		}
	}

	@Test
	public void distributedCipherNeedsTheSameCompanyName() {
		// Decryption works with the same company name, and any other name must throw.
		String encrypted = new DistributedAESCipher("Company A").encrypt("pw");
		assertEquals("pw", new DistributedAESCipher("Company A").decrypt(encrypted));
		try {
			new DistributedAESCipher("Company B").decrypt(encrypted);
			fail("decrypted with another company name");
		} catch (IllegalArgumentException expected) {
		}
	}

	@Test
	public void cryptorsRoundTrip() {
		byte[] clear = "pw".getBytes(StandardCharsets.UTF_8);
		Cryptor cryptor = CryptorFactory.getInstance().getDefaultCryptor();
		assertArrayEquals(clear, cryptor.decrypt(cryptor.encrypt(clear)));

		// The password cryptor's output survives being kept as a string.
		Cryptor passwordCryptor = CryptorFactory.getInstance().getPasswordCryptor();
		// Turning the output into a UTF-8 string and back would change bytes that are not valid
		// UTF-8, so the round trip holds only if the output stays within UTF-8.
		String stored = new String(passwordCryptor.encrypt(clear), StandardCharsets.UTF_8);
		assertArrayEquals(clear, passwordCryptor.decrypt(stored.getBytes(StandardCharsets.UTF_8)));
	}
}
