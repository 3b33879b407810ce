package com.ibm.nex.design.dir.service;

import com.ibm.nex.design.dir.persistence.PersistenceManager;
import com.ibm.nex.model.svc.ServiceRequest;

import java.sql.SQLException;

/**
 * Create a ServiceRequest for a given service.
 * 
 * 
 */
public interface DesignDirectoryServiceRequestFactory {
	
	/**
	 * Getter for the persistence manager
	 * 
	 * @return persistence manager
	 */
	PersistenceManager getPersistenceManager();
	
	/**
	 * Setter for the persistence manager
	 * 
	 * @param persistenceManager persistence manager
	 */
	void setPersistenceManager(PersistenceManager persistenceManager);
	
	/**
	 * Returns a newly created ServiceRequest for the given service.
	 * 
	 * @param folderId the id of the containing folder
	 * @param serviceId the id of the service
	 * @return the newly created service request
	 * @throws SQLException
	 */
	ServiceRequest createServiceRequest(final String folderId, final String serviceId) throws SQLException;
	
	/**
	 * Builds a service request by looking up the service with the given id; for extract services
	 * the implementation also includes a dependent service when one is recorded.
	 */
	ServiceRequest createServiceRequestById(final String folderId, final String serviceId) throws SQLException;
	
}
