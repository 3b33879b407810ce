package com.ibm.nex.datastore.component;

/**
 * The service that holds the data store providers and finds the one for a URL.
 */
public interface DatastoreComponent {

	/**
	 * Returns the provider that accepts the given URL, or <code>null</code> if none does.
	 */
	public DatastoreProvider getProviderForURL(String url);
}
