package com.ibm.nex.registry.repository.service.api;

import java.util.List;

/**
 * This interface defines the services which are available for the Registry Repository
 * 
 */
public interface RegistryRepositoryService {

	
	/**
	 * Retrieve list of proxies associated with this registry
	 * 
	 * @return List of Strings representing the proxies
	 * @throws RegistryRepositoryServiceException
	 */
	List<String> getProxyList() throws RegistryRepositoryServiceException; 	
}
