package com.ibm.nex.core.entity.directory;

/**
 * The checksum algorithms an audit record's content can be checked with.
 */
public enum ChecksumType {

	/**
	 * Each literal equals its constant's name, e.g. CRC32 is stored as CRC32.
	 */
	ADLER32("ADLER32"),

	CRC32("CRC32");

	private final String literal;

	ChecksumType(String literal) {
		this.literal = literal;
	}

	public String getLiteral() {
		return literal;
	}

}
