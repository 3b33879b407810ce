package com.ibm.nex.core.entity.datastore;

/**
 * The kinds of data store a connection stands for: the bootstrap and startup repositories, an
 * Optim directory, a data store alias, or a data store alias that also holds a directory. The
 * literal of each kind is its name, as stored in the connection information.
 */
public enum DataStoreType {

	BOOTSTRAP("BOOTSTRAP"), //$NON-NLS-1$
	STARTUP("STARTUP"), //$NON-NLS-1$
	DIRECTORY("DIRECTORY"), //$NON-NLS-1$
	DS_ALIAS("DS_ALIAS"), //$NON-NLS-1$
	DS_ALIAS_AND_DIRECTORY("DS_ALIAS_AND_DIRECTORY"); //$NON-NLS-1$

	private final String literal;

	private DataStoreType(String literal) {
		this.literal = literal;
	}

	/**
	 * Returns the type with the given literal, or <code>null</code> when there is none.
	 */
	public static DataStoreType get(String literal) {
		for (DataStoreType type : values()) {
			// The stored literal is the receiver, so a null argument matches nothing and the
			// method returns null.
			if (type.literal.equals(literal)) {
				return type;
			}
		}
		return null;
	}

	/**
	 * Tells whether the type stands for a data store alias, with or without a directory.
	 */
	public static boolean isDsAlias(DataStoreType type) {
		// A null type gives false.
		return type == DS_ALIAS || type == DS_ALIAS_AND_DIRECTORY;
	}

	public String getLiteral() {
		return literal;
	}

	@Override
	public String toString() {
		// Returning the literal keeps the text form equal to what get accepts, so
		// get(type.toString()) returns the same type.
		return literal;
	}
}
