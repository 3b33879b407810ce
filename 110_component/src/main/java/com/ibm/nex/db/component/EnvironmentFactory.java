package com.ibm.nex.db.component;

import com.sleepycat.db.DatabaseException;
import com.sleepycat.db.Environment;
import com.sleepycat.db.EnvironmentConfig;

import java.io.File;
import java.io.IOException;

/**
 * The EnvironmentFactory is used for the creation and validation of 
 * Berkeley DB {@link Environment} instances. It also provides the root
 * directory in which environments are located on the file system.
 * 
 * 
 */
public interface EnvironmentFactory {

	/**
	 * Gets the root directory for this environment factory. All 
	 * {@link Environment} objects managed by this factory are created 
	 * underneath the root directory.
	 * 
	 * @return the root directory; non-null
	 */
	public File getRootDirectory();
	
	/**
	 * Creates the {@link Environment} having the given name using the 
	 * {@link EnvironmentConfig} associated with the receiving factory.
	 * 
	 * @param environmentName the name of the environment
	 * @return the environment
	 * @throws IOException if an input/output error occurs
	 * @throws DatabaseException if a database error occurs
	 */
	public Environment createEnvironment(String environmentName) throws IOException, DatabaseException;
	
	/**
	 * Creates the {@link Environment} having the given name using the given 
	 * {@link EnvironmentConfig}.
	 * 
	 * @param environmentName the name of the environment
	 * @param environmentConfig the environment configuration to use
	 * @return the environment
	 * @throws IOException if an input/output error occurs
	 * @throws DatabaseException if a database error occurs
	 */
	public Environment createEnvironment(String environmentName, EnvironmentConfig environmentConfig) throws IOException, DatabaseException;
}
