/*
 * Checks that Password's encrypted text is the upper-case hex of the decrypted text's UTF-8 bytes.
 */
package com.ibm.nex.ois.common.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PasswordTest {

	@Test
	public void encodesTheUtf8BytesAsUpperCaseHex() throws Exception {
		Password password = new Password();
		password.setDecryptedText("ab1");
		assertEquals("616231", password.getEncryptedText());
		password.setDecryptedText("\u00e9");
		assertEquals("C3A9", password.getEncryptedText());
	}
}
