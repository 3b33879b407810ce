package com.ibm.nex.ois.common.util;

import java.io.UnsupportedEncodingException;

/**
 * A password written into a request in encoded form: the UTF-8 bytes of the password as
 * upper-case hexadecimal digits, so that the clear text does not stand in the request file.
 */
public class Password {

	private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray(); //$NON-NLS-1$

	/**
	 * A z/OS logon password has at most eight characters.
	 */
	private static final int MAX_PASSWORD_LENGTH = 8;

	private String encryptedText;

	public int getMaxPasswordLength() {
		return MAX_PASSWORD_LENGTH;
	}

	public void setDecryptedText(String decryptedText) throws UnsupportedEncodingException {
		byte[] bytes = decryptedText.getBytes("UTF-8"); //$NON-NLS-1$
		StringBuilder encoded = new StringBuilder(bytes.length * 2);
		for (byte b : bytes) {
			// Masking with 0x0F undoes the sign extension of negative bytes. For example, "é" is
			// UTF-8 C3 A9 and becomes "C3A9", and "ab" becomes "6162", so the output has twice as
			// many digits as there are bytes.
			encoded.append(HEX_DIGITS[(b >> 4) & 0x0F]).append(HEX_DIGITS[b & 0x0F]);
		}
		encryptedText = encoded.toString();
	}

	public String getEncryptedText() {
		return encryptedText;
	}
}
