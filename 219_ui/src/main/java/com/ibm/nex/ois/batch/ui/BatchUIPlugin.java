package com.ibm.nex.ois.batch.ui;

import com.ibm.nex.ois.batch.BatchPlugin;
import com.ibm.nex.ois.batch.ui.preferences.BatchHostInformationManager;

import org.eclipse.core.runtime.Status;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The <code>BatchUIPlugin</code> class encapsulates the batch host
 * configuration, the character set names, and utility methods.
 */
public class BatchUIPlugin extends AbstractUIPlugin {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	public static final String PLUGIN_ID = "com.ibm.nex.ois.batch.ui"; //$NON-NLS-1$

	private static BatchUIPlugin plugin;

	private BatchHostInformationManager hostManager;

	/**
	 * Gets the default <code>BatchUIPlugin</code> for this
	 * application.
	 * 
	 * @return The default <code>BatchUIPlugin</code> for this
	 *         application.
	 */
	public static BatchUIPlugin getDefault() {
		return plugin;
	}
	
	/**
	 * Gets the batch host manager for host configurations.
	 * 
	 * @return The batch host manager for host configurations.
	 */
	public BatchHostInformationManager getHostManager() {
		// Locks on the shared plugin instance so only one manager is created; before start or
		// after stop plugin is null and this throws a NullPointerException.
		synchronized (plugin) {
			if (this.hostManager == null) {
				this.hostManager = new BatchHostInformationManager(
						getPreferenceStore());
			}
		}

		// The field is read outside the lock, after the check above has ensured it is set.
		return this.hostManager;
	}
	
	/**
	 * Gets an array of the character set names provided by the batch plug-in.
	 * 
	 * @return The character set names.
	 * @deprecated
	 */
	@Deprecated
	public String[] getCharacterSetNames() {
		return BatchPlugin.getDefault().getCharacterSetNames();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);

		plugin = this;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		// Clearing the shared instance and the cached manager means a later start builds a fresh
		// manager from the preference store.
		plugin = null;
		hostManager = null;

		super.stop(context);
	}

	/**
	 * Logs an informational message.
	 * 
	 * @param message The informational message.
	 */
	public void log(String message) {
		getLog().log(new Status(Status.INFO, PLUGIN_ID, Status.OK, message,
				null));
	}

	/**
	 * Logs an error message with an exception.
	 * 
	 * @param message The error message.
	 * @param exception The exception.
	 */
	public void log(String message, Throwable exception) {
		// Errors are logged with code 2, while informational messages use Status.OK.
		getLog().log(new Status(Status.ERROR, PLUGIN_ID, 2, message,
				exception));
	}

}
