package com.ibm.nex.rest.client.servicegroup;

import com.ibm.nex.core.rest.client.HttpClientException;

import java.util.List;

/**
 * The {@link HttpServiceGroupClient} provides an interface for discovering and
 * manipulating Service Groups.
 * 
 * 
 */
public interface HttpServiceGroupClient {

	/**
	 * Returns a list of all the service groups.
	 * 
	 * @return
	 */
	List<com.ibm.nex.model.serviceGroup.ServiceGroup> getServiceGroups()
			throws HttpClientException;

	/**
	 * Returns the service group with the service name and version.
	 * 
	 * @return
	 */
	com.ibm.nex.model.serviceGroup.ServiceGroup getServiceGroup(String serviceName,
			String serviceVersion) throws HttpClientException;

	/**
	 * 
	 * Creates the service group.
	 * 
	 * @param serviceGroup
	 *            the representation of the service group that should be
	 *            created.
	 */
	void createServiceGroup(ServiceGroup serviceGroup)
			throws HttpClientException;

	/**
	 * Deletes the service group with the service name and version.
	 * 
	 * @param serviceName
	 * @param serviceVersion
	 */
	void deleteServiceGroup(String serviceName, String serviceVersion)
			throws HttpClientException;

}
