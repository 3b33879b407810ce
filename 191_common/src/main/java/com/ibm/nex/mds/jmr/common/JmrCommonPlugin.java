package com.ibm.nex.mds.jmr.common;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

/**
 *
 * This class controls the plug-in life cycle
 */
public class JmrCommonPlugin extends Plugin {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	// The plug-in ID
	public static final String PLUGIN_ID = "com.ibm.nex.mds.jmr.common"; //$NON-NLS-1$

	// The shared instance
	private static JmrCommonPlugin plugin;
	
	
	/**
	 * Constructor
	 */
	public JmrCommonPlugin() {
	}

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// The shared instance is set only after the superclass has started, so getDefault()
		// returns null until start completes.
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// The cache is flushed before the shared instance is cleared because remove() logs through
		// getDefault().
		MDSInstanceCache.INSTANCE.shutdownCache();
		plugin = null;
		// The superclass is stopped last so the log stays usable while the cache shuts down.
		super.stop(context);
	}
	
	/**
	 * Logs an informational message.
	 */
	public void log(String msg) {
		getLog().log(new Status(Status.INFO, PLUGIN_ID, 0, msg, null));
	}
	
	/**
	 * Logs a warning message.
	 */
	public void logWarn(String msg) {
		getLog().log(new Status(Status.WARNING, PLUGIN_ID, 0, msg, null));
	}
	
	/**
	 * Logs an error message.
	 */
	public void logError(String msg) {
		getLog().log(new Status(Status.ERROR, PLUGIN_ID, 0, msg, null));
	}
	
	/**
	 * Logs an error message with its exception.
	 */
	public void log(String msg, Throwable ex) {
		getLog().log(new Status(Status.ERROR, PLUGIN_ID, 0, msg, ex));
	}

	/**
	 * Returns the shared instance of the plug-in
	 *
	 * @return the shared instance of the plug-in
	 */
	public static JmrCommonPlugin getDefault() {
		// Returns null before start and after stop.
		return plugin;
	}
	
}
