/*
 * Provides one eagerly built, shared instance that runs the lifecycle init when it is constructed.
 * Its doInit hook resolves the work directory root from the system property
 * com.ibm.optim.rsi.workdir.root. When that property is unset, it uses the system property whose
 * name is held in OPTIM_RSI_WORKDIR_ROOT_DEFAULT. A directory that does not exist yet is then
 * created together with its parents.
 */
package com.ibm.nex.service.execution;

import com.ibm.nex.core.lifecycle.AbstractLifecycle;
import com.ibm.nex.core.util.OptimSystemPropertyConstants;

import java.io.File;
import java.util.logging.Logger;

public class ServiceExecutionConfig extends AbstractLifecycle {

	public static final String COPYRIGHT = "\ufffd Copyright Example Software Ltd. 2012";

	/**
	 * Built during class initialization, so the work directory is resolved and created the first
	 * time the class is touched.
	 */
	private static ServiceExecutionConfig instance = new ServiceExecutionConfig();

	private File workDirectory;

	private ServiceExecutionConfig() {
		super();
		
		init();
	}

	public static ServiceExecutionConfig getInstance() {
		return instance;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.core.lifecycle.AbstractLifecycle#doInit()
	 */
	@Override
	protected void doInit() {
		initWorkDirectory();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.core.lifecycle.AbstractLifecycle#doDestroy()
	 */
	@Override
	protected void doDestroy() {
		// defaults to nothing
	}

	private void initWorkDirectory() {

		String workDirectoryBaseName = System
				.getProperty("com.ibm.optim.rsi.workdir.root");

		if (workDirectoryBaseName == null) {

			Logger.getAnonymousLogger() 
					.warning(
							"The Proxy work directory system property is not set, defaulting to use system temp directory.");

			// The constant supplies the name of another system property, not a path, so the
			// fallback is itself read from the system properties.
			workDirectoryBaseName = System
					.getProperty(OptimSystemPropertyConstants.OPTIM_RSI_WORKDIR_ROOT_DEFAULT);
		}

		// If both properties are unset, the name is still null here and new File(null) throws
		// NullPointerException.
		workDirectory = new File(workDirectoryBaseName);
		if (!workDirectory.exists()) {

			Logger.getAnonymousLogger() 
					.info(String
							.format("Work directory %s does not exist, creating...",
									workDirectoryBaseName));

			workDirectory.mkdirs();
		}
	}
}
