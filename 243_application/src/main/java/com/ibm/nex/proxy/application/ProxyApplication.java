package com.ibm.nex.proxy.application;

import com.ibm.nex.core.util.OptimSystemPropertyConstants;

import java.io.File;
import java.util.logging.Logger;

import org.eclipse.core.runtime.Platform;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.osgi.framework.Bundle;

/**
 * The Optim Proxy application.
 */
public class ProxyApplication implements IApplication {

	/**
	 * The copyright.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009, 2011"; //$NON-NLS-1$

	/**
	 * The logger.
	 */
	public static final Logger logger = Logger.getAnonymousLogger();

	/**
	 * Constructor.
	 */
	public ProxyApplication() {

	}

	
	/**
	 * Start the Proxy application.
	 */
	public Object start(IApplicationContext context) throws Exception {

		// Bundles are started in this order, so the Jetty and HTTP registry bundles come up before
		// the bundles that register REST resources on them.
		final String[] bundleNames = { 				
				/* Load the Jetty HTTP package */
				"org.mortbay.jetty",
				"org.eclipse.equinox.http.jetty",
				"org.eclipse.equinox.http.registry",
				"com.ibm.nex.core.rest.resource",
				"com.ibm.nex.xca.capabilities",
				"com.ibm.nex.capabilities",
				"com.ibm.nex.rest.resource.capabilities",
				"com.ibm.nex.registration.manager",
				"com.ibm.nex.ois.batch",
				"com.ibm.nex.ois.pr0cmnd"
	};

		/* Make sure the work directory exists */
		initWorkDirectory();

		/* Atempt to start each individual bundle */
		for (String bundleName : bundleNames) {

			// Platform.getBundle returns null for a bundle that is not installed; the resulting
			// exception on getState falls into the catch below, so that bundle is only logged and
			// the loop moves on.
			final Bundle bundle = Platform.getBundle(bundleName);

			/* Keep on going no matter what */
			try {

				// Skipping bundles that are already active avoids restarting one that another
				// bundle's activation has already started.
				if (bundle.getState() != Bundle.ACTIVE) {
					bundle.start();
				}
			} catch (Exception exception) {

				/* Log the errors */
				logger.info("Error while attempting to start bundle " +
						bundleName);
			}
		}

		// Returns as soon as every start attempt is made, even if some failed.
		return EXIT_OK;
	}

	/*
	 * Resolve the work directory root, falling back to the default, and
	 * create the directory if it does not exist.
	 */
	private void initWorkDirectory() {

		/* Get the root of the work directory */
		String workDirectoryBaseName = System
				.getProperty("com.ibm.optim.proxy.workdir.root");

		/* If the property is null, set it to the system default */
		if (workDirectoryBaseName == null) {

			/* Log a warning */
			logger.warning("The Proxy work directory system property is not set, defaulting to use system temp directory.");

			/* Set the work directory to the Proxy default */
			workDirectoryBaseName = OptimSystemPropertyConstants.OPTIM_PROXY_WORKDIR_ROOT_DEFAULT;
		}

		/* Create the directory if it does not exist */
		final File workDirectoryBase = new File(workDirectoryBaseName);
		// The work directory is made before any bundle starts.
		if (!workDirectoryBase.exists()) {
				/* Log the message */
				Logger.getAnonymousLogger().info(
						String.format("Work directory %s does not exist, creating...",
								workDirectoryBaseName));
			// Creates any missing parent directories as well.
			workDirectoryBase.mkdirs();
		}
	}
	
	/**
	 * Hook for stopping the proxy application.
	 */
	public void stop() {

		 // Only logs; the bundles started above are not stopped here.
		 logger.info("Proxy shutting down..."); //$NON-NLS-1$
	}

}
