package com.ibm.nex.service.assignment;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.service.assignment.entity.ServiceAssignment;

import java.util.List;

/**
 * Service assignment provider.
 *
 */
public interface IServiceAssignmentProvider {
    
    /**
     * Interface fields are implicitly public, static and final, so this and the service ID below
     * are shared constants for every implementation. The service ID is matched by its exact
     * characters, spelling included, so changing it breaks any lookup that uses it. The read,
     * delete and count methods take plain strings, while the entity's key is the service ID
     * together with the environment type.
     */
    static final String COPYRIGHT = "\ufffd Copyright Northwind Software 2012";

	/**
	 * The symbolic name of the service assignment service
	 */
	static final String SERVICE_ASSIGNMENT_SERVICE_ID = "com.ibm.nex.service.assignment.ServiceAsignementService";	
	
	/**
	 * Creates the service assignment
	 * 
	 * @param serviceAssignment
	 * @return ServiceAssignment
	 * @exception ErrorCodeException
	 */
	 ServiceAssignment createServiceAssignment(ServiceAssignment serviceAssignment)
			throws ErrorCodeException ;
	
	 /**
	 * Retrieve an existing service assignment
	 * 
	 * @param serviceId
	 * @return ServiceAssignment
	 * @throws ErrorCodeException 
	 */
	ServiceAssignment readServiceAssignment(String serviceId)
			throws ErrorCodeException;

	 /**
	 * Updates an existing service assignment
	 * 
	 * @param serviceAssginment
	 * @return ServiceAssignment
	 * @throws ErrorCodeException 
	 */
	 ServiceAssignment updateServiceAssignment(
			 ServiceAssignment  serviceAssginment)
					throws ErrorCodeException;
	 /**
		 * Deletes an existing service assignment
		 * 
		 * @param serviceId
		 * @throws ErrorCodeException 
		 */
	void  deleteServiceAssignment(String serviceId)
			throws ErrorCodeException;
	/**
	 * Deletes a service assignment based on proxyURI
	 * 
	 */
	
	void deleteServiceAssignmentBasedOnProxyURI(String proxyURI)	throws ErrorCodeException;

	/**
	 * Retrieves all existing service assignments
	 * 
	 * @throws ErrorCodeException 
	 */
	List<  ServiceAssignment> getAllServiceAssignments()
			throws ErrorCodeException;

	 
	/**
	 * Retrieves the count of service assignments based on a proxyURI
	 * 
	 * @param proxyURI 
	 * @return int
	 * 
	 * @throws ErrorCodeException 
	 */
	 int getServiceCount(String proxyURI) throws ErrorCodeException;
}
