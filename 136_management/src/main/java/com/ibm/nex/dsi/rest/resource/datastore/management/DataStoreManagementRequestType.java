package com.ibm.nex.dsi.rest.resource.datastore.management;

/**
 * The request types of the data store management resource, named by the
 * first element of the resource path (upper-cased).
 */
public enum DataStoreManagementRequestType {

	TEST, DRIVER, OPTIMDIR, OCM, BOOTSTRAP, DELETE_VALIDATION_BY_NAME, VENDORVERSIONS, PRODUCTINFO, STARTUPMODE,
	STARTUPDB, CONNECTIONS, JDBCDRIVERJAR, DIRTEMPLATE, READYTODELETE;

	/**
	 * @return the request type with the literal, or <code>null</code> if there
	 *         is none
	 */
	public static DataStoreManagementRequestType get(String literal) {
		// Compares with the constant names exactly, so the caller must upper-case first; a null or
		// unknown literal gives null.
		for (DataStoreManagementRequestType type : values()) {
			if (type.getLiteral().equals(literal)) {
				return type;
			}
		}
		return null;
	}

	/**
	 * The literal is the constant's name, so renaming a constant changes the path it answers to.
	 */
	public String getLiteral() {
		return name();
	}

	@Override
	public String toString() {
		return getLiteral();
	}
}
