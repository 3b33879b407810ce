package com.ibm.nex.core.models.svc.publisher;

import com.ibm.nex.model.svc.DistributedServiceRequest;

/**
 * This interface extends the ServicePublisherRequestFactory adding support
 * for services that will execute on the distributed platform, and provides the
 * creational support for the DistributedServicePublisherRequestFactory
 * service
 * 
 *
 */
public interface DistributedServicePublisherRequestFactory extends
		ServicePublisherRequestFactory<DistributedServiceRequest> {

	/**
	 * This method sets the distributed directory field on the
	 * DistributedServiceRequest. This method should be called
	 * before calling createServiceRequest in order for the DistributedServiceRequest
	 * to receive the directory.
	 * 
	 * @param directory The Distributed Directory path
	 */
	public void setOptimDirectory(String directory); 
	
	/**
	 * This method returns the distributed directory that has been set.
	 */
	public String getOptimDirectory(); 
	
	/**
	 * This method sets the server field on the
	 * DistributedServiceRequest. This method should be called
	 * before calling createServiceRequest in order for the DistributedServiceRequest
	 * to receive the server.
	 * 
	 * @param server The Server
	 */
	public void setServer(String server);
	
	/**
	 * This method returns the server that has been set.
	 */
	public String getServer();
}
