package com.ibm.nex.datastore.ui;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

import com.ibm.nex.datastore.repo.OptimDataSourceManager;
import com.ibm.nex.datastore.repo.OptimDataSourceRepository;
import com.ibm.nex.model.policy.PolicyBinding;

/**
 * The plug-in class of the datastore UI; it holds the repository of data
 * source policies, a file in the plug-in's state location.
 */
public class DatastoreUIActivator extends AbstractUIPlugin {

	/**
	 * The ID of the plugin
	 */
	public static final String PLUGIN_ID = "com.ibm.nex.datastore.ui"; //$NON-NLS-1$

	/**
	 * The file of the data source repository in the state location.
	 */
	public static final String REPOSITORY_FILE_NAME = "datastores.xmi"; //$NON-NLS-1$

	/**
	 * Set only while the bundle is active; getDefault returns null before start and after stop.
	 */
	private static DatastoreUIActivator plugin;

	private OptimDataSourceRepository dataSourceRepository;

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// The repository is dropped on stop, so a later start opens it again from its file.
		plugin = null;
		dataSourceRepository = null;
		super.stop(context);
	}

	/**
	 * Return the plugin instance.
	 * 
	 * @return the active plugin
	 */
	public static DatastoreUIActivator getDefault() {
		return plugin;
	}

	/**
	 * Return the repository of data source policies, opened on first use.
	 * 
	 * @return the repository
	 */
	public synchronized OptimDataSourceRepository getDataSourceRepositoryService() {
		if (dataSourceRepository == null) {
			// getStateLocation needs a started bundle. The file is datastores.xmi inside the
			// plug-in's state folder.
			String path = getStateLocation().append(REPOSITORY_FILE_NAME).toOSString();
			dataSourceRepository = new OptimDataSourceManager(URI.createFileURI(path));
		}
		return dataSourceRepository;
	}

	/**
	 * Return the executor's lookup data source policy of the repository;
	 * <code>null</code> if there is none or it could not be read (logged).
	 * 
	 * @return the lookup data source policy
	 */
	public PolicyBinding getDefaultExecutorLookupDataSourcePolicy() {
		try {
			return getDataSourceRepositoryService().getExecutorLookupDataSourcePolicy();
		} catch (CoreException e) {
			log(PLUGIN_ID, e.getMessage(), e);
			return null;
		}
	}

	/**
	 * Log an error
	 * @param pluginId the id of the plugin being logged about
	 * @param message the message
	 * @param t The throwable generating the error
	 */
	public void log(String pluginId, String message, Throwable t) {
		getLog().log(new Status(IStatus.ERROR, pluginId, 0, message, t));
	}

	/**
	 * Log a message
	 * @param pluginId the id of the plugin being logged about
	 * @param message the message
	 */
	public void log(String pluginId, String message) {
		getLog().log(new Status(IStatus.INFO, pluginId, 0, message, null));
	}
}
