package com.ibm.nex.db.component;

import com.ibm.nex.core.util.logging.AbstractLoggable;
import com.sleepycat.db.Database;
import com.sleepycat.db.DatabaseConfig;
import com.sleepycat.db.DatabaseException;
import com.sleepycat.db.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * The DefaultDatabaseFactory serves as the main implementation of the
 * {@link DatabaseFactory} interface. 
 * 
 *
 */
public class DefaultDatabaseFactory extends AbstractLoggable implements
		DatabaseFactory {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	
	private DatabaseConfig databaseConfig;
	
	
	
	/**
	 * Construction.
	 */
	public DefaultDatabaseFactory() {
		// no-op
	}
	
	public DatabaseConfig getDatabaseConfig() {
		return databaseConfig;
	}

	/**
	 * Sets the {@link DatabaseConfig}. The database configuration can only
	 * be set once.
	 * 
	 * @param databaseConfig the database configuration; non-null
	 * @throws IllegalStateException if the database configuration is already set
	 * @throws IllegalArgumentException if the given configuration is null
	 */
	public void setDatabaseConfig(DatabaseConfig databaseConfig) {
		// Checked before the null argument, so a second call always fails as a state error.
		if (this.databaseConfig != null) {
			throw new IllegalStateException("The database config has already been set");
		}
		if (databaseConfig == null) {
			throw new IllegalArgumentException(
					"The argument 'databaseConfig' is null");
		}
		this.databaseConfig = databaseConfig;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.db.component.DatabaseFactory#createDatabase(java.lang.String, com.sleepycat.db.Environment)
	 */
	@Override
	public Database createDatabase(String databaseName, Environment environment)
			throws IOException, DatabaseException {
		// The factory's own config is needed only by this overload; the three-argument form works
		// without it.
		if (databaseConfig == null) {
			throw new IllegalStateException("The database config has not been set");
		}
		return createDatabase(databaseName, environment, databaseConfig);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.db.component.DatabaseFactory#createDatabase(java.lang.String, com.sleepycat.db.Environment, com.sleepycat.db.DatabaseConfig)
	 */
	@Override
	public Database createDatabase(String databaseName, Environment environment, 
			DatabaseConfig databaseConfig) throws IOException, DatabaseException {
		if (databaseName == null) {
			throw new IllegalArgumentException("The argument 'databaseName' is null");
		}
		if (environment == null) {
			throw new IllegalArgumentException("The argument 'environment' is null");
		}
		if (databaseConfig == null) {
			throw new IllegalArgumentException("The argument 'databaseConfig' is null");
		}
		
		// The actual file name has the extension .db attached to the simple 
		// name of the database.
		String fileName = new StringBuilder(databaseName).append(".db").toString();
		// Databases live as files directly inside the environment home; for example name "orders"
		// in home /data/env_1 checks /data/env_1/orders.db.
		File home = environment.getHome();
		File file = new File(home, fileName);
		// A missing file is an error only when the config may not create it, so this check comes
		// before the open.
		if (!file.exists() && !databaseConfig.getAllowCreate()) {
			throw new FileNotFoundException(String.format("Database file '%s' not found in environment '%s'", 
					fileName, home.getAbsolutePath()));
		}
		try {
			// No transaction and no sub-database name are passed; the file name with its ".db"
			// suffix is what is opened.
			return environment.openDatabase(null, fileName, null, databaseConfig);
		}
		// BDB throws IllegalArgumentException; it is reported as a 
		// DatabaseException carrying the same message. 
		catch (IllegalArgumentException e) {
			throw new DatabaseException(e.getMessage());
		}
	}

}
