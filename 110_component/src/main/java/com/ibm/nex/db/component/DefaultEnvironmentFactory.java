package com.ibm.nex.db.component;

import com.ibm.nex.common.component.RootDirectoryStrategy;
import com.ibm.nex.core.util.logging.AbstractLoggable;
import com.sleepycat.db.DatabaseException;
import com.sleepycat.db.Environment;
import com.sleepycat.db.EnvironmentConfig;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * The DefaultEnvironmentFactory serves as the main implementation of the
 * {@link EnvironmentFactory} interface.
 * 
 * 
 */
public class DefaultEnvironmentFactory extends AbstractLoggable implements
		EnvironmentFactory {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	private RootDirectoryStrategy rootDirectoryStrategy;
	private EnvironmentConfig environmentConfig;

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
		if (this.rootDirectoryStrategy != null) {
			throw new IllegalStateException("Root directory strategy already set");
		}
		if (rootDirectoryStrategy == null) {
			throw new IllegalArgumentException("The argument 'rootDirectoryStrategy' is null");
		}
		this.rootDirectoryStrategy = rootDirectoryStrategy;
	}


	public EnvironmentConfig getEnvironmentConfig() {
		return environmentConfig;
	}
	
	/**
	 * Sets the {@link EnvironmentConfig}. The environment configuration can 
	 * only be set once.
	 * 
	 * @param environmentConfig the environment configuration; non-null
	 * @throws IllegalStateException if the environment configuration is already set
	 * @throws IllegalArgumentException if the given configuration is null
	 */
	public void setEnvironmentConfig(EnvironmentConfig environmentConfig) {
		if (this.environmentConfig != null) {
			// Checked before the null argument, so a second call always fails as a state error.
			throw new IllegalStateException("The environmen config has already been set");
		}
		if (environmentConfig == null) {
			throw new IllegalArgumentException("The argument 'environmentConfig' is null");
		}
		this.environmentConfig = environmentConfig;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.db.component.EnvironmentFactory#getRootDirectory()
	 */
	@Override
	public File getRootDirectory() {
		if (rootDirectoryStrategy == null) {
			throw new IllegalStateException("The root directory strategy has not been set");
		}

		return rootDirectoryStrategy.getRootDirectory();
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.db.component.EnvironmentFactory#createEnvironment(java.lang.String)
	 */
	@Override
	public Environment createEnvironment(String environmentName)
			throws IOException, DatabaseException {
		// Only this overload depends on the factory's own config; the two-argument form takes any
		// config.
		if (environmentConfig == null) {
			throw new IllegalStateException("The environment config has not been set");
		}
		return createEnvironment(environmentName, environmentConfig);
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.db.component.EnvironmentFactory#createEnvironment(java.lang.String, com.sleepycat.db.EnvironmentConfig)
	 */
	@Override
	public Environment createEnvironment(
			String environmentName, EnvironmentConfig environmentConfig)
			throws IOException, DatabaseException {
		if (rootDirectoryStrategy == null) {
			throw new IllegalStateException("The root directory strategy has not been set");
		}
		if (environmentName == null) {
			throw new IllegalArgumentException("The argument 'environmentName' is null");
		}
		if (environmentConfig == null) {
			throw new IllegalArgumentException("The argument 'environmentConfig' is null");
		}
		
		// Each environment gets its own home directory named after it under the root; for example
		// root /data and name "env_1" give /data/env_1.
		File home = new File(rootDirectoryStrategy.getRootDirectory(), environmentName);
		// The existing directory is used as is; it is only created when it is missing and the
		// config allows creation.
		if (!home.exists()) {
			if (!environmentConfig.getAllowCreate()) {
				throw new FileNotFoundException(String.format("Directory '%s' not found", home.getAbsolutePath()));
			}
			// Create the home directory if the 'create' flag is set
			if (!home.mkdirs()) {
				throw new IOException(String.format("Unable to create directory '%s'", home.getAbsolutePath()));
			}
		}
		try {
			// The home directory must exist before the Environment is built, which is why the
			// directory checks come first.
			return new Environment(home, environmentConfig);
		}
		// BDB throws IllegalArgumentException; it is reported as a 
		// DatabaseException carrying the same message. 
		catch (IllegalArgumentException e) {
			throw new DatabaseException(e.getMessage());
		}
	}

}
