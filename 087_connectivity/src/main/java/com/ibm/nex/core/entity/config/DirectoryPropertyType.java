package com.ibm.nex.core.entity.config;

/**
 * The names, and the type values, of the rows of OPTIM_DIRECTORY_PROPERTIES.
 */
public enum DirectoryPropertyType {

	/** The name of the row that holds the type of the directory. */
	DIRECTORY_TYPE("TYPE"),

	/** The name of the row that holds the version of the directory. */
	DIRECTORY_VERSION("VERSION"),

	/** The type of an extended directory. */
	DIRECTORY_TYPE_EOD("EOD"),

	/** The type of an operations and configuration directory. */
	DIRECTORY_TYPE_OCM("OCM");

	private final String literal;

	DirectoryPropertyType(String literal) {
		this.literal = literal;
	}

	/**
	 * The table holds the literal, not the constant name. For example, DIRECTORY_TYPE_EOD is
	 * stored as EOD in the TYPE row.
	 */
	public String getLiteral() {
		return literal;
	}

}
