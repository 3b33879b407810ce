package com.ibm.nex.common.filemeta.internal;

/**
 * The types of the registered files: the literal is the name callers use, the short literal the
 * value stored in the FILE_TYPE column of the file catalog.
 */
public enum FileType {

	EXTRACT("Extract", "E"), //$NON-NLS-1$ //$NON-NLS-2$
	ARCHIVE("Archive", "A"), //$NON-NLS-1$ //$NON-NLS-2$
	UNKNOWN("Unknown", "U"); //$NON-NLS-1$ //$NON-NLS-2$

	private final String literal;

	private final String shortLiteral;

	private FileType(String literal, String shortLiteral) {
		this.literal = literal;
		this.shortLiteral = shortLiteral;
	}

	public String getLiteral() {
		return literal;
	}

	public String getShortLiteral() {
		return shortLiteral;
	}
}
