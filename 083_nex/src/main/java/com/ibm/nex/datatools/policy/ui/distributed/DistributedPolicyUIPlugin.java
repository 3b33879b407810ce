package com.ibm.nex.datatools.policy.ui.distributed;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Plugin activator that keeps a static handle to the running instance and writes INFO and ERROR
 * entries to the plugin log.
 */
public class DistributedPolicyUIPlugin extends AbstractUIPlugin {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";
	
	public static final String PLUGIN_ID = "com.ibm.nex.datatools.policy.ui.distributed";
	
	// The shared instance
	private static DistributedPolicyUIPlugin plugin;

	/**
	 * @see org.eclipse.ui.plugin.AbstractUIPlugin#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Published only after super.start succeeds, so getDefault returns null until the bundle
		// is fully started.
		plugin = this;
	}

	/**
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		// Cleared before super.stop so callers stop getting an instance that is being shut down.
		plugin = null;
		super.stop(context);
	}

	/**
	 * Return the shared instance
	 * 
	 * @return The default plugin, <code>null</code> if this plugin was not started
	 */
	public static DistributedPolicyUIPlugin getDefault() {
		return plugin;
	}

	/**
	 * Logs the specified information.
	 * 
	 * @param pluginId
	 *            The plugin that is logging the information.
	 * @param message
	 *            The message.
	 */
	public void log(String pluginId, String message) {
		getLog().log(new Status(IStatus.INFO, pluginId, 0, message, null));
	}

	/**
	 * Logs the specified information.
	 * 
	 * @param pluginId
	 *            The plugin that is logging the information.
	 * @param message
	 *            The message.
	 * @param exception
	 *            The exception.
	 */
	public void log(String pluginId, String message, Throwable exception) {
		// Always logged at ERROR severity with code 0, whatever the exception is.
		getLog().log(new Status(IStatus.ERROR, pluginId, 0, message, exception));
	}

}
