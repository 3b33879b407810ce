package com.ibm.nex.db.component;

import com.ibm.nex.common.component.Provider;
import com.sleepycat.db.DatabaseException;

import java.io.File;
import java.io.IOException;

/**
 * An EnvironmentProvider provides instances of {@link ProvidedEnvironment}.
 * 
 *
 */
public interface EnvironmentProvider extends Provider {

	/**
	 * Gets the root directory for this environment provider. All 
	 * {@link Environment} instances managed by this factory are created 
	 * underneath the root directory.
	 * 
	 * @return the root directory; non-null
	 */
	public File getRootDirectory();
	
	/**
	 * Creates a {@link ProvidedEnvironment} based on the current state of the
	 * provider. An environment is created and set to an unique name, along 
	 * with one or more databases based on the provider's configuration.
	 * 
	 * @return the provided environment
	 * @throws IOException if an input/output error occurs
	 * @throws DatabaseException if a database error occurs
	 */
	public ProvidedEnvironment createProvidedEnvironment() throws IOException, DatabaseException;
	
	/**
	 * Creates a {@link ProvidedEnvironment} using the given {@link ConfigurationStrategy}. 
	 * An environment is created and set to an unique name, along 
	 * with one or more databases based on the configuration strategy 
	 * provided.
	 * 
	 * @param configurationStrategy the configuration strategy to use
	 * @return the provided environment
	 * @throws IOException if an input/output error occurs
	 * @throws DatabaseException if a database error occurs
	 */
	public ProvidedEnvironment createProvidedEnvironment(ConfigurationStrategy configurationStrategy) throws IOException, DatabaseException;
	
	/**
	 * Creates a {@link ProvidedEnvironment} based on the current state of the
	 * provider and using the given name for the environment. The name of the 
	 * environment is also used for the home directory of the managed environment.
	 * The name of the environment and home directory must be non-null,
	 * non-empty, and unique within the context of the provider.
	 * 
	 * @param environmentName the environment name to use
	 * @return the provided environment
	 * @throws IOException if an input/output error occurs
	 * @throws DatabaseException if a database error occurs
	 */
	public ProvidedEnvironment createProvidedEnvironment(String environmentName) throws IOException, DatabaseException;
	
	/**
	 * Creates a {@link ProvidedEnvironment} using the given {@link ConfigurationStrategy} and the 
	 * given name for the environment. The name of the 
	 * environment is also used for the home directory of the managed environment.
	 * The name of the environment and home directory must be non-null,
	 * non-empty, and unique within the context of the provider.
	 * 
	 * @param environmentName the environment name to use
	 * @param configurationStrategy the configuration strategy to use
	 * @return the provided environment
	 * @throws IOException if an input/output error occurs
	 * @throws DatabaseException if a database error occurs
	 */
	public ProvidedEnvironment createProvidedEnvironment(String environmentName, ConfigurationStrategy configurationStrategy) throws IOException, DatabaseException;
	
}
