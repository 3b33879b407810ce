package com.ibm.nex.db.component;

import com.sleepycat.db.Database;
import com.sleepycat.db.DatabaseException;
import com.sleepycat.db.Environment;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The DefaultProvidedEnvironment serves as the main implementation of the
 * {@link ProvidedEnvironment} interface.
 * 
 * 
 */
public class DefaultProvidedEnvironment implements ProvidedEnvironment {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	private String environmentName;
	private Environment environment;
	private Map<String, Database> databases;

	/**
	 * Construction.
	 */
	public DefaultProvidedEnvironment() {
		databases = new HashMap<String,Database>();
	}
	
	/**
	 * Sets the environment name. This is the same name as the associated 
	 * {@link Environment} home directory.
	 * 
	 * @param environmentName the environment name; non-null
	 * @throws IllegalArgumentException if the given name is null
	 */
	public void setEnvironmentName(String environmentName) {
		if (environmentName == null) {
			throw new IllegalArgumentException("The argument 'environmentName' is null");
		}
		this.environmentName = environmentName;
	}

	/**
	 * Sets the {@link Environment}.
	 * 
	 * @param environment the environment; non-null
	 * @throws IllegalArgumentException if the given environment is null
	 */
	public void setEnvironment(Environment environment) {
		if (environment == null) {
			throw new IllegalArgumentException("The argument 'environment' is null");
		}
		this.environment = environment;
	}

	public void addDatabase(String databaseName, Database database) {
		// Adds are synchronized on the map, but reads and close are not, so adding while reading
		// or closing is not covered.
		synchronized(databases) {
			// Each database name may be added only once; a second add with the same name throws
			// and keeps the first entry.
			if (databases.containsKey(databaseName)) {
				throw new IllegalArgumentException("The argument 'database' denotes a duplicate database");
			}
			databases.put(databaseName, database);
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.db.component.ProvidedEnvironment#getEnvironmentName()
	 */
	@Override
	public String getEnvironmentName() {
		return environmentName;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.db.component.ProvidedEnvironment#getEnvironment()
	 */
	@Override
	public Environment getEnvironment() {
		return environment;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.db.component.ProvidedEnvironment#hasDatabase(java.lang.String)
	 */
	@Override
	public boolean hasDatabase(String databaseName) {
		return databases.containsKey(databaseName);
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.db.component.ProvidedEnvironment#getDatabase(java.lang.String)
	 */
	@Override
	public Database getDatabase(String databaseName) {
		if (databaseName == null) {
			throw new IllegalArgumentException("The argument 'databaseName' is null");
		}
		return databases.get(databaseName);
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.db.component.ProvidedEnvironment#getDatabases()
	 */
	@Override
	public Database[] getDatabases() {
		// Returns a new array in map order; it is empty when no databases were added.
		return databases.values().toArray(new Database[databases.size()]);
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.db.component.ProvidedEnvironment#close()
	 */
	@Override
	public void close() throws DatabaseException {
		// All databases are closed before the environment, which Berkeley DB expects.
		Set<String> databaseNames = databases.keySet();
		for (String databaseName : databaseNames) {
			Database database = databases.get(databaseName);
			// A failing database close is printed and skipped so the remaining databases and the
			// environment still get closed.
			try {
				database.close();
				database = null;
			} catch (DatabaseException e) {
				e.printStackTrace();
			}
		}
		databases.clear();
		// The null check makes a second close call skip the environment; the map is already empty
		// by then.
		if (environment != null) {
			environment.close();
		}
		environment = null;
	}

}
