package com.ibm.nex.ois.common;

/**
 * The character set of a DB alias or directory: single-byte, multibyte or Unicode.
 */
public enum CharacterSetType {
	/**
	 * The order fixes ordinal() and compareTo(), so reordering the constants changes both.
	 */
	SINGLE_BYTE, MULTIBYTE, UNICODE
}
