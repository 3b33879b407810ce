package com.ibm.nex.db.component;

import com.sleepycat.db.DatabaseConfig;
import com.sleepycat.db.EnvironmentConfig;

import java.util.Map;

/**
 * The ConfigurationStrategy is used to portray an approach for obtaining an
 * {@link EnvironmentConfig} and one or more {@link DatabaseConfig} instances
 * for creating and managing Berkeley DB {@link Environment} instances and
 * {@link Database} instances.
 * 
 * 
 */
public interface ConfigurationStrategy {

	/**
	 * Gets the environment configuration.
	 * 
	 * @return the environment configuration; null if no environment
	 *         configuration is defined
	 */
	public EnvironmentConfig getEnvironmentConfig();
	
	/**
	 * Checks if the configuration has a database configuration for the given 
	 * database. Returns true if the strategy specifies a {@link DatabaseConfig}
	 * for the given database, false otherwise. 
	 * 
	 * @param name the database name; non-null
	 * @return true if the receiver has a database configuration for a given database name; false
	 * otherwise
	 */
	public boolean hasDatabaseConfig(String name);
	
	/**
	 * Gets the database configuration for the database having the given name. 
	 * Returns null if the specified name is not found.
	 * 
	 * @param name the database name; non-null
	 * @return the database configuration, or null if not found
	 */
	public DatabaseConfig getDatabaseConfig(String name);
	
	/**
	 * Gets a map of database configurations, where the database names serve 
	 * as the keys. The map is guaranteed to be non-null, but may be empty.
	 * 
	 * @return a map of database configurations; non-null, but may be empty
	 */
	public Map<String,DatabaseConfig> getDatabaseConfigs();
}
