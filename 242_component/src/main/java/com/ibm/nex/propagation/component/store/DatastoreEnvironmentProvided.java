/*
 * Lifecycle pair for an object that sets up a datastore environment by name and later tears it
 * down.
 */
package com.ibm.nex.propagation.component.store;

public interface DatastoreEnvironmentProvided {
	public void initializeEnvironment(String name);

	public void destroyEnvironment();
}
