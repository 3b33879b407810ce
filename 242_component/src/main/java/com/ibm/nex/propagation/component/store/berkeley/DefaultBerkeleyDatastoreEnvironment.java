package com.ibm.nex.propagation.component.store.berkeley;

import com.ibm.nex.common.component.SimpleRootDirectoryStrategy;
import com.ibm.nex.db.component.DefaultEnvironmentProvider;
import com.ibm.nex.db.component.ProvidedEnvironment;
import com.sleepycat.db.Database;
import com.sleepycat.db.DatabaseConfig;
import com.sleepycat.db.DatabaseException;
import com.sleepycat.db.Environment;
import com.sleepycat.db.EnvironmentConfig;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Extends the generic database environment to define the Berkeley database.
 * This class is used to create a DB environment in which to place the database.
 */
public class DefaultBerkeleyDatastoreEnvironment implements
		BerkeleyDatastoreEnvironment {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	public static final String HEADER = "$Header: $";

	private BerkeleyDatastoreDatabase berkeleyDatabase = new BerkeleyDatastoreDatabase();

	protected String databaseConfigName;
	protected String environmentProviderName;
	protected String directoryStrategyName;
	protected String providedEnvironmentName;
	protected String environmentConfigName;

	private File directory;
	protected Environment environment;
	protected DatabaseConfig databaseConfig;
	protected File dbFileHome;
	protected EnvironmentConfig environmentConfig;
	protected static final String DB_NAME_PREFIX = "filter";
	private String environmentId;

	/**
	 * Sets the environment ID. May be an existing ID or a newly generated one.
	 * 
	 * @param id
	 *            id of the environment
	 */
	public void setEnvironmentId(String id) {
		environmentId = id;
	}

	/**
	 * Initializes the environment for the datastore
	 * 
	 * @param environmentProvider
	 *            Default environment provider instance
	 * @param directoryStrategy
	 *            Simple root directory strategy instance
	 * @param environmentConfig
	 *            the environment configuration for Berkeley optional parameters
	 * @param databaseConfig
	 *            the database configuration for the Berkeley optional
	 *            parameters
	 */
	public void initializeDatastore(
			DefaultEnvironmentProvider environmentProvider,
			SimpleRootDirectoryStrategy directoryStrategy,
			EnvironmentConfig environmentConfig, DatabaseConfig databaseConfig) {
		if (environmentId == null) {
			// Used only when setEnvironmentId was not called; the name becomes "filter" plus the
			// identifier.
			environmentId = java.util.UUID.randomUUID().toString();
		}
		try {
			this.directory = directoryStrategy.getDirectory();
			// The return value is ignored, so an existing or uncreatable directory is not reported
			// here.
			this.directory.mkdirs();
			this.providedEnvironmentName = DefaultBerkeleyDatastoreEnvironment.DB_NAME_PREFIX
					+ environmentId;
			ProvidedEnvironment providedEnvironment = environmentProvider
					.createProvidedEnvironment(providedEnvironmentName);
			environment = providedEnvironment.getEnvironment();
			dbFileHome = environment.getHome();
			this.environmentConfig = environmentConfig;
			this.databaseConfig = databaseConfig;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Create a Berkeley Database environment in which to place the database
	 * 
	 * @return BerkeleyDatastoreDatabase Berkeley datastore database instance
	 */
	public BerkeleyDatastoreDatabase prepareBerkeleyDatabaseEnvironment() {
		String fileName = DefaultBerkeleyDatastoreEnvironment.DB_NAME_PREFIX
				+ java.util.UUID.randomUUID();
		Database database;
		try {
			database = environment.openDatabase(null, fileName, null,
					databaseConfig);
			berkeleyDatabase.addDatabase(database);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (DatabaseException e) {
			e.printStackTrace();
		}
		return berkeleyDatabase;
	}

	/**
	 * Close and then delete the Berkeley database file and environment
	 */
	public void removeDatabaseEnvironment() {
		try {
			berkeleyDatabase.close();
			File envDir = null;
			if (environment != null) {
				envDir = environment.getHome();
				environment.close();
				environment = null;
			}
			if (envDir != null) {
				clearDatabaseFiles(envDir.getAbsolutePath());
			}
		} catch (DatabaseException e) {
			// Failure to close the environment is ignored; files are still cleared
		} finally {
			// Runs even after a close failure; dbFileHome is the same home read at initialization.
			clearDatabaseFiles(this.dbFileHome.getAbsolutePath());
		}
	}

	/**
	 * Remove all the Berkeley database files in a directory.
	 * 
	 * @param dirname
	 *            name of the environment
	 */
	private void clearDatabaseFiles(String dirname) {
		File clearDir = new File(dirname);
		if (clearDir.exists() == false)
			return;

		String[] children = clearDir.list();
		// list() returns null if the path is not a readable directory.
		for (int i = 0; i < children.length; i++) {
			File tmp = new File(clearDir, children[i]);
			// Directories are emptied recursively before their own delete, since File.delete
			// removes only empty directories.
			if (tmp.isDirectory())
				clearDatabaseFiles(tmp.getAbsolutePath());
			tmp.delete();
		}

		clearDir.delete();
	}

	public String getName() {
		return "BERKELEYDB";
	}

}
