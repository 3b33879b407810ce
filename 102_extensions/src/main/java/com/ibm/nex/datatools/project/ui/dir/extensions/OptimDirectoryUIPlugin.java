package com.ibm.nex.datatools.project.ui.dir.extensions;

import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.design.dir.connectivity.DirectoryConnection;
import com.ibm.nex.design.dir.connectivity.DirectoryConnectionManager;
import com.ibm.nex.design.dir.connectivity.NoSuchDirectoryConnectionException;
import com.ibm.nex.design.dir.persistence.PersistenceManagerRegistry;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;
import org.osgi.util.tracker.ServiceTracker;

/**
 * The directory project UI bundle: it logs for the directory project code, hands out the
 * persistence manager registry and the directory connection manager other bundles register as
 * OSGi services, and knows the directory connection the design directory UI is connected to.
 */
public class OptimDirectoryUIPlugin extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.ibm.nex.datatools.project.ui.dir.extensions"; //$NON-NLS-1$

	private static OptimDirectoryUIPlugin plugin;

	private ServiceTracker persistenceManagerRegistryTracker;

	private ServiceTracker directoryConnectionManagerTracker;

	private DatabaseConnection databaseConnection;

	public static OptimDirectoryUIPlugin getDefault() {
		return plugin;
	}

	public static ImageDescriptor getImageDescriptor(String path) {
		return imageDescriptorFromPlugin(PLUGIN_ID, path);
	}

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Both trackers are open before the instance is published, so getDefault never returns a
		// plugin whose trackers are unset.
		persistenceManagerRegistryTracker = new ServiceTracker(context, PersistenceManagerRegistry.class.getName(), null);
		persistenceManagerRegistryTracker.open();
		directoryConnectionManagerTracker = new ServiceTracker(context, DirectoryConnectionManager.class.getName(), null);
		directoryConnectionManagerTracker.open();
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// The instance is withdrawn first, so getDefault returns null while the trackers are
		// closing.
		plugin = null;
		persistenceManagerRegistryTracker.close();
		directoryConnectionManagerTracker.close();
		super.stop(context);
	}

	public PersistenceManagerRegistry getPersistenceManagerRegistry() {
		// Returns null while no registry service is registered.
		return (PersistenceManagerRegistry) persistenceManagerRegistryTracker.getService();
	}

	/**
	 * Sets the connection of the design directory the workbench is connected to.
	 */
	public void setDatabaseConnection(DatabaseConnection databaseConnection) {
		this.databaseConnection = databaseConnection;
	}

	/**
	 * Returns the directory connection of the same name as the design directory connection set
	 * last, or <code>null</code> if none is set or the connection manager does not know it.
	 */
	public DirectoryConnection getDirectoryConnection() {
		if (databaseConnection == null)
			return null;
		DirectoryConnectionManager manager = (DirectoryConnectionManager) directoryConnectionManagerTracker.getService();
		// Without a manager service there is no directory connection to return.
		if (manager == null)
			return null;
		try {
			return manager.getDirectoryConnection(databaseConnection.getName());
		} catch (NoSuchDirectoryConnectionException e) {
			// An unknown name is logged and treated as no connection.
			log(PLUGIN_ID, e.getMessage(), e);
			return null;
		}
	}

	public void log(String pluginId, String message, Throwable exception) {
		// A null message is logged as an empty string. The status is always an error.
		getLog().log(new Status(IStatus.ERROR, pluginId, IStatus.OK, message == null ? "" : message, exception)); //$NON-NLS-1$
	}

	public void log(String pluginId, String message) {
		// Unlike the three-argument form, this status carries no exception.
		getLog().log(new Status(IStatus.ERROR, pluginId, message));
	}

	public void logException(Throwable exception) {
		// Logs under this plugin's own id.
		log(PLUGIN_ID, exception.getMessage(), exception);
	}

}
