package com.ibm.nex.core.crypt;

/**
 * Base64 text of bytes (RFC 4648, with padding, no line breaks).
 */
public final class Base64 {

	private Base64() {
	}

	public static String encode(byte[] bytes) {
		return java.util.Base64.getEncoder().encodeToString(bytes);
	}

	/**
	 * @throws IllegalArgumentException if the text is not Base64
	 */
	public static byte[] decode(String text) {
		// White space around the text is dropped first; line breaks or spaces inside it still
		// fail.
		return java.util.Base64.getDecoder().decode(text.trim());
	}
}
