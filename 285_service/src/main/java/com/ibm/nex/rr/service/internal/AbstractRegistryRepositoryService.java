package com.ibm.nex.rr.service.internal;

import com.ibm.nex.core.entity.persistence.EntityManager;
import com.ibm.nex.core.entity.persistence.EntityManagerFactory;
import com.ibm.nex.core.lifecycle.AbstractLifecycle;
import com.ibm.nex.informix.connectivity.ConnectionInformation;
import com.ibm.nex.informix.control.InstanceManager;
import com.ibm.nex.informix.control.InstanceManagerException;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * 
 * A base class for the registry and repository services.
 *
 */
public abstract class AbstractRegistryRepositoryService extends AbstractLifecycle {
	
	/** Copyright notice */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";
	
	/** The entity manager factory */
	private EntityManagerFactory entityManagerFactory;
	
	/** The instance manager */
	private InstanceManager instanceManager;

	/** The user name */
	private String userName;
	
	/** The password */
	private String password;
	
	/** The entity manager */
	private volatile EntityManager entityManager;
	
	/** The JDBC connection */
	private Connection connection;
	
	/**
	 * Gets the entity manager factory
	 * 
	 * @return The entity manager factory
	 */
	public EntityManagerFactory getEntityManagerFactory() {
		return entityManagerFactory;
	}
	
	/**
	 * Sets the entity manager factory
	 * 
	 * @param entityManagerFactory The entity manager factory
	 */
	public void setEntityManagerFactory(EntityManagerFactory entityManagerFactory) {
		this.entityManagerFactory = entityManagerFactory;
	}
	
	/**
	 * Gets the instance manager
	 * 
	 * @return The instance manager
	 */
	public InstanceManager getInstanceManager() {
		return instanceManager;
	}
	
	/**
	 * Sets the instance manager
	 * 
	 * @param instanceManager The instance manager
	 */
	public void setInstanceManager(InstanceManager instanceManager) {
		this.instanceManager = instanceManager;
	}

	/**
	 * Gets the user name to connect to the database
	 * 
	 * @return The user name
	 */
	public String getUserName() {
		return userName;
	}

	/**
	 * Sets the user name to connect to the database
	 * 
	 * @param userName The user name
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * Gets the password to connect to the database
	 * 
	 * @return The password
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * Sets the password to connect to the database
	 * 
	 * @param password The password
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void doInit() {
		// All four settings are required here so that getEntityManager, which dereferences them
		// without checks, can assume they are present after initialization.
		if (entityManagerFactory == null) {
			throw new IllegalStateException("An entity manager factory has not been set");
		}
		if (instanceManager == null) {
			throw new IllegalStateException("An instance manager has not been set");
		}
		if (userName == null) {
			throw new IllegalStateException("A user name has not been set");
		}
		if (password == null) {
			throw new IllegalStateException("A password has not been set");
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void doDestroy() {
		// Credentials and collaborators are dropped so a destroyed service cannot open a new
		// connection; the entity manager is closed before being cleared because it owns the
		// connection obtained in getEntityManager.
		password = null;
		userName = null;
		instanceManager = null;
		entityManagerFactory = null;
		connection = null;
		if (entityManager != null) {
			entityManager.close();
			entityManager = null;
		}
	}
	
	/**
	 * Gets the entity manager, creating it and its JDBC connection on first use.
	 * 
	 * @return The entity manager
	 */
	protected EntityManager getEntityManager() {
		// If the entity manager is already created, just return
		// it.
		if (entityManager != null) {
			return entityManager;
		}
		// Otherwise, acquire a lock on the entity manager factory
		// and check again to ensure another call to this method
		// did not just create the entity manager while this call
		// was waiting for the lock on the entity manager factory.
		synchronized (entityManagerFactory) {
			// Second check under the lock: two callers may both see a null entity manager above,
			// and only the first to enter this block should create the connection and register
			// entities.
			if (entityManager == null) {
				try {
					ConnectionInformation connectionInformation = 
							 instanceManager.createConnectionInformation("rrdb", userName, password);
					 // The connection is stored before the entity manager is created, so
					 // getConnection can return a connection even if creating the entity manager
					 // or registering entities fails afterwards.
					 connection = instanceManager.createConnection(connectionInformation);
					 EntityManager manager = entityManagerFactory.createEntityManager(connection);
					 registerEntities(manager);
					 entityManager = manager;
				} catch (InstanceManagerException e) {
					// Checked failures are wrapped as unchecked exceptions, so callers of
					// getEntityManager see a RuntimeException rather than a declared exception.
					throw new RuntimeException("Unable to obtain JDBC connection", e);
				} catch (SQLException e) {
					throw new RuntimeException("Unable to create entity manager", e);
				}
			}
		}
		// Returns the instance built either by this call or by a concurrent call that held the
		// lock first.
		return entityManager;
	}
	
	/**
	 * Gets the JDBC connection
	 * 
	 * @return The JDBC connection
	 */
	protected Connection getConnection() {
		// return the JDBC connection
		return connection;
	}
	
	/**
	 * Registers the entities used by the registry repository.
	 * 
	 * @param entityManager The entity manager
	 */
	protected abstract void registerEntities(EntityManager entityManager)
	                    throws SQLException; 
}
