package com.ibm.nex.db.component;

import com.sleepycat.db.DatabaseConfig;
import com.sleepycat.db.EnvironmentConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * The DefaultConfigurationStrategy serves as the main implementation of the
 * {@link ConfigurationStrategy} interface.
 * 
 * 
 */
public class DefaultConfigurationStrategy implements ConfigurationStrategy {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	private EnvironmentConfig environmentConfig;
	private Map<String, DatabaseConfig> databaseConfigs = 
		new HashMap<String,DatabaseConfig>();

	/**
	 * Construction.
	 */
	public DefaultConfigurationStrategy() {
		// no-op
	}

	/**
	 * Sets the {@link EnvironmentConfig}. The environment configurations can
	 * only be set once.
	 * 
	 * @param environmentConfig
	 *            the environment configuration; non-null
	 * @throws IllegalStateException
	 *             if the environment configuration is already set
	 * @throws IllegalArgumentException
	 *             if the given configuration is null
	 */
	public void setEnvironmentConfig(EnvironmentConfig environmentConfig) {
		// Checked before the null argument, so a second call fails as a state error even when it
		// passes null.
		if (this.environmentConfig != null) {
			throw new IllegalStateException(
					"The environment config has already been set");
		}
		if (environmentConfig == null) {
			throw new IllegalArgumentException(
					"The argument 'environmentConfig' is null");
		}
		this.environmentConfig = environmentConfig;
	}

	/**
	 * Sets the {@link DatabaseConfig} as a mapping of database names to
	 * configuration instances. The database configurations can only be set
	 * once.
	 * 
	 * @param databaseConfigs
	 *            the database configurations; non-null
	 * @throws IllegalStateException
	 *             if the database configurations are already set
	 * @throws IllegalArgumentException
	 *             if the given configuration is null, or if it is empty
	 */
	public void setDatabaseConfigs(Map<String, DatabaseConfig> databaseConfigs) {
		// An empty map counts as "not set", so this guard alone gives the set-once rule; rejecting
		// empty input below keeps a later call from slipping through.
		if (this.databaseConfigs.size() > 0) {
			throw new IllegalStateException(
					"The database configs have already been set");
		}
		if (databaseConfigs == null) {
			throw new IllegalArgumentException(
					"The argument 'databaseConfigs' is null");
		}
		if (databaseConfigs.size() == 0) {
			throw new IllegalArgumentException(
					"The argument 'databaseConfigs' is empty");
		}
		// Entries are copied, so later changes to the caller's map do not reach this strategy.
		this.databaseConfigs.putAll(databaseConfigs);
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.db.component.ConfigurationStrategy#getEnvironmentConfig()
	 */
	@Override
	public EnvironmentConfig getEnvironmentConfig() {
		return environmentConfig;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.db.component.ConfigurationStrategy#hasDatabaseConfig(java.lang.String)
	 */
	@Override
	public boolean hasDatabaseConfig(String name) {
		if (name == null) {
			throw new IllegalArgumentException(
					"The argument 'name' is null");
		}
		// A name mapped to a null value still reports true here while getDatabaseConfig returns
		// null.
		return databaseConfigs.containsKey(name);
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.db.component.ConfigurationStrategy#getDatabaseConfig(java.lang.String)
	 */
	@Override
	public DatabaseConfig getDatabaseConfig(String name) {
		if (name == null) {
			throw new IllegalArgumentException(
					"The argument 'name' is null");
		}
		return databaseConfigs.get(name);
	}

	@Override
	public Map<String, DatabaseConfig> getDatabaseConfigs() {
		// Returns a fresh copy on every call, so callers may change the result without touching
		// the strategy's own map.
		Map<String,DatabaseConfig> databaseConfigs = 
			new HashMap<String,DatabaseConfig>();
		databaseConfigs.putAll(this.databaseConfigs);
		return databaseConfigs;
	}

}
