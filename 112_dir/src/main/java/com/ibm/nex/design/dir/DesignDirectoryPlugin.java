/*
 * Opens OSGi service trackers for the database connection manager, the directory entity service
 * manager, the content entity manager factory and the data store service; their getters return the
 * tracked service, or null when none is registered. Under a running platform it also creates,
 * initializes and registers a directory connection manager over a connections folder of the state
 * location, and a persistence manager registry built on it; stop undoes this in reverse order.
 * Static getDefault gives the started instance, and the logging methods write statuses of this or
 * a given bundle ID to the bundle's log.
 */
package com.ibm.nex.design.dir;

import com.ibm.nex.core.entity.datastore.service.DataStoreService;
import com.ibm.nex.core.entity.directory.persistence.DefaultContentEntityManagerFactory;
import com.ibm.nex.core.entity.persistence.EntityManagerFactory;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DatabaseConnectionManager;
import com.ibm.nex.database.common.DirectoryEntityServiceManager;

import com.ibm.nex.design.dir.connectivity.DirectoryConnectionManager;
import com.ibm.nex.design.dir.connectivity.internal.DefaultDirectoryConnectionManager;
import com.ibm.nex.design.dir.persistence.DefaultDesignDirectoryEntityService;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.persistence.PersistenceManagerRegistry;
import com.ibm.nex.design.dir.persistence.internal.DefaultPersistenceManagerRegistry;
import com.ibm.nex.service.request.management.BridgeNotificationCenter;

import java.io.File;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;
import org.osgi.util.tracker.ServiceTracker;

/**
 * The design directory bundle: it logs for the directory code and hands out the database connection
 * manager and the entity service manager other bundles register as OSGi services. It registers the
 * directory connection manager of the connections of its state location and the persistence manager
 * registry of those connections.
 */
public class DesignDirectoryPlugin extends Plugin {

	public static final String PLUGIN_ID = "com.ibm.nex.design.dir";

	/**
	 * Set in start once the trackers are open, so a caller reaching the instance through
	 * getDefault finds them open; cleared in stop.
	 */
	private static DesignDirectoryPlugin plugin;

	private ServiceTracker databaseConnectionManagerTracker;

	private ServiceTracker entityServiceManagerTracker;

	private ServiceTracker entityManagerFactoryTracker;

	private ServiceTracker dataStoreServiceTracker;

	/**
	 * Null when the platform was not running at start; stop uses it to tell whether the manager,
	 * the registry and both registrations exist.
	 */
	private DefaultDirectoryConnectionManager directoryConnectionManager;

	private DefaultPersistenceManagerRegistry persistenceManagerRegistry;

	private ServiceRegistration directoryConnectionManagerRegistration;

	private ServiceRegistration persistenceManagerRegistryRegistration;

	public static DesignDirectoryPlugin getDefault() {
		return plugin;
	}

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Each tracker starts listening as soon as it is opened, so it picks up services
		// registered both before and after this bundle starts.
		databaseConnectionManagerTracker = new ServiceTracker(context, DatabaseConnectionManager.class.getName(), null);
		databaseConnectionManagerTracker.open();
		entityServiceManagerTracker = new ServiceTracker(context, DirectoryEntityServiceManager.class.getName(), null);
		entityServiceManagerTracker.open();
		entityManagerFactoryTracker = new ServiceTracker(context, DefaultContentEntityManagerFactory.class.getName(), null);
		entityManagerFactoryTracker.open();
		dataStoreServiceTracker = new ServiceTracker(context, DataStoreService.class.getName(), null);
		dataStoreServiceTracker.open();
		plugin = this;
		// the connections are kept in the state location, which the running platform (the workbench's or a
		// server's) gives its bundles: a bundle started in a framework on its own has none, and no manager
		if (Platform.isRunning()) {
			directoryConnectionManager = new DefaultDirectoryConnectionManager(new File(getStateLocation().toFile(), "connections")); //$NON-NLS-1$
			// The connection manager is initialized before the registry is given it and
			// initialized, and both are registered only after that, so other bundles see them
			// ready.
			directoryConnectionManager.init();
			persistenceManagerRegistry = new DefaultPersistenceManagerRegistry();
			persistenceManagerRegistry.setDirectoryConnectionManager(directoryConnectionManager);
			persistenceManagerRegistry.setNotificationCenter(new BridgeNotificationCenter());
			persistenceManagerRegistry.init();
			directoryConnectionManagerRegistration = context.registerService(DirectoryConnectionManager.class.getName(),
					directoryConnectionManager, null);
			persistenceManagerRegistryRegistration = context.registerService(PersistenceManagerRegistry.class.getName(),
					persistenceManagerRegistry, null);
		}
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		if (directoryConnectionManager != null) {
			// Services are unregistered before they are destroyed so no other bundle obtains a
			// destroyed one, and the registry goes before the connection manager it was given.
			persistenceManagerRegistryRegistration.unregister();
			directoryConnectionManagerRegistration.unregister();
			persistenceManagerRegistry.destroy();
			directoryConnectionManager.destroy();
		}
		// The instance is cleared before the trackers close, the reverse of the order in start.
		plugin = null;
		databaseConnectionManagerTracker.close();
		entityServiceManagerTracker.close();
		entityManagerFactoryTracker.close();
		dataStoreServiceTracker.close();
		super.stop(context);
	}

	public DatabaseConnectionManager getDatabaseConnectionManager() {
		// Returns null while no database connection manager service is registered; the callers
		// below check for that.
		return (DatabaseConnectionManager) databaseConnectionManagerTracker.getService();
	}

	/**
	 * @return the name of the default database connection while it is connected, else null
	 */
	public String getOptimDirectoryName() {
		// Uses the same test as getConnectedDefaultConnection: a connected default connection
		// yields its name, and any missing piece yields null.
		DatabaseConnectionManager databaseConnectionManager = getDatabaseConnectionManager();
		if (databaseConnectionManager != null) {
			DatabaseConnection databaseConnection = databaseConnectionManager.getDefaultDatabaseConnection();
			if (databaseConnection != null && databaseConnection.isConnected()) {
				return databaseConnection.getName();
			}
		}
		return null;
	}

	/**
	 * @return the Optim directory name held in the repository of the connected default database
	 *         connection, else null
	 */
	public String getPrivateOptimDirectoryName() {
		DatabaseConnection databaseConnection = getConnectedDefaultConnection();
		DirectoryEntityServiceManager entityServiceManager = getEntityServiceManager();
		// Both a connected default connection and the entity service manager are needed; without
		// either, the name is null.
		if (databaseConnection == null || entityServiceManager == null) {
			return null;
		}
		try {
			// Looks up the design directory entity service for that connection by its
			// implementation class name and class; any failure here is logged and gives null
			// instead of reaching the caller.
			DesignDirectoryEntityService entityService = entityServiceManager.getDirectoryEntityService(databaseConnection,
					"com.ibm.nex.design.dir.persistence.DefaultDesignDirectoryEntityService", DefaultDesignDirectoryEntityService.class); //$NON-NLS-1$
			return entityService == null ? null : entityService.getOptimDirectoryName();
		} catch (Exception e) {
			logException(e);
			return null;
		}
	}

	/**
	 * @return the native connect string of the connected default database connection (the server
	 *         holding the repository), else null
	 */
	public String getOptimRepositoryServer() {
		DatabaseConnection databaseConnection = getConnectedDefaultConnection();
		// Each link of the chain (connection, connection information, native information) may be
		// missing, and any missing one gives null.
		if (databaseConnection == null || databaseConnection.getConnectionInformation() == null
				|| databaseConnection.getConnectionInformation().getNativeConnectionInformation() == null) {
			return null;
		}
		return databaseConnection.getConnectionInformation().getNativeConnectionInformation().getConnectString();
	}

	private DatabaseConnection getConnectedDefaultConnection() {
		DatabaseConnectionManager databaseConnectionManager = getDatabaseConnectionManager();
		if (databaseConnectionManager != null) {
			DatabaseConnection databaseConnection = databaseConnectionManager.getDefaultDatabaseConnection();
			if (databaseConnection != null && databaseConnection.isConnected()) {
				return databaseConnection;
			}
		}
		return null;
	}

	public DirectoryEntityServiceManager getEntityServiceManager() {
		return (DirectoryEntityServiceManager) entityServiceManagerTracker.getService();
	}

	public DataStoreService getDataStoreService() {
		return (DataStoreService) dataStoreServiceTracker.getService();
	}

	/**
	 * @return the directory of the connection information files the database connection manager reads
	 */
	public File getConnectionDirectoryLocation() {
		// Requires a registered database connection manager, since the tracked service is used
		// without a null check.
		return getDatabaseConnectionManager().getDirectory();
	}

	public EntityManagerFactory getEntityManagerFactory() {
		return (EntityManagerFactory) entityManagerFactoryTracker.getService();
	}

	public void log(String pluginId, String message, Throwable exception) {
		// Logged at error severity with code OK. A null message is written as an empty string,
		// which also covers the overload below when it passes an exception that has no message.
		logStatus(new Status(IStatus.ERROR, pluginId, IStatus.OK, message == null ? "" : message, exception));
	}

	public void log(String pluginId, Throwable exception) {
		log(pluginId, exception.getMessage(), exception);
	}

	public void log(String pluginId, String message) {
		// Error severity, without an exception.
		logStatus(new Status(IStatus.ERROR, pluginId, message));
	}

	public void logException(String message, Throwable exception) {
		log(PLUGIN_ID, message, exception);
	}

	public void logException(Throwable exception) {
		// Adds a fixed message and this bundle's ID.
		log(PLUGIN_ID, "An exception occurred", exception);
	}

	public void logMessage(String message) {
		// Information severity, unlike the other log methods.
		logStatus(new Status(IStatus.INFO, PLUGIN_ID, message));
	}

	public void logStatus(IStatus status) {
		getLog().log(status);
	}

}
