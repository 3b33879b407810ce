package com.ibm.nex.core.entity.directory;

/**
 * The kinds of content a directory content row holds, by the literal stored in its CONTENT_TYPE column.
 */
public enum DirectoryContentType {

	SQLOBJECT("SQLOBJECT"),

	XML("XML"),

	JSON("JSON"),

	BYTE_ARRAY("BYTE_ARRAY");

	private final String literal;

	DirectoryContentType(String literal) {
		this.literal = literal;
	}

	public String getLiteral() {
		return literal;
	}

	/**
	 * Returns the type whose literal equals the argument, or null for an unknown or null literal.
	 */
	public static DirectoryContentType get(String literal) {
		for (DirectoryContentType type : values()) {
			if (type.literal.equals(literal)) {
				return type;
			}
		}
		return null;
	}

}
