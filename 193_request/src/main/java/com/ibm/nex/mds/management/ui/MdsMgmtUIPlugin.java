package com.ibm.nex.mds.management.ui;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class MdsMgmtUIPlugin extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.ibm.nex.mds.management.ui"; //$NON-NLS-1$

	private static MdsMgmtUIPlugin plugin;

	public static MdsMgmtUIPlugin getDefault() {
		return plugin;
	}

	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Set only after super.start succeeds, so getDefault returns a started plug-in and null
		// before start.
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		// Cleared before super.stop, so no caller reaches the plug-in while it shuts down.
		plugin = null;
		super.stop(context);
	}

	/**
	 * Convenience method to log message
	 * 
	 * @param message
	 *            a string message
	 */
	public void log(String message) {
		getLog().log(new Status(IStatus.INFO, PLUGIN_ID, IStatus.OK, message, null));
	}

	/**
	 * Convenience method to log message
	 * 
	 * @param message
	 *            a string message
	 * @param exception
	 *            throwable error
	 */
	public void log(String message, Throwable exception) {
		getLog().log(new Status(IStatus.ERROR, PLUGIN_ID, IStatus.OK, message, exception));
	}
}
