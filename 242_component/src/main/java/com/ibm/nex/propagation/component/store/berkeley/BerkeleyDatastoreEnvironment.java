package com.ibm.nex.propagation.component.store.berkeley;

import com.ibm.nex.common.component.SimpleRootDirectoryStrategy;
import com.ibm.nex.db.component.DefaultEnvironmentProvider;
import com.ibm.nex.propagation.component.store.DatastoreEnvironment;
import com.sleepycat.db.DatabaseConfig;
import com.sleepycat.db.EnvironmentConfig;

/**
 * Extends the generic database environment to define the 
 * Berkeley database. This class is used to create a DB
 * environment in which to place the database. 
 */
public interface BerkeleyDatastoreEnvironment extends
		DatastoreEnvironment {
	/**
	 * Must be called before initializeDatastore, or a random identifier is generated there
	 * instead.
	 */
	public void setEnvironmentId(String id);

	/**
	 * Opens a new database in the environment set up by initializeDatastore, so that call must
	 * come first.
	 */
	public BerkeleyDatastoreDatabase prepareBerkeleyDatabaseEnvironment();

	public void removeDatabaseEnvironment();

	public void initializeDatastore(
			DefaultEnvironmentProvider filterEnvironmentProvider,
			SimpleRootDirectoryStrategy filterRootDirectoryStrategy,
			EnvironmentConfig filterEnvironmentConfig,
			DatabaseConfig filterDatabaseConfig);
}
