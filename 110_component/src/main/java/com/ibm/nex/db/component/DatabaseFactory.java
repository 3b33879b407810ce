package com.ibm.nex.db.component;

import com.sleepycat.db.Database;
import com.sleepycat.db.DatabaseConfig;
import com.sleepycat.db.DatabaseException;
import com.sleepycat.db.Environment;

import java.io.IOException;

/**
 * The DatabaseFactory is used for the creation and validation of 
 * Berkeley DB {@link Database} instances.
 *
 */
public interface DatabaseFactory {

	/**
	 * Creates the {@link Database} having the given name in the given 
	 * {@link Environment} using the {@link DatabaseConfig} associated with 
	 * the receiving {@link DatabaseFactory}.
	 * 
	 * @param databaseName the name of the database
	 * @param environment the database environment
	 * @return the database
	 * @throws IOException if an input/output error occurs
	 * @throws DatabaseException if a database error occurs
	 */
	public Database createDatabase(String databaseName, Environment environment) throws IOException, DatabaseException;

	/**
	 * Creates the {@link Database} having the given name in the given 
	 * {@link Environment} using the given {@link DatabaseConfig}.
	 * 
	 * @param databaseName the name of the database
	 * @param environment the database environment
	 * @param databaseConfig the database configuration
	 * @return the database
	 * @throws IOException if an input/output error occurs
	 * @throws DatabaseException if a database error occurs
	 */

	public Database createDatabase(String databaseName, Environment environment, DatabaseConfig databaseConfig) throws IOException, DatabaseException;
	
}
