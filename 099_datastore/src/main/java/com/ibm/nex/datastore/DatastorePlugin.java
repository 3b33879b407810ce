package com.ibm.nex.datastore;

import com.ibm.nex.datastore.registry.CachePolicyBindingRegistry;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

/**
 * The data store bundle; it logs for the data store registry code.
 */
public class DatastorePlugin extends Plugin {

	public static final String PLUGIN_ID = "com.ibm.nex.datastore"; //$NON-NLS-1$

	private static DatastorePlugin plugin;

	private CachePolicyBindingRegistry connectionProfileHolderRegistry = new CachePolicyBindingRegistry();

	public static DatastorePlugin getDefault() {
		return plugin;
	}

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the policy bindings made in this session, by connection profile name.
	 */
	public CachePolicyBindingRegistry getConnectionProfileHolderRegistry() {
		return connectionProfileHolderRegistry;
	}

	public void log(String pluginId, String message) {
		getLog().log(new Status(IStatus.WARNING, pluginId, message));
	}

	public void log(String pluginId, String message, Throwable exception) {
		getLog().log(new Status(IStatus.ERROR, pluginId, IStatus.OK, message == null ? "" : message, exception));
	}

}
