/*
 * Declares storage operations for service sets, passed around as ServiceGroup beans: listing,
 * lookup, update, deletion and addition, each able to throw ErrorCodeException.
 */
package com.ibm.nex.console.dao;

import com.ibm.nex.console.services.managers.beans.ServiceGroup;
import com.ibm.nex.core.error.ErrorCodeException;

import java.util.List;

/**
 * CRUD operations for service sets
 */
public interface ServiceSetDBManager {

	public List<ServiceGroup> getAllServiceSet() throws ErrorCodeException;
	
	/**
	 * A single set is addressed by the pair of its name and configId, here and in
	 * deleteServiceSet.
	 */
	public ServiceGroup getServiceSetByNameandVersion(String serviceSetName,String configId ) throws ErrorCodeException;
	
	public void updateServiceSet(ServiceGroup serviceGroup) throws ErrorCodeException;
	
	public void deleteServiceSet(String serviceSetName, String configId) throws ErrorCodeException;
	
	public void addServiceSet (ServiceGroup serviceGroup) throws ErrorCodeException;
	
}
