/*
 * Supplies the Berkeley datastore environment for a filter store. initializeEnvironment fetches
 * the environment bean and its four collaborators from the Spring context, tags it with the store
 * id and initializes it. createEnvironment then returns that same instance, and destroyEnvironment
 * removes its database and files. The berkeleyEnvironment field links these calls, so it must be
 * set by initializeEnvironment or the setter first.
 */
package com.ibm.nex.propagation.component.store.berkeley;

import com.ibm.nex.common.component.SimpleRootDirectoryStrategy;
import com.ibm.nex.db.component.DefaultEnvironmentProvider;
import com.ibm.nex.propagation.component.store.AbstractDatastoreEnvironmentProvider;
import com.sleepycat.db.DatabaseConfig;
import com.sleepycat.db.EnvironmentConfig;

/**
 * Extends the Generic EnvironmentProvider class to provide the
 * Berkeley database environment.
 */
public class DefaultBerkeleyDatastoreEnvironmentProvider extends
		AbstractDatastoreEnvironmentProvider implements
		BerkeleyEnvironmentProvider {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	private static final String FILTER_DATABASE_CONFIG = "filterDatabaseConfig";
	private static final String FILTER_ENVIRONMENT_CONFIG = "filterEnvironmentConfig";
	private static final String FILTER_ROOT_DIRECTORY_STRATEGY = "filterRootDirectoryStrategy";
	private static final String FILTER_ENVIRONMENT_PROVIDER = "filterEnvironmentProvider";
	private static final String BERKELEY_ENVIRONMENT_REF = "berkeleyEnvironmentRef";

	private BerkeleyDatastoreEnvironment berkeleyEnvironment;

	public void setBerkeleyEnvironment(
			BerkeleyDatastoreEnvironment berkeleyEnvironment) {
		this.berkeleyEnvironment = berkeleyEnvironment;
	}

	public void destroyEnvironment() {
		// Throws NullPointerException if no environment has been set yet.
		berkeleyEnvironment.removeDatabaseEnvironment();
	}

	public void initializeEnvironment(String id) {
		super.doInit();
		berkeleyEnvironment = (BerkeleyDatastoreEnvironment) applicationContext
				.getBean(DefaultBerkeleyDatastoreEnvironmentProvider.BERKELEY_ENVIRONMENT_REF);
		// The id must be set before initializeDatastore; otherwise that method generates a random
		// UUID.
		berkeleyEnvironment.setEnvironmentId(id);
		DefaultEnvironmentProvider environmentProvider = (DefaultEnvironmentProvider) applicationContext
				.getBean(DefaultBerkeleyDatastoreEnvironmentProvider.FILTER_ENVIRONMENT_PROVIDER);

		SimpleRootDirectoryStrategy directoryStrategy = (SimpleRootDirectoryStrategy) applicationContext
				.getBean(DefaultBerkeleyDatastoreEnvironmentProvider.FILTER_ROOT_DIRECTORY_STRATEGY);

		EnvironmentConfig environmentConfig = (EnvironmentConfig) applicationContext
				.getBean(DefaultBerkeleyDatastoreEnvironmentProvider.FILTER_ENVIRONMENT_CONFIG);

		DatabaseConfig databaseConfig = (DatabaseConfig) applicationContext
				.getBean(DefaultBerkeleyDatastoreEnvironmentProvider.FILTER_DATABASE_CONFIG);
		berkeleyEnvironment.initializeDatastore(environmentProvider,
				directoryStrategy, environmentConfig, databaseConfig);
	}

	public BerkeleyDatastoreEnvironment createEnvironment() {
		// An environment that was never set fails here rather than being returned as null.
		if (berkeleyEnvironment == null) {
			throw new IllegalArgumentException(
					"The 'berkeleyEnvironment' is null");
		}
		return berkeleyEnvironment;
	}
}
