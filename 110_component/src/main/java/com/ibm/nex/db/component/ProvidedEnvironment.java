package com.ibm.nex.db.component;

import com.sleepycat.db.Database;
import com.sleepycat.db.DatabaseException;
import com.sleepycat.db.Environment;

/**
 * A provided environment is, as the name suggests, provided by an 
 * {@link EnvironmentProvider} implementation. A provided environment contains
 * an {@link Environment} instance corresponding to the environment with the
 * same name, along with one or more {@link Database} instances. The Berkeley
 * DB databases managed by the environment are predefined and suitably opened
 * for performing typical activities.
 * 
 * 
 */
public interface ProvidedEnvironment {

	/**
	 * Gets the name of Berkeley DB environment that is associated with the
	 * receiver.
	 * 
	 * @return the environment name; non-null
	 */
	public String getEnvironmentName();
	
	/**
	 * Gets the {@link Environment} instance that is associated with the 
	 * receiver. 
	 * 
	 * @return the environment instance; non-null
	 */
	public Environment getEnvironment();
	
	/**
	 * Checks if the given {@link Database} name is known by the receiver.
	 * 
	 * @param databaseName the database name; non-null
	 * @return true if the database name is known, false otherwise
	 */
	public boolean hasDatabase(String databaseName);
	
	/**
	 * Gets the database having the given name. Returns null
	 * if the database name is unknown.
	 * 
	 * @param databaseName the database name; non-null
	 * @return the database, or null if not found
	 */
	public Database getDatabase(String databaseName);
	
	/**
	 * Gets a list of the {@link Database} instances associated with the 
	 * receiver. If no database instances exists for some unknown reason, 
	 * an empty array is returned instead.
	 * 
	 * @return the databases associated with the receiving environment; non-null, but may be empty
	 */
	public Database[] getDatabases();
	
	/**
	 * Closes both the environment and all associated database instances of
	 * the receiver.
	 * 
	 * @throws DatabaseException if a database error occurs
	 */
	public void close() throws DatabaseException;
}
