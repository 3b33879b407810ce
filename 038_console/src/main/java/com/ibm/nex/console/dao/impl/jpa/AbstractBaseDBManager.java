/*
 * Keeps one entity manager, connection and connection information in static fields shared by every
 * DB manager subclass, so all of them work on one data directory connection. The first init() call
 * takes the connection factory and connection information from EmbeddedActivator, registers for
 * connection-change events and builds the entity manager. handleEvent() then tears it down and
 * rebuilds it as the connection changes, and subclasses use entityManager directly, so init() must
 * run before them.
 */
package com.ibm.nex.console.dao.impl.jpa;

import com.ibm.nex.console.acl.beans.Acls;
import com.ibm.nex.console.clients.EmbeddedActivator;
import com.ibm.nex.console.configuration.beans.ManagerConfigurationTable;
import com.ibm.nex.console.framework.openjpa.OpenJPAHelper;
import com.ibm.nex.console.jobquery.beans.JobQuery;
import com.ibm.nex.console.preferences.beans.UserPreferences;
import com.ibm.nex.console.services.managers.beans.ServiceSetData;
import com.ibm.nex.core.entity.persistence.DefaultEntityManagerFactory;
import com.ibm.nex.core.entity.persistence.EntityManager;
import com.ibm.nex.core.entity.persistence.SynchronizedEntityManager;
import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.util.logging.AbstractLoggable;
import com.ibm.nex.informix.connectivity.ConnectionFactory;
import com.ibm.nex.informix.connectivity.ConnectionInformation;

import java.sql.Connection;
import java.sql.SQLException;

import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

/**
 * Base class for the DB managers; holds the shared entity manager and
 * recreates it when the data directory connection changes.
 *
 */
public abstract class AbstractBaseDBManager extends AbstractLoggable 
implements EventHandler{
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2007, 2008, 2009";

	/**
	 * Static so every subclass instance uses the same manager; null means none has been built yet
	 * or it was destroyed.
	 */
	protected static EntityManager entityManager;
	
	private static ConnectionInformation connectionInfo;
	
	private static Connection connection;
	
	private static DefaultEntityManagerFactory service = new DefaultEntityManagerFactory();
	
	/**
	 * Assigned in init() only by the instance that finds no shared entity manager;
	 * getEntityManager() opens connections with it.
	 */
	private ConnectionFactory connectionFactory;
	
	/** The console's JPA entities (META-INF/console-persist.xml) are read through this factory. */
	protected OpenJPAHelper entityManagerFactory;
	
	public void setEntityManagerFactory(OpenJPAHelper entityManagerFactory) {
		this.entityManagerFactory = entityManagerFactory;
	}
	
	
	/**
	 * Set entityManager and related objects
	 * @throws ErrorCodeException
	 */
	public synchronized void init() throws ErrorCodeException {
		
		// The synchronized method locks only this instance, so the class lock keeps two subclasses
		// from building the shared manager at once.
		synchronized(AbstractBaseDBManager.class){
			if(entityManager==null){
				connectionFactory = EmbeddedActivator.getDefault().getConnectionFactory();
				connectionInfo = EmbeddedActivator.getDefault().getDDConnectionInfo();
				// Registering makes handleEvent() receive data directory connection changes.
				EmbeddedActivator.getDefault().registerDDConnectionChangedListener(this);
				entityManager = getEntityManager();
			}
		}
	}
	
	/**
	 * Get entity manager object
	 * @return
	 * @throws ErrorCodeException
	 */
	protected synchronized EntityManager getEntityManager() throws ErrorCodeException {
		
		// Returns the cached manager, so a new connection is opened only after
		// destroyEntityManager() has cleared it.
		if(entityManager!=null){
			return entityManager;
		}
		
		try {
			if(connectionInfo!=null){
			connection = connectionFactory.createConnection(connectionInfo);
			}else{
				connection = connectionFactory.createConnection();
			}
			// This local shadows the static field; callers store the result themselves.
			EntityManager entityManager = new SynchronizedEntityManager(service.createEntityManager(connection));
			// Registers the five entity classes the console stores before the manager is handed
			// out.
			entityManager.registerEntity(UserPreferences.class);
			entityManager.registerEntity(Acls.class);
			entityManager.registerEntity(ManagerConfigurationTable.class);
			entityManager.registerEntity(JobQuery.class);
			entityManager.registerEntity(ServiceSetData.class);
			return entityManager;
		} catch (SQLException e) {
			error(e.getMessage());
			throw new ErrorCodeException(5017);
		}
	}
	
	
	/**
	 * Destroy entity manager
	 */
	public synchronized void destroyEntityManager() {
		try {
			// The connection is closed before the entity manager, and clearing the field lets the
			// next getEntityManager() build a fresh one.
			connection.close();
			if (entityManager != null) {
				entityManager.close();
				entityManager = null;
			}
		} catch (SQLException e) {
			throw new RuntimeException("Unable to destroy entity manager", e); //$NON-NLS-1$
		}
	}
	
	
	protected static Connection getConnection() {
		return connection;
	}
	
	
	/**
	 * Handle a connection information event.
	 * 
	 * @param event
	 *            the event to handle.
	 */
	public void handleEvent(Event event) {
		ConnectionInformation connInfo = (ConnectionInformation) event
		.getProperty("com.ibm.nex.console.connectionInformation");
		boolean isConnected = (Boolean) event
		.getProperty("com.ibm.nex.console.isDDConnected");
		// Same connection information: tear down only when the event reports a disconnect. New
		// information: adopt it and tear down any existing manager. For example, new information
		// with isDDConnected true destroys the old manager, and the block below builds one on the
		// new connection.
		if (connectionInfo != null && connInfo.equals(connectionInfo)) {
			if (entityManager != null && !isConnected) {
				destroyEntityManager();
			}
		} else {
			connectionInfo = connInfo;
			if (entityManager != null) {
				destroyEntityManager();
			}
		}
		// Rebuilds only when connected and nothing is cached; failure is rethrown unchecked
		// because handleEvent cannot throw ErrorCodeException.
		if (isConnected && entityManager == null) {
			try {
				entityManager = getEntityManager();
			} catch (ErrorCodeException e) {
				error("Unable to initialize entity manager: " +
						e.getLocalizedMessage());
				throw new RuntimeException(
						"Unable to reinitialize entity manager", //$NON-NLS-1$
						e);
			}
		}
	}
	
	
	
}
