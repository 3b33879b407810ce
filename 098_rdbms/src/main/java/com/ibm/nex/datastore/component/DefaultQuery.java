package com.ibm.nex.datastore.component;

/**
 * A query held as its text.
 */
public class DefaultQuery implements Query {

	private String queryString;

	public DefaultQuery(String queryString) {
		this.queryString = queryString;
	}

	@Override
	public String toString() {
		// The text as given; a null text gives null.
		return queryString;
	}
}
