package com.ibm.nex.dispatch.service;

import com.ibm.nex.model.svc.ServiceRequest;

/**
 * Finds the dispatcher for a service request, by the request's product platform and type.
 */
public interface ServiceRequestDispatcherService {

	/**
	 * @return the dispatcher of the request's platform, or null when none runs it
	 */
	ServiceRequestDispatcher getServiceRequestDispatcher(ServiceRequest serviceRequest);

	/**
	 * @return the dispatcher of the platform, or null when none runs it
	 */
	ServiceRequestDispatcher getServiceRequestDispatcher(String productPlatform, String type);
}
