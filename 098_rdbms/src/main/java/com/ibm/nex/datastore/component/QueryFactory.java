package com.ibm.nex.datastore.component;

/**
 * Makes a {@link Query} from a statement of a data store's own kind.
 */
public interface QueryFactory {

	/**
	 * Returns the query for the statement, or <code>null</code> if the statement is not of a kind this factory knows.
	 */
	public Query getQuery(Object statement);
}
