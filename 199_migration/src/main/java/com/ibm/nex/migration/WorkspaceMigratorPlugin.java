package com.ibm.nex.migration;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class WorkspaceMigratorPlugin extends AbstractUIPlugin {

	// The plug-in ID
	public static final String PLUGIN_ID = "com.ibm.nex.migration"; //$NON-NLS-1$

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$

	// The shared instance
	private static WorkspaceMigratorPlugin plugin;

	/**
	 * Returns the shared instance
	 * 
	 * @return the shared instance
	 */
	public static WorkspaceMigratorPlugin getDefault() {
		// Null before start has run and after stop has run, so callers must be ready for a null
		// shared instance.
		return plugin;
	}

	/**
	 * Log information using the plug-in {@link ILog}.
	 * 
	 * @param message the message to log, cannot be null
	 */

	public void log(String message) {
		getLog().log(new Status(IStatus.INFO, PLUGIN_ID, IStatus.OK, message,
				null));
	}

	/**
	 * Logs at ERROR severity with plug-in specific code 2 and attaches the throwable, unlike the
	 * single-argument overloads which pass no exception.
	 */
	public void log(String message, Throwable exception) {
		getLog().log(new Status(IStatus.ERROR, PLUGIN_ID, 2, message, exception));

	}

	/**
	 * Log error using the plug-in {@link ILog}.
	 * 
	 * @param message the message to log, cannot be null
	 */
	public void logError(String message) {
		getLog().log(
				new Status(IStatus.ERROR, PLUGIN_ID, IStatus.ERROR, message,
						null));

	}

	public void logWarning(String message) {

		getLog().log(
				new Status(IStatus.WARNING, PLUGIN_ID, IStatus.WARNING, message,
						null));

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.plugin.AbstractUIPlugin#start(org.osgi.framework.BundleContext
	 * )
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Set only after the superclass has started, so getDefault never hands out a half-started
		// plug-in.
		plugin = this;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.plugin.AbstractUIPlugin#stop(org.osgi.framework.BundleContext
	 * )
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		// Cleared before the superclass stops so no caller reaches the plug-in while it is
		// shutting down.
		plugin = null;
		super.stop(context);
	}

}
