package com.ibm.nex.propagation.component.store.berkeley;

import com.ibm.nex.propagation.component.store.DatastoreEnvironmentProvided;

/**
 * Extend the generic database environment to provide 
 * the Berkeley database environment.
 */
public interface BerkeleyEnvironmentProvider extends
		DatastoreEnvironmentProvided {
	/**
	 * Returns the environment prepared by initializeEnvironment; fails if none has been set.
	 */
	public BerkeleyDatastoreEnvironment createEnvironment();
}
