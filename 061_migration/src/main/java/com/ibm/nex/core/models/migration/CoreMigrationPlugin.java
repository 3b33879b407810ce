package com.ibm.nex.core.models.migration;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

/**
 * Eclipse plug-in activator. It holds the shared instance and the logging helpers for this bundle.
 */
public class CoreMigrationPlugin extends Plugin {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009, 2010"; //$NON-NLS-1$
	
	/**
	 * The plug-in id.
	 */
	public static final String PLUGIN_ID = "com.ibm.nex.models.migration"; //$NON-NLS-1$
	
	// The shared instance.
	private static CoreMigrationPlugin plugin;

	/**
	 * Return the default plugin instance
	 * 
	 * @return the default plugin instance
	 */
	public static CoreMigrationPlugin getDefault() {
		// Null before start and after stop, so callers outside the bundle's active lifetime must
		// check for it.
		return plugin;
	}
	
	/**
	 * Log the message.
	 * 
	 * @param message The message.
	 */
	public void log(String message) {
		this.getLog().log(
				new Status(IStatus.INFO, PLUGIN_ID, IStatus.OK, message, null));
	}

	/**
	 * Log the message and throwable.
	 * 
	 * @param message 
	 *            The message.
	 * @param throwable
	 *            The throwable that caused message to be logged.
	 */
	public void log(String message, Throwable throwable) {
		// Severity is ERROR while the status code is WARNING, so readers filtering by severity see
		// these entries as errors.
		this.getLog().log(
				new Status(IStatus.ERROR, PLUGIN_ID, IStatus.WARNING, message, throwable));
	}

	/**
	 * Log the error message.
	 * 
	 * @param message 
	 *            The error message.
	 */
	public void logError(String message) {
		this.getLog().log(
				new Status(IStatus.ERROR, PLUGIN_ID, IStatus.ERROR, message, null));
	}
	

	/**
	 * Log the warning message.
	 * 
	 * @param message
	 *            The warning message.
	 */
	public void logWarning(String message) {
		this.getLog().log(
				new Status(IStatus.WARNING, PLUGIN_ID, IStatus.WARNING,
						message, null));
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// The shared instance becomes visible only after the framework start succeeds.
		plugin = this;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		// Cleared before super.stop so getDefault no longer returns a plug-in that is shutting
		// down.
		plugin = null;
		super.stop(context);
	}

}
