package com.ibm.nex.repo.mgr.application;

import com.ibm.nex.mod.tool.ConsoleStreamHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.Logger;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

/**
 * Simple implementation of the {@link BundleActivator} which sets up the default
 * logging configuration when the bundle is started.
 */
public class Activator implements BundleActivator {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011"; //$NON-NLS-1$

	private static Activator activator;

	public static Activator getDefault() {
		return activator;
	}

	/**
	 * Logging is configured before the singleton is published, so callers of getDefault() never
	 * see an instance while the root logger is still unconfigured.
	 */
	public void start(BundleContext context) throws Exception {
		setupLogging();
		activator = this;
	}

	public void stop(BundleContext context) throws Exception {
		// Cleared on stop so getDefault() returns null once the bundle is no longer running.
		activator = null;
	}

	/**
	 * Define the logging configuration.
	 * First, if none of system properties 'java.util.logging.config.class'
	 * or 'java.util.logging.config.file' are set we will set the default logging
	 * configuration here.
	 * Second, if 'osgi.console' property is set, we will enable finer level
	 * messages.
	 */
	private void setupLogging() {
		// check if logging configuration properties are set
		for (String suffix : new String[] { "class", "file" }) { //$NON-NLS-1$ //$NON-NLS-2$
			// Produces "java.util.logging.config.class" and then "java.util.logging.config.file";
			// if either is set, the external configuration wins and nothing here is changed.
			String key = String.format("java.util.logging.config.%s", suffix); //$NON-NLS-1$
			String value = System.getProperty(key);
			if (value != null)
				return;
		}
		
		// reset the default logging manager 
		LogManager.getLogManager().reset();
		
		// get and clean the root logger
		Logger logger = LogManager.getLogManager().getLogger(""); //$NON-NLS-1$
		// Iterates over the array returned by getHandlers(), so removing handlers during the loop
		// is fine; any handler added by an earlier setup is dropped.
		for (Handler handler : logger.getHandlers()) {
			logger.removeHandler(handler);
		}
		logger.addHandler(new ConsoleStreamHandler());
		
		String console = System.getProperty("osgi.console"); //$NON-NLS-1$
		// Only whether "osgi.console" is present matters, not its value; an empty value still
		// selects FINE.
		if (console != null) 
			logger.setLevel(Level.FINE);
		else
			logger.setLevel(Level.INFO);
	}

}
