/*
 * Creates and keeps the entity services for each database connection, driven by connection events.
 * doInit builds its own connection manager, subscribes to it, and reads each
 * 'directoryEntityService' element of the DirectoryEntityService extension point into a descriptor
 * keyed by id. When a connection is created, connectionCreated matches descriptor tags (bootstrap,
 * directory, startup, DS alias) against the connection and instantiates the matching services.
 * Services are found by connection and id through getDirectoryEntityService, and are destroyed
 * when their connection is about to be removed or the manager is destroyed. Every read and write
 * of the per-connection map is synchronized on that map.
 */
package com.ibm.nex.core.entity.service.manager;

import com.ibm.nex.core.entity.datastore.DataStoreType;
import com.ibm.nex.core.entity.datastore.service.DataStoreService;
import com.ibm.nex.core.entity.datastore.service.DefaultDataStoreService;
import com.ibm.nex.core.entity.persistence.EntityManagerFactory;
import com.ibm.nex.core.entity.service.AbstractEntityService;
import com.ibm.nex.core.lifecycle.AbstractLifecycle;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DatabaseConnectionManager;
import com.ibm.nex.database.common.DatabaseConnectionManagerEvent;
import com.ibm.nex.database.common.DatabaseConnectionManagerListener;
import com.ibm.nex.database.common.DirectoryEntityServiceManager;
import com.ibm.nex.database.common.EntityService;
import com.ibm.nex.database.common.MissingDriverJarException;
import com.ibm.nex.database.connectivity.internal.DefaultDatabaseConnectionManager;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Manager class that contains entity services for each data source connection.
 */
public class DefaultDirectoryEntityServiceManager extends AbstractLifecycle implements DirectoryEntityServiceManager, DatabaseConnectionManagerListener {

	/**
	 * The copyright statement.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2010";
	
	/**
	 * Created in doInit or supplied through the setter; this object is registered as its listener,
	 * so its connection events arrive here.
	 */
	private DefaultDatabaseConnectionManager databaseConnectionManager;
	
	/**
	 * The map of configured directory entity service descriptors keyed on descriptor id.
	 */
	private Map<String, DirectoryEntityServiceDescriptor> entityServiceDescriptors = new HashMap<String, DirectoryEntityServiceDescriptor>();
	
	/**
	 * The map of entity services for each data source connection.
	 */
	private Map<DatabaseConnection, Map<String, AbstractEntityService>> entityServiceMap = new HashMap<DatabaseConnection, Map<String, AbstractEntityService>>();
	
	/**
	 * Handed to each entity service before its init() runs; it stays null unless the setter was
	 * called.
	 */
	private EntityManagerFactory entityManagerFactory;
	
	/**
	 * @return the databaseConnectionManager
	 */
	public DatabaseConnectionManager getDatabaseConnectionManager() {
		return databaseConnectionManager;
	}

	/**
	 * Sets the connection manager and moves this listener from the previous manager to the new one.
	 * 
	 * @param databaseConnectionManager the databaseConnectionManager to set
	 */
	public void setDatabaseConnectionManager(DatabaseConnectionManager databaseConnectionManager) {
		// The listener is removed only from a different, non-null previous manager, so setting the
		// same manager again does not detach it first.
		if (this.databaseConnectionManager != databaseConnectionManager && this.databaseConnectionManager != null) {
			this.databaseConnectionManager.removeDatabaseConnectionManagerListener(this);
		}
		// The cast requires a DefaultDatabaseConnectionManager; any other implementation throws
		// ClassCastException here.
		this.databaseConnectionManager = (DefaultDatabaseConnectionManager) databaseConnectionManager;
		if (databaseConnectionManager != null) {
			databaseConnectionManager.addDatabaseConnectionManagerListener(this);
		}
	}

	@Override
	public void connectionCreated(DatabaseConnectionManagerEvent event) throws IOException, MissingDriverJarException {
		String dataSourceName = event.getName();
		// The connection is looked up by the event's name; the code assumes the manager already
		// holds it and dereferences it without a null check.
		DatabaseConnection databaseConnection = databaseConnectionManager.getDatabaseConnection(dataSourceName);
		
		// The result is null-checked below, so an unrecognised type counts as neither directory
		// nor DS alias.
		DataStoreType dataStoreType = DataStoreType.get(databaseConnection.getConnectionInformation().getDatastoreType());
		
		// Check what type of datastore it is - is it bootstrap, startup or directory
		boolean isBootstrap = false;
		
		if (databaseConnection.isBootstrap() ) {
			isBootstrap = true;
		}
		
		boolean isStartup = false;
		if (databaseConnection.isStartup()) {
			isStartup = true;
		}
		
		
		boolean isDirectory = false;
		if (dataStoreType != null && (dataStoreType.equals(DataStoreType.DIRECTORY) || dataStoreType.equals(DataStoreType.DS_ALIAS_AND_DIRECTORY))) {
			isDirectory = true;
		} 
		
		// create the entity services whose tags match the type of the connection
		synchronized (entityServiceMap) {
			// A second creation event for the same connection is rejected rather than overwriting
			// its services.
			if (entityServiceMap.get(databaseConnection) != null) {
				String message = MessageFormat.format("Entity services already exist for {0}",
						dataSourceName);
				error(message,
						new Object[0]);
				throw new IllegalStateException(message);
			}
			
			Map<String, AbstractEntityService> entityServices = new HashMap<String, AbstractEntityService>();
			
			Collection<DirectoryEntityServiceDescriptor> descriptors = entityServiceDescriptors.values();
			// The branches are tried in order and only the first match creates the service. For
			// example, a bootstrap directory connection and a descriptor tagged both BOOTSTRAP and
			// DIRECTORY yield one service, made by the bootstrap branch. HashMap iteration gives
			// no fixed order among descriptors.
			for (DirectoryEntityServiceDescriptor descriptor : descriptors) {
				debug("Processing descriptor {0}",
						new Object[] { descriptor.getId() });
				if (isBootstrap && descriptor.isBootstrap()) {
					try {
						createEntityService(descriptor, databaseConnection, entityServices);
					} catch (Exception e) {
						EntityServiceManagerPlugin.getDefault().log(EntityServiceManagerPlugin.PLUGIN_ID, "Cannot create entity service for " + descriptor.getId(), e);
					}
				} else if (isDirectory && descriptor.isDirectory()) {
					try {
						createEntityService(descriptor, databaseConnection, entityServices);
					} catch (Exception e) {
						EntityServiceManagerPlugin.getDefault().log(EntityServiceManagerPlugin.PLUGIN_ID, "Cannot create entity service for " + descriptor.getId(), e);
					}
				} else if (isStartup && descriptor.isStartup()) {
					try {
						createEntityService(descriptor, databaseConnection, entityServices);
					} catch (Exception e) {
						EntityServiceManagerPlugin.getDefault().log(EntityServiceManagerPlugin.PLUGIN_ID, "Cannot create entity service for " + descriptor.getId(), e);
					}
				} else if (dataStoreType != null && descriptor.isDsa()
						&& (dataStoreType.equals(DataStoreType.DS_ALIAS) || dataStoreType.equals(DataStoreType.DS_ALIAS_AND_DIRECTORY))) {
					// This branch has no try/catch, so an exception from createEntityService
					// leaves connectionCreated from here.
					createEntityService(descriptor, databaseConnection, entityServices);
				}
				else {
					debug(
							"Entity service for descriptor {0} is not registered as it is not tagged with the required tag",
							new Object[] { descriptor.getId() });
				}
			}
			
			// An empty map is not stored, so lookups for this connection return null and removal
			// returns early.
			if (!entityServices.isEmpty()) {
				
				// add the created entity services to the map
				entityServiceMap.put(databaseConnection, entityServices);
			}
			
		}
				
		// This runs after the lock is released; getDirectoryEntityService takes the lock again for
		// its own read.
		if (isStartup) {
			// Find the DataStoreService and make it the default of the connection manager.
			DataStoreService dataStoreService = getDirectoryEntityService(databaseConnection, 
					"com.ibm.nex.core.entity.directory.datastoreService", 
					DefaultDataStoreService.class);
			
			// A startup connection must end up with the datastoreService entry. When it is
			// missing, the services created above stay in the map and the exception is thrown.
			if (dataStoreService == null) {
				String message = MessageFormat.format(
						"DataStoreService not registered for startup connection",
						databaseConnection.getName());
				error(message,
						new Object[0]);
				throw new IllegalStateException(message);				
			}
			else {
				databaseConnectionManager.setDefaultDataStoreService(dataStoreService);				
			}			
		}
	}

	/**
	 * Creates and initializes the entity service of the descriptor for the connection and adds it to the map.
	 * 
	 * @param descriptor
	 * @param databaseConnection
	 * @param entityServices
	 */
	private void createEntityService(
			DirectoryEntityServiceDescriptor descriptor,
			DatabaseConnection databaseConnection,
			Map<String, AbstractEntityService> entityServices) {
		try {
			// Each call makes a new instance through the descriptor, so every connection gets its
			// own service objects.
			AbstractEntityService entityService = descriptor.getEntityService();
			
			// set the current entity service manager
			entityService.setEntityServiceManager(this);

			// set the entity ManagerFactory
			entityService.setEntityManagerFactory(this.entityManagerFactory);
			
			// add the current databaseconnection to the entity service
			databaseConnection.addDatabaseConnectionListener(entityService);
			
			// call entity service init() to initialize itself
			entityService.init();

			// The service is stored only after init() returns normally. On CoreException it is
			// logged and left out, while any other exception reaches the caller.
			entityServices.put(descriptor.getId(), entityService);
		} catch (CoreException e) { 
			EntityServiceManagerPlugin.getDefault().logException(e);
			e.printStackTrace();
			warn(
				"Error creating entity service or id {0}",
				new Object[] { descriptor.getId() });
		}
	}


	
	/**
	 * Nothing happens here; services are destroyed in connectionAboutToBeRemoved, while the
	 * connection can still be found by name.
	 */
	@Override
	public void connectionRemoved(DatabaseConnectionManagerEvent event) {
 
	}

	@Override
	public void connectionAboutToBeRemoved(DatabaseConnectionManagerEvent event) {
		
		String dataSourceName = event.getName();
		// The connection is resolved by name before the lock is taken, and the map is keyed on
		// this same object.
		DatabaseConnection databaseConnection = databaseConnectionManager.getDatabaseConnection(dataSourceName);
		// This read and the removal below run under the lock that creation and lookup use.
		synchronized (entityServiceMap) {
			Map<String, AbstractEntityService> entityServices = entityServiceMap.get(databaseConnection);
			if (entityServices == null || entityServices.isEmpty()) {
				return;
			}
		
			Collection<AbstractEntityService> services = entityServices.values();
		
			for (AbstractEntityService service : services) {
			
				// Each service of the connection is destroyed before the map entry is dropped.
				service.destroy();
			}
		
			// Removed only after every service is destroyed, so lookups made while they shut down
			// still find them.
			entityServiceMap.remove(databaseConnection);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.core.lifecycle.AbstractLifecycle#doInit()
	 */
	@Override
	protected void doInit() {
		
		// A new manager is created on each init and replaces any manager given through the setter.
		// Its init() runs before this listener is added, so events raised during that init are not
		// seen here.
		databaseConnectionManager = new DefaultDatabaseConnectionManager();
		databaseConnectionManager.init();
		databaseConnectionManager.addDatabaseConnectionManagerListener(this);
		
		
		// The map is cleared so that a repeated init rebuilds the descriptors instead of merging
		// them.
		entityServiceDescriptors.clear();
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();

		IExtensionPoint extensionPoint = pluginRegistry
				.getExtensionPoint(EntityServiceManagerPlugin.PLUGIN_ID,
						"DirectoryEntityService");

		if (extensionPoint != null) {
			IExtension[] extensions = extensionPoint.getExtensions();
			debug("Discovering registered entity services",
					new Object[0]);
			// Elements with any other name are reported and skipped. A repeated id replaces the
			// earlier descriptor because put keys on the id.
			for (IExtension extension : extensions) {
				IConfigurationElement[] configurationElements = extension
						.getConfigurationElements();
				for (IConfigurationElement configurationElement : configurationElements) {
					if (!configurationElement.getName().equals(
							"directoryEntityService")) {
						String errorMessage = String
								.format("The extension %s does not contain the 'directoryEntityService' element",
										extension.getLabel());
						error("The extension {0} does not contain the 'directoryEntityService' element",
								new Object[] { extension.getLabel() });
						System.out.println(errorMessage);
					} else {
						String entityServiceId = configurationElement
								.getAttribute("id");
						System.out.println("Registering entity service ID: " + entityServiceId);
						debug("Registering entity service ID: {0}",
								new Object[] { entityServiceId });
						entityServiceDescriptors
								.put(entityServiceId,
										new DirectoryEntityServiceDescriptor(
												entityServiceId,
												configurationElement));
					}

				}
			}
		}
		
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.core.lifecycle.AbstractLifecycle#doDestroy()
	 */
	@Override
	protected void doDestroy() {
		// The listener is removed first, so no new connection event can create services while the
		// existing ones are destroyed.
		if (databaseConnectionManager != null) {
			databaseConnectionManager.removeDatabaseConnectionManagerListener(this);
			
			synchronized(entityServiceMap) {
				// Every service of every connection is destroyed; the map entries themselves are
				// left in place.
				Set<Map.Entry<DatabaseConnection, Map<String, AbstractEntityService>>> entries = entityServiceMap.entrySet();
				for (Map.Entry<DatabaseConnection, Map<String, AbstractEntityService>> entry : entries) {
					Map<String, AbstractEntityService> serviceMap = entry.getValue();
					Collection<AbstractEntityService> services = serviceMap.values();
					for (AbstractEntityService service : services) {
						service.destroy();
					}
				}
				
			}
		}
		
	}

	@Override
	public AbstractEntityService getDirectoryEntityService(DatabaseConnection databaseConnection,
			String directoryEntityServiceId) {

		// Passing the base class makes the result an AbstractEntityService, with no narrowing.
		return getDirectoryEntityService(databaseConnection, directoryEntityServiceId, AbstractEntityService.class);
	}
	
    /**
     * The class argument only fixes T and is not used in the lookup. Because the cast is
     * unchecked, a mismatched type fails with ClassCastException at the caller's assignment, not
     * here.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends EntityService> T getDirectoryEntityService(
            DatabaseConnection databaseConnection,
            String directoryEntityServiceId, Class<T> entityServiceClass) {

        synchronized (entityServiceMap) {

        	Map<String, AbstractEntityService> entityServices = entityServiceMap.get(databaseConnection);
        	
        	if (entityServices != null) {
                // This is null when the id is not registered for this connection.
                return (T) entityServices.get(directoryEntityServiceId);					
			}
        	else {	
        		return null;
        	}
        }
    }

	/**
	 * @return the entityManagerFactory
	 */
	public EntityManagerFactory getEntityManagerFactory() {
		// This returns the factory given to services created from now on; services already created
		// keep the one they received.
		return entityManagerFactory;
	}

	/**
	 * @param entityManagerFactory the entityManagerFactory to set
	 */
	public void setEntityManagerFactory(EntityManagerFactory entityManagerFactory) {
		this.entityManagerFactory = entityManagerFactory;
	}
}
