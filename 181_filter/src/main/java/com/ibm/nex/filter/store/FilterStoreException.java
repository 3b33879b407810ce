package com.ibm.nex.filter.store;

/**
 * Thrown when a key cannot be filtered through the filter store.
 */
public class FilterStoreException extends Exception {

	/**
	 * Fixed serial version, so serialized instances stay readable while the class keeps its shape.
	 */
	private static final long serialVersionUID = 1L;

	public FilterStoreException(String message) {
		super(message);
	}
}
