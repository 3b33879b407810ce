package com.ibm.nex.dsi.rest.resource.datastore.management;

/**
 * Thrown when the OCM database is of a newer version than the web
 * application.
 */
public class VersionMismatchException extends Exception {

	/**
	 * Kept fixed so that serialized instances stay compatible while the class is unchanged.
	 */
	private static final long serialVersionUID = 3870521684216347412L;

	public VersionMismatchException(String message) {
		super(message);
	}
}
