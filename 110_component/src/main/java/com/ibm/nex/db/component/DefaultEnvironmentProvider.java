/*
 * Builds ProvidedEnvironment objects: a Berkeley DB Environment in a named subdirectory of the
 * root directory, plus one opened Database for each entry of a ConfigurationStrategy. The root
 * directory and configuration strategies must each be set exactly once before initialization.
 * doInit checks both and builds the environment and database factories; doDestroy drops them.
 * Every createProvidedEnvironment overload funnels into the one taking a name and a strategy. The
 * overloads without a name derive one from the clock.
 */
package com.ibm.nex.db.component;

import com.ibm.nex.common.component.AbstractProvider;
import com.ibm.nex.common.component.RootDirectoryStrategy;
import com.ibm.nex.core.lifecycle.State;
import com.sleepycat.db.Database;
import com.sleepycat.db.DatabaseConfig;
import com.sleepycat.db.DatabaseException;
import com.sleepycat.db.Environment;
import com.sleepycat.db.EnvironmentConfig;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.Set;

/**
 * The DefaultEnvironmentProvider serves as the main implementation of the
 * {@link EnvironmentProvider} interface.
 * 
 * 
 */
public class DefaultEnvironmentProvider extends AbstractProvider
		implements EnvironmentProvider {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	private RootDirectoryStrategy rootDirectoryStrategy;
	private ConfigurationStrategy configurationStrategy;
	/**
	 * Concrete factory types are held so that doInit can call their set-once setters, which are
	 * not part of the factory interfaces.
	 */
	private DefaultEnvironmentFactory environmentFactory;
	private DefaultDatabaseFactory databaseFactory;

	public RootDirectoryStrategy getRootDirectoryStrategy() {
		return rootDirectoryStrategy;
	}
	
	/**
	 * Sets the {@link RootDirectoryStrategy}. The root directory can only be
	 * set once.
	 * 
	 * @param rootDirectoryStrategy the root directory strategy; non-null
	 * @throws IllegalStateException if the root directory strategy is already set
	 * @throws IllegalArgumentException if the argument is null
	 */
	public void setRootDirectoryStrategy(RootDirectoryStrategy rootDirectoryStrategy) {
		// The already-set check runs before the null check, so a second call fails with
		// IllegalStateException even when the argument is null.
		if (this.rootDirectoryStrategy != null) {
			throw new IllegalStateException("Root directory strategy already set");
		}
		if (rootDirectoryStrategy == null) {
			throw new IllegalArgumentException("The argument 'rootDirectoryStrategy' is null");
		}
		this.rootDirectoryStrategy = rootDirectoryStrategy;
	}

	public ConfigurationStrategy getConfigurationStrategy() {
		return configurationStrategy;
	}
	
	/**
	 * Sets the {@link ConfigurationStrategy}. The configuration strategy can 
	 * only be set once.
	 * 
	 * @param configurationStrategy the configuration strategy; non-null
	 * @throws IllegalStateException if the configuration strategy is already set
	 * @throws IllegalArgumentException if the given configuration is null
	 */
	public void setConfigurationStrategy(
			ConfigurationStrategy configurationStrategy) {
		if (this.configurationStrategy != null) {
			throw new IllegalStateException("The configuration strategy has already been set");
		}
		if (configurationStrategy == null) {
			throw new IllegalArgumentException("The argument 'configurationStrategy' is null");
		}
		this.configurationStrategy = configurationStrategy;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.db.component.EnvironmentProvider#getRootDirectory()
	 */
	@Override
	public File getRootDirectory() {
		if (rootDirectoryStrategy == null) {
			throw new IllegalStateException("The root directory strategy has not been set");
		}

		// Delegates on every call, so a strategy that computes its directory dynamically is
		// re-evaluated each time.
		return rootDirectoryStrategy.getRootDirectory();
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.db.component.EnvironmentProvider#createProvidedEnvironment()
	 */
	@Override
	public ProvidedEnvironment createProvidedEnvironment()
			throws IOException, DatabaseException {
		return createProvidedEnvironment(configurationStrategy);
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.db.component.EnvironmentProvider#createProvidedEnvironment(com.ibm.nex.db.component.ConfigurationStrategy)
	 */
	@Override
	public ProvidedEnvironment createProvidedEnvironment(
			ConfigurationStrategy configurationStrategy) throws IOException,
			DatabaseException {
		// The name is env_ followed by the current milliseconds; for example, a clock value of
		// 1234 gives env_1234. If that directory already exists, the loop re-reads the clock until
		// a value yields an unused name. The directory itself is created later by the environment
		// factory, and only when the config allows creation.
		File rootDirectory = rootDirectoryStrategy.getRootDirectory();
		File environmentDirectory = null;
		do {
			String environmentName = String.format("env_%d", System.currentTimeMillis());
			environmentDirectory = new File(rootDirectory, environmentName);
		} while (environmentDirectory.exists());
		// Only the bare name is passed on; the environment factory resolves it against the root
		// directory again.
		return createProvidedEnvironment(environmentDirectory.getName(), configurationStrategy);
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.db.component.EnvironmentProvider#createProvidedEnvironment(java.lang.String)
	 */
	@Override
	public ProvidedEnvironment createProvidedEnvironment(String environmentName)
			throws IOException, DatabaseException {
		return createProvidedEnvironment(environmentName, configurationStrategy);
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.db.component.EnvironmentProvider#createProvidedEnvironment(java.lang.String, com.ibm.nex.db.component.ConfigurationStrategy)
	 */
	@Override
	public ProvidedEnvironment createProvidedEnvironment(String environmentName,
			ConfigurationStrategy configurationStrategy) throws IOException,
			DatabaseException {
		// The state check runs before argument validation, so a provider that is not initialized
		// rejects every call regardless of its inputs.
		ensureIsInState(State.INITIALIZED);
		
		if (environmentName == null) {
			throw new IllegalArgumentException("The argument 'environmentName' is null");
		}
		if (configurationStrategy == null) {
			throw new IllegalArgumentException("The argument 'configurationStrategy' is null");
		}
		DefaultProvidedEnvironment providedEnvironment = new DefaultProvidedEnvironment();
		providedEnvironment.setEnvironmentName(environmentName);
		// The environment uses the strategy's config rather than the factory's DEFAULT. A null
		// environment config from the strategy makes the factory throw IllegalArgumentException.
		Environment environment = environmentFactory.createEnvironment(environmentName, 
				configurationStrategy.getEnvironmentConfig());
		providedEnvironment.setEnvironment(environment);
		// Each entry opens the file databaseName.db in the environment home. An empty map yields
		// an environment with no databases. HashMap-backed configs give no fixed opening order.
		Map<String, DatabaseConfig> databaseConfigs = configurationStrategy.getDatabaseConfigs();
		Set<String> databaseNames = databaseConfigs.keySet();
		for (String databaseName : databaseNames) {
			DatabaseConfig databaseConfig = databaseConfigs.get(databaseName);
			Database database = databaseFactory.createDatabase(databaseName, environment, databaseConfig);
			// addDatabase rejects duplicate names, which cannot arise here because map keys are
			// unique.
			providedEnvironment.addDatabase(databaseName, database);
		}
		
		return providedEnvironment;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.common.component.AbstractProvider#doInit()
	 */
	@Override
	protected void doInit() {
		if (rootDirectoryStrategy == null) {
			throw new IllegalStateException("The root directory strategy has not been set");
		}
		if (configurationStrategy == null) {
			throw new IllegalStateException("The configuration strategy has not been set");
		}
		
		// Both factories receive DEFAULT configs only to satisfy their set-once state. Every
		// creation path in this class passes explicit configs instead.
		environmentFactory = new DefaultEnvironmentFactory();
		environmentFactory.setRootDirectoryStrategy(rootDirectoryStrategy);
		environmentFactory.setEnvironmentConfig(EnvironmentConfig.DEFAULT);
		databaseFactory = new DefaultDatabaseFactory();
		databaseFactory.setDatabaseConfig(DatabaseConfig.DEFAULT);
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.common.component.AbstractProvider#doDestroy()
	 */
	@Override
	protected void doDestroy() {
		// Releasing the factories means that, after destroy, creation works only if doInit runs
		// again.
		databaseFactory = null;
		environmentFactory = null;
	}

}
