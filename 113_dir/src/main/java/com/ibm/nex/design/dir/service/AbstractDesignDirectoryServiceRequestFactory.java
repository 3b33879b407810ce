package com.ibm.nex.design.dir.service;

import com.ibm.nex.design.dir.entity.Service;
import com.ibm.nex.design.dir.persistence.PersistenceManager;
import com.ibm.nex.model.svc.ServiceRequest;

import java.sql.SQLException;

/**
 * <p>
 * Abstract base class for creating service requests. Provides general helper
 * functions for creating service requests.
 * </p>
 */
public abstract class AbstractDesignDirectoryServiceRequestFactory implements
		DesignDirectoryServiceRequestFactory {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2010"; //$NON-NLS-1$

	protected PersistenceManager persistenceManager;
	
	public AbstractDesignDirectoryServiceRequestFactory() {}

	/**
	 * Subclasses built with the no-argument constructor must call setPersistenceManager before
	 * creating requests.
	 */
	public AbstractDesignDirectoryServiceRequestFactory(PersistenceManager persistenceManager) {
		this.persistenceManager = persistenceManager;
	}
	
	/**
	 * Creates a ServiceRequest model object for the service with the specified serviceName
	 * in the specified folder.
	 * 
	 * @param folderId  The ID of the folder which contains the service.
	 * @param serviceName
	 *            The name of the service that this service request represents.
	 * 
	 * @return The ServiceRequest created.
	 * @throws SQLException 
	 */
	@Override
	public ServiceRequest createServiceRequest(String folderId, String serviceName) throws SQLException {
		// The persistence manager is optional at construction, so this check fails fast with a
		// clear message instead of a NullPointerException on the query below.
		if (persistenceManager == null) {
			throw new IllegalStateException("Persistence manager must be set");
		}
		// The query takes its parameters positionally as name then folder ID, the reverse of this
		// method's argument order. A service that is not found yields whatever queryEntity returns
		// for no match, which the next line dereferences.
		Service servicePersistenceEntity = persistenceManager.queryEntity(Service.class, "getByNameAndFolder", new Object[] {serviceName, folderId});
		// Resolves the name to the entity ID and delegates, so the name lookup happens only here.
		return createServiceRequest(folderId, servicePersistenceEntity.getId());
	}

	@Override
	public PersistenceManager getPersistenceManager() {
		return persistenceManager;
	}

	@Override
	public void setPersistenceManager(PersistenceManager persistenceManager) {
		this.persistenceManager = persistenceManager;
	}

}
